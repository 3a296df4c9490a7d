/*
 * Races a delayed entry emit in a child job against the end of the press, then settles the outcome
 * by whether the press succeeded and whether that emit already happened.
 */
package app.ui.log

import androidx.compose.foundation.gestures.PressGestureScope
import foodlog.collect.Commit
import foodlog.collect.FoodLogAction
import foodlog.collect.FoodLogStore
import foodlog.collect.LogEntry
import foodlog.collect.Rollback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class RetryCollectCoroutine(
    @JvmField
    val source: PressGestureScope,
    @JvmField
    val delayMillis: Long,
    @JvmField
    val channel: FoodLogStore,
    @JvmField
    val holder: EntryHolder,
    @JvmField
    val predicate: () -> Boolean
) {
    suspend fun `run`(scope: CoroutineScope) {
        // Launched before awaiting, so the delayed emit and the press wait run at the same time.
        val `value`: Job = `scope`.launch {
            DelayedEmitCoroutine(`predicate`, `delayMillis`, `channel`, `holder`).run()
        }
        val `wasSuccessful`: Boolean = `source`.awaitSuccess()
        if (`value`.isActive) {
            // The delayed entry was not emitted yet: stop waiting and emit entry and commit together
            `value`.cancel(null)
            // join waits for the cancelled job to finish, so it cannot emit after the entries
            // below; a failed press then emits nothing.
            `value`.join()
            if (`wasSuccessful`) {
                val value2 = LogEntry(`delayMillis`)
                val logAction: FoodLogAction = Commit(value2)
                `channel`.emit(value2)
                `channel`.emit(logAction)
                `holder`.entry = null
            } else {
                `holder`.entry = null
            }
        } else {
            // The job has finished, so the holder holds the entry it emitted, if any; Commit on
            // success, Rollback otherwise, nothing when null.
            val value3: LogEntry? = `holder`.entry
            if (value3 != null) {
                `channel`.emit(
                    if (`wasSuccessful`) Commit(
                        value3
                    ) else Rollback(
                        value3
                    )
                )
            }
            `holder`.entry = null
        }
    }
}

/*
 * Optionally waits DelayConstants.DELAY_MILLIS when the predicate holds, then emits a new LogEntry
 * and keeps it in the holder.
 */
package app.ui.log

import foodlog.collect.FoodLogStore
import foodlog.collect.LogEntry
import kotlinx.coroutines.delay

class DelayedEmitCoroutine(
    @JvmField
    val predicate: () -> Boolean,
    @JvmField
    val delayMillis: Long,
    @JvmField
    val channel: FoodLogStore,
    @JvmField
    val holder: EntryHolder
) {
    suspend fun `run`() {
        if (`predicate`.invoke()) {
            delay(DelayConstants.DELAY_MILLIS)
        }
        // delayMillis goes into the entry itself; it does not set the wait.
        val `value` = LogEntry(`delayMillis`)
        `channel`.emit(`value`)
        `holder`.entry = `value`
    }
}

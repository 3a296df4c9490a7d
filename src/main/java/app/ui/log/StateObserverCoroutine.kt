/*
 * Wraps the given entry in a Commit and emits it to the owner's log store.
 */
package app.ui.log

import foodlog.collect.Commit
import foodlog.collect.LogEntry

class StateObserverCoroutine(
    @JvmField
    val store: LogStoreOwner,
    @JvmField
    val `event`: LogEntry
) {
    suspend fun `run`() {
        `store`.logStore.emit(
            Commit(
                `event`
            )
        )
    }
}

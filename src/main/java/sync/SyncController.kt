package sync

import events.SyncTrigger

/** Moves a sync run between states; it runs while its state is active. */
class SyncController(var state: SyncState = SyncState.Initial) {
    var lastTrigger: SyncTrigger? = null

    fun isRunning(): Boolean = state.active

    fun transition(to: SyncState, trigger: SyncTrigger) {
        state = to
        lastTrigger = trigger
    }
}

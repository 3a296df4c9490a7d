package app.ui.compose

import app.ui.callbacks.InputEvent
import app.ui.callbacks.InputScope

// Waits for down events until one arrives at least 40 ms after the given event.
suspend fun pollUntilDeadline(scope: InputScope, source: InputEvent): InputEvent {
    val deadline = source.timeMillis + 40L
    var cursor: InputEvent = source
    scope.settings().minIntervalMillis()
    while (true) {
        cursor = awaitDown(scope)
        // A source at 1000 ms returns the first down at 1040 ms or later.
        if (cursor.timeMillis >= deadline) return cursor
    }
}

package app.ui.compose

import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputScope

// Waits for down events until one arrives at least 40 ms after the given event.
suspend fun pollUntilDeadline(scope: PointerInputScope, source: PointerInputChange): PointerInputChange {
    val deadline = source.timeMillis + 40L
    var cursor: PointerInputChange = source
    scope.settings().minIntervalMillis()
    while (true) {
        cursor = awaitDown(scope)
        // A source at 1000 ms returns the first down at 1040 ms or later.
        if (cursor.timeMillis >= deadline) return cursor
    }
}

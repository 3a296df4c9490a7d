package app.ui.log

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerId
import androidx.compose.ui.input.pointer.PointerInputScope

/** The pointer that a gesture follows: its id (null when no pointer is down) and its last position. */
class PointerTracker {
    var activeId: PointerId? = null

    var position: Offset = Offset.Unspecified
}

/** The pointer id itself, as compiled code boxes it. */
fun PointerId(id: PointerId): PointerId = id

/** The position itself, as compiled code boxes it. */
fun Position(position: Offset): Offset = position

/** Waits for the next pointer event of [pass] in the scope. */
suspend fun PointerInputScope.awaitPointerEvent(pass: PointerEventPass): PointerEvent =
    awaitPointerEventScope { awaitPointerEvent(pass) }

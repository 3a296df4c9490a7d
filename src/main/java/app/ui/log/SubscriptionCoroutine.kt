/*
 * Follows one pointer through a gesture, storing its id and position in the tracker. After the
 * first down it handles each Main-pass event, staying on the tracked pointer while pressed or
 * moving to the first other pressed one, and returns once none is pressed, leaving activeId null.
 */
package app.ui.log

import androidx.compose.ui.geometry.Offset as Position
import androidx.compose.ui.input.pointer.PointerId
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputChange
import app.ui.compose.PointerUtils

class SubscriptionCoroutine(
    @JvmField
    val tracker: PointerTracker
) {
    suspend fun `run`(scope: PointerInputScope) {
        val down: PointerInputChange = PointerUtils.awaitFirstDown(scope)
        tracker.activeId = PointerId(down.id)
        tracker.position = Position(down.position)
        while (true) {
            val event = scope.awaitPointerEvent(PointerEventPass.Main)
            val changes = event.changes
            // Only pressed changes count; released pointers are dropped before choosing.
            val arrayList = ArrayList<PointerInputChange>(changes.size)
            for (i in 0 until changes.size) {
                val element = changes[i]
                if (element.pressed) {
                    arrayList.add(element)
                }
            }
            // Keep following the tracked pointer while it is still pressed
            var pointerInputChange: PointerInputChange? = null
            for (i in 0 until arrayList.size) {
                val candidate = arrayList[i]
                val pointerId = tracker.activeId
                if (pointerId != null && candidate.id == pointerId) {
                    pointerInputChange = candidate
                    break
                }
            }
            // Example: pointers 1 and 2 down while tracking 1; when 1 lifts, 2 becomes the tracked
            // pointer.
            val pointerInputChange2 =
                if (pointerInputChange != null) pointerInputChange else arrayList.firstOrNull()
            if (pointerInputChange2 != null) {
                tracker.activeId = PointerId(pointerInputChange2.id)
                tracker.position = Position(pointerInputChange2.position)
            }
            // position keeps the last pressed location when the gesture ends.
            if (arrayList.isEmpty()) {
                tracker.activeId = null
                return
            }
        }
    }
}

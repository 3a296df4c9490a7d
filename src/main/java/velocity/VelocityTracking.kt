/*
 * Forwards to Compose's extension, which records the change's position at its uptime in the
 * tracker for a later velocity reading.
 */
package velocity

import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.util.VelocityTracker
import androidx.compose.ui.input.pointer.util.addPointerInputChange

/** Compose's VelocityTracker.addPointerInputChange as compiled gesture code calls it. */
object VelocityTracking {
    @JvmStatic
    fun addPointerInputChange(tracker: VelocityTracker, change: PointerInputChange) = tracker.addPointerInputChange(change)
}

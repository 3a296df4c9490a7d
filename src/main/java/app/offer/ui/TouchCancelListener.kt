/*
 * Cancels a shared Timer on the first move event over a view, and records this in a flag that the
 * listener's creator can also read.
 */
package app.offer.ui

import android.view.MotionEvent
import android.view.View
import java.util.Timer
import kotlin.jvm.internal.Ref.BooleanRef

class TouchCancelListener(
    val cancelFlag: BooleanRef,
    val timer: Timer,
) : View.OnTouchListener {
    override fun onTouch(
        view: View,
        event: MotionEvent,
    ): Boolean {
        // A move gesture cancels the timer once.
        if (event.action == 2 && !cancelFlag.element) {
            timer.cancel()
            cancelFlag.element = true
        }
        // Returning false leaves every touch event for the view to handle as usual.
        return false
    }
}

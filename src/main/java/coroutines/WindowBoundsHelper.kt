package coroutines

import android.app.Activity
import android.graphics.Rect

/** The bounds of an activity's window where the platform gives no window metrics: its decor view's visible frame. */
object WindowBoundsHelper {
    @JvmStatic
    fun computeBounds(activity: Activity): Rect {
        val bounds = Rect()
        activity.window.decorView.getWindowVisibleDisplayFrame(bounds)
        return bounds
    }
}

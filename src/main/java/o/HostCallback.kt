@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package o

import android.graphics.drawable.Drawable
import android.os.Handler
import androidx.compose.ui.geometry.Size
import app.logging.DrawablePainter
import app.logging.ImageDefaults
import geometry.PackedSize

/**
 * The drawable callback of a [DrawablePainter] (the painter's callback kind 2): an invalidated drawable redraws the
 * painter with its new intrinsic size; animation frames are scheduled on the main thread's handler.
 */
class HostCallback(private val painter: DrawablePainter, @JvmField val kind: Int) : Drawable.Callback {
    private val handler: Handler get() = ImageDefaults.defaultValue.value as Handler

    override fun invalidateDrawable(who: Drawable) {
        painter.redrawState.value = (painter.redrawState.value as Int) + 1
        val size = if (who.intrinsicWidth >= 0 && who.intrinsicHeight >= 0) {
            Size(who.intrinsicWidth.toFloat(), who.intrinsicHeight.toFloat()).packedValue
        } else {
            PackedSize.UNSPECIFIED
        }
        painter.sizeState.value = PackedSize(size)
    }

    override fun scheduleDrawable(who: Drawable, what: Runnable, `when`: Long) {
        handler.postAtTime(what, `when`)
    }

    override fun unscheduleDrawable(who: Drawable, what: Runnable) {
        handler.removeCallbacks(what)
    }
}

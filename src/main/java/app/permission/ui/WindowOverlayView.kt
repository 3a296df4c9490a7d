package app.permission.ui

import android.content.Context
import android.graphics.PixelFormat
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.compose.ui.unit.LayoutDirection

/**
 * A view shown in a window of its own over [anchor]'s window (as Material's popup and sheet
 * windows): the window's parameters, the window manager that shows it, and its layout direction.
 */
class WindowOverlayView(anchor: View) : FrameLayout(anchor.context) {
    val windowManager: WindowManager = anchor.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager

    val params: WindowManager.LayoutParams = WindowManager.LayoutParams().apply {
        type = WindowManager.LayoutParams.TYPE_APPLICATION_PANEL
        token = anchor.applicationWindowToken
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.MATCH_PARENT
        gravity = Gravity.BOTTOM
        format = PixelFormat.TRANSLUCENT
    }

    /** Lays the content out in [direction]. */
    fun bind(direction: LayoutDirection) {
        layoutDirection = if (direction == LayoutDirection.Rtl) View.LAYOUT_DIRECTION_RTL else View.LAYOUT_DIRECTION_LTR
    }
}

/** Material 3's radio-button measures. */
object RadioMetrics {
    /** The ring's stroke. */
    val strokeWidth = androidx.compose.ui.unit.Dp(2f)
}

package app.layout

import androidx.compose.foundation.gestures.Orientation
import app.pager.PagerLayout

object PagerLayouts {
    /** The pager's viewport along its scroll axis, in pixels. */
    fun mainAxisSize(layout: PagerLayout): Int =
        if (layout.orientation == Orientation.Horizontal) layout.info.viewportSize.width else layout.info.viewportSize.height
}

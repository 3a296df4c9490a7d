package app.graphics

import android.graphics.ColorFilter
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter

/** Colour filters for views: a drawable tinted with one colour. */
object ComposeStateFactory {
    /** Paints the drawable's shape in [color] (source-in). */
    @JvmStatic
    fun toColorFilter(color: Int): ColorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN)
}

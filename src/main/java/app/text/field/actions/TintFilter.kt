@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.text.field.actions

import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter

/** Tint colour filters (ColorFilter.tint). */
object TintFilter {
    /** A tint of the packed [color] in blend mode [blendMode] (5: SrcIn, graphics.canvas.BlendModes.defaultMode). */
    @JvmStatic
    fun of(blendMode: Int, color: Long): ColorFilter = ColorFilter.tint(Color(color.toULong()), BlendMode(blendMode))
}

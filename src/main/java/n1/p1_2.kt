package n1

import androidx.compose.ui.graphics.ColorFilter
import app.ui.filter.ColorFilterFactory

/** Compose helper: ColorFilter.tint(color, blend mode by its number) under the short name that compiled code calls. */
object p1_2 {
    @JvmStatic
    fun k(mode: Int, color: Long): ColorFilter = ColorFilterFactory.tint(mode, color)
}

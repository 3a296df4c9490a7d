package n1

import androidx.compose.ui.graphics.Color

/** Compose helper: a colour from its hue, saturation and lightness, as the Long that packs it. */
object j1_2 {
    @JvmStatic
    fun c(hue: Float, saturation: Float, lightness: Float): Long = Color.hsl(hue, saturation, lightness).value.toLong()
}

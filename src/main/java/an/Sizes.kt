package an

import androidx.compose.ui.geometry.Size

/** Compose geometry's Size of a width and height in pixels. */
object Sizes {
    @JvmStatic
    fun of(width: Float, height: Float): Size = Size(width, height)
}

package pixels

import decoding.Scale
import display.size.Pixels
import sizing.Dimension

object PixelConverter {
    /** A side in pixels; an undefined side is as large (FIT) or as small (FILL) as can be. */
    @JvmStatic
    fun toPixels(dimension: Dimension, scale: Scale): Int =
        if (dimension is Pixels) dimension.pixels else when (scale) {
            Scale.FILL -> Int.MIN_VALUE
            Scale.FIT -> Int.MAX_VALUE
        }
}

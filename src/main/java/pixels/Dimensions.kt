package pixels

import decoding.Scale
import sizing.Dimension

/** The side in pixels ([PixelConverter.toPixels]). */
fun Dimension.toPx(scale: Scale): Int = PixelConverter.toPixels(this, scale)

package decoding

import kotlin.math.max
import kotlin.math.min

object DecodeUtils {
    /**
     * How much a source of the given size is scaled to fill (FILL: the larger ratio) or fit (FIT: the smaller one)
     * the destination; 1.0 keeps it as it is.
     */
    @JvmStatic
    fun computeSizeMultiplier(srcWidth: Int, srcHeight: Int, dstWidth: Int, dstHeight: Int, scale: Scale): Double {
        val widthPercent = dstWidth / srcWidth.toDouble()
        val heightPercent = dstHeight / srcHeight.toDouble()
        return when (scale) {
            Scale.FILL -> max(widthPercent, heightPercent)
            Scale.FIT -> min(widthPercent, heightPercent)
        }
    }
}

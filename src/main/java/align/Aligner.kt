package align

import androidx.compose.ui.unit.LayoutDirection
import kotlin.math.roundToInt

/** Places content of one size within a space (both packed IntSizes) and gives its offset (a packed IntOffset). */
interface Aligner {
    fun align(size: Long, space: Long, layoutDirection: LayoutDirection): Long
}

/**
 * An aligner by biases from -1 (start or top) through 0 (centre) to 1 (end or bottom); right to left, the horizontal
 * bias is mirrored.
 */
class BiasAligner(@JvmField val horizontalBias: Float, @JvmField val verticalBias: Float) : Aligner {
    override fun align(size: Long, space: Long, layoutDirection: LayoutDirection): Long {
        val centerX = ((space shr 32).toInt() - (size shr 32).toInt()) / 2f
        val centerY = (space.toInt() - size.toInt()) / 2f
        val bias = if (layoutDirection == LayoutDirection.Ltr) horizontalBias else -horizontalBias
        val x = (centerX * (1 + bias)).roundToInt()
        val y = (centerY * (1 + verticalBias)).roundToInt()
        return (x.toLong() shl 32) or (y.toLong() and 0xffffffffL)
    }
}

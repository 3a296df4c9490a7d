/*
 * Answers intrinsic-size queries through one class whose kind picks the query. Kind 0 computes a
 * horizontal position from a width and a layout direction. Kinds 1 to 16 each read one intrinsic
 * measurement from a node. The companion exposes one shared instance per kind so callers can pass
 * these lambdas around, and SizeSelector pairs them up as main-axis and cross-axis measurements.
 */
package app.ui.layout

import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.layout.IntrinsicMeasurable as NodeScope
import kotlin.math.roundToInt

/**
 * Lambda resolving intrinsic sizes of a [NodeScope].
 *
 * @property kind Selects the measurement.
 */
class MeasureSelector(
    val kind: Int
) : (Any?, Any?) -> Any? {
    /**
     * Kinds 1 to 16 match the companion constants, and kind 16 reaches the else branch. The
     * constant names do not always match the call. For example, kind 2
     * (HORIZONTAL_MAX_HEIGHT_CROSS) reads maxIntrinsicWidth.
     */
    fun NodeScope.selectValue(i: Int): Int {
        return when (kind) {
            1 -> this.maxIntrinsicHeight(i)
            2 -> this.maxIntrinsicWidth(i)
            3 -> this.maxIntrinsicWidth(i)
            4 -> this.maxIntrinsicHeight(i)
            5 -> this.minIntrinsicHeight(i)
            6 -> this.maxIntrinsicWidth(i)
            7 -> this.minIntrinsicWidth(i)
            8 -> this.maxIntrinsicHeight(i)
            9 -> this.maxIntrinsicHeight(i)
            10 -> this.maxIntrinsicWidth(i)
            11 -> this.maxIntrinsicWidth(i)
            12 -> this.maxIntrinsicHeight(i)
            13 -> this.minIntrinsicHeight(i)
            14 -> this.maxIntrinsicWidth(i)
            15 -> this.minIntrinsicWidth(i)
            else -> this.maxIntrinsicHeight(i)
        }
    }

    override fun invoke(any0: Any?, any1: Any?): Any? {
        return when (kind) {
            0 -> {
                // The first argument is the area width and the second is the direction. For
                // example, width 300 in Ltr gives (1 - 1) * 150 = 0, and in Rtl gives (1 + 1) *
                // 150 = 300.
                val width = (any0 as Number).toInt()
                val isLtr = (any1 as LayoutDirection) == LayoutDirection.Ltr
                // Zero for Ltr, the full width otherwise
                ((1 + (if (isLtr) -1.0f else 1.0f)) * (width / 2.0f)).roundToInt()
            }
            else -> {
                // For measurement kinds, the argument order is node first, then the size passed to
                // the intrinsic query.
                val intValue = (any1 as Number).toInt()
                val self = any0 as NodeScope
                self.selectValue(intValue)
            }
        }
    }

    companion object {
        /**
         * Kind 0 is the position calculation, so it is the only constant that expects a width and
         * a direction.
         */
        @JvmField val instance = MeasureSelector(0)
        val HORIZONTAL_MAX_HEIGHT_MAIN = MeasureSelector(1)
        val HORIZONTAL_MAX_HEIGHT_CROSS = MeasureSelector(2)
        val HORIZONTAL_MAX_WIDTH_MAIN = MeasureSelector(3)
        val HORIZONTAL_MAX_WIDTH_CROSS = MeasureSelector(4)
        val HORIZONTAL_MIN_HEIGHT_MAIN = MeasureSelector(5)
        val HORIZONTAL_MIN_HEIGHT_CROSS = MeasureSelector(6)
        val HORIZONTAL_MIN_WIDTH_MAIN = MeasureSelector(7)
        val HORIZONTAL_MIN_WIDTH_CROSS = MeasureSelector(8)
        val VERTICAL_MAX_HEIGHT_MAIN = MeasureSelector(9)
        val VERTICAL_MAX_HEIGHT_CROSS = MeasureSelector(10)
        val VERTICAL_MAX_WIDTH_MAIN = MeasureSelector(11)
        val VERTICAL_MAX_WIDTH_CROSS = MeasureSelector(12)
        val VERTICAL_MIN_HEIGHT_MAIN = MeasureSelector(13)
        val VERTICAL_MIN_HEIGHT_CROSS = MeasureSelector(14)
        val VERTICAL_MIN_WIDTH_MAIN = MeasureSelector(15)
        val VERTICAL_MIN_WIDTH_CROSS = MeasureSelector(16)
    }
}

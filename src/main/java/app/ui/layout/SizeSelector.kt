/*
 * Resolves intrinsic sizes through one class whose kind picks the behaviour. Kinds 0 to 7 read one
 * intrinsic measurement from a single node. Kinds 8 to 15 measure a list by handing a main-axis
 * and a cross-axis MeasureSelector to a shared helper. Larger kinds act as a composable that
 * remembers one HolderModifier for the current view state holder. Invoke converts the untyped
 * arguments and routes them to these paths; the companion holds shared instances.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.layout

import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.Composer
import androidx.compose.foundation.layout.a_2
import androidx.compose.ui.layout.IntrinsicMeasurable as NodeScope
import androidx.compose.runtime.Composer.Companion as ComposerMarkers
import app.ui.EMPTY

/**
 * Lambda resolving intrinsic sizes of a [NodeScope] or of a list of them.
 *
 * @property kind Selects the measurement.
 */
class SizeSelector(
    val kind: Int
) : (Any?, Any?, Any?) -> Any? {
    /**
     * Only the second size, i2, is used; i1 is accepted but ignored.
     */
    fun NodeScope.measureIntrinsic(i1: Int, i2: Int): Int {
        return when (kind) {
            0 -> this.maxIntrinsicHeight(i2)
            1 -> this.maxIntrinsicWidth(i2)
            2 -> this.maxIntrinsicWidth(i2)
            3 -> this.maxIntrinsicHeight(i2)
            4 -> this.minIntrinsicHeight(i2)
            5 -> this.minIntrinsicWidth(i2)
            6 -> this.minIntrinsicWidth(i2)
            else -> this.minIntrinsicHeight(i2)
        }
    }

    /**
     * Intrinsic size of [list], from a main-axis and a cross-axis measurement.
     */
    fun measureRange(i1: Int, i2: Int, list: List<NodeScope>): Int {
        // The second-to-last argument is 1 for the horizontal kinds 8 to 11 and 2 for the vertical
        // kinds 12 to 15. The last argument is 2 for height kinds and 1 for width kinds. Kind 15
        // reaches the else branch and uses the vertical min-width pair.
        return when (kind) {
            8 -> a_2.d(list, MeasureSelector.HORIZONTAL_MAX_HEIGHT_MAIN, MeasureSelector.HORIZONTAL_MAX_HEIGHT_CROSS, i1, i2, 1, 2)
            9 -> a_2.d(list, MeasureSelector.HORIZONTAL_MAX_WIDTH_MAIN, MeasureSelector.HORIZONTAL_MAX_WIDTH_CROSS, i1, i2, 1, 1)
            10 -> a_2.d(list, MeasureSelector.HORIZONTAL_MIN_HEIGHT_MAIN, MeasureSelector.HORIZONTAL_MIN_HEIGHT_CROSS, i1, i2, 1, 2)
            11 -> a_2.d(list, MeasureSelector.HORIZONTAL_MIN_WIDTH_MAIN, MeasureSelector.HORIZONTAL_MIN_WIDTH_CROSS, i1, i2, 1, 1)
            12 -> a_2.d(list, MeasureSelector.VERTICAL_MAX_HEIGHT_MAIN, MeasureSelector.VERTICAL_MAX_HEIGHT_CROSS, i1, i2, 2, 2)
            13 -> a_2.d(list, MeasureSelector.VERTICAL_MAX_WIDTH_MAIN, MeasureSelector.VERTICAL_MAX_WIDTH_CROSS, i1, i2, 2, 1)
            14 -> a_2.d(list, MeasureSelector.VERTICAL_MIN_HEIGHT_MAIN, MeasureSelector.VERTICAL_MIN_HEIGHT_CROSS, i1, i2, 2, 2)
            else -> a_2.d(list, MeasureSelector.VERTICAL_MIN_WIDTH_MAIN, MeasureSelector.VERTICAL_MIN_WIDTH_CROSS, i1, i2, 2, 1)
        }
    }

    /**
     * For kinds above 15, the second argument must be a Composer, and the first and third
     * arguments are unused.
     */
    override fun invoke(any0: Any?, any1: Any?, any2: Any?): Any? {
        return when (kind) {
            0, 1, 2, 3, 4, 5, 6, 7 -> {
                val intValue1 = (any1 as Number).toInt()
                val intValue2 = (any2 as Number).toInt()
                val self = any0 as NodeScope
                self.measureIntrinsic(intValue1, intValue2)
            }
            8, 9, 10, 11, 12, 13, 14, 15 -> {
                @Suppress("UNCHECKED_CAST")
                val list = any0 as List<NodeScope>
                measureRange((any1 as Number).toInt(), (any2 as Number).toInt(), list)
            }
            else -> {
                // Remembers one HolderModifier per ViewStateHolder
                val composer = any1 as Composer
                val composerImpl = composer as ComposerImpl
                // Each startReplaceableGroup is paired with an endReplaceableGroup in reverse
                // order. The fixed keys must stay the same between compositions so the remembered
                // slot lines up.
                composerImpl.startReplaceableGroup(359872873)
                ViewStateHolder.holders
                val holder = ViewStateHolders.current(composerImpl)
                composerImpl.startReplaceableGroup(1157296644)
                // A new HolderModifier is built only when the holder differs from the previous
                // composition or nothing has been remembered yet. Otherwise the stored instance is
                // reused.
                val changed = composerImpl.changed(holder)
                var remembered = composerImpl.rememberedValue()
                if (changed || remembered === ComposerMarkers.EMPTY) {
                    remembered = HolderModifier(holder.state)
                    composerImpl.updateRememberedValue(remembered)
                }
                composerImpl.endReplaceableGroup()
                val modifier = remembered as HolderModifier
                composerImpl.endReplaceableGroup()
                modifier
            }
        }
    }

    companion object {
        /**
         * Among kinds 0 to 7, only kinds 2, 4 and 6 have named instances here. Kinds 8 to 15 each
         * have one.
         */
        val MAX_INTRINSIC_WIDTH = SizeSelector(2)
        val MIN_INTRINSIC_HEIGHT = SizeSelector(4)
        val MIN_INTRINSIC_WIDTH = SizeSelector(6)
        val HORIZONTAL_MAX_HEIGHT = SizeSelector(8)
        val HORIZONTAL_MAX_WIDTH = SizeSelector(9)
        val HORIZONTAL_MIN_HEIGHT = SizeSelector(10)
        val HORIZONTAL_MIN_WIDTH = SizeSelector(11)
        val VERTICAL_MAX_HEIGHT = SizeSelector(12)
        val VERTICAL_MAX_WIDTH = SizeSelector(13)
        val VERTICAL_MIN_HEIGHT = SizeSelector(14)
        val VERTICAL_MIN_WIDTH = SizeSelector(15)
    }
}

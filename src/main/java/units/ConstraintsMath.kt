package units

import androidx.compose.ui.unit.Constraints

/** Reads of a layout's Constraints for hand-driven composables. */
object ConstraintsMath {
    @JvmStatic
    fun hasBoundedHeight(constraints: Constraints): Boolean = constraints.hasBoundedHeight

    @JvmStatic
    fun maxHeight(constraints: Constraints): Int = constraints.maxHeight
}

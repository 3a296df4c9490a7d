package androidx.compose.foundation.layout

import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density

/**
 * Compose helper: the BoxWithConstraints scope as compiled code reads it: [a] the density (with
 * sizes in dp as plain Floats), [b] the box's constraints, [c] its largest width in dp.
 */
class c_2(density: Density, val b: Constraints, private val scope: BoxWithConstraintsScope) : BoxWithConstraintsScope by scope {
    @JvmField
    val a = Dp(density)

    fun c(): Float = scope.maxWidth.value

    /** The density, converting pixels to dp values. */
    class Dp(private val density: Density) {
        fun toDp(px: Int): Float = with(density) { px.toDp().value }
    }
}

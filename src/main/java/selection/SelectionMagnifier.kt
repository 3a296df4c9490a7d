package selection

import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.animation.core.TwoWayConverter
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.IntSize

// A text field's selection magnifier (app.ui.ComposeModifierFactory kind 5) as compiled code names its pieces.

object SelectionDefaults {
    /** The magnifier position's vector converter (an unspecified position never animates). */
    @JvmField
    val offsetVector: TwoWayConverter<Offset, AnimationVector2D> = p1.j0_2.b
}

/** The magnifier's size listener: keeps the size it is told (a DpSize) in [sizeState] in pixels of [density]. [kind] names the step. */
class SelectionLambda(
    private val density: Density,
    private val sizeState: MutableState<Any?>,
    @JvmField val kind: Int
) : (Any?) -> Any? {
    override fun invoke(size: Any?): Any? {
        val dpSize = size as DpSize
        sizeState.value = with(density) { IntSize(dpSize.width.roundToPx(), dpSize.height.roundToPx()) }
        return Unit
    }
}

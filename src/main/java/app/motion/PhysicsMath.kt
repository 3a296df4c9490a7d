package app.motion

import androidx.compose.runtime.State
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import kotlin.math.roundToInt

/**
 * The offset of a stage icon on the fasting ring: up from the centre by the ring's radius ([radius], pixels, which
 * the ring's canvas keeps up to date) less [margin] dp; the icon's box is turned to its stage's angle first.
 * [kind] tells the call sites apart.
 */
class PhysicsMath(private val radius: State<*>, private val margin: Float, @JvmField val kind: Int) : (Density) -> IntOffset {
    override fun invoke(density: Density): IntOffset {
        val ring = (radius.value as Number).toFloat()
        return IntOffset(0, -(ring - with(density) { margin.dp.toPx() }).roundToInt())
    }
}

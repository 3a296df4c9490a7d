package effects

import graphics.LayerBlock
import node.LayoutCoordinator

/** An effect with two captured values; [kind] 13 runs a coordinator's layer block on its layer scope. */
class PairEffect(private val kind: Int, private val first: Any?, private val second: Any?) : () -> Unit {
    override fun invoke() {
        @Suppress("UNCHECKED_CAST")
        (second as LayerBlock).invoke((first as LayoutCoordinator).layerScope)
    }
}

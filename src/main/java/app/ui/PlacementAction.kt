package app.ui

import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.layout.Placeable

/** A graphics layer's block: sets the layer's properties. */
typealias IndexedFunction = (GraphicsLayerScope) -> Unit

/**
 * A measured child's placement step (ComposeModifierFactory's layouts): places [placeable] at the layout's origin,
 * in a layer set by [layerBlock] where one is given. [kind] names the step.
 */
class PlacementAction(
    @JvmField val kind: Int,
    private val placeable: Placeable,
    private val layerBlock: IndexedFunction?
) : (Placeable.PlacementScope) -> Unit {
    constructor(placeable: Placeable, kind: Int) : this(kind, placeable, null)

    override fun invoke(scope: Placeable.PlacementScope) = with(scope) {
        val block = layerBlock
        if (block != null) placeable.placeRelativeWithLayer(0, 0, layerBlock = block) else placeable.placeRelative(0, 0)
    }
}

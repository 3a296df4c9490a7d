@file:Suppress("EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")

package app.ui.layout

import androidx.compose.ui.layout.MeasureScope as Measurable
import androidx.compose.ui.layout.Placeable
import node.NodeScope
import node.PlacementScope

/**
 * A function adapter to place a child inside an area of [width] by [height].
 *
 * @property placeable The item to place.
 * @property measurable The node the item was measured from.
 * @property measureScope Supplies the layout direction.
 * @property width Width of the area.
 * @property height Height of the area.
 * @property policy Supplies the alignment.
 */
class LayoutPlacer(
    val placeable: Placeable,
    val measurable: NodeScope,
    val measureScope: Measurable,
    val width: Int,
    val height: Int,
    val policy: PlacementPolicy
) : (Any?) -> Unit {
    /**
     * Layout direction and alignment are read when placement runs, not when this object is built;
     * the argument must be a PlacementScope.
     */
    override fun invoke(scope: Any?) {
        h1.p_2.b(
            scope as PlacementScope,
            placeable,
            measurable,
            measureScope.layoutDirection,
            width,
            height,
            policy.alignment
        )
    }
}

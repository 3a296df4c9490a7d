package app.ui.layout

import androidx.compose.ui.layout.Placeable
import mathutil.CoroutineLauncher
import androidx.compose.ui.layout.Placeable.PlacementScope

/**
 * A function adapter to place an item in a UI layout.
 *
 * @property x The x position, or for centred placement the width of the area.
 * @property child The target placeable item representation.
 * @property y The y position, or for centred placement the height of the area.
 * @property kind 0 places at ([x], [y]); any other value centres [child].
 */
class PlaceChildAction(
    val x: Int,
    val child: Placeable,
    val y: Int,
    val kind: Int
) : (Any?) -> Unit {
    /**
     * Secondary constructor to support default placement mode.
     *
     * @param child The target placeable item representation.
     * @param x The x horizontal coordinate position.
     * @param y The y vertical coordinate position.
     */
    constructor(child: Placeable, x: Int, y: Int) : this(x, child, y, 0)

    fun place(placementScope: PlacementScope) {
        when (kind) {
            0 -> {
                placementScope.place(child, x, y, 0.0f)
            }
            else -> {
                // Centres within the area: width 100 and child width 30 give (100 - 30) / 2 = 35.
                // A child larger than the area gets a negative offset.
                val xOffset = CoroutineLauncher.roundToInt((x - child.width) / 2f)
                val yOffset = CoroutineLauncher.roundToInt((y - child.height) / 2f)
                placementScope.place(child, xOffset, yOffset, 0.0f)
            }
        }
    }

    /**
     * The argument must be a PlacementScope, or the cast throws ClassCastException.
     */
    override fun invoke(placementScope: Any?) {
        place(placementScope as PlacementScope)
    }
}

/** Places [child] at ([x], [y]) with [zIndex], as the placement scope's own place does. */
fun PlacementScope.place(child: Placeable, x: Int, y: Int, zIndex: Float) = child.place(x, y, zIndex)

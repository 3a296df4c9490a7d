package layout

import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.LayoutDirection

/** A growable list read by index through [content] up to [size] (as Compose's MutableVector). */
class ItemVector {
    var content: Array<Any?> = arrayOfNulls(16)
        private set
    var size = 0
        private set

    fun add(item: Any?) {
        if (size == content.size) content = content.copyOf(size * 2)
        content[size++] = item
    }
}

/**
 * One measured line of a flow layout: its children, each child's offset along the line, and the
 * line's length.
 */
class ArrangedItem(val placeables: List<Placeable>, val positions: IntArray, val mainAxisSize: Int)

/** A measured flow layout: its lines ([ArrangedItem]) in order. */
class ArrangementResult(val placeables: ItemVector)

/** Places a flow layout's lines: a row's children along x (mirrored right to left), a column's along y. */
class Arranger(private val isHorizontal: Boolean) {
    fun place(scope: Placeable.PlacementScope, item: ArrangedItem, crossAxisOffset: Int, layoutDirection: LayoutDirection) {
        with(scope) {
            item.placeables.forEachIndexed { index, placeable ->
                val position = item.positions[index]
                if (!isHorizontal) {
                    placeable.place(crossAxisOffset, position)
                } else if (layoutDirection == LayoutDirection.Rtl) {
                    placeable.place(item.mainAxisSize - position - placeable.width, crossAxisOffset)
                } else {
                    placeable.place(position, crossAxisOffset)
                }
            }
        }
    }
}

@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package s1

import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.runtime.State

/** A sheet state's drag state as compiled semantics code reads it: [f] its current value, d() its anchors. */
class SheetDragView(private val state: SheetState) {
    val f: State<SheetValue> = object : State<SheetValue> {
        override val value: SheetValue get() = state.currentValue
    }

    fun d(): SheetAnchorsView = SheetAnchorsView(state)
}

/** The sheet's anchors ([a]: each value that has one, with its position). */
class SheetAnchorsView(state: SheetState) {
    val a: Map<SheetValue, Float> = state.anchoredDraggableState.anchors.let { anchors ->
        SheetValue.entries.filter { anchors.hasAnchorFor(it) }.associateWith { anchors.positionOf(it) }
    }
}

/** The sheet state's drag state, under the short name compiled code reads. */
val SheetState.c: SheetDragView get() = SheetDragView(this)

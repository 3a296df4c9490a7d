package app.permission.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** The anchors of an anchored drag: the offset in px at which each value rests (as Material's internal DraggableAnchors). */
class Snapshot2(private val positions: Map<Any?, Float>) {
    /** The offset of [value]'s anchor, NaN when it has none. */
    fun positionOf(value: Any?): Float = positions[value] ?: Float.NaN
}

/**
 * An anchored drag's state (as Material's internal AnchoredDraggableState): its anchors, the value
 * it heads for, its offset, and the scope that drag blocks move the offset in.
 */
class AppHolder(anchors: Snapshot2, initialValue: Any?) {
    private val anchorsState = mutableStateOf(anchors)
    private val offsetState = mutableFloatStateOf(anchors.positionOf(initialValue))

    /** The value that the drag settles at. */
    val targetState: MutableState<Any?> = mutableStateOf(initialValue)

    fun anchors(): Snapshot2 = anchorsState.value

    fun offset(): Float = offsetState.floatValue

    /** The scope that drag blocks run in: the state itself. */
    val scope: AppHolder get() = this
}

/** A flow of one of [owner]'s inputs, read in snapshots: kind 1, its anchors (the input that restarts a drag). */
class StateFlowAdapter(private val owner: AppHolder, private val kind: Int) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        require(kind == 1) { "No input $kind" }
        snapshotFlow { owner.anchors() }.collect(collector)
    }
}

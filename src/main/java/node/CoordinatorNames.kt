@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_INTERFACE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_PARAMETER_TYPE")

package node

import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.layout.AlignmentLine
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.node.OwnerScope
import androidx.compose.ui.node.requireOwner
import androidx.compose.runtime.CompositionLocal
import androidx.compose.ui.node.CompositionLocalConsumerModifierNode
import androidx.compose.ui.node.TraversableNode
import androidx.compose.ui.node.TraversableNode.Companion.TraverseDescendantsAction
import androidx.compose.ui.node.currentValueOf
import androidx.compose.ui.node.traverseAncestors
import androidx.compose.ui.node.traverseDescendants

// A layout node's coordinators and alignment lines as CallbackDispatcher kinds 2 and 4 (which
// nothing in this app creates) read them: Compose UI keeps these steps inside its own node
// classes, whose members are private, so they are declared here with only what those kinds call.

/** A coordinator in a layout node's chain. */
interface LayoutCoordinator : OwnerScope {
    val parentCoordinator: LayoutCoordinator?
    val layoutNode: LayoutNode
    val layerScope: GraphicsLayerScope
    var hasPendingLayerUpdate: Boolean

    /** Runs the layer block again and hands its parameters to the layer. */
    fun updateLayerParameters()
}

/** A node part whose children give alignment lines. */
interface AlignmentOwner {
    fun isPlaced(): Boolean
    fun alignmentLines(): AlignmentTracker
    fun layoutChildren()
    fun innerCoordinator(): LayoutCoordinator
}

/** The alignment lines that [owner] collects from its children. */
abstract class AlignmentTracker(@JvmField val owner: AlignmentOwner) {
    @JvmField
    var dirty: Boolean = true

    abstract val lineValues: Map<AlignmentLine, Int>

    abstract fun linesFor(coordinator: LayoutCoordinator): Map<AlignmentLine, Int>

    abstract fun positionOf(coordinator: LayoutCoordinator, line: AlignmentLine): Int

    /** Adds a child's line at [position] in [coordinator], moved into the owner's space. */
    protected abstract fun record(line: AlignmentLine, position: Int, coordinator: LayoutCoordinator)

    companion object {
        @JvmStatic
        fun record(tracker: AlignmentTracker, line: AlignmentLine, position: Int, coordinator: LayoutCoordinator) =
            tracker.record(line, position, coordinator)
    }
}

/** What a layer's snapshot reads call when they change: a coordinator still in use updates its layer. */
object LayerCallbacks {
    @JvmField
    val onParamsChanged: (LayoutCoordinator) -> Unit = { coordinator ->
        if (coordinator.isValidOwnerScope) {
            coordinator.updateLayerParameters()
        }
    }
}

/** The owner (the compose view) of a layout node; it must be attached. */
object NodeUtils {
    @JvmStatic
    fun requireOwner(node: LayoutNode): Any = node.requireOwner()

    /** Runs [block] on each ancestor of [node] with the same traverse key, nearest first, while it returns true. */
    @JvmStatic
    fun visitAncestors(node: KeyedNode, block: (TraversableNode) -> Boolean) = node.traverseAncestors(node.traverseKey, block)

    /** Runs [block] on each descendant of [node] with the same traverse key, as its answers let the walk go on. */
    @JvmStatic
    fun visitDescendants(node: KeyedNode, block: (TraversableNode) -> TraverseDescendantsAction) =
        node.traverseDescendants(node.traverseKey, block)

    /** The value of [local] where [node] sits in the composition. */
    @JvmStatic
    fun <T> currentValueOf(node: CompositionLocalConsumerModifierNode, local: CompositionLocal<T>): T = node.currentValueOf(local)
}

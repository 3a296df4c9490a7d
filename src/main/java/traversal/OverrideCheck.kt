package traversal

import androidx.compose.ui.node.TraversableNode
import androidx.compose.ui.node.TraversableNode.Companion.TraverseDescendantsAction
import app.ui.callbacks.PointerHoverIconNode
import kotlin.jvm.internal.Ref

/** A descendant walk of hover-icon nodes: one under the pointer owns the icon, so [mayApply] turns false and the walk stops. */
class OverrideCheck(private val mayApply: Ref.BooleanRef) : (TraversableNode) -> TraverseDescendantsAction {
    override fun invoke(node: TraversableNode): TraverseDescendantsAction =
        if (node is PointerHoverIconNode && node.hovering) {
            mayApply.element = false
            TraverseDescendantsAction.CancelTraversal
        } else {
            TraverseDescendantsAction.ContinueTraversal
        }
}

/*
 * Applies an update to a node whose two arguments are untyped and cast according to kind, so a
 * wrong argument type throws ClassCastException. All kinds share the RegistryHolder. Kinds 0 and 1
 * read its registry through requireRegistry, and the remaining kind is the one in this class that
 * assigns it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.node

import androidx.compose.ui.node.a_2

import androidx.compose.runtime.CompositionContext
import app.ui.node.NodeRegistry
import app.ui.node.RegistryHolder

/**
 * Kind 0 stores the CompositionContext, 1 sets node content, and any other kind attaches a registry.
 */
class NodeUpdateLambda(private val holder: RegistryHolder, private val kind: Int) : Function2<Any?, Any?, Unit> {
    override operator fun invoke(p1: Any?, p2: Any?): Unit {
        when (kind) {
            0 -> {
                val node = p1 as a_2
                val freeformNode = p2 as CompositionContext
                holder.requireRegistry().freeformNode = freeformNode
            }
            1 -> {
                val node = p1 as a_2
                val content = p2 as Function2<*, *, *>
                val registry = holder.requireRegistry()
                node.X(NodeContent(registry, content, registry.scope))
            }
            else -> {
                val node = p1 as a_2
                p2 as RegistryHolder
                // Reuse the registry already attached to the node, or attach a new one.
                var registry = node.D0
                if (registry == null) {
                    registry = NodeRegistry(node, holder.state)
                    node.D0 = registry
                }
                // The holder adopts the node's registry and refreshes it before the state
                // comparison.
                holder.registry = registry
                holder.requireRegistry().refresh()
                val current: NodeRegistry = holder.requireRegistry()
                val newState = holder.state
                // This compares identity, not equality: only a different state object triggers the
                // update, so setting the same object again does nothing.
                if (current.state !== newState) {
                    current.state = newState
                    current.onStateChanged(false)
                    a_2.R(current.node, false, 3)
                }
            }
        }
    }
}

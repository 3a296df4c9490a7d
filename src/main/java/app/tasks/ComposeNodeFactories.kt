@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package app.tasks

import androidx.compose.ui.node.ComposeUiNode

/** Creates a layout node (ComposeUiNode's constructor). */
interface NodeFactory : Function0<Any>

/** Sets one value on a layout node (ComposeUiNode's setters). */
interface NodeSetter : Function2<Any?, Any?, Unit>

/**
 * The layout node's constructor and setters (ComposeUiNode's companion), under the names that
 * code emitting layout nodes by hand reads.
 */
object ComposeNodeFactories {
    private fun setter(block: Function2<ComposeUiNode, *, Unit>) = object : NodeSetter {
        override fun invoke(node: Any?, value: Any?) = (block as Function2<Any?, Any?, Unit>)(node, value)
    }

    private val newNode = ComposeUiNode.Constructor as Function0<Any>

    @JvmField val nodeFactory: NodeFactory = object : NodeFactory {
        override fun invoke(): Any = newNode.invoke()
    }
    @JvmField val nodeConstructor: NodeFactory = nodeFactory
    @JvmField val constructor: NodeFactory = nodeFactory
    @JvmField val create: NodeFactory = nodeFactory

    @JvmField val setMeasurePolicy: NodeSetter = setter(ComposeUiNode.SetMeasurePolicy)

    @JvmField val setCompositionLocals: NodeSetter = setter(ComposeUiNode.SetResolvedCompositionLocals)
    @JvmField val setCompositionLocalMap: NodeSetter = setCompositionLocals
    @JvmField val setLocalMap: NodeSetter = setCompositionLocals
    @JvmField val setLocals: NodeSetter = setCompositionLocals

    @JvmField val setCompositeKeyHash: NodeSetter = setter(ComposeUiNode.SetCompositeKeyHash)
    @JvmField val setKeyHash: NodeSetter = setCompositeKeyHash
}

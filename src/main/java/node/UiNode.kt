package node

import app.tasks.ComposeNodeFactories

/** Creates a layout node (ComposeUiNode's constructor), as the weight and premium screens declare it. */
interface NodeFactory : Function0<Any>

/** Sets one value on a layout node (one of ComposeUiNode's setters), as those screens declare it. */
interface NodeSetter : Function2<Any?, Any?, Unit>

/** ComposeUiNode, whose companion the hand-driven screens read before creating a node. */
object UiNode {
    @JvmField
    val companion = UiNodeCompanion
}

/** ComposeUiNode's companion: the node constructor and setters ([ComposeNodeFactories]) under these screens' types. */
object UiNodeCompanion {
    @JvmField
    val constructor: NodeFactory = object : NodeFactory {
        override fun invoke(): Any = ComposeNodeFactories.constructor()
    }

    @JvmField
    val setMeasurePolicy: NodeSetter = setter(ComposeNodeFactories.setMeasurePolicy)

    @JvmField
    val setLocalMap: NodeSetter = setter(ComposeNodeFactories.setLocalMap)

    @JvmField
    val setKeyHash: NodeSetter = setter(ComposeNodeFactories.setKeyHash)

    private fun setter(set: Function2<Any?, Any?, Unit>) = object : NodeSetter {
        override fun invoke(node: Any?, value: Any?) = set(node, value)
    }
}

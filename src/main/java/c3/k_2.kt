@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package c3

import androidx.compose.ui.node.ComposeUiNode

/**
 * Compose helper: the layout node's constructor and setters (ComposeUiNode's companion), for code
 * that emits layout nodes by hand.
 */
object k_2 {
    @JvmField val b: j_2 = factory(ComposeUiNode.Constructor)

    @JvmField val d: i_2 = setter(ComposeUiNode.SetResolvedCompositionLocals as Function2<Any?, Any?, Unit>)

    @JvmField val e: i_2 = setter(ComposeUiNode.SetMeasurePolicy as Function2<Any?, Any?, Unit>)

    @JvmField val f: i_2 = setter(ComposeUiNode.SetCompositeKeyHash as Function2<Any?, Any?, Unit>)

    private fun factory(create: () -> Any) = object : j_2 {
        override fun invoke(): Any = create()
    }

    private fun setter(set: Function2<Any?, Any?, Unit>) = object : i_2 {
        override fun invoke(node: Any?, value: Any?) = set(node, value)
    }
}

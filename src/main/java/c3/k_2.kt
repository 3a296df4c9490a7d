@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package c3

import androidx.compose.ui.node.ComposeUiNode

/**
 * Compose helper: the layout node's constructor and setters (ComposeUiNode's companion), for code
 * that emits layout nodes by hand.
 */
object k_2 {
    @JvmField val b: Function0<Any> = ComposeUiNode.Constructor

    @JvmField val d: Function2<Any?, Any?, Unit> = ComposeUiNode.SetResolvedCompositionLocals as Function2<Any?, Any?, Unit>

    @JvmField val e: Function2<Any?, Any?, Unit> = ComposeUiNode.SetMeasurePolicy as Function2<Any?, Any?, Unit>

    @JvmField val f: Function2<Any?, Any?, Unit> = ComposeUiNode.SetCompositeKeyHash as Function2<Any?, Any?, Unit>
}

@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package app.ui.tree

import androidx.compose.ui.node.ComposeUiNode

/** How compiled layouts make a layout node and hand it its measure policy, locals and key hash. */
object NodeSetters {
    @JvmField
    val nodeFactory: Function0<Any?> = ComposeUiNode.Constructor

    @JvmField
    val setMeasurePolicy: Function2<*, *, *> = ComposeUiNode.SetMeasurePolicy

    @JvmField
    val setLocals: Function2<*, *, *> = ComposeUiNode.SetResolvedCompositionLocals

    @JvmField
    val setKeyHash: Function2<*, *, *> = ComposeUiNode.SetCompositeKeyHash
}

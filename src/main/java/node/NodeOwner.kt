@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package node

/** The layout node's companion (ComposeUiNode's), which compiled code touches before it builds nodes. */
object NodeOwner {
    @JvmField
    val companion: Any = androidx.compose.ui.node.ComposeUiNode.Companion
}

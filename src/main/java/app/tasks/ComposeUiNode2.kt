@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.tasks

/** The layout node's companion (ComposeUiNode.Companion), whose constructor and setters ComposeNodeFactories hold. */
object ComposeUiNode2 {
    @JvmField
    val instance: Any = androidx.compose.ui.node.ComposeUiNode.Companion
}

@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package c3

import androidx.compose.ui.node.ComposeUiNode

/** ComposeUiNode, whose companion ([j], the holder of [k_2]'s constructor and setters) compiled layouts read first. */
object l_2 {
    @JvmField
    val j: Any = ComposeUiNode.Companion
}

package node

import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.node.PointerInputModifierNode
import androidx.compose.ui.node.TraversableNode
import androidx.compose.ui.unit.IntSize

// Compose UI's node interfaces as the copied pointer-icon node (app.ui.callbacks.PointerHoverIconNode) declares them.

/** A node that reads composition locals. */
typealias CompositionLocalReader = androidx.compose.ui.node.CompositionLocalConsumerModifierNode

/** A traversable node whose key is given by [traverseKey]. */
interface KeyedNode : TraversableNode {
    fun traverseKey(): Any

    override val traverseKey: Any get() = traverseKey()
}

/** A pointer input node that takes the node's bounds packed (width in the high 32 bits, height in the low). */
interface PointerInputHandler : PointerInputModifierNode {
    fun onPointerEvent(event: PointerEvent, pass: PointerEventPass, bounds: Long)

    override fun onPointerEvent(pointerEvent: PointerEvent, pass: PointerEventPass, bounds: IntSize) =
        onPointerEvent(pointerEvent, pass, (bounds.width.toLong() shl 32) or (bounds.height.toLong() and 0xffffffffL))
}

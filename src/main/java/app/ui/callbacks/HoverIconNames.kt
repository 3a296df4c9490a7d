package app.ui.callbacks

import androidx.compose.ui.input.pointer.PointerEventType
import androidx.compose.ui.node.TraversableNode
import kotlin.jvm.internal.Ref

// What the copied pointer-icon node (PointerHoverIconNode) names in its own package, over Compose UI's public API.

typealias PointerIcon = androidx.compose.ui.input.pointer.PointerIcon

typealias PointerChange = androidx.compose.ui.input.pointer.PointerEvent

typealias PointerEventPass = androidx.compose.ui.input.pointer.PointerEventPass

/** What takes the pointer icon (platform.ViewIconHolder: a view). */
interface IconHolder

object PointerDefaults {
    /** The icon where no node sets one. */
    @JvmField
    val defaultIcon: PointerIcon = PointerIcon.Default

    /** Whether [type] is the event type numbered [kind] (1 press, 2 release, 3 move, 4 enter, 5 exit, 6 scroll, else unknown). */
    @JvmStatic
    fun typeEquals(type: PointerEventType, kind: Int): Boolean = type == when (kind) {
        1 -> PointerEventType.Press
        2 -> PointerEventType.Release
        3 -> PointerEventType.Move
        4 -> PointerEventType.Enter
        5 -> PointerEventType.Exit
        6 -> PointerEventType.Scroll
        else -> PointerEventType.Unknown
    }
}

/**
 * An ancestor walk of hover-icon nodes that keeps in [found] the outermost one under the pointer ([kind] 0) or
 * the outermost one under the pointer that overrides its descendants' icons ([kind] 2); the walk goes on.
 */
class AncestorSearch(private val kind: Int, private val found: Ref.ObjectRef<Any?>) : (TraversableNode) -> Boolean {
    override fun invoke(node: TraversableNode): Boolean {
        if (node is PointerHoverIconNode && node.hovering && (kind != 2 || node.iconOverridden)) {
            found.element = node
        }
        return true
    }
}

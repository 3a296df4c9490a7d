/*
 * Keeps the pointer icon shown on the platform view in step with hover events in a node tree.
 * onPointerEvent updates hovering and calls applyHoverIcon or resetIconToDefault. applyHoverIcon
 * lets descendants veto the change unless iconOverridden is set, then updateIconFromAncestors
 * picks an icon from a found ancestor or from this node and applies it through IconApplier.
 * resetIconToDefault hands control to an ancestor or restores the default icon. onDetach reads
 * hovering, so a detached node resets the icon only if it was hovered.
 */
package app.ui.callbacks

import kotlin.jvm.internal.Ref
import modifier.BaseNode
import node.CompositionLocalReader
import node.KeyedNode
import node.NodeUtils
import node.PointerInputHandler
import platform.IconApplier
import platform.PlatformLocals
import platform.ViewIconHolder
import traversal.OverrideCheck

class PointerHoverIconNode(
    var hoverIcon: PointerIcon?,
    var iconOverridden: Boolean
) : BaseNode(), PointerInputHandler, CompositionLocalReader, KeyedNode {
    /**
     * Set on an event of type 4 and cleared on an event of type 5 or on detach.
     */
    var hovering = false

    override fun onCancelPointerInput() {}

    override fun onDetach() {
        if (hovering) {
            hovering = false
            resetIconToDefault()
        }
    }

    fun updateIconFromAncestors() {
        val found = Ref.ObjectRef<Any?>()
        NodeUtils.visitAncestors(this, AncestorSearch(2, found))
        val ancestor = found.element as PointerHoverIconNode?
        var icon: PointerIcon? = ancestor?.hoverIcon ?: hoverIcon
        val service = NodeUtils.currentValueOf(this, PlatformLocals.pointerIconService) as IconHolder?
        if (service != null) {
            val holder = service as ViewIconHolder
            // With no icon at all the default icon is applied. Nothing is set when no icon service
            // is provided.
            if (icon == null) {
                icon = PointerDefaults.defaultIcon
            }
            IconApplier.setIcon(holder.view, icon)
        }
    }

    fun resetIconToDefault() {
        val found = Ref.ObjectRef<Any?>()
        NodeUtils.visitAncestors(this, AncestorSearch(0, found))
        val ancestor = found.element as PointerHoverIconNode?
        when {
            // Without an ancestor the default icon is restored. Otherwise the ancestor reapplies
            // its own choice.
            ancestor == null -> {
                val service = NodeUtils.currentValueOf(this, PlatformLocals.pointerIconService) as IconHolder?
                if (service != null) {
                    val holder = service as ViewIconHolder
                    IconApplier.setIcon(holder.view, PointerDefaults.defaultIcon)
                }
            }
            else -> ancestor.updateIconFromAncestors()
        }
    }

    fun applyHoverIcon() {
        val shouldApply = Ref.BooleanRef()
        shouldApply.element = true
        // Descendants may take over the icon unless this node overrides them
        if (!iconOverridden) {
            // OverrideCheck may clear shouldApply, and then this node leaves the icon unchanged.
            NodeUtils.visitDescendants(this, OverrideCheck(shouldApply))
        }
        if (shouldApply.element) {
            updateIconFromAncestors()
        }
    }

    override fun onPointerEvent(event: PointerChange, pass: PointerEventPass, bounds: Long) {
        // Only the Main pass reacts; events in other passes are ignored.
        if (pass == PointerEventPass.Main) {
            if (PointerDefaults.typeEquals(event.type, 4)) {
                hovering = true
                applyHoverIcon()
            } else if (PointerDefaults.typeEquals(event.type, 5)) {
                hovering = false
                resetIconToDefault()
            }
        }
    }

    /**
     * Returns the same fixed string for every instance of this class.
     */
    override fun traverseKey(): Any {
        return "androidx.compose.ui.input.pointer.PointerHoverIcon"
    }
}

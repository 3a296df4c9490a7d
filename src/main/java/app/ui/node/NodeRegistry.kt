@file:Suppress(
    "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE",
    "EXPOSED_RECEIVER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE",
)

package app.ui.node

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composition
import androidx.compose.runtime.CompositionContext
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.layout.SubcomposeSlotReusePolicy
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.node.UiApplier
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.LayoutDirection
import java.util.WeakHashMap

// A subcomposing layout (what Compose UI's SubcomposeLayoutState and its per-node state do, which Compose keeps
// private): the layout's measure block composes each slot it asks for into a child node of its own, and the slots
// that a measure pass no longer asks for are dropped. NodeUpdateLambda is its node's update steps.

/** A subcomposing layout's state: [state] is its slot reuse policy, [registry] its node's state once the node is set. */
class RegistryHolder(@JvmField var state: SubcomposeSlotReusePolicy) {
    @JvmField
    var registry: NodeRegistry? = null

    fun requireRegistry(): NodeRegistry =
        checkNotNull(registry) { "SubcomposeLayoutState is not attached to SubcomposeLayout" }
}

/** A subcomposing layout node's slots: each composed (under [freeformNode]) into a child node of [node]. */
class NodeRegistry(@JvmField val node: LayoutNode, @JvmField var state: SubcomposeSlotReusePolicy) {
    @JvmField
    var freeformNode: CompositionContext? = null

    /** The scope that the measure block runs in. */
    @JvmField
    val scope = SlotScope()

    private class Slot(val node: LayoutNode) {
        var content: (@Composable () -> Unit)? = null
        var composition: Composition? = null
    }

    private val slots = LinkedHashMap<Any?, Slot>()
    private val asked = HashSet<Any?>()

    inner class SlotScope : SubcomposeMeasureScope {
        override var layoutDirection: LayoutDirection = LayoutDirection.Ltr
        override var density: Float = 1f
        override var fontScale: Float = 1f

        /** Composes [content] into the slot [slotId] (again only when the content changed) and gives its measurables. */
        override fun subcompose(slotId: Any?, content: @Composable () -> Unit): List<Measurable> {
            asked.add(slotId)
            val slot = slots.getOrPut(slotId) {
                Slot(LayoutNode(isVirtual = true)).also { node.insertAt(node.foldedChildren.size, it.node) }
            }
            if (slot.content !== content) {
                slot.content = content
                val parent = checkNotNull(freeformNode) { "parent composition reference not set" }
                val composition = slot.composition ?: Composition(UiApplier(slot.node), parent).also { slot.composition = it }
                Snapshot.withoutReadObservation { composition.setContent(content) }
            }
            return slot.node.childMeasurables
        }
    }

    /** Starts a measure pass: no slot is asked for yet. */
    fun beginPass() = asked.clear()

    /** Drops the slots that the last measure pass did not ask for: their compositions end and their nodes go. */
    fun refresh() {
        val iterator = slots.entries.iterator()
        while (iterator.hasNext()) {
            val (slotId, slot) = iterator.next()
            if (slotId in asked) continue
            slot.composition?.dispose()
            val index = node.foldedChildren.indexOf(slot.node)
            if (index >= 0) node.removeAt(index, 1)
            iterator.remove()
        }
    }

    /** The reuse policy changed: every slot is composed anew at the next pass; with [deactivate] their compositions end now. */
    fun onStateChanged(deactivate: Boolean) {
        for (slot in slots.values) {
            if (deactivate) {
                slot.composition?.dispose()
                slot.composition = null
            }
            slot.content = null
        }
    }
}

/** The measure policy of a subcomposing layout: runs [content] (its SubcomposeMeasureScope.(Constraints) -> MeasureResult) in [scope]. */
class NodeContent(
    private val registry: NodeRegistry,
    private val content: Function2<*, *, *>,
    private val scope: NodeRegistry.SlotScope
) : MeasurePolicy {
    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {
        scope.layoutDirection = layoutDirection
        scope.density = density
        scope.fontScale = fontScale
        registry.beginPass()
        @Suppress("UNCHECKED_CAST")
        val result = (content as (SubcomposeMeasureScope, Constraints) -> MeasureResult)(scope, constraints)
        registry.refresh()
        return result
    }
}

private val registries = WeakHashMap<LayoutNode, NodeRegistry>()

/** The node's subcomposition state. */
var LayoutNode.D0: NodeRegistry?
    get() = registries[this]
    set(value) {
        if (value == null) registries.remove(this) else registries[this] = value
    }

/** Sets the node's measure policy. */
fun LayoutNode.X(policy: MeasurePolicy) {
    measurePolicy = policy
}

/** Asks [node] to be measured again ([forceRequest]: even while it is being measured); [defaults] takes the rest's defaults. */
@Suppress("UNUSED_PARAMETER")
fun LayoutNode.Companion.R(node: LayoutNode, forceRequest: Boolean, defaults: Int) = node.requestRemeasure(forceRequest)

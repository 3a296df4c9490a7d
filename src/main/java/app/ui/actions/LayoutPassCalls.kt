@file:Suppress(
    "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_RECEIVER_TYPE",
    "EXPOSED_PARAMETER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE",
)
@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)

package app.ui.actions

import androidx.compose.foundation.gestures.ContentInViewNode
import androidx.compose.foundation.relocation.BringIntoViewResponder
import androidx.compose.foundation.relocation.BringIntoViewResponderNode
import androidx.compose.runtime.collection.MutableVector
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.node.AlignmentLinesOwner
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.node.LayoutNodeLayoutDelegate
import androidx.compose.ui.node.LayoutNodeLayoutDelegate.LookaheadPassDelegate
import androidx.compose.ui.node.LookaheadDelegate
import androidx.compose.ui.node.NodeChain
import androidx.compose.ui.node.NodeCoordinator

// Members of Compose's bring-into-view and layout-node classes under the short names that compiled
// code calls. What the library keeps private is reached through reflection on the library's own
// field or method, so that the same state is read and changed.

private fun Any.declaredField(name: String) = javaClass.getDeclaredField(name).apply { isAccessible = true }

/** The child's bounds in [node]'s coordinates (the node's own localRect): null while either is detached or unplaced, or no bounds are given. */
fun BringIntoViewResponderNode.TraverseKey.K0(node: BringIntoViewResponderNode, childCoordinates: LayoutCoordinates, boundsProvider: () -> Any?): Rect? =
    BringIntoViewResponderNode::class.java
        .getDeclaredMethod("bringChildIntoView\$localRect", BringIntoViewResponderNode::class.java, LayoutCoordinates::class.java, Function0::class.java)
        .apply { isAccessible = true }
        .invoke(null, node, childCoordinates, boundsProvider) as Rect?

/** The node's responder. */
val BringIntoViewResponderNode.u0: BringIntoViewResponder get() = responder

/** The scrollable's viewport size (packed). */
val ContentInViewNode.B0: Long get() = viewportSize.packedValue

/** How far the scrollable moves to bring [rect] into its viewport ([size] is that viewport's, the node's own). */
@Suppress("UNUSED_PARAMETER")
fun ContentInViewNode.N0(size: Long, rect: Rect): Long = (rect.topLeft - calculateRectForParent(rect).topLeft).packedValue

/** The rectangle moved by the packed [offset]. */
fun Rect.g(offset: Long): Rect = translate(Offset(offset))

/** The layout delegate that a lookahead pass or a layout node belongs to. */
val LookaheadPassDelegate.C0: LayoutNodeLayoutDelegate get() = innerCoordinator.layoutNode.layoutDelegate

val LayoutNode.C0: LayoutNodeLayoutDelegate get() = layoutDelegate

/** The place order that the delegate hands its next child in the lookahead pass. */
var LayoutNodeLayoutDelegate.j: Int
    get() = declaredField("nextChildLookaheadPlaceOrder").getInt(this)
    set(value) = declaredField("nextChildLookaheadPlaceOrder").setInt(this, value)

/** The delegate's layout node and its lookahead pass delegate. */
val LayoutNodeLayoutDelegate.a: LayoutNode get() = outerCoordinator.layoutNode

val LayoutNodeLayoutDelegate.p: LookaheadPassDelegate? get() = lookaheadPassDelegate

/** The node's children (as a vector and as a list) and its modifier chain. */
fun LayoutNode.u(): MutableVector<LayoutNode> = _children

fun LayoutNode.m(): List<LayoutNode> = children

val LayoutNode.B0: NodeChain get() = nodes

/** A vector's size and its backing array. */
val <T> MutableVector<T>.c: Int get() = size

val <T> MutableVector<T>.a: Array<T?> get() = this.content

/** The child's place order in its parent's previous lookahead layout, and in the current one. */
var LookaheadPassDelegate.X: Int
    get() = declaredField("previousPlaceOrder").getInt(this)
    set(value) = declaredField("previousPlaceOrder").setInt(this, value)

var LookaheadPassDelegate.Y: Int
    get() = placeOrder
    set(value) { placeOrder = value }

/** How the parent measured the child, counted from 1: in its measure block, in its layout block, not at all. */
var LookaheadPassDelegate.Z: Int
    get() = measuredByParent.ordinal + 1
    set(value) { measuredByParent = LayoutNode.UsageByParent.values()[value - 1] }

/** Runs [block] for each child's alignment-lines owner. */
fun LookaheadPassDelegate.I(block: (AlignmentLinesOwner) -> Unit) = forEachChildAlignmentLinesOwner(block)

/** The node's inner coordinator. */
fun LookaheadPassDelegate.h(): LayoutCoordinates = innerCoordinator

/** Marks the child and its subtree as not placed. */
fun LookaheadPassDelegate.t0() {
    LookaheadPassDelegate::class.java.getDeclaredMethod("markSubtreeAsNotPlaced").apply { isAccessible = true }.invoke(this)
}

/** A node coordinator's lookahead delegate. */
val LayoutCoordinates.M0: Measurable? get() = (this as NodeCoordinator).lookaheadDelegate

fun LayoutCoordinates.L0(): Measurable? = (this as NodeCoordinator).lookaheadDelegate

/** The chain's outermost coordinator. */
val NodeChain.c: LayoutCoordinates get() = outerCoordinator

/** Whether a lookahead delegate is being placed only to read its alignment lines. */
var Measurable.X: Boolean
    get() = (this as LookaheadDelegate).isPlacingForAlignment
    set(value) { (this as LookaheadDelegate).isPlacingForAlignment = value }

/** The lookahead delegate's measure result, and placing its children. */
fun LookaheadDelegate.v0(): MeasureResult = measureResult

fun MeasureResult.c() = placeChildren()

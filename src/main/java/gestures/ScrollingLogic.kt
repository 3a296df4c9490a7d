@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package gestures

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollDispatcher
import androidx.compose.ui.input.nestedscroll.NestedScrollSource

// A scrollable's scroll step with nested scrolling (what Compose foundation's private ScrollingLogic does):
// app.ui.log.ListUpdateLambda kind 1 lets the parent consume first, scrolls by the rest along [orientation]
// and hands what is left to the parent again. Offsets are packed (x in the high 32 bits, y in the low).

/** A scrollable's direction ([orientation], [reverseDirection]) and its nested-scroll dispatcher. */
class ScrollingLogic(
    @JvmField val orientation: Orientation,
    @JvmField val reverseDirection: Boolean,
    @JvmField val nestedScrollDispatcher: ScrollDispatcher
) {
    /** [delta] along the orientation, as a packed offset. */
    fun toOffset(delta: Float): Long =
        (if (orientation == Orientation.Horizontal) Offset(delta, 0f) else Offset(0f, delta)).packedValue
}

/** A nested-scroll dispatcher ([dispatcher], Compose UI's): [parent] is the chain above it. */
class ScrollDispatcher(@JvmField val dispatcher: NestedScrollDispatcher) {
    /** The parents that see the scroll (with none attached they consume nothing). */
    fun parent(): ScrollParent? = ScrollParent(dispatcher)
}

/** The nested-scroll parents of a dispatcher; a source of 2 is a fling's side effect, any other a user's input. */
class ScrollParent(private val dispatcher: NestedScrollDispatcher) {
    /** What the parents consume of [available] before the child scrolls. */
    fun onPreScroll(source: Int, available: Long): Long =
        dispatcher.dispatchPreScroll(Offset(available), sourceOf(source)).packedValue

    /** What the parents consume of [available] after the child [consumed] its part. */
    fun onPostScroll(source: Int, consumed: Long, available: Long): Long =
        dispatcher.dispatchPostScroll(Offset(consumed), Offset(available), sourceOf(source)).packedValue

    private fun sourceOf(source: Int) = if (source == 2) NestedScrollSource.SideEffect else NestedScrollSource.UserInput
}

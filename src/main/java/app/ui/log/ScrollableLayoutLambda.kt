/*
 * Builds a scrolling Modifier inside the passed composer by joining, with j and in this order,
 * pointer input carrying a ScrollSemanticsLambda, a clip picked by orientation, scrollDeltaX.a(),
 * a scrollable from gestures.a_2.c and a ScrollingLayoutElement. The CoroutineScope read from the
 * v1.b0_2 holder is built only when M yields Composer.Empty and is passed to the semantics lambda.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)

package app.ui.log

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.ScrollingLayoutElement
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.CoroutineScope
import app.ui.W
import app.ui.M

class ScrollableLayoutLambda(
    @JvmField val scrollState: ScrollState,
    @JvmField val flingBehavior: e1.e1_2,
    @JvmField val reverseScrolling: Boolean,
    @JvmField val enabled: Boolean,
) : Lambda<Any?>(3), qm.c_2<Any?, Any?, Any?, Any?> {
    /**
     * isVertical is fixed at true rather than passed in, so every instance builds a vertical
     * scroll and uses ClipScrollModifiers.vertical.
     */
    @JvmField val isVertical: Boolean = true

    override fun invoke(arg0: Any?, arg1: Any?, arg2: Any?): Any? {
        val c = arg1 as v1.q_2
        c.W(1478351300)
        val scrollDeltaX = e1.z0_2.e(c)
        c.W(773894976)
        c.W(-492369756)
        var coroutine: Any? = c.M()
        if (coroutine === androidx.compose.runtime.Composer.Empty) {
            val composition = v1.r_2.h(c)
            val snapshotState = v1.b0_2(composition)
            c.updateRememberedValue(snapshotState)
            coroutine = snapshotState
        }
        c.endReplaceableGroup()
        val coroutineScope: CoroutineScope = (coroutine as v1.b0_2).a
        c.endReplaceableGroup()
        val modifier = h2.n_2.b
        val pointerInput = h3.k_2.a(modifier, false, ScrollSemanticsLambda(reverseScrolling, isVertical, enabled, scrollState, coroutineScope, 1))
        val vertical = e1.n1_2.Vertical
        val orientation1 = when (isVertical) {
            true -> vertical
            else -> e1.n1_2.Horizontal
        }
        // Layout direction is read only to compute reverseDirection.
        val layoutDirection = c.consume(d3.q1_2.k) as v3.l_2
        // In right-to-left layouts a horizontal scroll keeps the given direction, otherwise it is inverted
        val reverseDirection = when {
            layoutDirection == v3.l_2.Rtl && orientation1 != vertical -> reverseScrolling
            else -> !reverseScrolling
        }
        // For a vertical scroll with reverseScrolling false, reverseDirection is true whatever the
        // layout direction; it goes to gestures.a_2.c along with flingBehavior and scrollState.c.
        val scrollable = androidx.compose.foundation.gestures.a_2.c(modifier, scrollState, orientation1, scrollDeltaX, enabled, reverseDirection, flingBehavior, scrollState.c)
        val layoutModifier = ScrollingLayoutElement(scrollState, reverseScrolling, isVertical)
        val result = pointerInput
            .j(if (orientation1 == vertical) ClipScrollModifiers.vertical else ClipScrollModifiers.horizontal)
            .j(scrollDeltaX.a())
            .j(scrollable)
            .j(layoutModifier)
        c.endReplaceableGroup()
        return result
    }
}

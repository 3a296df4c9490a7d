@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.permission.ui

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import androidx.compose.material3.SheetState

/** The modal sheet's settling after a drag, as its drag-stop coroutine (AnimateFloatCoroutine) calls it. */
internal val SheetState.animator: SheetSettle
    get() = SheetSettle(this)

internal class SheetSettle(private val state: SheetState) {
    /**
     * Settles the sheet at the anchor that the drag's [velocity] leads to; returns COROUTINE_SUSPENDED while
     * it animates, and [completion] is resumed once it has settled.
     */
    fun animate(velocity: Float, completion: Continuation<Any?>): Any? =
        (suspend { state.settle(velocity) }).startCoroutineUninterceptedOrReturn(completion)
}

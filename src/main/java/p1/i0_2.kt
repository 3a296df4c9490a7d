package p1

import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.isSpecified
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * The selection magnifier's follow step (a LaunchedEffect block): each new [target] position moves [position]
 * there, by spring while the line stays the same, at once when it changes lines or either is unspecified.
 */
class i0_2(
    private val target: State<Any?>,
    private val position: c1.e_2,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {
    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        (suspend { follow(scope) }).startCoroutineUninterceptedOrReturn(completion)

    private suspend fun follow(scope: CoroutineScope) {
        snapshotFlow { target.value as Offset }.collect { next ->
            val current = position.animatable.value
            if (current.isSpecified && next.isSpecified && current.y == next.y) {
                scope.launch { position.animatable.animateTo(next, j0_2.a) }
            } else {
                position.animatable.snapTo(next)
            }
        }
    }
}

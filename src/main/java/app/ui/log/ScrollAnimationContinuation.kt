/*
 * Scrolls a ScrollState by one of two stored distances, as a suspend block that receives a
 * coroutine scope it does not use.
 */
package app.ui.log

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.gestures.animateScrollBy
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class ScrollAnimationContinuation(
    val reverse: Boolean,
    val scrollState: ScrollState,
    val forwardDistance: Float,
    val backwardDistance: Float
) : suspend (CoroutineScope) -> Unit {

    /** As compiled callers build it, with the continuation slot of a suspend lambda, which a launch fills itself. */
    constructor(reverse: Boolean, scrollState: ScrollState, forwardDistance: Float, backwardDistance: Float,
                @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) :
        this(reverse, scrollState, forwardDistance, backwardDistance)

    override suspend fun invoke(scope: CoroutineScope) {
        // A reverse of true uses forwardDistance and false uses backwardDistance. animateScrollBy
        // suspends until the animation ends and throws CancellationException if the coroutine is
        // cancelled.
        if (reverse) {
            scrollState.animateScrollBy(forwardDistance)
        } else {
            scrollState.animateScrollBy(backwardDistance)
        }
    }
}

package app.ui.log

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.gestures.animateScrollBy
import kotlinx.coroutines.CoroutineScope

class ScrollAnimationContinuation(
    val reverse: Boolean,
    val scrollState: ScrollState,
    val forwardDistance: Float,
    val backwardDistance: Float
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // When reverse is true forwardDistance is used, otherwise backwardDistance. Suspends until
        // the animation ends or is cancelled.
        if (reverse) {
            scrollState.animateScrollBy(forwardDistance)
        } else {
            scrollState.animateScrollBy(backwardDistance)
        }
    }
}

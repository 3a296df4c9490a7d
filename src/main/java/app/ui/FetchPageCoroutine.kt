/*
 * Animates a step's animatable to a target size. If that animation ends normally, it passes the
 * start size and the final value to the node's finished listener.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui

import androidx.compose.ui.unit.IntSize as PackedSize
import kotlinx.coroutines.CoroutineScope

class FetchPageCoroutine(val repository: Step, val pageId: Long, val listener: SizeAnimationNode) {

    suspend operator fun invoke(scope: CoroutineScope) {
        val node = listener
        val step = repository
        // pageId is used directly as the packed target size.
        val result = step.animatable.animateTo(PackedSize(pageId), node.animationSpec)
        // An end reason of 2 means the animation ran to its end.
        if (result.endReason == 2) {
            val finishedListener = node.finishedListener
            if (finishedListener != null) {
                val startSize = step.startSize
                finishedListener.invoke(PackedSize(startSize), result.endState.valueState.value)
            }
        }
    }

}

/*
 * Waits for one frame of the coroutine's frame clock, running the ON_FRAME callback there. It then
 * activates the owner's controller, if there is one.
 */
package app.ui.log

import frame.FrameClocks
import kotlinx.coroutines.CoroutineScope
import shared.WrappedLambda
import kotlin.coroutines.coroutineContext

class ObserverCollectCoroutine(val owner: FrameNode) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val callback = FrameCallbacks.ON_FRAME
        FrameClocks.frameClockOf(coroutineContext).withFrame(WrappedLambda(8, callback))
        val controller = owner.controller
        if (controller != null) {
            (controller as DefaultController).activate()
        }
    }
}

/*
 * invoke runs LaunchCollectCoroutine inside coroutineScope, so the delay coroutines it launches
 * are children of this call. The call returns only after they finish, and cancelling the pointer
 * input block cancels them as well.
 */
package app.ui.chart

import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlin.coroutines.Continuation
import kotlinx.coroutines.coroutineScope

/** The pointerInput block of the color drag modifier. */
class RunInScopeCoroutine(
    val onStart: (PointerInputChange) -> Unit,
    val onMove: (PointerInputChange) -> Unit,
    val onEnd: (PointerInputChange) -> Unit,
    val millis: Long,
    completion: Continuation<*>?
) : suspend (PointerInputScope) -> Unit {
    override suspend fun invoke(receiver: PointerInputScope) {
        coroutineScope {
            LaunchCollectCoroutine(receiver, onStart, onMove, onEnd, millis)
        }
    }
}

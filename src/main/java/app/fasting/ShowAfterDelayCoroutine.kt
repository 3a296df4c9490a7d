package app.fasting

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import app.flow.MutableStateHolder

class ShowAfterDelayCoroutine(
    val expanded: MutableStateHolder,
) : suspend (CoroutineScope) -> Unit {
    /** As the launched effect runs it: the delayed show below. */
    override suspend fun invoke(scope: CoroutineScope) = invokeSuspend()

    suspend fun invokeSuspend() {
        // If the coroutine is cancelled during the 200 ms wait, expanded is never set.
        delay(200L)
        expanded.value = true
    }
}

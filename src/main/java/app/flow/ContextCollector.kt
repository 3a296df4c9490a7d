/*
 * Writes each value a flow emits into a Compose produce-state scope, so the state holds the latest
 * emission.
 */
package app.flow

import androidx.compose.runtime.ProduceStateScope as StateScope
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext

class ContextCollector<T>(
    private val context: CoroutineContext,
    private val flow: Flow<T>
) {

    // Collects in the caller's context unless another context was given
    suspend fun collectInto(scope: StateScope<T>) {
        // withContext suspends until the collect inside it finishes, so either branch returns only
        // when the flow completes.
        if (context == EmptyCoroutineContext) {
            flow.collect { scope.value = it }
        } else {
            withContext(context) {
                flow.collect { scope.value = it }
            }
        }
    }
}

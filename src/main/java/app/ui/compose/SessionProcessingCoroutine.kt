/*
 * Runs one processing session for the owner at default mutate priority, with the owner marked
 * running meanwhile; pending requests are resumed on success, and every exit clears both flags.
 */
package app.ui.compose

import androidx.camera.extensions.internal.sessionprocessor.d_2
import androidx.compose.foundation.MutatePriority
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.sessionProcessingCoroutine(owner: ProcessingState) {
    var cancellation: CancellationException? = null
    val inner = d_2.A(coroutineContext)
    try {
        owner.isRunning = true
        owner.runner.execute(
            MutatePriority.Default,
            SessionProcessingBlock(owner, inner)
        )
        owner.requests.resumeAll()
    } catch (e: CancellationException) {
        // Stored so the finally block can hand the cause to releaseAll; rethrowing keeps the
        // cancellation moving up to the caller.
        cancellation = e
        throw e
    } finally {
        // Pending requests are released with the cancellation cause, or null when the run ended normally
        owner.isRunning = false
        owner.requests.releaseAll(cancellation)
        owner.isTracking = false
    }
}

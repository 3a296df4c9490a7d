// Stand-in for the ads SDK's attribution-measurement wrapper (its futures-based measurement manager, not served)
// that app.session.suspend's steps name: the owner and the manager it holds. Each call goes to the platform's
// android.adservices MeasurementManager and suspends until the platform answers.
package app.session.suspend

import android.adservices.measurement.MeasurementManager
import android.net.Uri
import android.os.OutcomeReceiver
import android.view.InputEvent
import java.util.concurrent.Executor
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

/** Holds the measurement manager that its steps call. */
class SessionOwner(@JvmField val recordType: MeasurementRecorder)

/** Registers attribution sources and triggers and reads whether measurement is on, through [manager]. */
class MeasurementRecorder(private val manager: MeasurementManager) {
    /** Registers the source at [uri], an ad click when [event] is given, else a view. */
    suspend fun handleInputEvent(uri: Uri, event: InputEvent?) {
        await<Any> { executor, receiver -> manager.registerSource(uri, event, executor, receiver) }
    }

    /** Registers the trigger at [uri]. */
    suspend fun handleUri(uri: Uri) {
        await<Any> { executor, receiver -> manager.registerTrigger(uri, executor, receiver) }
    }

    /** The measurement API's state (MeasurementManager.MEASUREMENT_API_STATE_*). */
    suspend fun fetchRecords(): Int =
        await { executor, receiver -> manager.getMeasurementApiStatus(executor, receiver) }

    private suspend fun <T : Any> await(call: (Executor, OutcomeReceiver<T, Exception>) -> Unit): T =
        suspendCancellableCoroutine { continuation ->
            call(Executor { it.run() }, object : OutcomeReceiver<T, Exception> {
                override fun onResult(result: T) = continuation.resume(result)
                override fun onError(error: Exception) = continuation.resumeWithException(error)
            })
        }
}

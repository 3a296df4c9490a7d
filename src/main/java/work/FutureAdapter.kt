package work

import androidx.work.impl.utils.futures.SettableFuture
import app.ui.callbacks.CallbackDispatcher
import kotlinx.coroutines.Job

/**
 * A future that a coroutine job settles (WorkManager's job future): when [job] ends,
 * CallbackDispatcher kind 13 completes, cancels or fails [future].
 */
class FutureAdapter(job: Job) {
    @JvmField
    val future: SettableFuture<Any?> = SettableFuture.create()

    init {
        job.invokeOnCompletion { CallbackDispatcher(this, 13).invoke(it) }
    }
}

// Stand-in for the result futures that older WorkManager versions kept inside CoroutineWorker (work-runtime 2.10
// keeps them private to startWork), as app.work's worker steps name them: a holder of the foreground-info future,
// and each worker's result future.
package app.work

import androidx.work.CoroutineWorker
import androidx.work.ForegroundInfo
import androidx.work.ListenableWorker
import androidx.work.impl.utils.futures.SettableFuture
import java.util.WeakHashMap

/** Holds the future that a worker's foreground info is set on. */
class FutureHolder {
    val future: SettableFuture<ForegroundInfo> = SettableFuture.create()
}

private val resultFutures = WeakHashMap<CoroutineWorker, SettableFuture<ListenableWorker.Result>>()

/** The future that [CoroutineWorker]'s result (or failure) is set on, one per worker. */
val CoroutineWorker.future: SettableFuture<ListenableWorker.Result>
    get() = synchronized(resultFutures) { resultFutures.getOrPut(this) { SettableFuture.create() } }

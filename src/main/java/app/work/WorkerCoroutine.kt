/*
 * Runs doWork and completes the worker's future with its result, or with whatever it throws,
 * cancellation included.
 */
package app.work

import androidx.work.CoroutineWorker

suspend fun workerCoroutine(worker: CoroutineWorker) {
    try {
        worker.future.set(worker.doWork())
    } catch (throwable: Throwable) {
        worker.future.setException(throwable)
    }
}

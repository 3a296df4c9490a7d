/*
 * Sets the holder's future to the worker's foreground info; if that throws, the exception
 * propagates and the future stays unset.
 */
package app.work

import androidx.work.CoroutineWorker

suspend fun FutureHolder.foregroundInfoCoroutine(worker: CoroutineWorker) {
    this.future.set(worker.getForegroundInfo())
}

package concurrency

import org.jetbrains.anko.AnkoAsyncContext
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

/**
 * Background steps of the data layer: runAsync starts a task on a worker thread with an
 * AnkoAsyncContext of the receiver; runInScope hands the next step back to the UI thread with the
 * receiver, while it is still alive.
 */
object CoroutineUtils {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun <T> runAsync(receiver: T, task: Any) {
        receiver.doAsync(task as AnkoAsyncContext<T>.() -> Unit)
    }

    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun <T> runInScope(scope: AnkoAsyncContext<T>, task: Any): Boolean =
        scope.uiThread(task as (T) -> Unit)
}

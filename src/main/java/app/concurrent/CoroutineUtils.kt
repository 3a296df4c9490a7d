package app.concurrent

import org.jetbrains.anko.doAsync

/**
 * Runs a task in the background with an AnkoAsyncContext of the receiver.
 */
object CoroutineUtils {

    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun <T> execute(receiver: T, task: Function1<*, Unit>) {
        receiver.doAsync(task as (Any?) -> Unit)
    }
}

package app.coroutines

import org.jetbrains.anko.doAsync

/**
 * Starts a task in the background: the task gets an AnkoAsyncContext of the receiver, and can hand
 * steps back to the UI thread through it.
 */
object CoroutineUtils {

    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun <T> launch(receiver: T, task: Function1<*, Unit>) {
        receiver.doAsync(task as (Any?) -> Unit)
    }

    @JvmStatic
    fun <T> runOnMain(receiver: T, task: Function1<*, Unit>) = launch(receiver, task)

    @JvmStatic
    fun <T> launchTask(receiver: T, task: Function1<*, Unit>) = launch(receiver, task)
}

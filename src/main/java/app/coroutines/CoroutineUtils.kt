package app.coroutines

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.jetbrains.anko.AnkoAsyncContext
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

/**
 * Starts a task in the background: the task gets an AnkoAsyncContext of the receiver, and can hand
 * steps back to the UI thread through it.
 */
object CoroutineUtils {

    /** launch, as the premium and fasting screens name it. */
    @JvmStatic
    fun <T> launchWith(receiver: T, task: Function1<*, Any?>) = launch(receiver, task)

    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun <T> launch(receiver: T, task: Function1<*, Any?>) {
        receiver.doAsync(task as (Any?) -> Unit)
    }

    @JvmStatic
    fun <T> runOnMain(receiver: T, task: Function1<*, Unit>) = launch(receiver, task)

    @JvmStatic
    fun <T> launchTask(receiver: T, task: Function1<*, Unit>) = launch(receiver, task)

    @JvmStatic
    fun <T> launchInScope(receiver: T, task: Function1<*, Unit>) = launch(receiver, task)

    @JvmStatic
    fun <T> run(receiver: T, task: Function1<*, Unit>) = launch(receiver, task)

    @JvmStatic
    fun <T> launchAsync(receiver: T, task: Function1<*, Unit>) = launch(receiver, task)

    @JvmStatic
    fun <T> runInBackground(receiver: T, task: Function1<*, Unit>) = launch(receiver, task)

    @JvmStatic
    fun <T> runWithManager(receiver: T, task: Function1<*, Unit>) = launch(receiver, task)

    /** launch, as the bottom sheets name it (the sheet is the receiver). */
    @JvmStatic
    fun <T> runWithFragment(receiver: T, task: Function1<*, Any?>) = launch(receiver, task)

    /** Runs a suspending block in the owner's lifecycle scope (cancelled when the owner is destroyed). */
    @JvmStatic
    fun runInLifecycle(owner: LifecycleOwner, block: suspend CoroutineScope.() -> Unit): Job =
        owner.lifecycleScope.launch(block = block)

    /** Hands a step back to the main thread from a background task, while its receiver lives. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun runOnUi(scope: Any?, step: Function1<*, Unit>) {
        (scope as AnkoAsyncContext<Any?>).uiThread(step as (Any?) -> Unit)
    }
}

package app.async

import org.jetbrains.anko.AnkoAsyncContext
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread
import java.util.concurrent.Future

/**
 * Anko's background helpers as the tasks call them: a task (a function of the AsyncScope) runs on
 * a worker thread with its caller held weakly, and a step goes back to the main thread with that
 * caller while it is still alive.
 */
object CoroutineUtils {

    /** Runs [task] on a worker thread with an AsyncScope over [receiver]. */
    @JvmStatic
    fun launch(receiver: Any?, task: Function1<*, Any?>): Future<Unit> {
        @Suppress("UNCHECKED_CAST")
        val run = task as (AnkoAsyncContext<Any?>) -> Any?
        return receiver.doAsync { run(this) }
    }

    @JvmStatic
    fun launchAction(receiver: Any?, task: Function1<*, Any?>): Future<Unit> = launch(receiver, task)

    @JvmStatic
    fun runAsync(receiver: Any?, task: Function1<*, Any?>): Future<Unit> = launch(receiver, task)

    @JvmStatic
    fun bindCallback(receiver: Any?, task: Function1<*, Any?>): Future<Unit> = launch(receiver, task)

    @JvmStatic
    fun runWithActivity(receiver: Any?, task: Function1<*, Any?>): Future<Unit> = launch(receiver, task)

    /** Hands [step] the scope's caller on the main thread; false when the caller is gone. */
    @JvmStatic
    fun uiThread(scope: AnkoAsyncContext<*>, step: Function1<*, Any?>): Boolean {
        @Suppress("UNCHECKED_CAST")
        val run = step as (Any?) -> Any?
        return (scope as AnkoAsyncContext<Any?>).uiThread { run(it) }
    }

    @JvmStatic
    fun runOnUiThread(scope: AnkoAsyncContext<*>, step: Function1<*, Any?>): Boolean = uiThread(scope, step)

    @JvmStatic
    fun doAsyncResult(scope: AnkoAsyncContext<*>, step: Function1<*, Any?>): Boolean = uiThread(scope, step)
}

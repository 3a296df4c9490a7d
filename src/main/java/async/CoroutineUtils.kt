package async

import android.app.Activity
import android.os.Handler
import android.os.Looper
import org.jetbrains.anko.AnkoAsyncContext
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread
import java.util.concurrent.Future

/**
 * Background tasks of the app (Anko's doAsync): a task runs on a worker thread with an
 * AnkoAsyncContext of its receiver, and hands its next step back to the UI thread through it.
 */
object CoroutineUtils {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun <T> doAsync(receiver: T, task: Any): Future<Unit> =
        receiver.doAsync(task as AnkoAsyncContext<T>.() -> Unit)

    @JvmStatic
    fun <T> launch(receiver: T, task: Any): Future<Unit> = doAsync(receiver, task)

    @JvmStatic
    fun <T> runAsync(receiver: T, task: Any): Future<Unit> = doAsync(receiver, task)

    @JvmStatic
    fun <T> doAsyncResult(receiver: T, task: Any): Future<Unit> = doAsync(receiver, task)

    /** Runs [task] with the receiver on the UI thread while the receiver is still alive. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun uiThread(scope: AnkoAsyncContext<*>, task: Any): Boolean =
        (scope as AnkoAsyncContext<Any?>).uiThread(task as (Any?) -> Unit)

    @JvmStatic
    fun onUiThread(scope: AnkoAsyncContext<*>, task: Any): Boolean = uiThread(scope, task)

    /** Runs [task] with the activity on its UI thread. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun <T> onActivityUiThread(activity: T, task: Any) {
        val step = task as (T) -> Unit
        if (activity is Activity) activity.runOnUiThread { step(activity) }
        else Handler(Looper.getMainLooper()).post { step(activity) }
    }
}

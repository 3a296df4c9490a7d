package tasks

import java.util.concurrent.Future

/** Background tasks under the name that the fasting view model and the premium screen call ([async.CoroutineUtils]). */
object CoroutineUtils {
    /** Runs [task] on a worker thread with an AnkoAsyncContext of [receiver] (Anko's doAsync). */
    @JvmStatic
    fun <T> launchWith(receiver: T, task: Any): Future<Unit> = async.CoroutineUtils.doAsync(receiver, task)
}

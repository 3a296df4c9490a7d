package util

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambda
import androidx.lifecycle.withStarted
import com.ralvotia.calory.utils.CaloryApplication
import org.jetbrains.anko.AnkoAsyncContext

/**
 * The steps that the weight, meal list and profile code calls under one name: background tasks
 * (doAsync and back to the UI thread), the remembered composable lambda of a hand-driven composer,
 * packed int pairs and sizes that grow on tablets.
 */
object CoroutineUtils {
    /** Runs task on a worker thread with an AnkoAsyncContext of receiver. */
    @JvmStatic
    fun <T> runAsync(receiver: T, task: Any) = concurrency.CoroutineUtils.runAsync(receiver, task)

    @JvmStatic
    fun <T> launchTask(receiver: T, task: Any) = concurrency.CoroutineUtils.runAsync(receiver, task)

    /** Hands task back to the UI thread with the receiver, while it is still alive. */
    @JvmStatic
    fun onUiThread(scope: Any, task: Any): Boolean =
        concurrency.CoroutineUtils.runInScope(scope as AnkoAsyncContext<Any?>, task)

    /** The composable lambda remembered under key, tracking its reads. */
    @JvmStatic
    fun composableLambda(composer: Composer, key: Int, block: Any): ComposableLambda =
        composableLambda(composer, key, true, block)

    /** Suspends until lifecycle is at least started (at once without one): the wait before an image request loads. */
    @JvmStatic
    suspend fun awaitResult(lifecycle: androidx.lifecycle.Lifecycle?) {
        lifecycle?.withStarted { }
    }

    /** Two ints in one Long, the first in the high half: how IntOffset and IntSize keep them. */
    @JvmStatic
    fun packInts(first: Int, second: Int): Long = (first.toLong() shl 32) or (second.toLong() and 0xFFFFFFFFL)

    /** A size in dp, half as large again on tablets. */
    @JvmStatic
    fun dimen(value: Int, application: CaloryApplication): Float =
        if (application.isTablet()) value * 1.5f else value.toFloat()

    /** A list's empty-state message ([emptystate.EmptyStates.message]). */
    @JvmStatic
    fun EmptyText(application: CaloryApplication, message: String, composer: Composer, changed: Int) =
        emptystate.EmptyStates.message(application, message, composer, changed)

    /** One weight log's row ([mivaro.WeightLogScreens.WeightLogRow]). */
    @JvmStatic
    fun WeightLogRow(
        modifier: androidx.compose.ui.Modifier, activity: com.ralvotia.calory.activity.BaseActivity, application: CaloryApplication,
        color: Long, item: com.ralvotia.calory.model.weightLog.WeightLog, threshold: Float,
        viewModel: app.model.weight.ProgressViewModel, composer: Composer, changed: Int
    ) = mivaro.WeightLogScreens.WeightLogRow(modifier, activity, application, color, item, threshold, viewModel, composer, changed)
}

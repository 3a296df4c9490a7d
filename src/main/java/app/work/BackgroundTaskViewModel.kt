package app.work

import androidx.lifecycle.ViewModel
import com.ralvotia.calory.activity.BaseActivity
import kotlinx.coroutines.CoroutineScope

/**
 * A screen's view model with a background task that needs the screen's activity and hands a
 * result back (SwitchedAction mode 13 launches it on the IO dispatcher in the view model's scope).
 * No screen of this version has such a task: nothing extends this class or creates that mode.
 */
abstract class BackgroundTaskViewModel : ViewModel() {
    /** The task, run off the main thread. */
    abstract suspend fun runTask(activity: BaseActivity): Any?
}

/** The launched block: runs [viewModel]'s task for [activity] and hands its result to [onResult]. */
class BackgroundTaskBlock(
    private val viewModel: BackgroundTaskViewModel,
    private val activity: BaseActivity,
    private val onResult: (Any?) -> Any?,
    @Suppress("UNUSED_PARAMETER") continuation: kotlin.coroutines.Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        onResult(viewModel.runTask(activity))
    }
}

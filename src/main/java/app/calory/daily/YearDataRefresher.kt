/*
 * After a 300 ms pause, starts a new thread running a TaskRunnable over the view model's
 * weekHistory with a HistoryLoadedCallback. It does not wait for the thread, so the result comes
 * back only through the callback.
 */
package app.calory.daily

import app.dispatch.TaskRunnable
import kotlinx.coroutines.delay

suspend fun YearDataRefresher(viewModel: HistoryViewModel) {
    delay(300)
    val appData = viewModel.appData
    val yearMonths = viewModel.weekHistory
    val callback = HistoryLoadedCallback(viewModel)


    Thread(
        TaskRunnable(
            yearMonths,
            appData,
            callback,
            15
        )
    ).start()
}

/** The launched form that HistoryViewModel starts: runs [YearDataRefresher] for its view model. */
class YearDataRefresher(private val viewModel: HistoryViewModel, continuation: kotlin.coroutines.Continuation<*>?) :
    suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = YearDataRefresher(viewModel)
}

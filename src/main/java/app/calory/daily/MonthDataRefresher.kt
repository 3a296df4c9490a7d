/*
 * After a 300 ms pause, starts a new thread that runs a TaskRunnable over the view model's
 * dayHistory with a HistoryLoadedCallback. The call returns as soon as the thread starts, so
 * results come back only through that callback.
 */
package app.calory.daily

import app.dispatch.TaskRunnable
import kotlinx.coroutines.delay

suspend fun MonthDataRefresher(viewModel: HistoryViewModel) {
    delay(300)
    val appData = viewModel.appData
    val monthDays = viewModel.dayHistory
    val callback = HistoryLoadedCallback(viewModel)


    Thread(
        TaskRunnable(
            monthDays,
            appData,
            callback,
            13
        )
    ).start()
}

/** The launched form that HistoryViewModel starts: runs [MonthDataRefresher] for its view model. */
class MonthDataRefresher(private val viewModel: HistoryViewModel, continuation: kotlin.coroutines.Continuation<*>?) :
    suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = MonthDataRefresher(viewModel)
}

/*
 * After a 300 ms pause, starts a new thread running a TaskRunnable over the current rows in
 * historyRowsFlow. The call returns once the thread starts, and the results arrive through
 * HistoryLoadedCallback.
 */
package app.calory.daily

import app.dispatch.TaskRunnable
import kotlinx.coroutines.delay

suspend fun WeekDataRefresher(viewModel: HistoryViewModel) {
    delay(300)
    val appData = viewModel.appData
    val weekDaysRaw = viewModel.historyRowsFlow.value
    // Throws ClassCastException if the flow holds anything other than an ArrayList.
    val weekDays = weekDaysRaw as ArrayList<*>
    val callback = HistoryLoadedCallback(viewModel)


    Thread(
        TaskRunnable(
            weekDays,
            appData,
            callback,
            14
        )
    ).start()
}

/** The launched form that HistoryViewModel starts: runs [WeekDataRefresher] for its view model. */
class WeekDataRefresher(private val viewModel: HistoryViewModel, continuation: kotlin.coroutines.Continuation<*>?) :
    suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = WeekDataRefresher(viewModel)
}

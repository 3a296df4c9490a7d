package app.calory.daily

import app.dispatch.TaskRunnable
import kotlinx.coroutines.delay

/**
 * After a 300 ms cancellable delay, weekHistory is processed on a plain Thread that cancellation
 * does not stop.
 */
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

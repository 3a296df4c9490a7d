package app.calory.daily

import androidx.lifecycle.viewModelScope
import app.background.task.HistoryBuilder
import app.ui.callbacks.CallbackDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The totals and weight loads are launched and not awaited. This returns once HistoryBuilder
 * finishes, possibly before they do.
 */
suspend fun DiaryDataLoader(viewModel: HistoryViewModel) {
    val date = viewModel.selectedDate.value as String

    viewModel.viewModelScope.launch(Dispatchers.IO) {

        DailyTotalCollector(viewModel)

    }

    viewModel.viewModelScope.launch(Dispatchers.IO) {
        WeightLabelLoader(viewModel)
    }
    withContext(Dispatchers.IO) {

        HistoryBuilder(
            viewModel.appData,
            date,
            arrayListOf(),
            CallbackDispatcher<String>(viewModel, 23)
        )


    }
}

/*
 * Loads the diary data for the selected date. The daily total and the weight label run as separate
 * IO coroutines in the view model's scope, while HistoryBuilder runs on IO within this call. The
 * call therefore returns once the rows are built, not when the other two finish.
 */
package app.calory.daily

import androidx.lifecycle.viewModelScope
import app.background.task.HistoryBuilder
import app.ui.callbacks.CallbackDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

suspend fun DiaryDataLoader(viewModel: HistoryViewModel) {
    // Throws if selectedDate holds null or a non-String.
    val date = viewModel.selectedDate.value as String

    viewModel.viewModelScope.launch(Dispatchers.IO) {

        DailyTotalCollector(viewModel).invoke(this)

    }

    viewModel.viewModelScope.launch(Dispatchers.IO) {
        WeightLabelLoader(viewModel)
    }
    withContext(Dispatchers.IO) {

        HistoryBuilder(
            viewModel.appData,
            date,
            arrayListOf<Any>(),
            DayRowsCallback(viewModel), null
        ).invokeSuspend(Unit)


    }
}

/** The launched form that HistoryViewModel starts: runs [DiaryDataLoader] for its view model. */
class DiaryDataLoader(private val viewModel: HistoryViewModel, continuation: kotlin.coroutines.Continuation<*>?) :
    suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = DiaryDataLoader(viewModel)
}

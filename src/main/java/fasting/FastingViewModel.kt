package fasting

import androidx.compose.runtime.MutableState
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * The fasting screen's view model of another version of the app, with a body-status picker
 * (CallbackDispatcher kind 20, which nothing creates): this app picks the body status in
 * FastBodyStatusActivity, so only what that kind calls is declared.
 */
abstract class FastingViewModel : ViewModel() {
    abstract val showStatusPicker: MutableState<Boolean>

    /** Stores [status] as the running fast's body status. */
    abstract suspend fun updateStatus(status: Int)
}

/** The status update that kind 20 launches ([FastingViewModel.updateStatus]). */
class StatusUpdateTask(private val viewModel: FastingViewModel, private val status: Int, continuation: Any?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.updateStatus(status)
}

package fasting

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

suspend fun reloadFastingCoroutine2(scope: CoroutineScope, viewModel: FastingViewModel3) {
    val job = scope.async {
        createFastingLogCoroutine(viewModel);
    };
    // first, wait for the log to be saved
    job.await();
    // Loading finished logs starts only after the save above has completed.
    viewModel.viewModelScope.launch(an.l0_2.b) {
        loadFinishedLogsCoroutine(viewModel);
    }
}

/** [reloadFastingCoroutine2] as a block that a launch takes. */
class ReloadFastingCoroutine2(private val viewModel: FastingViewModel3) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = reloadFastingCoroutine2(scope, viewModel)
}

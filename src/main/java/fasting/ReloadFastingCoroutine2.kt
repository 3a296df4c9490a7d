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

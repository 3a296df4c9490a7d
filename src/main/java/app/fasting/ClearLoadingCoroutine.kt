package app.fasting

import fasting.FastingViewModel3
import app.permission.ui.FastingRepository

class ClearLoadingCoroutine(
    val repository: FastingRepository,
    val viewModel: FastingViewModel3
) {
    suspend fun invokeSuspend() {
        // If load throws, isLoading is never cleared and stays true.
        repository.load()
        viewModel.isLoading.value = false
    }
}

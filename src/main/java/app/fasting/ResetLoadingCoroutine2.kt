/*
 * Performs the same two steps as ClearLoadingCoroutine, awaiting repository.load() and then
 * setting isLoading to false, but callers reach them directly through invokeSuspend.
 */
package app.fasting

import fasting.FastingViewModel3
import androidx.compose.material3.SheetState

class ResetLoadingCoroutine2(
    val repository: SheetState,
    val viewModel: FastingViewModel3
) {
    suspend fun invokeSuspend() {
        repository.load()
        viewModel.isLoading.value = false
    }
}

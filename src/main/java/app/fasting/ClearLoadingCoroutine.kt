/*
 * Suspending block that awaits repository.load() and then sets the view model's isLoading to
 * false. invoke ignores its scope, and if load throws, isLoading keeps its old value.
 */
package app.fasting

import fasting.FastingViewModel3
import androidx.compose.material3.SheetState

class ClearLoadingCoroutine(
    val repository: SheetState,
    val viewModel: FastingViewModel3
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = invokeSuspend()

    suspend fun invokeSuspend() {
        repository.load()
        viewModel.isLoading.value = false
    }
}

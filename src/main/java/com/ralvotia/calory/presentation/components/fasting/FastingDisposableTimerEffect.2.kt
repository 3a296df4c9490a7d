package com.ralvotia.calory.presentation.components.fasting

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import com.ralvotia.calory.presentation.ui.fasting.viewmodel.FastingViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class FastingDisposableTimerEffect(
    private val scope: CoroutineScope,
    private val viewModel: FastingViewModel,
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(p1: DisposableEffectScope): DisposableEffectResult {
        val firstJob = p1.run {
            scope.launch(block = FastingDisposableTimerFirstJob(viewModel))
        }

        val secondJob = p1.run {
            scope.launch(block = FastingDisposableTimerSecondJob(viewModel))
        }

        // Both jobs are cancelled when the effect is disposed, so neither keeps running after the
        // effect leaves composition.
        return p1.onDispose {
            firstJob.cancel()
            secondJob.cancel()
        }
    }

}

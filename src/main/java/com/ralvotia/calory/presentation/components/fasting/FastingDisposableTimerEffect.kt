/*
 * Binds the two timer loops to a DisposableEffect. The lambda launches the progress loop and the
 * one-second update loop in the given scope, then returns an onDispose that cancels both jobs.
 * This stops the loops once the effect is disposed. FastingDisposableTimerEffect performs the same
 * cancellation as a standalone result, reading its jobs from Ref holders.
 */
package com.ralvotia.calory.presentation.components.fasting

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import com.ralvotia.calory.presentation.ui.fasting.viewmodel.FastingViewModel
import com.ralvotia.calory.presentation.utils.Utility
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class FastingDisposableTimerEffect(
    private val firstJob: Ref.ObjectRef<Job>,
    private val secondJob: Ref.ObjectRef<Job>
) : androidx.compose.runtime.DisposableEffectResult {
    override fun dispose() {
        Utility.logDebug("OnDispose: ")
        // Both holders must have their element set before dispose runs.
        firstJob.element.cancel()
        secondJob.element.cancel()
    }
}

internal class FastingDisposableTimerEffectLambda(
    private val scope: CoroutineScope,
    private val viewModel: FastingViewModel,
) : (DisposableEffectScope) -> DisposableEffectResult {
    /**
     * The two loops run as separate coroutines, so each keeps its own pace.
     */
    override fun invoke(p1: DisposableEffectScope): DisposableEffectResult {
        val firstJob = p1.run {
            scope.launch { fastingDisposableTimerProgressLoop(viewModel) }
        }

        val secondJob = p1.run {
            scope.launch { fastingDisposableTimerUpdateLoop(viewModel) }
        }

        return p1.onDispose {
            firstJob.cancel()
            secondJob.cancel()
        }
    }

}

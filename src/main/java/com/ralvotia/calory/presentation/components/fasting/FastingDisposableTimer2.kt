/*
 * Drives the fasting timer. It waits one second before each updateTimer call, so the first update
 * comes a second after launch, and it runs until its coroutine is cancelled.
 */
package com.ralvotia.calory.presentation.components.fasting

import com.ralvotia.calory.presentation.ui.fasting.viewmodel.FastingViewModel
import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.seconds

// Updates the timer once a second.
internal suspend fun fastingDisposableTimerUpdateLoop(viewModel: FastingViewModel) {
    while (true) {
        delay(1.seconds)
        viewModel.updateTimer()
    }
}

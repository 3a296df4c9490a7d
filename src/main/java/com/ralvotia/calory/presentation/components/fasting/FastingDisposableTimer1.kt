/*
 * Keeps the fasting progress current. It calls calculateProgress right away and then every 60 000
 * ms, and it stops only when its coroutine is cancelled.
 */
package com.ralvotia.calory.presentation.components.fasting

import com.ralvotia.calory.presentation.ui.fasting.viewmodel.FastingViewModel
import kotlinx.coroutines.delay

// Recalculates the fasting progress once a minute.
internal suspend fun fastingDisposableTimerProgressLoop(viewModel: FastingViewModel) {
    while (true) {
        viewModel.calculateProgress()
        delay(60000)
    }
}

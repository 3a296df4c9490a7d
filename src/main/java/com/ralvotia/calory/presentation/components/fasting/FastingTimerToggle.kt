/*
 * Flips the view model's count-up flag, ignoring the Boolean it receives, then asks the view model
 * to refresh its timer.
 */
package com.ralvotia.calory.presentation.components.fasting

import com.ralvotia.calory.presentation.ui.fasting.viewmodel.FastingViewModel

internal class FastingTimerToggle(
    private val viewModel: FastingViewModel
) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        viewModel.countUpState.value = !viewModel.countUpState.value
        viewModel.updateTimer()
    }

}

package app.fasting

import fasting.FastingViewModel3
import ch.CommonUi
import app.flow.MutableStateHolder

// Refreshes the view model, then marks the content visible after a short delay.
suspend fun ShowAfterDelay(viewModel: FastingViewModel3, visibleState: MutableStateHolder) {
    viewModel.loadData()
    viewModel.updateState()
    // The pause starts only after loadData and updateState have returned.
    CommonUi.delayMillis(200L)
    visibleState.setValue(true)
}

package app.background

import androidx.compose.ui.hapticfeedback.HapticFeedback
import app.calory.daily.HistoryViewModel
import unnamed.TimeRange

/**
 * A tap on the history's period tabs (kind 17): with the haptic click, the tapped period (0 day
 * to 3 year) becomes the view model's and its rows load.
 */
class HistoryListActions(
    @Suppress("UNUSED_PARAMETER") kind: Int,
    private val viewModel: HistoryViewModel,
    private val haptic: HapticFeedback
) : (Int) -> Unit {
    override fun invoke(index: Int) {
        viewModel.performHaptic(haptic)
        @Suppress("UNCHECKED_CAST")
        (viewModel.period as androidx.compose.runtime.MutableState<Any?>).value = TimeRange.entries[index]
        viewModel.loadForPeriod(true)
    }
}

package app.ui.actions

import androidx.compose.ui.hapticfeedback.HapticFeedback
import app.calory.daily.HistoryViewModel

/** A history tap that gives the haptic click, then runs [action] (kind 7: the close text closes the screen). */
class ViewModelActions(
    private val viewModel: HistoryViewModel,
    private val haptic: HapticFeedback,
    private val action: () -> Unit,
    @Suppress("UNUSED_PARAMETER") kind: Int
) : () -> Unit {
    override fun invoke() {
        viewModel.performHaptic(haptic)
        action()
    }
}

package app.actions

import androidx.compose.ui.hapticfeedback.HapticFeedback
import com.ralvotia.calory.jetpack.activity.fasting.FastingActivity
import fasting.FastingViewModel3
import helpers.AppUtils

/**
 * A tap on the fasting screen's start-time card ([kind] 5, the one kind the tree creates): a haptic click, then,
 * while a fast runs, the date picker for its start (the timer follows the new start).
 */
class DrawerTabColorSetter(
    private val viewModel: FastingViewModel3,
    private val haptic: HapticFeedback,
    private val activity: FastingActivity,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        AppUtils.handleItemClick(haptic)
        if (viewModel.isFasting()) FastingViewModel3.openDatePicker(viewModel, activity, false, true, 2)
    }
}

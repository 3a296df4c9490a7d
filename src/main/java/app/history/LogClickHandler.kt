/*
 * Handles a tap on a CaloryLog in the history screen, with the action fixed by the mode given at
 * construction. Only logs for which CaloryUtils.isFromThisApp is true do anything. For those, the
 * state is passed to the view model's performHaptic, and then the activity opens either the food
 * details screen or the edit dialog. All other logs are ignored.
 */
package app.history

import app.calory.util.CaloryUtils
import app.calory.daily.HistoryViewModel
import com.ralvotia.calory.activity.BaseActivity
import com.ralvotia.calory.model.caloryLog.CaloryLog
import com.ralvotia.calory.utils.CaloryApplication
import unnamed.DialogType2
import unnamed.FoodListingType

class LogClickHandler(
    val viewModel: HistoryViewModel,
    val state: t2.a_2,
    val activity: BaseActivity,
    val application: CaloryApplication,
    val mode: Int
) : (CaloryLog) -> kotlin.Unit {

    // Mode 0 opens the food details, any other mode the edit dialog.
    fun onLogClick(log: CaloryLog) {
        when (mode) {
            0 -> {
                // A log that fails this check gets no haptic feedback and opens nothing.
                if (CaloryUtils.isFromThisApp(log)) {
                    viewModel.select(state)
                    // The food details screen is opened with the HistoryActivity listing type.
                    activity.openFoodDetailsForLog(log, application, FoodListingType.HistoryActivity)
                }
            }
            else -> {
                if (CaloryUtils.isFromThisApp(log)) {
                    viewModel.select(state)
                    // The edit dialog is opened with the HISTORY dialog type.
                    activity.showEditUpdateDialog(log, application, DialogType2.HISTORY)
                }
            }
        }
    }

    /**
     * invoke lets the handler be passed wherever a (CaloryLog) -> Unit callback is expected.
     */
    override fun invoke(log: CaloryLog): kotlin.Unit {
        onLogClick(log)
        return kotlin.Unit
    }
}

/** Selecting a log gives the click's haptic feedback through the view model. */
private fun HistoryViewModel.select(feedback: t2.a_2) = performHaptic(feedback)

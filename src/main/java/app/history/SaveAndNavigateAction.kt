/*
 * Click handler for the history screen. It plays haptic feedback, stores the source flow's current
 * value as AppConstants.pendingMessage, and opens the add-log sheet, with mode 0 opening it
 * plainly and other modes from the summary box.
 */
package app.history

import app.billing.AppConstants

import app.calory.daily.HistoryViewModel

import com.ralvotia.calory.activity.BaseActivity

import androidx.compose.ui.hapticfeedback.HapticFeedback as FastingPlanItem

class SaveAndNavigateAction(val state: HistoryViewModel, val request: FastingPlanItem?, val activity: BaseActivity, val mode: Int) : () -> Unit {
        override fun invoke() {
            state.performHaptic(request)
            val formatter = AppConstants.formatter
            // The !! throws NullPointerException when the flow holds null, and the String cast
            // below throws for any other type.
            val value = state.sourceFlow.value!!
            AppConstants.pendingMessage = value as String

            when (mode) {
                0 -> activity.showBottomSheet(AppConstants.layoutFirst)
                else -> activity.openPendingScreen()
            }
        }

    }

/** The add-log sheet for the stored date. */
private fun BaseActivity.showBottomSheet(type: Int) = BaseActivity.showBottomSheet(this, type)

/** The add-log sheet for the stored date, opened from the day's summary box. */
private fun BaseActivity.openPendingScreen() = BaseActivity.showBottomSheet(this, AppConstants.layoutFirst, fromSummary = true)

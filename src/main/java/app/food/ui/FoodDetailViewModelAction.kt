package app.food.ui

import android.app.Activity
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.billing.AppConstants
import app.nutrition.ui.FoodLogViewModel
import com.ralvotia.calory.jetpack.activity.food.FoodDetailsJetpackActivity

/**
 * A tap of the food detail screen that works on its view model; [kind]: 0 logs the food in the
 * picked meal, serving, date and time (an opened log is updated), tells the journal and history,
 * and closes with RESULT_OK; 1 recomputes the shown amounts after a serving was picked.
 */
class FoodDetailViewModelAction(
    private val viewModel: FoodLogViewModel,
    private val activity: FoodDetailsJetpackActivity,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                viewModel.saveFoodLog(viewModel.isSaving, activity)
                val broadcasts = LocalBroadcastManager.getInstance(activity)
                broadcasts.sendBroadcast(Intent(AppConstants.historyChangeAction))
                broadcasts.sendBroadcast(Intent(AppConstants.homeChangeAction))
                activity.setResult(Activity.RESULT_OK, Intent().putExtra("isAddToMyFood", false))
                activity.closeScreen()
            }
            else -> viewModel.refreshTopData()
        }
    }
}

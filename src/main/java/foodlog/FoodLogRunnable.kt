package foodlog

import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.billing.AppConstants
import app.calory.util.CaloryUtils
import app.coroutines.CoroutineUtils
import app.data.SharedInstances
import app.food.callbacks.MealChecker
import app.ui.layout.PlateLogLambda
import com.ralvotia.calory.R
import com.ralvotia.calory.activity.BaseActivity
import com.ralvotia.calory.activity.food.CommonFoodMenuActivity
import com.ralvotia.calory.model.plate.Plate
import com.ralvotia.calory.model.recentlog.RecentCaloryLog

/**
 * The food menu's log of a plate (kind 24) or of a recent food again (kind 25) on [date], in the meal that
 * the menu was opened for (the current meal when none was): the plate's foods or the recent food become
 * logs now, the history hears of it, and the screen says so (and may show an interstitial).
 */
class FoodLogRunnable(
    val activity: CommonFoodMenuActivity,
    val item: Any,
    val date: String,
    val kind: Int
) : (Any?) -> Unit {
    override fun invoke(scope: Any?) {
        val app = activity.caloryApplication!!
        val mealType = MealChecker.getMeal(activity.selectedMealCategory)
        val dateTime = CaloryUtils.getCurrentDateTimeString()
        val now = CaloryUtils.parseDateTime(dateTime)
        if (kind == 24) {
            SharedInstances.settings.savePlateForMeal(item as Plate, app, mealType, now, date, dateTime)
        } else {
            CoroutineUtils.launch(
                SharedInstances.importer,
                PlateLogLambda(app, now, date, dateTime, item as RecentCaloryLog, mealType, 4)
            )
        }
        activity.runOnUiThread {
            LocalBroadcastManager.getInstance(app).sendBroadcast(Intent(AppConstants.historyChangeAction))
            activity.runDelayedAction(activity.parentLayout, activity.getString(R.string.str_logged_successfully))
            BaseActivity.showInterstitialAfterFoodLog(activity)
        }
    }
}

package callbacks

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.ralvotia.calory.R
import com.ralvotia.calory.activity.BaseActivity
import com.ralvotia.calory.activity.food.FoodListingActivity

/**
 * The food listing's answer from a food's detail (kind 20): a food that was logged there is confirmed
 * with a message (and may be followed by an interstitial).
 */
class ActivityResultHandler(val activity: FoodListingActivity, val kind: Int) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode == android.app.Activity.RESULT_OK) {
            activity.runDelayedAction(null, activity.getString(R.string.str_logged_successfully))
            BaseActivity.showInterstitialAfterFoodLog(activity)
        }
    }
}

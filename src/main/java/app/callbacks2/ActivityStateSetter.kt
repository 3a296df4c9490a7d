package app.callbacks2

import com.ralvotia.calory.activity.BaseActivity
import com.ralvotia.calory.utils.CaloryApplication

/**
 * Mode 0 stores the result as the interstitial ad and resets the food log counter. Any other mode
 * stores it as the rewarded ad. Both modes then run the callback.
 */
class ActivityStateSetter(
    val activity: BaseActivity,
    val callback: () -> Unit,
    val mode: Int,
) : Function1<Any?, Unit> {
    override fun invoke(result: Any?) {
        when (mode) {
            0 -> {
                // The cast throws ClassCastException if the result is not an oe.c_2 (the full-screen ad).
                activity.interstitialAd = result as oe.c_2
                // A newly stored ad starts the food log count from zero again.
                val preferences = CaloryApplication.getInstance().prefs!!
                val editor = preferences.edit()
                editor.putInt("foodLogCounter", 0)
                editor.apply()
                callback()
            }

            else -> {
                activity.rewardedAdManager = result as ge.a_2
                callback()
            }
        }
    }
}

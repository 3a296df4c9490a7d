/*
 * Closes the food detail screen with RESULT_OK, using the mode to choose what goes back. Mode 0
 * reports the food as added to My Food. Mode 1 first tells local listeners that history changed
 * and reports false. Any other mode sends no data. invoke ignores its argument, so this can end
 * any async chain.
 */
package app.food.callbacks

import android.app.Activity
import android.content.Intent
import app.billing.AppConstants
import androidx.localbroadcastmanager.content.LocalBroadcastManager as LocalBroadcastManager2
import com.ralvotia.calory.activity.food.FoodDetailActivity

internal class FoodDetailResultFinisher(private val activity: FoodDetailActivity, private val mode: Int) : (Any?) -> Unit {
    private fun finishWithResult() {
        when (mode) {
            0 -> {
                val intent = Intent()
                intent.putExtra("isAddToMyFood", true)
                activity.setResult(Activity.RESULT_OK, intent)
                activity.finish()
            }
            1 -> {
                // LocalBroadcastManager delivers only inside this app's process, to receivers
                // registered for historyChangeAction.
                val broadcastManager = LocalBroadcastManager2.getInstance(activity.app!!)
                broadcastManager.sendBroadcast(Intent(AppConstants.historyChangeAction))

                val intent = Intent()
                intent.putExtra("isAddToMyFood", false)
                activity.setResult(Activity.RESULT_OK, intent)
                activity.finish()
            }
            else -> {
                // With no intent given, the caller's result arrives with null data.
                activity.setResult(Activity.RESULT_OK)
                activity.finish()
            }
        }
    }

    override fun invoke(p1: Any?) {
        finishWithResult()
    }
}

/*
 * Handles clicks on the water tracking screen. Action 0 reads the goal field and parses it as a
 * positive number. It converts the number from the stored unit and saves it through the activity.
 * Any other action value opens the yearly offer screen with a water tracking funnel.
 */
package app.water.click

import android.view.View
import app.analytics2.WaterTrackingFunnel
import app.water.click.WaterUnits as FatSecretUtils
import app.ui.runWithActivity
import com.ralvotia.calory.activity.BaseActivity
import com.ralvotia.calory.activity.water.WaterTrackingActivity
import com.ralvotia.calory.view.CustomeTextView

public class WaterTrackingClickListener (
    val activity: WaterTrackingActivity,
    val action: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                val saveTextView: CustomeTextView = activity.saveText!!
                // hapicPerform runs before any validation, so it happens even when the input is
                // then rejected.
                activity.hapicPerform(saveTextView)
                if (activity.goalEdit!!.text.toString().length <= 0) {
                    return
                }
                // Text that is not a number, such as "abc", returns silently. Zero and negative
                // amounts are dropped on the next line.
                var amount: Double = activity.goalEdit!!.text.toString().toDoubleOrNull() ?: return
                if (amount <= 0.0) return
                val storedInt: Int = FatSecretUtils.storedInt
                // unit setting 2 needs no conversion
                if (storedInt != 2) {
                    amount = FatSecretUtils.convertVolume(
                        FatSecretUtils.storedInt, amount
                    )
                }
                runWithActivity(activity) { activity.saveWaterGoal(amount) }
            }
            else -> {
                BaseActivity.openYearlyOfferScreen(activity, WaterTrackingFunnel())
            }
        }
    }
}

/*
 * Variant 0 opens FastingPlanListActivity through the activity's result launcher, so its result
 * returns to that launcher; any other variant calls onBack with null.
 */
package app.fasting

import android.content.Intent
import com.ralvotia.calory.jetpack.activity.fasting.FastingPlanListActivity
import com.ralvotia.calory.jetpack.activity.fasting.StartFastingActivity

class StartFastingLambda(private val activity: StartFastingActivity, private val variant: Int) : () -> Unit {

    override fun invoke() {
        when (this.variant) {
            0 -> {
                val intent = Intent(this.activity, FastingPlanListActivity::class.java)
                this.activity.activityResultLauncher.launch(intent)
            } else -> {
                this.activity.onBack(null)
            }
        }
    }
}

/*
 * Click action for the fasting screen, chosen by kind. Kind 0 opens FastingPlanListActivity, and
 * kind 1 closes the activity with a scale-forward and push-up exit animation. Any other kind posts
 * FastingRunnable(activity, 0) to the main thread after 200 ms.
 */
package app.fasting

import android.content.Intent
import android.os.Handler
import android.os.Looper
import com.ralvotia.calory.R
import com.ralvotia.calory.jetpack.activity.fasting.FastingActivity
import com.ralvotia.calory.jetpack.activity.fasting.FastingPlanListActivity

class FastingNavigationAction(
    val activity: FastingActivity,
    val kind: Int,
) : () -> Unit {
    override fun invoke() {
        val mainActivity = activity
        when (kind) {
            0 -> {
                mainActivity.startActivity(Intent(mainActivity, FastingPlanListActivity::class.java))
            }

            1 -> {
                mainActivity.finish()
                // This is called right after finish so that this transition replaces the default
                // one for the closing activity.
                mainActivity.overridePendingTransition(R.anim.scale_forward, R.anim.push_up_out)
            }

            else -> {
                val handler = Handler(Looper.getMainLooper())
                handler.postDelayed(FastingRunnable(activity, 0), 200L)
            }
        }
    }
}

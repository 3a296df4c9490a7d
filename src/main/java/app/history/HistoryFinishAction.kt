/*
 * Closes the history activity and plays a scale-forward then push-up-out exit animation. It can be
 * passed as a plain function value.
 */
package app.history

import com.ralvotia.calory.R
import com.ralvotia.calory.jetpack.activity.history.HistoryJetpackActivity

class HistoryFinishAction(val activity: HistoryJetpackActivity, val mode: Int) : () -> Unit {
    override fun invoke() {
        activity.finish()
        activity.overridePendingTransition(R.anim.scale_forward, R.anim.push_up_out)
    }
}

package fastingui

import com.ralvotia.calory.R
import com.ralvotia.calory.jetpack.activity.fasting.FastingActivity

/**
 * The fasting screen's back press (its BackHandler): the screen closes with the same exit
 * transition as its back arrow gives it.
 */
class FastingScreenCallback(private val activity: FastingActivity, private val kind: Int) : () -> Unit {
    override fun invoke() {
        activity.finish()
        activity.overridePendingTransition(R.anim.scale_forward, R.anim.push_up_out)
    }
}

package fastingui

import com.ralvotia.calory.jetpack.activity.fasting.StartFastingActivity

/** The start-fasting screen's back press (its BackHandler): the screen closes as its back arrow closes it. */
class StartFastingScreenCallback(private val activity: StartFastingActivity, private val kind: Int) : () -> Unit {
    override fun invoke() {
        activity.onBack(null)
    }
}

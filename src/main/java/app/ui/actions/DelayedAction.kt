package app.ui.actions

import com.ralvotia.calory.activity.BaseActivity

/**
 * A screen's step run after a delay. Kind 9: the food-log counter reached the ads limit, so the
 * interstitial shows, then the continuation runs. Kind 10: the message that a log was saved.
 */
class DelayedAction(val kind: Int, val activity: BaseActivity, val argument: Any?) : Runnable {
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        when (kind) {
            9 -> activity.showInterstitialAd(argument as () -> Unit)
            else -> activity.showToast(argument as String)
        }
    }
}

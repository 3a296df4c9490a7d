package app.callbacks2

import com.ralvotia.calory.activity.BaseActivity

/** An interstitial has closed, failed to show or was never there: the screen goes on (kind 1). */
class AdDismissedCallback(val activity: BaseActivity, val onDismissed: () -> Unit, val kind: Int) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        onDismissed()
    }
}

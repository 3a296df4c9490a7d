package app.tasks

import com.ralvotia.calory.activity.premium.PremiumActivity

/**
 * The premium screen's delayed step once billing is connecting: kind 28 asks the store for the plans'
 * details (the subscriptions and the one-time purchase) through the screen's client. The screen's
 * query does nothing while the client is not ready, as with no Play Store here.
 */
class ActivityRunnable(val activity: PremiumActivity, val kind: Int) : Runnable {
    override fun run() {
        val client = activity.billingClient ?: return
        activity.queryProducts(client, true)
        activity.queryProducts(client, false)
    }
}

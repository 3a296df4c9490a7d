/*
 * Handler bound to a PremiumActivity. The non-zero mode takes the lazily created registry's
 * billing client, stores it on the activity and starts the registry's connection. It then posts an
 * activity runnable to the main looper 50 ms later and hands a mode-0 handler to the UI thread.
 */
package app.offer.ui

import android.app.AlertDialog
import android.os.Handler
import android.os.Looper
import com.ralvotia.calory.R
import com.ralvotia.calory.activity.premium.PremiumActivity
import app.error.AsyncScope
import app.billing.PlanCallbacks
import app.billing.PlanRegistry
import meallist.DismissClickListener
import app.helpers.CaloryUtils
import app.tasks.ActivityRunnable
import app.util.CoroutineUtils
import kotlin.jvm.internal.Lambda

class PremiumActionHandler(
    val activity: PremiumActivity,
    val mode: Int,
) : Lambda<Unit>(1), Function1<Any?, Unit> {
    /**
     * Mode 0 selects the yearly plan or shows a no-internet dialog. Any other mode connects billing,
     * then runs a mode-0 handler on the UI thread.
     */
    override fun invoke(p: Any?) {
        when (this.mode) {
            0 -> {
                p as PremiumActivity
                // Throws NullPointerException if the activity has no application set.
                if (CaloryUtils.isNetworkAvailable(activity.caloryApplication!!)) {
                    activity.purchasePlan("year")
                } else if (!activity.isFinishing) {
                    // The dialog cannot be cancelled, so only the OK button, with its
                    // DismissClickListener, closes it.
                    AlertDialog.Builder(activity)
                        .setTitle("No Internet")
                        .setMessage("Please check your connection and try again.")
                        .setCancelable(false)
                        .setPositiveButton(
                            activity.resources.getString(R.string.str_ok),
                            DismissClickListener(2),
                        ).show()
                }
            }
            else -> {
                p as AsyncScope
                val registry = PlanRegistry.lazyInstance.value
                val client = registry.billingClient
                // The client is stored before startConnection, so the activity holds the same
                // client that the registry connects.
                activity.billingClient = client
                CaloryUtils.log("Billing Client: " + client?.isReady + " " + activity.billingClient)
                registry.startConnection(activity, PlanCallbacks.connected)
                Handler(Looper.getMainLooper()).postDelayed(
                    ActivityRunnable(activity, 28),
                    50L,
                )
                CoroutineUtils.uiThread(p, PremiumActionHandler(activity, 0))
            }
        }
    }
}

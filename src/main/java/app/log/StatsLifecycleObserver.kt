/*
 * Reacts to lifecycle start and stop events in one of two modes. On start, mode 0 makes sure the
 * billing connection is up, and on stop it calls the billing client's b(). Any other mode acts
 * only on start, where it calls StatsUtils.addDausIfMissing. Every failure is caught and logged
 * through an ErrorMessageProvider. The context is reached through a weak reference, so the
 * observer does not keep it alive.
 */
package app.log

import android.content.Context
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import billing.BillingManager
import com.android.billingclient.api.b
import com.pelririx.android.stats.PelririxStats
import com.pelririx.android.stats.StatsUtils
import com.pelririx.android.stats.events.FirebaseStatBroadcast
import com.pelririx.android.stats.logging.loge
import java.lang.ref.WeakReference

class StatsLifecycleObserver(
    context: Context,
    val mode: Int,
) : DefaultLifecycleObserver {

    /**
     * Only the application context is held, weakly. If it has been collected, onStart skips its
     * work without logging anything.
     */
    val contextRef: WeakReference<Context> = WeakReference(context.applicationContext)

    override fun onStart(owner: LifecycleOwner) {
        when (mode) {
            0 -> {
                contextRef.get()?.let { ctx ->
                    try {
                        BillingManager.instance.ensureConnected(ctx, true)
                    } catch (e: Exception) {
                        loge(e, ErrorMessageProvider(e, 1))
                    }
                }
            }
            else -> {
                contextRef.get()?.let { ctx ->
                    try {
                        StatsUtils.addDausIfMissing(ctx)
                    } catch (e: Exception) {
                        // In this mode a failure is logged under kind 11 and also reported as a
                        // stats event, so it is counted as well as written to the log.
                        loge(e, ErrorMessageProvider(e, 11))
                        PelririxStats.sendFirebaseEvent(FirebaseStatBroadcast.EVENT_DAU_CAUGHT)
                    }
                }
            }
        }
    }

    override fun onStop(owner: LifecycleOwner) {
        when (mode) {
            0 -> {
                try {
                    // When billingClient is null, stop does nothing. Other modes ignore stop
                    // events entirely.
                    BillingManager.billingClient?.b()
                } catch (e: Exception) {
                    loge(e, ErrorMessageProvider(e, 2))
                }
            }
            else -> Unit
        }
    }
}

/*
 * WorkManager job that, each time it runs, resets the stored purchase-fetch timestamp to -1, asks
 * BillingManager to connect, and then flushes the debug log. Connection errors are logged instead
 * of rethrown, so the work always reports success and WorkManager does not retry it.
 */
package com.pelririx.android.billing.workers

import android.content.Context
import androidx.work.ListenableWorker.Result
import androidx.work.Worker
import androidx.work.WorkerParameters
import billing.BillingManager
import com.android.billingclient.api.b
import com.pelririx.android.stats.logging.loge
import com.pelririx.android.stats.logging.logd
import debug.DebugLog
import java.lang.ref.WeakReference
import prefs.PrefsKeyBuilder
import prefs.PrefsStore

class BillingPollWorker(
    private val appContext: Context,
    workerParams: WorkerParameters
) : Worker(appContext, workerParams) {

    /**
     * When WorkManager stops this worker, b() is called on the billing client before the base
     * onStopped(); the call is skipped when the client is null.
     */
    override fun onStopped() {
        BillingManager.billingClient?.b()
        super.onStopped()
    }

    override fun doWork(): Result {
        logd(msg = { "Billing poll worker started" })

        WeakReference(appContext.applicationContext)
        PrefsKeyBuilder(appContext).also { skeleton ->
            skeleton.build()
            PrefsStore.get(appContext, "quick_billing", skeleton.key()).edit().also {
                // commit() writes synchronously, so the -1 is stored before the connection attempt
                // below starts.
                it.putLong("last_fetched_purchases", -1).commit()
            }
        }

        try {
            BillingManager.ensureConnected(appContext, false)
        } catch (e: Exception) {
            loge(e, msg = { "Billing poll failed: ${e.message}" })
        }
        DebugLog.flush(appContext)
        return Result.success()
    }
}

/*
 * Runs as a background WorkManager job that sends a config request, then fills in install-referrer
 * and advertising-id data only where shared preferences hold none yet. An exception from the
 * config request is logged and dropped. The job returns success in every case, so WorkManager
 * never retries a failed run.
 */
package com.pelririx.android.stats.workers

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import app.log.ErrorMessageProvider
import com.pelririx.android.stats.StatsUtils
import com.pelririx.android.stats.logging.logd
import com.pelririx.android.stats.logging.loge
import app.stats.AvdidScheduledLogger
import app.stats.ConfigRequestAction
import app.stats.ReferralScheduledLogger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import t8.ReferrerClient

class ConfigDispatchWorker(val context: Context, workerParams: WorkerParameters) :
    CoroutineWorker(context, workerParams) {
    companion object {
        const val DEFAULT_MODE = 0
    }

    /**
     * The steps run in a fixed order, and the referrer and advertising-id steps still run when the
     * config request has thrown.
     */
    override suspend fun doWork(): Result {
        logd(msg = ConfigRequestAction)
        try {
            StatsUtils.sendConfigRequest(context)
        } catch (e: Exception) {
            loge(e, msg = ErrorMessageProvider(e, 6))
        }

        // Null and blank both count as missing, so an empty saved referrer still leads to a new
        // lookup.
        val installReferrer = StatsUtils.prefs(context).sharedPreferences.getString("install_referer", null)
        if (installReferrer.isNullOrBlank()) {
            // Use a stored referrer if there is one, otherwise query it in the background
            val storedReferrer = StatsUtils.prefs(context).sharedPreferences.getString("install_referer", null)
            if (!storedReferrer.isNullOrBlank()) {
                ReferralScheduledLogger(storedReferrer)
            } else {
                val referrerClient = ReferrerClient(context)
                // The connection is started on the IO dispatcher before doWork returns; the referrer
                // itself arrives later through the listener.
                withContext(Dispatchers.IO) {
                    referrerClient.fetchReferrer(context, ReferralScheduledLogger)
                }
            }
        }

        // The advertising id is requested only when the saved value is null or blank, with
        // AvdidScheduledLogger handed to the call.
        val advertisingId = StatsUtils.prefs(context).sharedPreferences.getString("advertising_id", null)
        if (advertisingId.isNullOrBlank()) {
            StatsUtils.getAdvertiserId(context, AvdidScheduledLogger)
        }

        return Result.success()
    }

}

/*
 * Runs as a background WorkManager job that sends one stats request and logs any exception it
 * throws.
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
import app.stats.StatsRequestAction

class StatsDispatchWorker(val context: Context, workerParams: WorkerParameters) :
    CoroutineWorker(context, workerParams) {
    companion object {
        const val DEFAULT_MODE = 0
    }

    /**
     * Returns success even after a logged failure, so WorkManager counts the run as done and does
     * not retry it.
     */
    override suspend fun doWork(): Result {
        logd(msg = StatsRequestAction)
        try {
            StatsUtils.sendStatsRequest(context)
        } catch (e: Exception) {
            loge(e, msg = ErrorMessageProvider(e, 5))
        }
        return Result.success()
    }


}

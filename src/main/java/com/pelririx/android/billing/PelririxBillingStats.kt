/*
 * Runs stats start-up once, under a lock, and only in the process named after the package. Other
 * processes log a message and return, and a repeat call returns at once. Otherwise stats,
 * calorieInput if unset, a lifecycle observer and debug logging start in that order.
 */
package com.pelririx.android.billing

import android.content.Context
import androidx.lifecycle.l0_2
import appstate.ComposeStateFactory
import com.pelririx.android.stats.PelririxStats
import com.pelririx.android.stats.logging.logd
import com.google.gson.internal.g_2
import debug.DebugLog
import app.log.NonMainProcessMessage
import app.log.StatsLifecycleObserver

/**
 * Entry point for Pelririx stats. Handles initialisation of all required services
 * and stores state of initialisation.
 */
object PelririxBillingStats  {

    const val TAG = "Billing"

    @Volatile
    var isInitialized = false

    @Synchronized
    fun initialise(context: Context?) {
        if (context == null) throw IllegalArgumentException("Context is null")

        if (ComposeStateFactory.currentProcessName() != context.applicationContext.packageName) {
            logd(msg = NonMainProcessMessage)
            return
        }

        if (isInitialized) {
            return
        }

        PelririxStats.initialise(context)

        if (ComposeStateFactory.calorieInput == null) {
            ComposeStateFactory.calorieInput = g_2(context)
        }

        l0_2.Z.f.a(StatsLifecycleObserver(context, 0))

        DebugLog.initialise(context)

        // The flag is set last, so a throw from any earlier step leaves it false and a later call
        // retries.
        isInitialized = true
    }
}

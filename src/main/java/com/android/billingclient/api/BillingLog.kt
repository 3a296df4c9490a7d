package com.android.billingclient.api

import android.util.Log

/** Billing helper: Play Billing's internal logger as the billing stats call it; zzk logs a warning. */
object BillingLog {
    @JvmStatic
    fun zzk(tag: String, message: String) {
        Log.w(tag, message)
    }
}

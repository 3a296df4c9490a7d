package com.android.billingclient.api

import android.util.Log

/** Billing helper: the billing stats client's logger; R records one billing event (f0_2) in the log. */
class g0_2 {
    fun R(event: f0_2.Event) {
        Log.w("BillingClient", "billing event ${event.type} (operation ${event.operation}): ${event.result.responseCode} ${event.result.debugMessage}")
    }
}

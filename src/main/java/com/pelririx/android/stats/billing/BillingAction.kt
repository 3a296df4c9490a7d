package com.pelririx.android.stats.billing

/** What a billing event records: a one-time purchase or a subscription. */
sealed class BillingAction {
    object Purchase : BillingAction()
    object Subscription : BillingAction()
}

package com.android.billingclient.api

/** Billing helper: a billing log event, made by a(type, operation, result). */
object f0_2 {
    class Event(val type: Int, val operation: Int, val result: BillingResult)

    @JvmStatic
    fun a(type: Int, operation: Int, result: BillingResult): Event = Event(type, operation, result)
}

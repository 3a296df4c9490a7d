package com.android.billingclient.api

import android.os.Bundle
import java.util.concurrent.Callable

/**
 * Billing helper: the service call that asks for the billing config (kind 6), made through the served
 * client's getBillingConfigAsync, which answers the listener. The bundle carries the library version.
 */
class b0_2(
    private val client: BillingClient,
    private val bundle: Bundle,
    private val listener: BillingConfigResponseListener,
    private val kind: Int
) : Callable<Any?> {
    override fun call(): Any? {
        client.getBillingConfigAsync(GetBillingConfigParams.newBuilder().build(), listener)
        return null
    }
}

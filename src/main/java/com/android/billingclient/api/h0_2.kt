package com.android.billingclient.api

/**
 * Billing helper: the fixed results that the client code answers with when it does not reach the
 * Play service, built through BillingResult's public builder.
 */
object h0_2 {
    private fun result(code: Int, message: String): BillingResult =
        BillingResult.newBuilder().setResponseCode(code).setDebugMessage(message).build()

    /** An internal error: the service answered with a bundle that lacks what was asked for. */
    @JvmField
    val h = result(BillingClient.BillingResponseCode.ERROR, "An internal error occurred.")

    /** Success. */
    @JvmField
    val i = result(BillingClient.BillingResponseCode.OK, "")

    /** The client is not connected to the billing service. */
    @JvmField
    val j = result(BillingClient.BillingResponseCode.SERVICE_DISCONNECTED, "Service connection is disconnected.")

    /** The connected service does not offer the billing config. */
    @JvmField
    val w = result(BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED, "Client does not support get billing config.")
}

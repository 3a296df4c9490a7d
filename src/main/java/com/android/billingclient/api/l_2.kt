package com.android.billingclient.api

/**
 * Billing helper: the builder of the query and acknowledge parameters that carry one value (a): a
 * product type for e() (the purchase-history query), a purchase token for an acknowledgement.
 */
class l_2(val kind: Int) {
    @JvmField
    var a: String? = null

    fun e(): QueryPurchaseHistoryParams = QueryPurchaseHistoryParams.newBuilder().setProductType(a!!).build()

    fun acknowledgeParams(): AcknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(a!!).build()

    /** As Play Core's log (a is its tag): an info line under "PlayCore". */
    fun f(format: String, args: Array<Any?>) {
        if (android.util.Log.isLoggable("PlayCore", android.util.Log.INFO)) {
            android.util.Log.i("PlayCore", g(a, format, args))
        }
    }

    companion object {
        /** A Play Core log line: the tag, then the message formatted with args. */
        @JvmStatic
        fun g(tag: String?, format: String, args: Array<Any?>): String =
            (tag ?: "") + " : " + if (args.isEmpty()) format else String.format(java.util.Locale.US, format, *args)
    }
}

/** Acknowledges the purchase whose token the builder holds. */
fun BillingClient.a(params: l_2, listener: AcknowledgePurchaseResponseListener) =
    acknowledgePurchase(params.acknowledgeParams(), listener)

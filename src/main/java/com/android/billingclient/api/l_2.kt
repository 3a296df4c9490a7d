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
}

/** Acknowledges the purchase whose token the builder holds. */
fun BillingClient.a(params: l_2, listener: AcknowledgePurchaseResponseListener) =
    acknowledgePurchase(params.acknowledgeParams(), listener)

package com.android.billingclient.api

/** Billing helper: the builder of the current-purchases query for one product type (b). */
class a_2(val kind: Int) {
    @JvmField
    var b: String? = null

    fun a(): QueryPurchasesParams = QueryPurchasesParams.newBuilder().setProductType(b!!).build()
}

package com.android.billingclient.api

// Billing helpers: Play Billing's result listeners under the names and member names the billing stats
// implement them by; the library's callback hands on to them.

/** The product details a query found: a(result, details). */
interface s_2 : ProductDetailsResponseListener {
    fun a(billingResult: BillingResult, list: MutableList<ProductDetails>)

    override fun onProductDetailsResponse(billingResult: BillingResult, list: MutableList<ProductDetails>) =
        a(billingResult, list)
}

/** The purchase history: b(result, records). */
interface t_2 : PurchaseHistoryResponseListener {
    fun b(billingResult: BillingResult, list: List<PurchaseHistoryRecord>?)

    override fun onPurchaseHistoryResponse(billingResult: BillingResult, list: List<PurchaseHistoryRecord>?) =
        b(billingResult, list)
}

/** The current purchases: k(result, purchases). */
interface u_2 : PurchasesResponseListener {
    fun k(billingResult: BillingResult, list: List<Purchase>)

    override fun onQueryPurchasesResponse(billingResult: BillingResult, list: List<Purchase>) = k(billingResult, list)
}

typealias w_2 = PurchasesUpdatedListener

typealias k_2 = BillingResult

/** The purchases a query found with its result (billing-ktx). */
typealias v_2 = PurchasesResult

typealias r_2 = ProductDetails

typealias z_2 = QueryPurchaseHistoryParams

typealias a0_2 = QueryPurchasesParams

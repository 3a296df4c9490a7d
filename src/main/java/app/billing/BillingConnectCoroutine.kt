/*
 * Suspending entry point that passes the billing client and listener to
 * BillingUtils.queryPurchases.
 */
package app.billing

import callback.PurchaseListener
import com.android.billingclient.api.BillingClient

suspend fun billingConnectCoroutine(payClient: BillingClient, listener: PurchaseListener) {
    BillingUtils.queryPurchases(payClient, listener)
}

package com.pelririx.android.stats.billing

/**
 * One purchase to log: its product, order, price and the store country; reportPurchase fills it from the
 * purchase's JSON (sku name and type, token, order data and signature).
 */
class BillingProvider(
    var productId: String? = null,
    var orderId: String? = null,
    var value: Double = 0.0,
    var currency: String? = null,
    var country: String? = null,
    var action: BillingAction = BillingAction.Purchase
) {
    var skuName: String?
        get() = productId
        set(name) {
            productId = name
        }

    /** "subs" makes this a subscription, any other type a one-time purchase. */
    var skuType: String? = null
        set(type) {
            field = type
            action = if (type == "subs") BillingAction.Subscription else BillingAction.Purchase
        }

    var purchaseToken: String? = null
    var orderData: String? = null
    var sign: String? = null

    /** A purchase counts when it names its product and its order. */
    val isValid: Boolean
        get() = !productId.isNullOrBlank() && !orderId.isNullOrBlank()
}

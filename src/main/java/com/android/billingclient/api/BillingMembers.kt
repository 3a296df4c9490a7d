package com.android.billingclient.api

// Billing helpers: the members of Play Billing's classes under the letters the billing stats read them
// by.

/** A result's response code. */
val BillingResult.a: Int get() = responseCode

/** A purchase's JSON. */
val Purchase.a: String get() = originalJson

/** A purchase's order id (none for a pending purchase). */
fun Purchase.a(): String? = orderId

/** A history record's JSON. */
val PurchaseHistoryRecord.a: String get() = originalJson

/** A product's id. */
val ProductDetails.c: String get() = productId

/** A purchase's state (1 purchased, 2 pending). */
fun Purchase.c(): Int = purchaseState

/** A purchase's token. */
fun Purchase.d(): String? = purchaseToken

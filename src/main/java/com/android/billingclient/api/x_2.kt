package com.android.billingclient.api

import products.ProductEntryBuilder

/**
 * Billing helper: one product of a product-details query (Play Billing's QueryProductDetailsParams.Product)
 * with its type (b); a() starts the builder of one.
 */
class x_2(@JvmField val product: QueryProductDetailsParams.Product) {
    val b: String get() = product.zzb()

    companion object {
        @JvmStatic
        fun a(): ProductEntryBuilder = ProductEntryBuilder()
    }
}

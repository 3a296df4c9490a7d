package com.android.billingclient.api

import params.ProductListBuilder

/** Billing helper: the product-details query for the products the builder holds. */
fun y_2(builder: ProductListBuilder): QueryProductDetailsParams =
    QueryProductDetailsParams.newBuilder().setProductList(builder.products.map { it.product }).build()

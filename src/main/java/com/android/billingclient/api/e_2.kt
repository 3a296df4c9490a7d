package com.android.billingclient.api

import android.content.Context

/** Play Billing's client under its compiled name. */
typealias e_2 = BillingClient

/** The client's constructor under its compiled name: a client for [context] that hands purchase updates to [listener]. */
fun e_2(context: Context, listener: PurchasesUpdatedListener): BillingClient =
    BillingClient.newBuilder(context)
        .setListener(listener)
        .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
        .build()

/** isReady under its compiled name: whether the client is connected to the billing service. */
fun BillingClient.d(): Boolean = isReady

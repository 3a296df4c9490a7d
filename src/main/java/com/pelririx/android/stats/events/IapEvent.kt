package com.pelririx.android.stats.events

/** A one-time purchase the stats keep, by its order id. */
data class IapEvent(val orderId: String)

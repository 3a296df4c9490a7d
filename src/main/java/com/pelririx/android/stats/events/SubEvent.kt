package com.pelririx.android.stats.events

/** A subscription the stats keep: its order id without the renewal suffix, and how often it renewed. */
data class SubEvent(
    val orderId: String,
    val renewCount: Int = 0
)

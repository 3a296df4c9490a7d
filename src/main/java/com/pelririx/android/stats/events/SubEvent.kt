package com.pelririx.android.stats.events

import androidx.room.Entity
import androidx.room.PrimaryKey

/** A subscription the stats keep: its order id without the renewal suffix, and how often it renewed. */
@Entity(tableName = "sub_events")
data class SubEvent(
    @PrimaryKey val orderId: String,
    val renewCount: Int = 0
)

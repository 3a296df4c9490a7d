package com.pelririx.android.stats.events

import androidx.room.Entity
import androidx.room.PrimaryKey

/** A one-time purchase the stats keep, by its order id. */
@Entity(tableName = "iap_events")
data class IapEvent(val orderId: String?) {
    /** The row id; a purchase may come without an order id. */
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0
}

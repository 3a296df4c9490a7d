/*
 * Keeps the one-time purchases already reported, so a caller can check an order id before it
 * reports that purchase.
 */
package com.pelririx.android.stats.storage

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.pelririx.android.stats.events.IapEvent

/** The one-time purchases already reported, by order id. */
@Dao
interface IapEventDao {
    /**
     * In SQL, orderId = NULL never matches, so a null order id always reads as not inserted.
     */
    @Query("SELECT EXISTS(SELECT 1 FROM iap_events WHERE orderId = :orderId)")
    fun isIapEventInserted(orderId: String?): Boolean

    @Insert
    fun insert(event: IapEvent)

    @Query("DELETE FROM iap_events WHERE orderId = :orderId")
    fun deleteIap(orderId: String)

    @Query("SELECT * FROM iap_events")
    fun getAllIapEvents(): List<IapEvent>
}

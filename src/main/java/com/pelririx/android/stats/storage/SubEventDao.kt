/*
 * Tracks reported subscriptions by order id with their renewal count. A caller inserts each row
 * once, then overwrites renewCount through updateSubEvent.
 */
package com.pelririx.android.stats.storage

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.pelririx.android.stats.events.SubEvent

/** The subscriptions already reported, by order id, with how often each renewed. */
@Dao
interface SubEventDao {
    @Query("SELECT EXISTS(SELECT 1 FROM sub_events WHERE orderId = :orderId)")
    fun doesSubEventExist(orderId: String): Boolean

    /**
     * IGNORE leaves an existing row and its renewCount as they are when the order id is already
     * stored.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun safeInsertSubEvent(subEvent: SubEvent)

    /**
     * Sets the count outright rather than adding to it; an unknown order id changes no row.
     */
    @Query("UPDATE sub_events SET renewCount = :renewCount WHERE orderId = :orderId")
    fun updateSubEvent(orderId: String, renewCount: Int)

    @Query("DELETE FROM sub_events WHERE orderId = :orderId")
    fun deleteSub(orderId: String)

    @Query("SELECT * FROM sub_events WHERE orderId = :orderId")
    fun getSubFromOrderId(orderId: String?): SubEvent?

    @Query("SELECT * FROM sub_events")
    fun getAllSubEventsFromDatabase(): List<SubEvent>
}

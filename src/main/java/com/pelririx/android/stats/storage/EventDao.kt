/*
 * Room queue of unsent events: insert them, read the oldest batch by time, then delete the sent
 * ones by id.
 */
package com.pelririx.android.stats.storage

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.pelririx.android.stats.events.Event

/** The events waiting to be sent, oldest first. */
@Dao
interface EventDao {
    /**
     * With REPLACE, a second event with the same eventId overwrites the first rather than failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(vararg events: Event)

    @Query("SELECT * FROM events ORDER BY time LIMIT :limit")
    fun getEvents(limit: Int): List<Event>

    @Query("DELETE FROM events WHERE eventId IN (:eventIds)")
    fun deleteEvents(eventIds: List<String>)

    @Query("SELECT NOT EXISTS(SELECT 1 FROM events)")
    fun isEventDbEmpty(): Boolean
}

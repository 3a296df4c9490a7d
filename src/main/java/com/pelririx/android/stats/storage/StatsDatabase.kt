package com.pelririx.android.stats.storage

import androidx.room.Database
import androidx.room.RoomDatabase
import com.pelririx.android.stats.events.Event
import com.pelririx.android.stats.events.IapEvent
import com.pelririx.android.stats.events.SubEvent

/**
 * The stats SDK's Room database ("quickstats-db"): events waiting to be sent, the subscriptions and
 * the one-time purchases already reported.
 */
@Database(entities = [Event::class, SubEvent::class, IapEvent::class], version = 1, exportSchema = false)
abstract class StatsDatabase : RoomDatabase() {
    abstract fun eventDao(): EventDao

    abstract fun subEventDao(): SubEventDao

    abstract fun iapDao(): IapEventDao

    fun iapEventDao(): IapEventDao = iapDao()
}

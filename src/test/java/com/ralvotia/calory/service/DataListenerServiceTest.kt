/*
 * Plays the watch sending its data to the phone's DataListenerService on the "/dataWear" path,
 * then checks the phone's stores. fromWatch builds one food log, one fast and a fasting plan id.
 * send creates a new service for each item and hands it the event from PhoneEvents.of. The stored
 * rows show up off the test thread, so the test waits with until before reading them.
 */
package com.ralvotia.calory.service

import com.ralvotia.calory.until
import app.analytics2.FastingPlan
import app.calory.util.AppStore
import app.calory.util.CaloryUtils
import app.data.CaloryLogDb
import com.google.android.gms.wearable.DataMap
import com.ralvotia.calory.utils.CaloryApplication
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import run.PhoneEvents

@RunWith(RobolectricTestRunner::class)
class DataListenerServiceTest {
    private val app get() = CaloryApplication.instance!!

    /** A log and a fast as the watch's PhoneSyncHelper puts them on "/dataWear" (keys: its DatabaseManagerCreateTable). */
    private fun fromWatch(energy: Double, updated: String) = DataMap().apply {
        putDataMapArrayList("logData", arrayListOf(DataMap().apply {
            putString("log_uniqueId", "watch-log-1")
            putString("log_dtString", CaloryUtils.getCurrentDateString())
            putString("log_food_name", "Apple")
            putDouble("log_field_energy", energy)
            putInt("log_caloryType", 0)
            putBoolean("log_isArchived", false)
            putString("log_lastUpdatedDate", updated)
        }))
        putDataMapArrayList("fastingLogData", arrayListOf(DataMap().apply {
            putString("endTime", "")
            putDouble("fastDuration", 18.0)
            putBoolean("isArchived", false)
            putString("lastUpdatedDate", updated)
            putString("otherSettings", "")
            putInt("planType", 2)
            putString("startTime", updated)
            putString("timestamp", updated)
            putString("uniqueId", "watch-fast-1")
        }))
        // Plan id 2 with an 18-hour fast; the test expects AppStore to report it as Plan_18_6.
        putInt("fastingPlanId", 2)
    }

    @Test
    fun theWatchsLogsAndFastEndInThePhonesDatabaseAndALaterChangeReplacesThem() {
        val today = CaloryUtils.getCurrentDateString()
        send(fromWatch(95.0, "$today 08:00:00"))
        until { CaloryLogDb.getLogsForDate(today, app).isNotEmpty() && fasts().isNotEmpty() }
        // single() fails if the first send stored more than one log for today.
        val log = CaloryLogDb.getLogsForDate(today, app).single()
        assertEquals(listOf("Apple", "95.0"), listOf(log.food_name, log.field_energy.toString()))
        assertEquals(18.0, fasts().single().fastDuration, 0.0)
        assertEquals(FastingPlan.Plan_18_6, AppStore.getFastingPlan(app))
        // the same log sent again with a later change replaces the stored one
        send(fromWatch(120.0, "$today 09:00:00"))
        // The resend carries energy 120 and 09:00, later than 08:00. The stored log must become
        // 120, and single() fails if the log was added a second time instead.
        until { CaloryLogDb.getLogsForDate(today, app).single().field_energy == 120.0 }
    }

    private fun fasts() = AppStore.getFastingLogsByUniqueIds("('watch-fast-1')", app)

    private fun send(map: DataMap) =
        Robolectric.buildService(DataListenerService::class.java).create().get().onDataChanged(PhoneEvents.of(map, "/dataWear"))
}

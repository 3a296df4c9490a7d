/*
 * Exercises the watch's home, macro and fasting pages after PhoneData has sent a profile with an
 * 1800 kcal goal. Each test syncs DataMaps shaped like the phone's messages, under keys such as
 * logData, macroData, profileData and isFastingTracker, and reads the pages through WearScreens,
 * whose swipe turns to the next page. The archive test resends a log under the same log_uniqueId
 * with a later log_lastUpdatedDate and log_isArchived set, and expects it to drop out of the
 * total.
 */
package com.ralvotia.calory.presentation

import com.google.android.gms.wearable.DataMap
import com.ralvotia.calory.presentation.activity.MainActivity
import com.ralvotia.calory.presentation.utils.DateConvertHelper
import com.ralvotia.calory.presentation.utils.CaloryApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The Wear screens once the phone has sent its profile, reached through MainActivity as the user does. */
@RunWith(RobolectricTestRunner::class)
@Config(application = CaloryApplication::class)
class WearHomeTest {
    private lateinit var main: MainActivity

    @After
    fun close() = WearScreens.closeAll()

    @Before
    fun start() {
        PhoneData.syncProfile(1800.0)
        main = WearScreens.open()
    }

    @Test
    fun theHomePageShowsTodaysCalories() {
        // With no logs, the home page's first three texts are the percentage, the kcal total and
        // its unit.
        assertEquals(listOf("0%", "0", "kcal"), WearScreens.texts(main).take(3))
    }

    @Test
    fun swipesTurnToTheMacroAndFastingPages() {
        WearScreens.swipe(main)
        // the water macro, as the profile's tutorial flag turns it on
        assertTrue(WearScreens.texts(main).contains("Water"))
        WearScreens.swipe(main)
        // the body states of the default plan, 16:8
        assertEquals(listOf("START FAST", "Fed state", "Transition", "Early fasting", "Glycogen burn", "Ketosis starts"), WearScreens.texts(main))
    }

    @Test
    fun aPhoneLogsCarbsReachTheMacroPage() {
        PhoneData.sync(DataMap().apply {
            putDataMapArrayList("logData", arrayListOf(DataMap().apply {
                putString("log_uniqueId", "l1"); putString("log_dtString", DateConvertHelper.currentDate())
                putDouble("log_field_energy", 450.0); putDouble("log_field_carbs", 60.0); putDouble("log_field_caffeine", 95.0)
            }))
        })
        // The profile is resent with isMacroEnabled set, along with two macro rows whose goals are
        // 100 and 400.
        PhoneData.sync(DataMap().apply {
            putDataMap("profileData", PhoneData.profile(1800.0).apply { putBoolean("isMacroEnabled", true) })
            putDataMapArrayList("macroData", arrayListOf(DataMap().apply {
                putString("uniqueId", "carbs"); putInt("macroType", 1); putBoolean("isEnabled", true); putDouble("goal_value", 100.0)
            }, DataMap().apply {
                putString("uniqueId", "caf"); putInt("macroType", 8); putBoolean("isEnabled", true); putDouble("goal_value", 400.0)
            }))
        })
        WearScreens.swipe(main)
        // 60 g of a 100 g goal is 60%.
        assertTrue(WearScreens.texts(main).toString(), WearScreens.texts(main).contains("60g • 60%"))
        // 95 mg of a 400 mg goal is 23.75%, shown as 24%.
        assertTrue(WearScreens.texts(main).toString(), WearScreens.texts(main).contains("95mg • 24%"))
    }

    @Test
    fun thePhoneTurningFastingOffLeavesOutTheFastingPage() {
        PhoneData.sync(com.google.android.gms.wearable.DataMap().apply { putBoolean("isFastingTracker", false) })
        WearScreens.swipe(main)
        WearScreens.swipe(main)
        // With isFastingTracker false there is no fasting page, so the second swipe still lands on
        // the macro page with Water.
        assertTrue(WearScreens.texts(main).contains("Water"))
    }

    @Test
    fun aLogArchivedOnThePhoneLeavesTheHomeTotal() {
        // A log for today, keyed by id, with its energy, last update time and archive flag.
        fun log(id: String, kcal: Double, updated: String, archived: Boolean) = DataMap().apply {
            putString("log_uniqueId", id); putString("log_dtString", DateConvertHelper.currentDate()); putDouble("log_field_energy", kcal)
            putString("log_lastUpdatedDate", updated); putBoolean("log_isArchived", archived)
        }
        PhoneData.sync(DataMap().apply { putDataMapArrayList("logData", arrayListOf(log("coffee", 5.0, "2024-01-01 08:00:00", false), log("toast", 180.0, "2024-01-01 08:00:00", false))) })
        // 5 + 180 = 185; the total is the home page's second text.
        assertEquals("185", WearScreens.texts(main)[1])
        PhoneData.sync(DataMap().apply { putDataMapArrayList("logData", arrayListOf(log("coffee", 5.0, "2024-01-01 09:00:00", true))) })
        // coffee resent as archived with a later update time leaves only toast's 180.
        assertEquals("180", WearScreens.texts(main)[1])
    }
}

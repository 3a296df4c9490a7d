package com.ralvotia.calory.presentation

import com.google.android.gms.wearable.DataMap
import com.ralvotia.calory.presentation.helper.dbHelper.DatabaseManagerProfile
import com.ralvotia.calory.presentation.utils.CaloryApplication
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import com.ralvotia.calory.service.DataListenerServiceWear
import run.PhoneEvents
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** What the phone sends, under the watch's keys. */
object PhoneData {
    fun profile(calorieGoal: Double): DataMap {
        val table = CaloryApplication.getInstance().dbManager
        return DataMap().apply {
            putString(table.profileFirstName, "Ada")
            putString(table.profileWeightUnit, "kg")
            putString(table.profileHeightUnit, "cm")
            putString(table.profileCalorieUnit, "kcal")
            putDouble(table.profileDailyCalorieGoal, calorieGoal)
            putBoolean(table.profileHasSeenTutorial, true)
        }
    }

    /** Hands the watch's data listener service a data item from the phone with the profile under "profileData". */
    fun syncProfile(calorieGoal: Double) = sync(DataMap().apply { putDataMap("profileData", profile(calorieGoal)) })

    /** The phone's meal types as WearDataSender puts them: one that spans the whole day. */
    fun syncMealType() = sync(DataMap().apply {
        putDataMapArrayList("mealTypeData", arrayListOf(DataMap().apply {
            putString("meal_uniqueId", "DefaultMealType-EB9AD80F-1BA8-4C4D-B060-F4FFC6EC12CA")
            putString("meal_title", "Snack")
            putString("meal_startTime", "00:00")
            putString("meal_endTime", "24:00")
            putBoolean("meal_isActive", true)
        }))
    })

    fun sync(item: DataMap) {
        Robolectric.buildService(DataListenerServiceWear::class.java).create().get().onDataChanged(PhoneEvents.of(item))
        WearScreens.settle(1500)
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(application = CaloryApplication::class)
class WearSyncTest {
    @After
    fun close() = WearScreens.closeAll()

    @Test
    fun thePhonesProfileIsStoredOnTheWatch() {
        PhoneData.syncProfile(1800.0)
        val profile = DatabaseManagerProfile.getDefaultProfile()!!
        assertEquals("Ada", profile.firstName)
        assertEquals(1800.0, profile.dailyCalorieGoal, 0.0)
    }
}

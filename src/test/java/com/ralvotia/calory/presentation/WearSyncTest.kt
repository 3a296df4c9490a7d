package com.ralvotia.calory.presentation

import com.google.android.gms.wearable.DataMap
import com.ralvotia.calory.presentation.helper.dbHelper.DatabaseManagerProfile
import com.ralvotia.calory.presentation.utils.CaloryApplication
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
    fun syncProfile(calorieGoal: Double) {
        val service = Robolectric.buildService(DataListenerServiceWear::class.java).create().get()
        service.onDataChanged(PhoneEvents.of(DataMap().apply { putDataMap("profileData", profile(calorieGoal)) }))
        WearScreens.settle(1500)
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(application = CaloryApplication::class)
class WearSyncTest {
    @Test
    fun thePhonesProfileIsStoredOnTheWatch() {
        PhoneData.syncProfile(1800.0)
        val profile = DatabaseManagerProfile.getDefaultProfile()!!
        assertEquals("Ada", profile.firstName)
        assertEquals(1800.0, profile.dailyCalorieGoal, 0.0)
    }
}

package com.ralvotia.calory.presentation

import com.google.android.gms.wearable.DataMap
import com.ralvotia.calory.presentation.helper.dbHelper.DatabaseManagerProfile
import com.ralvotia.calory.presentation.helper.phone.DataMapHelper
import com.ralvotia.calory.presentation.utils.CaloryApplication
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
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

    /** Stores the phone's profile as the sync service does with the "profileData" map of a data item. */
    fun syncProfile(calorieGoal: Double) {
        DataMapHelper.processProfileData(profile(calorieGoal), CaloryApplication.getInstance())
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

/*
 * Feeds the watch's DataListenerServiceWear data items shaped like the phone's and checks what
 * ends up in the watch's database. PhoneData builds the DataMaps. Its sync creates a new service
 * for each item, calls onDataChanged with the event that PhoneEvents.of wraps around the map, then
 * lets 1.5 s pass so the stored rows can be read. Each test is followed by WearScreens.closeAll.
 */
package com.ralvotia.calory.presentation

import com.google.android.gms.wearable.DataMap
import com.ralvotia.calory.presentation.helper.dbHelper.DatabaseManagerPlateFood
import com.ralvotia.calory.presentation.helper.dbHelper.DatabaseManagerProfile
import com.ralvotia.calory.presentation.utils.CaloryApplication
import com.ralvotia.calory.presentation.utils.WeightUnitEnum
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import com.ralvotia.calory.service.DataListenerServiceWear
import run.PhoneEvents
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** What the phone sends, under the keys and types that its WearDataSender puts. */
object PhoneData {
    /**
     * The test below expects name back as lastName, weight as startWeight, weightUnit as
     * WeightUnitEnum.lbs and updatedGoal as dailyCalorieGoal.
     */
    fun profile(calorieGoal: Double): DataMap {
        return DataMap().apply {
            putString("name", "Ada")
            putFloat("weight", 70f)
            putString("weightUnit", "lbs")
            putString("heightUnit", "cm")
            putString("caloryUnit", "kcal")
            putDouble("updatedGoal", calorieGoal)
            putBoolean("isWaterTracking", true)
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

    /**
     * create() runs the service's onCreate before the item arrives; settle gets no activity, so
     * only time passes and nothing is laid out.
     */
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
        // One profile sync must leave a default profile; the !! fails the test if there is none.
        val profile = DatabaseManagerProfile.getDefaultProfile()!!
        assertEquals("Ada", profile.lastName)
        assertEquals(70f, profile.startWeight, 0f)
        assertEquals(WeightUnitEnum.lbs, profile.weightUnit)
        assertEquals(1800.0, profile.dailyCalorieGoal, 0.0)
    }

    @Test
    fun aPlateFoodEditedLaterOnThePhoneReplacesTheWatchsCopy() {
        // Both calls send uniqueId f1 on plate p1, so the second must change the stored row rather
        // than add one.
        fun food(name: String, kcal: Double, updated: String) = PhoneData.sync(DataMap().apply {
            putDataMapArrayList("plateFoodData", arrayListOf(DataMap().apply {
                putString("uniqueId", "f1"); putString("plate_uniqueId", "p1"); putString("food_name", name)
                putDouble("field_energy", kcal); putString("lastUpdatedDate", updated)
            }))
        })
        food("Rolled oats", 422.0, "2024-01-01 10:00:00")
        // This item carries a later lastUpdatedDate than the first, so its name and energy must
        // replace the first's.
        food("Oat flakes", 300.0, "2024-01-02 10:00:00")
        val db = CaloryApplication.getInstance().dbManager
        val foods = DatabaseManagerPlateFood.queryPlateFoods(db.writableDatabase, db, "SELECT * FROM ${db.plateFoodTableName}")
        // A single row is expected, and the Double calories print as 300.0.
        assertEquals(listOf("Oat flakes 300.0"), foods.map { "${it.name} ${it.calories}" })
    }
}

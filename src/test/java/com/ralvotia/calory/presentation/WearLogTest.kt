/*
 * Tests logging from the watch. open starts MainActivity through WearScreens, taps #0 to reach the
 * plate list and then a tile by its label; home settles, goes back twice and returns the home
 * page's texts. Most tests first send meal types with PhoneData.syncMealType, since without them
 * nothing is logged. Saved entries are checked on the home page and through
 * DatabaseRepositoryImpl's getTodayLogs, whose fields are read as they stand.
 */
package com.ralvotia.calory.presentation

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Box
import com.google.android.gms.wearable.DataMap
import com.ralvotia.calory.data.repository.database.DatabaseRepositoryImpl
import com.ralvotia.calory.presentation.activity.MainActivity
import com.ralvotia.calory.presentation.ui.addLog.addIconContent
import com.ralvotia.calory.presentation.ui.addLog.minusIconContent
import com.ralvotia.calory.presentation.utils.CaloryApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Logging from the watch: the plus button, the plate list and its tiles, then the home page. */
@RunWith(RobolectricTestRunner::class)
@Config(application = CaloryApplication::class)
class WearLogTest {
    private lateinit var main: MainActivity

    @After
    fun close() = WearScreens.closeAll()

    @Before
    fun start() {
        // Every test gets the 1800 kcal profile; meal types are synced only in the tests that need
        // them.
        PhoneData.syncProfile(1800.0)
    }

    private fun open(tile: String) {
        main = WearScreens.open()
        WearScreens.click(main, "#0")
        WearScreens.click(main, tile)
    }

    private fun home(): List<String> {
        // Settles 2000 ms before leaving, then backs out twice, past the tile's screen and the
        // plate list, to home.
        WearScreens.settle(2000, main)
        WearScreens.back(main)
        WearScreens.back(main)
        return WearScreens.texts(main)
    }

    @Test
    fun anEntryInTheMealTypeOfTheHourShowsOnTheHomePage() {
        PhoneData.syncMealType()
        open("Add log")
        assertEquals("SNACK", WearScreens.texts(main)[0])
        WearScreens.click(main, "#1")
        WearScreens.click(main, "#1")
        WearScreens.click(main, "#2")
        assertTrue(WearScreens.texts(main).contains("Completed"))
        // Two #1 taps before #2 log 20 kcal, against 10 with #2 alone; 20 / 1800 = 1.1%, shown as
        // 1%.
        assertEquals(listOf("1%", "20", "kcal"), home().take(3))
        // the name that the log sends the phone (log_food_name)
        assertEquals(listOf("Manual Entry"), DatabaseRepositoryImpl(main).getTodayLogs().map { it.dateLabel })
    }

    @Test
    fun anEntryCarriesTheProteinGoalOfThePhonesMacros() {
        PhoneData.syncMealType()
        PhoneData.sync(DataMap().apply {
            putDataMapArrayList("macroData", arrayListOf(DataMap().apply {
                putString("uniqueId", "protein"); putInt("macroType", 0); putBoolean("isEnabled", true); putDouble("goal_value", 120.0)
            }))
        })
        open("Add log")
        // #2 alone logs the entry at its default amount.
        WearScreens.click(main, "#2")
        home()
        // the goal that the log sends the phone (log_goalValueProteins)
        assertEquals(listOf(120.0), DatabaseRepositoryImpl(main).getTodayLogs().map { it.heartRate })
    }

    @Test
    fun withNoAmountTheEntryIsTenAndWithoutMealTypesNothingIsLogged() {
        open("Add log")
        WearScreens.click(main, "#2")
        // Without meal types the tap saves nothing, so the home total stays 0.
        assertEquals(listOf("0%", "0"), home().take(2))
        PhoneData.syncMealType()
        open("Add log")
        WearScreens.click(main, "#2")
        // Once meal types exist the same taps log 10 kcal: 10 / 1800 = 0.56%, shown as 1%.
        assertEquals(listOf("1%", "10"), home().take(2))
    }

    @Test
    fun waterShowsOnTheMacroPage() {
        PhoneData.syncMealType()
        open("Water")
        // the picker starts at its second option, 2 US oz
        WearScreens.click(main, "Log water")
        home()
        WearScreens.swipe(main)
        // 2 US oz against the water goal comes out at 0%.
        assertTrue(WearScreens.texts(main).toString(), WearScreens.texts(main).contains("2US oz • 0%"))
    }

    @Test
    fun aPlateFromThePhoneShowsItsCaloriesAndLogsItsFoodsWithTheirNameAndMacros() {
        PhoneData.syncMealType()
        // A macro row with a goal of 100, so its percentage equals its grams.
        fun macro(id: String, rank: Int) = DataMap().apply {
            putString("uniqueId", id); putInt("macroType", rank); putBoolean("isEnabled", true); putDouble("goal_value", 100.0)
        }
        PhoneData.sync(DataMap().apply {
            putDataMap("profileData", PhoneData.profile(1800.0).apply { putBoolean("isMacroEnabled", true) })
            putDataMapArrayList("macroData", arrayListOf(macro("carbs", 1), macro("fat", 2)))
            putDataMapArrayList("plateData", arrayListOf(DataMap().apply {
                putString("uniqueId", "p1"); putString("plateName", "Oats"); putDouble("calorySize", 422.0)
            }))
            putDataMapArrayList("plateFoodData", arrayListOf(DataMap().apply {
                putString("uniqueId", "f1"); putString("plate_uniqueId", "p1"); putString("food_name", "Rolled oats")
                putDouble("field_energy", 422.0); putDouble("field_carbs", 60.0); putDouble("field_fat", 12.0)
            }))
        })
        main = WearScreens.open()
        WearScreens.click(main, "#0")
        // The two texts just before the plate's name are its calories and their unit.
        val card = WearScreens.texts(main).let { it.subList(it.indexOf("Oats") - 2, it.indexOf("Oats")) }
        assertEquals(listOf("422", "kcal"), card)
        WearScreens.click(main, "Oats")
        assertTrue(WearScreens.texts(main).contains("Completed"))
        WearScreens.settle(2000, main)
        WearScreens.back(main)
        // Logging the plate adds its 422 kcal: 422 / 1800 = 23.4%, shown as 23%.
        assertEquals(listOf("23%", "422"), WearScreens.texts(main).take(2))
        assertEquals(listOf("Rolled oats"), DatabaseRepositoryImpl(main).getTodayLogs().map { it.dateLabel })
        WearScreens.swipe(main)
        // 60 g and 12 g against goals of 100 give 60% and 12%.
        assertTrue(WearScreens.texts(main).toString(), WearScreens.texts(main).containsAll(listOf("60g • 60%", "12g • 12%")))
    }

    @Test
    fun theAddLogMinusAndAddIconsDraw() {
        // The two icon composables are hosted alone in a plain ComponentActivity, and its own
        // controller tears it down at the end.
        val screen = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        screen.get().setContent { Box { minusIconContent(); addIconContent() } }
        WearScreens.settle(500, screen.get())
        assertTrue(WearScreens.texts(screen.get()).containsAll(listOf("Minus Icon", "Add Icon")))
        screen.pause().stop().destroy()
    }
}

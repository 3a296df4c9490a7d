package com.ralvotia.calory.presentation

import com.ralvotia.calory.presentation.activity.MainActivity
import com.ralvotia.calory.presentation.utils.CaloryApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The Wear screens once the phone has sent its profile, reached through MainActivity as the user does. */
@RunWith(RobolectricTestRunner::class)
@Config(application = CaloryApplication::class)
class WearHomeTest {
    private lateinit var main: MainActivity

    @Before
    fun start() {
        PhoneData.syncProfile(1800.0)
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        WearScreens.settle(2000, main)
    }

    @Test
    fun theHomePageShowsTodaysCalories() {
        assertEquals(listOf("0%", "0", "kcal"), WearScreens.texts(main).take(3))
    }

    @Test
    fun plusOpensThePlatesAndAddLogTheLogScreen() {
        WearScreens.click(main, "#0")
        // the add-log and water tiles, each with its lock glyph
        assertEquals(2, WearScreens.texts(main).count { it.length == 1 })
        WearScreens.click(main, "#0")
        assertTrue(WearScreens.texts(main).contains("KCAL"))
    }
}

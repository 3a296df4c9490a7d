/*
 * Checks the watch's fasting flow from the page two swipes past home. The @Before step sends a
 * profile with an 1800 kcal goal through PhoneData, opens MainActivity with WearScreens and taps
 * START FAST, so each test begins on the start screen; close shuts what WearScreens opened.
 */
package com.ralvotia.calory.presentation

import com.ralvotia.calory.presentation.activity.MainActivity
import com.ralvotia.calory.presentation.helper.FastingHelper
import com.ralvotia.calory.presentation.utils.CaloryApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The fasting page's start button, the start screen and its plan list. */
@RunWith(RobolectricTestRunner::class)
@Config(application = CaloryApplication::class)
class WearFastingTest {
    private lateinit var main: MainActivity

    @After
    fun close() = WearScreens.closeAll()

    @Before
    fun start() {
        PhoneData.syncProfile(1800.0)
        main = WearScreens.open()
        WearScreens.swipe(main)
        WearScreens.swipe(main)
        WearScreens.click(main, "START FAST")
    }

    @Test
    fun aFreshWatchStartsAFastOnThePhonesDefaultPlan() {
        // no plan stored: the start screen shows 16:8, the phone's free plan (its id 1)
        assertTrue(WearScreens.texts(main).toString(), WearScreens.texts(main).contains("16-8"))
        WearScreens.click(main, "Start fasting")
        WearScreens.settle(2000, main)
        assertTrue(WearScreens.texts(main).toString(), WearScreens.texts(main).contains("END FAST"))
        val app = main.application as CaloryApplication
        assertEquals(1, FastingHelper.getRunningFast(app)!!.planType)
    }

    @Test
    fun aPremiumPlanIsNotPickedWithoutThePremiumUnlock() {
        WearScreens.click(main, "16-8")
        // 18-6 can't be chosen without the premium unlock, so the tap shows the prompt.
        WearScreens.click(main, "18-6")
        assertTrue(WearScreens.texts(main).contains("Unlock premium in the phone app to choose this plan"))
        // Tick dismisses the prompt and back returns to the start screen, which still shows 16-8.
        WearScreens.click(main, "Tick")
        WearScreens.back(main)
        assertTrue(WearScreens.texts(main).contains("16-8"))
    }
}

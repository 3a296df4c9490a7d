/*
 * Checks the watch's cold start under Robolectric. The launcher activity must finish within 1.5 s
 * and start MainActivity. That started intent then builds MainActivity, which must show only the
 * setup prompt while no profile has been synced. After each test WearScreens.closeAll runs and
 * idles the main looper.
 */
package com.ralvotia.calory.presentation

import com.ralvotia.calory.presentation.activity.LauncherActivity
import com.ralvotia.calory.presentation.activity.MainActivity
import com.ralvotia.calory.presentation.utils.CaloryApplication
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = CaloryApplication::class)
class WearStartTest {
    @After
    fun close() = WearScreens.closeAll()

    @Test
    fun launcherOpensMainActivityWithTheHomePage() {
        val launcher = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()
        WearScreens.settle(1500)
        assertTrue(launcher.isFinishing)
        // This pops the intent the launcher handed to startActivity; if nothing was started it is
        // null, and the next line fails the test.
        val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        // Building from the started intent, not a fresh one, keeps whatever extras the launcher
        // set.
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        WearScreens.settle(2000)
        // no profile has come from the phone yet
        assertEquals(listOf("Set up your calorie goal in the phone app"), WearScreens.texts(main))
    }
}

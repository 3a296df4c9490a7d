/*
 * Checks start-up for a user who has not done the tutorial: the splash screen starts the welcome
 * screen, and that screen shows its "Get started" text. The main looper is advanced one second at
 * a time until the application records a started activity. That intent is then used to build the
 * welcome activity, so it gets the same extras.
 */
package com.ralvotia.calory.activity

import android.content.Context
import android.content.Intent
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSensor
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class PhoneStartTest {
    @Test
    fun splashOpensTheWelcomeScreenWhileTheTutorialIsNotDone() {
        // the welcome screen's circle view needs an accelerometer, which Robolectric's device lacks
        val sensors = RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE) as SensorManager
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER))
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        var next: Intent? = null
        // Up to 15 one-second steps of looper time, so the splash delay can be anything under 15
        // s. If nothing is started by then, next stays null and the `!!` below throws.
        for (second in 1..15) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            // nextStartedActivity takes the intent off the shadow's queue; null means nothing has
            // started yet, so the loop goes on to the next second.
            next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity ?: continue
            break
        }
        assertEquals(WelcomeActivity::class.java.name, next!!.component!!.className)
        val welcome = Robolectric.buildActivity(WelcomeActivity::class.java, next).setup().get()
        // One more second, so that work posted during setup runs before the view tree is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue(texts(welcome.window.decorView).contains("Get started"))
    }

    /**
     * Collects every TextView's text depth-first. Buttons are TextViews, so their labels count;
     * other leaf views and empty groups add nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}

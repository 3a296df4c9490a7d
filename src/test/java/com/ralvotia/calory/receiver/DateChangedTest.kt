/*
 * Checks how the app reacts to clock and exact-alarm permission broadcasts. The first two tests
 * register a local receiver for "refresh_data" and count the reload requests that follow a system
 * time broadcast; idling the main looper for a second lets the receivers run. The third waits for
 * the seeded reminders, toggles the exact-alarm permission and counts the AlarmManager alarms
 * whose PendingIntent carries the reminder action. Real sleeps sit beside looper idling because
 * the seeding and scheduling run on background threads.
 */
package com.ralvotia.calory.receiver

import com.ralvotia.calory.until
import android.app.AlarmManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.Looper
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.ralvotia.calory.R
import com.ralvotia.calory.activity.MainActivity
import com.ralvotia.calory.utils.CaloryApplication
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlarmManager
import org.robolectric.shadows.ShadowSensor
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class DateChangedTest {
    private val app get() = CaloryApplication.instance!!

    @Test
    fun aChangedClockAsksTheOpenScreensToReload() {
        var reloads = 0
        LocalBroadcastManager.getInstance(app).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) { reloads++ }
        }, IntentFilter("refresh_data"))
        // Exactly one refresh_data must follow one time change; a count of 2 would mean it was
        // handled twice.
        app.sendBroadcast(Intent(Intent.ACTION_TIME_CHANGED))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(1, reloads)
    }

    @Test
    fun theOpenHomeReloadsOnTheClocksTick() {
        // the home circle's view needs an accelerometer, which Robolectric's device lacks
        shadowOf(app.getSystemService(Context.SENSOR_SERVICE) as SensorManager).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER))
        // setup() takes the home through create, start and resume, as a screen that is shown.
        val home = Robolectric.buildActivity(MainActivity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        var reloads = 0
        LocalBroadcastManager.getInstance(app).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) { reloads++ }
        }, IntentFilter("refresh_data"))
        app.sendBroadcast(Intent(Intent.ACTION_TIME_TICK))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(1, reloads)
        // a closed home no longer takes the tick
        home.destroy()
        app.sendBroadcast(Intent(Intent.ACTION_TIME_TICK))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(1, reloads)
    }

    @Test
    fun theRemindersAreSetOnceTheExactAlarmPermissionIsGranted() {
        // While exact alarms are refused, the permission broadcast must leave no reminder alarm
        // scheduled.
        ShadowAlarmManager.setCanScheduleExactAlarms(false)
        // the app seeds its three default reminders on a background thread when it starts
        until { reminderCount() == 3 }
        app.sendBroadcast(Intent(AlarmManager.ACTION_SCHEDULE_EXACT_ALARM_PERMISSION_STATE_CHANGED))
        // The broadcast's work gets 1 s of looper time and 0.5 s of real time before the count is
        // checked.
        settle()
        assertEquals(0, reminderAlarms())
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
        app.sendBroadcast(Intent(AlarmManager.ACTION_SCHEDULE_EXACT_ALARM_PERMISSION_STATE_CHANGED))
        // Once exact alarms are allowed, the same broadcast must schedule one alarm per seeded
        // reminder: 3.
        until { reminderAlarms() == 3 }
    }

    /**
     * Counts the rows of the reminder table; use closes the cursor.
     */
    private fun reminderCount(): Int = app.dbManager.readableDatabase.rawQuery("SELECT * FROM " + app.dbManager.reminderTable, null).use { it.count }

    private fun reminderAlarms(): Int {
        val alarms = shadowOf(app.getSystemService(Context.ALARM_SERVICE) as AlarmManager).scheduledAlarms
        // Only alarms whose saved intent carries the reminder action count, so other alarms the
        // app sets leave the totals unchanged.
        return alarms.count { shadowOf(it.operation).savedIntent.action == app.getString(R.string.reminder_action) }
    }

    private fun settle() {
        // Each of the 10 steps idles the looper 100 ms and sleeps 50 ms, 1 s of looper time in
        // all.
        for (step in 1..10) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(50)
        }
    }
}

package com.ralvotia.calory.activity.settings

import android.app.AlarmManager
import android.app.NotificationManager
import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.TextView
import app.calory.util.CaloryUtils
import app.settings.adapter.ReminderAdapter
import com.ralvotia.calory.R
import com.ralvotia.calory.model.reminder.ReminderModel
import com.ralvotia.calory.receiver.ReminderReceiver
import com.ralvotia.calory.utils.CaloryApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlarmManager
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Date
import java.util.Locale

/** The reminders screen: the stored reminders, their switches, their alarms and the notification an alarm posts. */
@RunWith(RobolectricTestRunner::class)
class ReminderTest {
    private val app get() = RuntimeEnvironment.getApplication() as CaloryApplication

    @Test
    fun remindersAreShownSwitchedScheduledAndNotify() {
        val screen = openScreen()
        assertEquals(listOf("09:00 AM", "01:00 PM", "06:00 PM"), rowTimes(screen.defaultRemindersView))

        // the user switches the 13:00 reminder off: stored, and it stays a default reminder
        row(screen.defaultRemindersView, "01:00 PM").findViewById<CompoundButton>(R.id.sw_notification).performClick()
        waitFor { stored().first { it.reminderTime == "13:00" }.let { !it.isEnabled } }
        assertTrue(stored().first { it.reminderTime == "13:00" }.isDefaultReminder)

        // a reminder one minute ahead, as the add step stores it; the device's clock is the real one and
        // the user allows exact alarms
        val soon = Date(Date().time + 60_000)
        CaloryUtils.saveReminder(ReminderModel().apply {
            uniqueId = "test-reminder"
            reminderTime = SimpleDateFormat("HH:mm", Locale.US).format(soon)
            reminderTimeString = reminderTime
            isEnabled = true
        }, app)
        SystemClock.setCurrentTimeMillis(Date().time)
        ShadowAlarmManager.setCanScheduleExactAlarms(true)

        // after a reboot the receiver sets the alarms again: the enabled ones only
        ReminderReceiver().onReceive(app, Intent("android.intent.action.BOOT_COMPLETED"))
        val alarms = shadowOf(app.getSystemService(Context.ALARM_SERVICE) as AlarmManager)
        assertEquals(3, alarms.scheduledAlarms.size)
        val next = alarms.scheduledAlarms.minByOrNull { it.triggerAtTime }!!
        assertEquals(ReminderReceiver::class.java.name, shadowOf(next.operation).savedIntent.component!!.className)

        // the alarm goes off: the receiver posts the reminder's notification
        ReminderReceiver().onReceive(app, shadowOf(next.operation).savedIntent)
        val posted = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications
        assertEquals(1, posted.size)
        val text = posted[0].extras.getCharSequence("android.text").toString()
        assertTrue(text, app.resources.getStringArray(R.array.reminder_message).contains(text))
    }

    @Test
    fun aRowReboundToAnotherReminderLeavesTheFirstOneOn() {
        val screen = openScreen()
        row(screen.defaultRemindersView, "01:00 PM").findViewById<CompoundButton>(R.id.sw_notification).performClick()
        // a scrolled row's holder, bound to 09:00 (on), is bound again to 13:00 (off)
        val adapter = screen.defaultRemindersView.adapter as ReminderAdapter
        val holder = adapter.onCreateViewHolder(screen.defaultRemindersView, 0)
        adapter.onBindViewHolder(holder, 0)
        adapter.onBindViewHolder(holder, 1)
        assertTrue((adapter.items[0] as ReminderModel).isEnabled)
    }

    @Test
    fun aFastsEndLeavesTheMealRemindersOn() {
        waitFor { CaloryUtils.queryRecordsFiltered(app, true)!!.size == 3 }
        ReminderModel.refreshScheduleReminders(app)
        // ending a fast cancels the fasting goal's reminder (id 10000)
        app.toggleReminder(false, 10000, 0, 0)
        val state = app.packageManager.getComponentEnabledSetting(ComponentName(app, ReminderReceiver::class.java))
        assertTrue(state != PackageManager.COMPONENT_ENABLED_STATE_DISABLED)
    }

    @Test
    fun twoRemindersShownKeepTheirTaps() {
        for (id in listOf(1, 2)) {
            ReminderReceiver().onReceive(app, Intent(app, ReminderReceiver::class.java)
                .setAction("com.ralvotia.calory.action.caloryAlerm").putExtra("alarmId", id))
        }
        val posted = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications
        assertEquals(2, posted.size)
        posted.forEach { assertFalse(shadowOf(it.contentIntent).isCanceled) }
    }

    /** The reminders screen, once the app has seeded its three default reminders as it starts (on a worker thread). */
    private fun openScreen(): NotificationReminderActivity {
        waitFor { CaloryUtils.queryRecordsFiltered(app, true)!!.size == 3 }
        val screen = Robolectric.buildActivity(NotificationReminderActivity::class.java).setup().get()
        waitFor { screen.defaultRemindersView.adapter?.itemCount == 3 }
        shadowOf(Looper.getMainLooper()).idle()
        return screen
    }

    private fun stored(): List<ReminderModel> =
        (CaloryUtils.queryRecordsFiltered(app, true)!! + CaloryUtils.queryRecordsFiltered(app, false)!!).map { it as ReminderModel }

    /** Lets the app's worker threads run, handing their results to the main looper, until [done]. */
    private fun waitFor(done: () -> Boolean) {
        for (step in 1..100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            if (done()) return
            Thread.sleep(50)
        }
        throw AssertionError("timed out")
    }

    private fun rowTimes(list: ViewGroup) = (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.txt_time).text.toString() }

    private fun row(list: ViewGroup, time: String): View =
        (0 until list.childCount).map { list.getChildAt(it) }.first { it.findViewById<TextView>(R.id.txt_time).text.toString() == time }
}

package app.calory.tasks

import android.app.TimePickerDialog
import android.widget.TimePicker
import app.calory.util.CaloryUtils
import app.coroutines.CoroutineUtils
import com.ralvotia.calory.activity.settings.NotificationReminderActivity
import com.ralvotia.calory.model.reminder.ReminderModel
import java.util.Locale
import java.util.UUID

/**
 * Adds a reminder at the time picked in the reminder list's add picker. The new reminder is
 * enabled and marked for cloud upload; ReminderSaveAction stores it and refreshes the list.
 */
class TimeSetCallback(private val activity: NotificationReminderActivity) : TimePickerDialog.OnTimeSetListener {

    override fun onTimeSet(view: TimePicker?, hourOfDay: Int, minute: Int) {
        val uniqueId = UUID.randomUUID().toString().uppercase(Locale.US)
        val time = String.format(Locale.US, "%02d:%02d", hourOfDay, minute)
        val reminder = ReminderModel()
        reminder.uniqueId = uniqueId
        reminder.recordName = "Reminder.$uniqueId"
        reminder.reminderTime = time
        reminder.reminderTimeString = time
        reminder.isEnabled = true
        reminder.isCloudKitUpdate = true
        reminder.lastUpdatedDate = CaloryUtils.getCurrentDateTimeString()
        CoroutineUtils.launch(activity, ReminderSaveAction(activity, reminder))
    }
}

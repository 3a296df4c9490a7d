/*
 * Background task that writes a reminder's edited time, read from a text view, back to storage as
 * a new ReminderModel keyed by the existing reminder's uniqueId. It stamps the update time,
 * optionally reschedules all reminder alarms, then posts ActivityActionLambda with action 2 to the
 * UI thread.
 */
package app.calory.tasks

import android.text.format.DateFormat
import app.calory.util.CaloryUtils
import app.error.AsyncScope
import app.ui.log.ActivityActionLambda
import async.CoroutineUtils
import com.ralvotia.calory.activity.settings.NotificationReminderActivity
import com.ralvotia.calory.model.reminder.ReminderModel
import com.ralvotia.calory.view.CustomeTextView

/**
 * Saves edited reminder time to database in background
 */
class ReminderTimeSaveTask : (AsyncScope) -> Unit {
    private val activity: NotificationReminderActivity
    private val timeTextView: CustomeTextView
    private val existingReminder: ReminderModel
    private val rescheduleAllAlarms: Boolean

    constructor(
        activity: NotificationReminderActivity,
        existingReminder: ReminderModel,
        timeTextView: CustomeTextView,
        rescheduleAllAlarms: Boolean,
    ) {
        this.activity = activity
        this.timeTextView = timeTextView
        this.existingReminder = existingReminder
        this.rescheduleAllAlarms = rescheduleAllAlarms
    }

    override fun invoke(op: AsyncScope) {
        // Reads the device's 12/24-hour setting on each run and stores it on the activity before
        // the text is parsed.
        activity.is24HourFormat = DateFormat.is24HourFormat(activity)

        // A fresh model carries only the time, id, enabled and default flags and the update flag.
        // No other field of the existing reminder is copied.
        val res = ReminderModel()
        var timeStr = timeTextView.text.toString()
        // In 12-hour mode the shown text goes through convertTo24Hour; in 24-hour mode it is
        // stored as displayed, in both time fields.
        if (!activity.is24HourFormat) {
            timeStr = CaloryUtils.convertTo24Hour(timeStr)
        }
        res.reminderTimeString = timeStr
        res.reminderTime = timeStr
        res.uniqueId=existingReminder.uniqueId
        res.isEnabled=existingReminder.isEnabled
        res.isDefaultReminder=existingReminder.isDefaultReminder
        res.cloudKitUpdate=true

        val currentDate: String = CaloryUtils.getCurrentDateTimeString()
        res.lastUpdatedDate = currentDate

        CaloryUtils.updateReminder(res, activity.app!!)
        // When false, only the stored row changes and the alarms are left as they were; the flag
        // is also passed on to the UI action.
        if (rescheduleAllAlarms) {
            ReminderModel.refreshScheduleReminders(activity.app!!)
        }
        CoroutineUtils.uiThread(op, ActivityActionLambda(2, activity, rescheduleAllAlarms))
    }
}

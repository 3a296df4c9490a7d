/*
 * UI-thread follow-up to a reminder save: it requests notification permission with true, starts a
 * sync, then reschedules reminders, using the constructor's activity, not the invoke argument.
 */
package app.calory.tasks

import com.ralvotia.calory.activity.BaseActivity
import com.ralvotia.calory.activity.settings.NotificationReminderActivity
import com.ralvotia.calory.model.reminder.ReminderModel

class ReminderSavedCallback(private val activity: NotificationReminderActivity) : (NotificationReminderActivity) -> Unit {

    override fun invoke(target: NotificationReminderActivity) {
        activity.requestNotificationPermission(true)
        BaseActivity.startSyncFromActivity()
        ReminderModel.refreshScheduleReminders(activity.app!!)
    }
}

/*
 * Runs after a reminder is archived: it reschedules reminders, requests notification permission
 * with true, then starts a sync. It uses the constructor's activity and ignores the invoke
 * argument.
 */
package app.calory.tasks

import com.ralvotia.calory.activity.BaseActivity
import com.ralvotia.calory.activity.settings.NotificationReminderActivity
import com.ralvotia.calory.model.reminder.ReminderModel

class ReminderArchivedCallback(private val activity: NotificationReminderActivity) : (NotificationReminderActivity) -> Unit {

    override fun invoke(target: NotificationReminderActivity) {
        ReminderModel.refreshScheduleReminders(activity.app!!)
        activity.requestNotificationPermission(true)
        BaseActivity.startSyncFromActivity()
    }
}

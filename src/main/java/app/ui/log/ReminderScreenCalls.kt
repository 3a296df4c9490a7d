package app.ui.log

import com.ralvotia.calory.activity.settings.NotificationReminderActivity

/** After a reminder's time is saved: the reminder list reloads when [reload] is set (requestNotificationPermission). */
fun NotificationReminderActivity.updateReminders(reload: Boolean) = requestNotificationPermission(reload)

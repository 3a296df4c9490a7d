package app.alarm

import org.jetbrains.anko.AnkoAsyncContext
import com.ralvotia.calory.model.reminder.ReminderModel
import com.ralvotia.calory.utils.CaloryApplication

/**
 * Runs in the background when the exact-alarm permission changes: sets the stored reminders'
 * alarms again, so they take the form (exact or alarm clock) that the new permission allows.
 */
class AlarmPermissionHandler(
    val app: CaloryApplication,
) : Function1<AnkoAsyncContext<*>, Unit> {
    override fun invoke(scope: AnkoAsyncContext<*>) {
        ReminderModel.refreshScheduleReminders(app)
    }
}

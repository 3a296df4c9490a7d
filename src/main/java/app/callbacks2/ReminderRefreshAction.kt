/*
 * Refreshes the scheduled reminders through ReminderModel using the activity's application. The
 * scope argument is ignored, and the !! throws if the application is null.
 */
package app.callbacks2

import org.jetbrains.anko.AnkoAsyncContext
import com.ralvotia.calory.activity.MainActivity
import com.ralvotia.calory.model.reminder.ReminderModel

class ReminderRefreshAction(
    val activity: MainActivity,
) : Function1<AnkoAsyncContext<*>, Unit> {
    override fun invoke(scope: AnkoAsyncContext<*>) {
        ReminderModel.refreshScheduleReminders(activity.caloryApplication!!)
    }
}

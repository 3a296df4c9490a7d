package app.callbacks2

import app.error.a_2
import com.ralvotia.calory.activity.MainActivity
import com.ralvotia.calory.model.reminder.ReminderModel

class ReminderRefreshAction(
    val activity: MainActivity,
) : Function1<a_2, Unit> {
    /**
     * The scope argument is ignored. The `!!` throws if the activity has no application.
     */
    override fun invoke(scope: a_2) {
        ReminderModel.refreshScheduleReminders(activity.caloryApplication!!)
    }
}

/*
 * Writes a switch's new state into the row's ReminderModel and starts ReminderTimeSaveTask through
 * CoroutineUtils with the row's title view. It then asks ReminderModel to rebuild the reminder
 * schedule.
 */
package app.settings.adapter

import android.widget.CompoundButton
import androidx.recyclerview.widget.RecyclerView
import app.calory.tasks.ReminderTimeSaveTask
import com.ralvotia.calory.model.reminder.ReminderModel
import app.coroutines.CoroutineUtils
import kotlin.jvm.internal.Ref

/**
 * Handles toggling of a reminder switch (enable/disable), saves the change and reschedules reminders.
 */
class ReminderCheckedChangeListener(
    private val holder: RecyclerView.ViewHolder,
    private val adapter: ReminderAdapter,
    private val remindRef: Ref.ObjectRef<Any>
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        (remindRef.element as ReminderModel).isEnabled = isChecked
        CoroutineUtils.launch(
            adapter.reminderActivity, ReminderTimeSaveTask(
                adapter.reminderActivity,
                remindRef.element as ReminderModel, (holder as SwitchRowHolder).title, false
            )
        )
        // Runs as soon as the launch call returns; the adapter's application must be non-null here
        // or the !! throws.
        ReminderModel.refreshScheduleReminders(adapter.application!!)
    }
}

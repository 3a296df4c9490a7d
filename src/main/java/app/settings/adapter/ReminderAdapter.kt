/*
 * Shows reminders as rows with a time label and an on/off switch, in the order of the public items
 * list. Each stored time is converted to 12-hour text through the screen. Each row's model is
 * wrapped in a Ref, and that same Ref goes to the switch listener and, for non-default reminders,
 * to the long-click and click listeners, so they all act on the model bound to that row. The
 * switch listener is removed before the checked state is set and attached again afterwards.
 */
package app.settings.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.myfood.ActionClickListener
import app.theme.ThemeColorHelper
import com.ralvotia.calory.R
import com.ralvotia.calory.activity.settings.NotificationReminderActivity
import com.ralvotia.calory.model.reminder.ReminderModel
import com.ralvotia.calory.utils.CaloryApplication
import kotlin.jvm.internal.Ref

/**
 * RecyclerView adapter for a list of reminders with switch (enable/disable).
 * Provides a long-click dialog for editing/deleting reminders that are not default ones.
 */
class ReminderAdapter(
    act: NotificationReminderActivity,
    reminderActivity: NotificationReminderActivity,
    application: CaloryApplication?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val reminderActivity: NotificationReminderActivity = reminderActivity
    val application: CaloryApplication? = application

    /**
     * Holds ReminderModel objects; onBindViewHolder casts each entry, so an entry of any other
     * type throws ClassCastException.
     */
    val items = ArrayList<Any>()

    val inflater: LayoutInflater
    val activity: Activity

    init {
        activity = act
        inflater = LayoutInflater.from(act)

    }

    override fun onBindViewHolder(holder_: RecyclerView.ViewHolder, position: Int) {
        val holder = holder_ as SwitchRowHolder
        // A new Ref is made on every bind, so a recycled row's new listeners never point at the
        // model that row showed before.
        val remindObj = Ref.ObjectRef<Any>()
        remindObj.element = items[position];
        val reminderModel = remindObj.element as ReminderModel
        val formattedTime = reminderActivity.convertTo12HourFormat(reminderModel.reminderTimeString)
        holder.title.text = formattedTime
        val isEnable: Boolean = (remindObj.element as ReminderModel).isEnabled
        // Removing the listener first keeps the isChecked assignment from firing the old listener,
        // which would save and reschedule a reminder the user never touched.
        holder.toggle.setOnCheckedChangeListener(null)
        holder.toggle.isChecked = isEnable

        val lastIndex = items.size - 1

        if (position == lastIndex) {
            holder.divider.visibility = View.GONE
        } else {
            holder.divider.visibility = View.GONE
        }
        // Long-click listener for edit/delete - only for reminders that are not default
            if (!(remindObj.element as ReminderModel).isDefaultReminder) {
                val reminderLongClickListener = ReminderLongClickListener(holder, this, remindObj)
                holder.container.setOnLongClickListener(reminderLongClickListener)
                holder.container.setOnClickListener(
                    ActionClickListener(remindObj, this, holder, 8)
                )
            } else {
                // Clearing both listeners matters because holders are recycled: otherwise a
                // default reminder could keep the listeners of a non-default row bound earlier.
                holder.container.setOnLongClickListener(null)
                holder.container.setOnClickListener(null)
            }

        ThemeColorHelper.tintSwitch(holder.toggle, activity)
        holder.toggle.setOnCheckedChangeListener(
            ReminderCheckedChangeListener(holder, this, remindObj)
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): RecyclerView.ViewHolder {
        val view = inflater.inflate(R.layout.adapter_reminder_list_layout, parent, false)
        val holder = SwitchRowHolder(view)
        
        // Find views by their IDs
        holder.title = view.findViewById(R.id.txt_time)
        holder.divider = view.findViewById(R.id.view)
        holder.toggle = view.findViewById(R.id.sw_notification)
        holder.container = view.findViewById(R.id.relative_wholeLayout)
        return holder
    }

    override fun getItemCount(): Int = items.size
}

/*
 * Reacts to a time picked in a TimePickerDialog in one of two ways, chosen by constructor. Kind 0
 * keeps an hour and minute in shared IntRefs, optionally refusing a later time, and reports the
 * kept values to a callback. Kind 1 formats the time for a reminder label and launches a save
 * task.
 */
package app.callbacks2

import android.app.TimePickerDialog
import android.widget.TimePicker
import app.calory.tasks.ReminderTimeSaveTask
import com.ralvotia.calory.activity.settings.NotificationReminderActivity
import com.ralvotia.calory.model.reminder.ReminderModel
import com.ralvotia.calory.view.CustomeTextView
import app.coroutines.CoroutineUtils
import kotlin.jvm.internal.Ref

class TimeSetListener : TimePickerDialog.OnTimeSetListener {
    /**
     * In kind 0 this turns on the not-later-than check; kind 1 always sets it to true and only
     * passes it on to ReminderTimeSaveTask.
     */
    private val enforceOrder: Boolean
    private val first: Any
    private val second: Any
    private val third: Any
    private val kind: Int

    // keeps the selected hour/minute in the refs and reports them to the callback
    constructor(enforceOrder: Boolean, hourState: Ref.IntRef, minuteState: Ref.IntRef, callback: Function2<Int, Int, Unit>) {
        this.kind = 0
        this.enforceOrder = enforceOrder
        this.first = hourState
        this.second = minuteState
        this.third = callback
    }

    // shows the selected time on the label and saves it for the reminder
    constructor(activity: NotificationReminderActivity, reminder: ReminderModel, label: CustomeTextView) {
        this.kind = 1
        this.enforceOrder = true
        this.first = label
        this.second = activity
        this.third = reminder
    }

    override fun onTimeSet(view: TimePicker?, newHour: Int, newMinute: Int) {
        when (this.kind) {
            0 -> {
                val hourRef: Ref.IntRef = first as Ref.IntRef
                val minuteRef: Ref.IntRef = second as Ref.IntRef
                @Suppress("UNCHECKED_CAST")
                val timeCallback: (Int, Int) -> Unit = third as Function2<Int, Int, Unit>

                if (enforceOrder) {
                    val savedHour = hourRef.element
                    val savedMinute =  minuteRef.element
                    // The new time is accepted only if it is not later than the saved one: with
                    // 10:30 saved, 9:45 and 10:15 are taken, but 10:45 is not and the refs stay at
                    // 10:30.
                    if (newHour <= savedHour && (newHour != savedHour || newMinute <= savedMinute)) {
                        hourRef.element = newHour
                        minuteRef.element = newMinute
                    }
                } else {
                    hourRef.element = newHour
                    minuteRef.element = newMinute
                }

                // The callback runs in every case with the refs' values, so a rejected pick
                // reports the previous time again.
                timeCallback.invoke(hourRef.element, minuteRef.element)
            }
            else -> {
                val label = first as CustomeTextView
                val activity = second as NotificationReminderActivity
                val reminder = third as ReminderModel

                // These are digit counts, used to left-pad single-digit values: hour 7 and minute
                // 5 become "07:05" before the 12-hour conversion.
                val hourString = newHour.toString().trim().length
                val minuteString = newMinute.toString().trim().length

                val formattedHour = newHour.toString()

                val formattedMinute = newMinute.toString()
                label.text = activity.convertTo12HourFormat("${if (hourString > 1) "" else "0"}$formattedHour:${if (minuteString > 1) "" else "0"}$formattedMinute")
                val reminderTimeSaveTask: ReminderTimeSaveTask = ReminderTimeSaveTask(activity, reminder, label, enforceOrder)
                CoroutineUtils.launch(activity, reminderTimeSaveTask)
            }
        }
    }
}

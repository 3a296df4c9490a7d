/*
 * Handles a tap on the date or time chip of the settings row. Mode 0 opens the activity's date
 * picker, seeded with the view model's date text. Any other mode opens a TimePickerDialog, seeded
 * from the view model's formatted time, whose result goes through TimeSetListener2 and a
 * BackgroundTask.
 */
package app.nutrition.compose

import android.app.TimePickerDialog
import android.text.format.DateFormat
import androidx.appcompat.app.u_2
import app.background.BackgroundTask
import app.calory.util.CaloryUtils
import app.callbacks2.TimeSetListener2
import app.nutrition.ui.FoodLogViewModel
import com.ralvotia.calory.R
import com.ralvotia.calory.activity.BaseActivity

class SettingClickAction(
    val viewModel: FoodLogViewModel,
    val activity: BaseActivity,
    val mode: Int
) : () -> Unit {

    // Mode 0 opens the date picker, any other mode the time picker.
    override fun invoke() {
        when (mode) {
            0 -> openDatePicker()
            else -> openTimePicker()
        }
    }

    private fun openDatePicker() {
        activity.showDatePicker(viewModel.dateText.value, u_2(viewModel, 1), false)
    }

    private fun openTimePicker() {
        val currentTime = viewModel.formatTime(activity)
        val timeCallback = BackgroundTask(20, viewModel, activity)
        // The system 24-hour setting decides two things: whether the time string is converted, and
        // the dialog's own 24-hour flag.
        val isSystem24 = DateFormat.is24HourFormat(activity)
        // If formatTime returns an empty string, no dialog is shown.
        if (currentTime.length > 0) {
            // The dialog takes hour and minute, so a 12-hour time is converted before splitting.
            val timeString = if (!isSystem24) CaloryUtils.convertTo24Hour(currentTime) else currentTime
            val tokens = timeString.split(":")
            // The first two colon-separated parts become hour and minute. For example, "14:05"
            // gives 14 and 5. A part that is not a number makes toInt throw NumberFormatException.
            TimePickerDialog(activity, R.style.DatePickerStyle, TimeSetListener2(timeCallback, activity, 0), tokens[0].toInt(), tokens[1].toInt(), isSystem24).show()
        }
    }
}

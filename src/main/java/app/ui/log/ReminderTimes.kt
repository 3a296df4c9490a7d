package app.ui.log

import androidx.compose.runtime.MutableState
import fasting.FastingReminderViewModel
import java.util.Date

// The fasting reminders' two times under the names that the time picker's result (TimePickerLambda) stores them by:
// the eating window opens at the break-fast time (the start date) and closes at the last meal (the end date).

val FastingReminderViewModel.breakFastTime: MutableState<Date>
    get() = startDateState

val FastingReminderViewModel.lastMealTime: MutableState<Date>
    get() = endDateState

/*
 * Wear screens for picking a date or a time of day. Each field gets one Picker column through
 * NumberColumn. Nothing is read while the user scrolls; only the confirm button turns the chosen
 * option indexes into a LocalDate or LocalTime for the callback. The state flag just enables or
 * disables that button.
 */
package com.ralvotia.calory.presentation.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.wear.compose.material.Button
import androidx.wear.compose.material.Picker
import androidx.wear.compose.material.PickerState
import androidx.wear.compose.material.rememberPickerState
import com.ralvotia.calory.presentation.theme.whiteColor
import java.time.LocalDate
import java.time.LocalTime

/** One column of a picker: the option's number, grey when it can't be chosen. */
@Composable
private fun NumberColumn(state: PickerState, label: String, text: (Int) -> String, selectable: (Int) -> Boolean = { true }) {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        // The option passed in is the zero-based index of the row, and text and selectable map it
        // to what the row shows.
        Picker(state = state, contentDescription = label, modifier = Modifier.size(44.dp, 90.dp)) { option ->
            BoldText(text = text(option), fontSize = 18, color = if (selectable(option)) whiteColor else Color.Gray)
        }
        RegularText(text = label, fontSize = 10, minLines = 1)
    }
}

/** The confirm button under a picker, with the check icon; disabled by state. */
@Composable
private fun ConfirmButton(enabled: Boolean, onClick: () -> Unit) {
    Button(onClick = onClick, enabled = enabled, modifier = Modifier.size(36.dp), content = timePickerConfirmIcon)
}

/**
 * Picks a day between minDate and maxDate (day, month, year columns); the confirm button hands the
 * date on when it can be chosen.
 */
@Composable
fun DatePickerView(onDateSelected: (LocalDate) -> Unit, initialDate: LocalDate, minDate: LocalDate?, maxDate: LocalDate?, state: Boolean) {
    val pickers = remember { DatePickerState(initialDate, minDate, maxDate) }
    Column(Modifier.fillMaxSize(), Arrangement.Center, Alignment.CenterHorizontally) {
        Row(horizontalArrangement = Arrangement.spacedBy(4.dp)) {
            // Day and month options are zero-based, so 1 is added for both the label and the
            // check; option 0 shows "01".
            NumberColumn(pickers.dayPickerState, "day", { "%02d".format(it + 1) }) { pickers.isDaySelectable(it + 1) }
            NumberColumn(pickers.monthPickerState, "month", { "%02d".format(it + 1) }) { pickers.isMonthSelectable(it + 1) }
            // Years are shown relative to the selected one: the option index minus the selected
            // option is added to selectedYear, so with selectedYear Y at option 5, option 7 shows
            // Y + 2.
            NumberColumn(pickers.yearPickerState, "year", { "%d".format(pickers.selectedYear - pickers.yearPickerState.selectedOption + it) }) {
                pickers.isYearSelectable(pickers.selectedYear - pickers.yearPickerState.selectedOption + it)
            }
        }
        ConfirmButton(state) {
            if (pickers.isDaySelectable(pickers.selectedDay)) {
                // The day is clamped to daysInMonth, so a day past the chosen month's end becomes
                // its last day instead of making LocalDate.of throw.
                onDateSelected(LocalDate.of(pickers.selectedYear, pickers.selectedMonth, pickers.selectedDay.coerceAtMost(pickers.daysInMonth())))
            }
        }
    }
}

/** Picks a time of day in 12-hour form (hour 1..12, minute, AM/PM). */
@Composable
fun TimePickerView(onTimeSelected: (LocalTime) -> Unit, initialTime: LocalTime, initialDate: LocalDate, state: Boolean) {
    // Option 0 stands for hour 1 and option 11 for hour 12; (hour + 11) % 12 maps hours 0 and 12
    // to option 11 and hour 13 to option 0.
    val hour = rememberPickerState(12, (initialTime.hour + 11) % 12)
    val minute = rememberPickerState(60, initialTime.minute)
    // repeatItems = false stops the two-option AM/PM column from wrapping.
    val period = rememberPickerState(2, if (initialTime.hour < 12) 0 else 1, repeatItems = false)
    Column(Modifier.fillMaxSize(), Arrangement.Center, Alignment.CenterHorizontally) {
        Row(horizontalArrangement = Arrangement.spacedBy(4.dp)) {
            NumberColumn(hour, "hr", { "%d".format(it + 1) })
            NumberColumn(minute, "min", { "%02d".format(it) })
            NumberColumn(period, "", { if (it == 0) "AM" else "PM" })
        }
        ConfirmButton(state) {
            // (option + 1) % 12 turns label 12 into 0, so 12 AM gives hour 0, 12 PM gives 12, and
            // 3 PM gives 3 + 12 = 15.
            val h12 = (hour.selectedOption + 1) % 12
            onTimeSelected(LocalTime.of(h12 + 12 * period.selectedOption, minute.selectedOption))
        }
    }
}

/** Picks a time of day in 24-hour form. */
@Composable
fun TimePickerView24(onTimeSelected: (LocalTime) -> Unit, initialTime: LocalTime, initialDate: LocalDate, state: Boolean) {
    // The options run 0 to 23 and 0 to 59, so each index is the hour or minute itself and needs no
    // mapping.
    val hour = rememberPickerState(24, initialTime.hour)
    val minute = rememberPickerState(60, initialTime.minute)
    Column(Modifier.fillMaxSize(), Arrangement.Center, Alignment.CenterHorizontally) {
        Row(horizontalArrangement = Arrangement.spacedBy(4.dp)) {
            NumberColumn(hour, "hr", { "%02d".format(it) })
            NumberColumn(minute, "min", { "%02d".format(it) })
        }
        ConfirmButton(state) { onTimeSelected(LocalTime.of(hour.selectedOption, minute.selectedOption)) }
    }
}

/*
 * Keeps year, month and day wheel states for a starting date with optional bounds, storing years
 * as offsets from a base year. Selectable checks cascade from day to month to year, and each bound
 * narrows months or days only within its own year and month.
 */
package com.ralvotia.calory.presentation.components

import androidx.wear.compose.material.PickerState
import java.time.LocalDate
import java.time.temporal.TemporalAdjusters

private const val NBR_YEARS = 201 // for picker

class DatePickerState(
    date: LocalDate,
    private val minDate: LocalDate?,
    private val maxDate: LocalDate?,
) {
    // determine the base date for calculating years the picker displays
    private val baseYear = if (minDate?.year != null && minDate.year < 1900) {
        // A minimum year before 1900 becomes the base so it stays reachable.
        minDate.year
    } else
        1900

    init {
        // a maximum date beyond the picker's range is not rejected
        if (maxDate != null && maxDate.year - baseYear > 200) {
            maxDate.year
        }
    }

    /**
     * Index is the year offset, e.g. 2024 with base 1900 gives 124, so the date's year must fall
     * within the 201 wheel positions.
     */
    val yearPickerState = PickerState(
        NBR_YEARS,
        date.year - baseYear,
        true
    )

    val monthPickerState = PickerState(12, date.monthValue - 1, true)

    /**
     * Must follow the year and month states because daysInMonth reads both.
     */
    val dayPickerState = PickerState(daysInMonth(), date.dayOfMonth - 1, true)

    val selectedDay get() = dayPickerState.selectedOption + 1
    val selectedMonth get() = monthPickerState.selectedOption + 1
    val selectedYear get() = yearPickerState.selectedOption + baseYear

    fun daysInMonth(): Int {
        // First of the selected month moved to its last day, e.g. February 2024 yields 29.
        val startDate = LocalDate.of(yearPickerState.selectedOption + baseYear, selectedMonth, 1)
        val lastDayOfMonth = startDate.with(TemporalAdjusters.lastDayOfMonth())
        return lastDayOfMonth.dayOfMonth
    }

    // to hide inappropriate dates
    fun isYearSelectable(year: Int): Boolean =
        (minDate == null || minDate.year <= year) &&
                (maxDate == null || year <= maxDate.year)

    /**
     * E.g. minDate 2020-03-15 with 2020 selected allows months 3 to 12; 2021 allows all.
     */
    fun isMonthSelectable(month: Int): Boolean =
        isYearSelectable(yearPickerState.selectedOption + baseYear) &&
                ((minDate == null || minDate.year != yearPickerState.selectedOption + baseYear
                        || minDate.monthValue <= month) &&
                        (maxDate == null || maxDate.year != yearPickerState.selectedOption + baseYear
                                || month <= maxDate.monthValue))

    fun isDaySelectable(day: Int): Boolean =
        isMonthSelectable(selectedMonth) &&
                ((minDate == null || minDate.year != yearPickerState.selectedOption + baseYear
                        || minDate.monthValue != selectedMonth
                        || minDate.dayOfMonth <= day) && (
                        maxDate == null || maxDate.year != yearPickerState.selectedOption + baseYear
                                || maxDate.monthValue != selectedMonth
                                || day <= maxDate.dayOfMonth))
}

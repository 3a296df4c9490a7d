package com.ralvotia.calory.presentation.components.fasting

/** The focus order of the plan picker: the days picker, the hours picker, then the confirm button. */
enum class FocusNumberPicker(val index: Int) {
    DAYS(0),
    HOURS(1),
    CONFIRM(2)
}

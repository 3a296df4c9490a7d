/*
 * Applies a picked value to the days or the hours, whichever is selected, clamps the pair, stores
 * the total in hours, then after 50 ms launches a log sync with no follow-up.
 */
package fasting

import androidx.lifecycle.viewModelScope
import fasting.setCustomFastingHours
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

suspend fun hourAdjustCoroutine(
    viewModel: FastingPlanViewModel2,
    adjustment: Int
) {
    var hours = viewModel.hours.intValue
    val daysState = viewModel.days
    var days = daysState.intValue
    if (viewModel.isDaysSelected) {
        days = adjustment
    } else {
        hours = adjustment
    }
    // Above six days the hours reset, so 7 days and 5 hours become 168 hours.
    if (days > 6) {
        hours = 0
    }
    // A zero total is never stored: 0 days and 0 hours become 1 hour.
    if (days == 0 && hours == 0) {
        hours = 1
    }
    daysState.intValue = days
    viewModel.hours.intValue = hours
    // stored as a total number of hours
    setCustomFastingHours(days * 24 + hours, viewModel.appData)
    delay(50L)
    viewModel.viewModelScope.launch {
        runThenCallbackCoroutine(this, EmptyCallback, viewModel)
    }
}

package app.ui.actions

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import app.billing.AnalyticsTracker
import app.billing.DateHelper
import app.calory.daily.HistoryViewModel
import app.calory.util.CaloryUtils
import app.calory.util.AppStore
import com.ralvotia.calory.jetpack.activity.fasting.FastingActivity
import fasting.FastingPlanViewModel2
import fasting.FastingViewModel3
import com.ralvotia.calory.utils.CaloryApplication
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.flow.MutableStateFlow

/** Whether a fast is running (the fasting view model's flag), under the name SwitchedAction calls. */
fun FastingViewModel3.isFastRunning(): Boolean = isFasting()

/**
 * Ends the running fast: its log gets the end time now and is stored, the view model reads the
 * fasting state again, and with [notify] the fasting reminder is switched off.
 */
@Suppress("UNUSED_PARAMETER")
fun FastingViewModel3.endFast(activity: FastingActivity, notify: Boolean) {
    val running = AnalyticsTracker.loadLatestFasting(appData).firstOrNull()
    if (running != null) {
        AppStore.updateFastingLog(running.copy(endTime = Date(), isCloudKitUpdate = true, lastUpdatedDate = Date()), appData)
    }
    refreshFastingState()
    if (notify) FastingViewModel3.updateFastingNotification(this, false)
}

/** The plan list's view model holds no disabled state in this version: its plans are never disabled. */
val FastingPlanViewModel2.isDisabled: State<Boolean> get() = mutableStateOf(false)

/** The history screen's view model under the chart view model's names (its period, dates, calendars, ranges, reload). */
val HistoryViewModel.selectedPeriod: MutableState<*> get() = period
@Suppress("UNCHECKED_CAST")
val HistoryViewModel.dayDate: MutableStateFlow<Any?> get() = sourceFlow as MutableStateFlow<Any?>
@Suppress("UNCHECKED_CAST")
val HistoryViewModel.weekDate: MutableStateFlow<Any?> get() = historyRowsFlow as MutableStateFlow<Any?>
@Suppress("UNCHECKED_CAST")
val HistoryViewModel.monthDate: MutableStateFlow<Any?> get() = startDateFlow as MutableStateFlow<Any?>
@Suppress("UNCHECKED_CAST")
val HistoryViewModel.yearDate: MutableStateFlow<Any?> get() = endDateFlow as MutableStateFlow<Any?>
val HistoryViewModel.weekCalendar: Calendar? get() = today
val HistoryViewModel.monthCalendar: Calendar? get() = startCalendar
val HistoryViewModel.yearCalendar: Calendar? get() = endCalendar
var HistoryViewModel.monthRange: ArrayList<*>
    get() = dayHistory
    set(value) { dayHistory = value }
var HistoryViewModel.yearRange: ArrayList<*>
    get() = weekHistory
    set(value) { weekHistory = value }
fun HistoryViewModel.loadChartData(loading: Boolean) = loadForPeriod(loading)

/** Sets the flow's value, as compiled code spells MutableStateFlow.setValue. */
fun <T> MutableStateFlow<T>.k(value: T) { this.value = value }

/** The days of the week that [calendar] falls in (CaloryUtils.getWeekDaysFor). */
fun CaloryUtils.Companion.getWeekDates(calendar: Calendar): ArrayList<String> = getWeekDaysFor(calendar, CaloryApplication.instance!!)

/** The days of the month of [date], and the months of its year (yyyy-MM-dd). */
fun CaloryUtils.Companion.monthRange(date: String): ArrayList<String> = DateHelper.dateHelper.listDaysInMonth(date)
fun CaloryUtils.Companion.yearRange(date: String): ArrayList<String> = DateHelper.dateHelper.listMonthsInYear(date)

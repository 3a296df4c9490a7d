/*
 * Holds the state behind a calorie-history screen that shows data by day, week, month or year. The
 * constructor builds Compose state for the period, title, subtitle, loading and content flags. It
 * also builds StateFlows for the selected date, the row lists and the start and end dates, fills
 * the day and month lists for the current date, and launches DelayedRefreshAction once.
 * loadForPeriod reads the period's ordinal and launches one of four loader coroutines.
 * SelectedDate and getSelectedDate share sourceFlow, and getSetSubtitle runs
 * SetSubtitleCoroutine's body in place.
 */
package app.calory.daily;

import androidx.camera.extensions.internal.sessionprocessor.d_2;
import androidx.compose.runtime.ParcelableSnapshotMutableState;
import androidx.lifecycle.ViewModel;

import app.billing.AppConstants;
import app.billing.DateHelper;
import app.calory.util.CaloryUtils;
import app.flow.SnapshotPolicy;

import com.ralvotia.calory.R;
import com.ralvotia.calory.utils.CaloryApplication;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import kotlin.collections.CollectionsKt;

import androidx.compose.runtime.SnapshotStateKt;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import coroutines.CoroutineLauncher;

import androidx.compose.ui.hapticfeedback.HapticFeedback;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import unnamed.TimeRange;

public final class HistoryViewModel extends ViewModel {
    public final CaloryApplication appData;
    public final List periodLabels;
    public final Calendar today;
    public final Calendar startCalendar;
    public final Calendar endCalendar;
    /**
     * Set to true by loadForPeriod(true) and to false by any other call.
     */
    public boolean refreshing;
    /**
     * -1 is not a valid list index, so it marks that no entry has been picked yet.
     */
    public int selectedWeekIndex = -1;
    public int selectedMonthIndex = -1;

    //  state
    public final androidx.compose.runtime.MutableState loading;
    /**
     * Holds a TimeRange and starts at DAY. Its ordinal, 0 to 3, selects the loader in
     * loadForPeriod, so the enum's constant order must stay in step with those branches.
     */
    public final androidx.compose.runtime.MutableState period;

    // UI states
    public final androidx.compose.runtime.MutableState showContent;
    public final androidx.compose.runtime.MutableState subtitle;
    public final androidx.compose.runtime.MutableState title;


     /**
      * Holds the day view's date string and starts at the current date. SelectedDate.setDate
      * writes it and getSelectedDate exposes it.
      */
     public final MutableStateFlow sourceFlow;
     public final MutableStateFlow dayRowsFlow;
     public final MutableStateFlow logRowsFlow;
     public final MutableStateFlow startDateFlow;
     public final MutableStateFlow historyRowsFlow;
     public final MutableStateFlow endDateFlow;
     /**
      * Filled in the constructor from listMonthsInYear for the current date.
      */
     public ArrayList weekHistory;


    /**
     * Filled in the constructor from listDaysInMonth for the current date.
     */
    public ArrayList dayHistory;

    public HistoryViewModel(CaloryApplication caloryApplication) {
        Intrinsics.checkNotNullParameter(caloryApplication, "appData");
        this.appData = caloryApplication;
        CaloryUtils dateHelper = DateHelper.dateHelper;

        //source flow
        this.sourceFlow = StateFlowKt.MutableStateFlow(CaloryUtils.getCurrentDateString());
        TimeRange timeRange = TimeRange.DAY;
        SnapshotPolicy policy = SnapshotPolicy.INSTANCE;
        period = SnapshotStateKt.mutableStateOf(timeRange, policy);
        today = Calendar.getInstance();
        startCalendar = Calendar.getInstance();
        endCalendar = Calendar.getInstance();
        subtitle = SnapshotStateKt.mutableStateOf("",policy);
        title = SnapshotStateKt.mutableStateOf("",policy);
        dayRowsFlow = StateFlowKt.MutableStateFlow(new ArrayList());
        logRowsFlow =StateFlowKt.MutableStateFlow(new ArrayList()) ;
        Intrinsics.checkNotNull(today);
        // Seeded from getWeekDaysFor with today's calendar and the application object.
        this.historyRowsFlow = StateFlowKt.MutableStateFlow(CaloryUtils.getWeekDaysFor(this.today,this.appData));
        Intrinsics.checkNotNull(startCalendar);
        startCalendar.set(Calendar.MONTH, 1);
        // setTime replaces every calendar field with the current moment, so the formatted start
        // date is today.
        startCalendar.setTime(new Date());
        // The pattern gives a four-digit year and two-digit month and day. Locale.US keeps the
        // digits ASCII whatever the device locale.
        String startDate = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(startCalendar.getTime());
        Intrinsics.checkNotNullExpressionValue(startDate, "format(...)");
        startDateFlow =  StateFlowKt.MutableStateFlow(startDate);
        this.dayHistory = dateHelper.listDaysInMonth(CaloryUtils.getCurrentDateString());

        Intrinsics.checkNotNull(endCalendar);
        endCalendar.set(Calendar.YEAR, 1);
        // As with the start calendar, setTime resets every field to now, so the end date is also
        // today.
        endCalendar.setTime(new Date());
        String endDate = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(endCalendar.getTime());
        Intrinsics.checkNotNullExpressionValue(endDate, "format(...)");
        endDateFlow = StateFlowKt.MutableStateFlow(endDate);
        this.weekHistory = dateHelper.listMonthsInYear(CaloryUtils.getCurrentDateString());

        // Loading starts false and content starts visible. Only loadForPeriod(true) raises loading
        // in this class.
        loading = SnapshotStateKt.mutableStateOf(Boolean.FALSE,policy);
        showContent = SnapshotStateKt.mutableStateOf(Boolean.TRUE, policy);

        CaloryUtils utils = AppConstants.formatter;
        // The labels are listed as day, week, month, year, the same order as the loaders
        // loadForPeriod picks for ordinals 0 to 3, so label i names period ordinal i.
        this.periodLabels = CollectionsKt.listOf(new String[]{CaloryUtils.getResourceString(R.string.str_day), CaloryUtils.getResourceString(R.string.str_week), CaloryUtils.getResourceString(R.string.str_month), CaloryUtils.getResourceString(R.string.str_year)});
        // Runs once per view model, at construction, with this view model handed to the action.
        CoroutineLauncher.launch(d_2.C(this), null, null, new DelayedRefreshAction(this, null), 3) ;
    }

    /** [loadForPeriod] under the name a screen's result callback calls. */
    public final void load(boolean loading) {
        loadForPeriod(loading);
    }

    /**
     * Passing true raises both the loading state and the refreshing flag. Passing false clears
     * only refreshing and leaves the loading state as it was. Either way the current period's
     * loader is launched.
     */
    public final void loadForPeriod(boolean loading) {
        if (loading) {
            this.loading.setValue(Boolean.TRUE);
            this.refreshing = true;
        } else {
            this.refreshing = false;
        }
        // The cast requires period to hold a TimeRange. An ordinal outside 0 to 3 matches no
        // branch, and nothing is launched.
        int ordinal = ((TimeRange) period.getValue()).ordinal();
        if (ordinal == 0) {
            CoroutineLauncher.launch(d_2.C(this), null, null, new DiaryDataLoader(this,null), 3);
        } else if (ordinal == 1) {
            CoroutineLauncher.launch(d_2.C(this), null, null, new WeekDataRefresher(this,null), 3);
        } else if (ordinal == 2) {
            CoroutineLauncher.launch(d_2.C(this), null, null, new MonthDataRefresher(this,null), 3);
        } else if (ordinal == 3) {
            CoroutineLauncher.launch(d_2.C(this), null, null, new YearDataRefresher(this,null), 3);
        }
    }



    /** The day view's date as the period switch resets it (dateState.setDate): the source flow. */
    public final SelectedDate dateState = new SelectedDate();

    /**
     * An inner class, so setDate writes the outer view model's sourceFlow: the same flow
     * getSelectedDate returns.
     */
    public final class SelectedDate {
        public final void setDate(String date) {
            sourceFlow.setValue(date);
        }
    }

    /** The date the day view shows: the source flow that the screen's date picker sets. */
    public final MutableStateFlow<String> getSelectedDate() {
        // Returns the mutable flow itself, so a caller can read and set the date through it.
        return sourceFlow;
    }

    /** Sets the subtitle to "primary • secondary" (SetSubtitleCoroutine's body). */
    public final kotlin.jvm.functions.Function2<String, String, Unit> getSetSubtitle() {
        // Calls invokeSuspend directly on the caller's thread instead of launching. The body never
        // suspends, so the subtitle is already set when the lambda returns; for example, ("A",
        // "B") sets "A • B".
        return (primary, secondary) -> {
            new SetSubtitleCoroutine(this, primary, secondary, null).invokeSuspend(Unit.INSTANCE);
            return Unit.INSTANCE;
        };
    }

    public final void performHaptic(HapticFeedback hapticFeedback) {
        // Rejects a null argument before delegating to CaloryUtils.performHapticClick.
        Intrinsics.checkNotNullParameter(hapticFeedback, "hapticFeedback");
        CaloryUtils utils = AppConstants.formatter;
        CaloryUtils.performHapticClick(hapticFeedback);
    }
}

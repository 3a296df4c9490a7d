/*
 * Holds the fasting screen's state as Compose snapshot states and flows: whether a fast runs, its
 * start and end dates, the selected plan and its hours, the timer, finished logs and the computed
 * body phases. Unless skipInitialLoad is set, construction launches LoadLatestFastingCoroutine to
 * fill this state. updateElapsed measures the time since startDate and launches
 * ComputePhasesCoroutine, which sets goalSeconds and publishes phases, so elapsedSeconds,
 * goalSeconds and phases agree only after that coroutine finishes. The end date, labels and picker
 * dialogs are all derived from startDate and selectedPlan.
 */
package fasting;

import androidx.compose.runtime.MutableState;
import androidx.lifecycle.ViewModel;

import androidx.camera.extensions.internal.sessionprocessor.d_2;

import com.ralvotia.calory.R;
import com.ralvotia.calory.activity.BaseActivity;
import com.ralvotia.calory.model.fasting.FastingLogDataModel;
import com.ralvotia.calory.utils.CaloryApplication;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import androidx.compose.runtime.SnapshotStateKt;

import callbacks.TimePickerCallback;
import app.calory.util.CaloryUtils;
import kotlin.Pair;
import app.billing.AnalyticsTracker;
import app.billing.AppConstants;
import app.billing.DateHelper;
import dispatchers.CoroutineDispatchers;
import coroutines.CoroutineLauncher;
import app.analytics2.FastingPlan;
import app.analytics2.PlanHours2;
import app.flow.SnapshotPolicy;
import app.background.task.DateTaskFunction;
import app.background.task.FastingReminder;
import app.background.task.ProgressReport;
import app.background.task.ReminderState;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import tasks.CoroutineUtils;
import app.http.method.StringFormatter;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

public final class FastingViewModel3 extends ViewModel {
    public final CaloryApplication appData;
    public final MutableState<Boolean> showDialog;
    /**
     * Receives the FastingDataModel2 list built by ComputePhasesCoroutine; starts empty.
     */
    public final MutableStateFlow phases;
    public final MutableState<TimerDataModel2> timer;
    public final SnapshotStateList logs;
    public final MutableState<Date> startDate;
    public final MutableState<Date> endDate;
    public final MutableState<Boolean> isFasting;
    public final MutableState<FastingPlan> selectedPlan;
    public final MutableState<PlanHours2> planRange;
    public final MutableState<Boolean> showPicker;
    public final MutableState<Boolean> isLoading;
    public final MutableStateFlow phaseByDate;
    /** The home page's cells by pager page (the map HomeBottomLoadTask builds), as the home pager collects them. */
    public final MutableStateFlow plansFlow = StateFlowKt.MutableStateFlow(new HashMap<>());
    public final MutableState<Boolean> isCustomDates;
    /**
     * Seconds since startDate, set by updateElapsed and never negative.
     */
    public double elapsedSeconds;
    /**
     * Goal in seconds, written by ComputePhasesCoroutine as the plan's fasting hours times 3600.
     * It stays 0 until that coroutine first runs, a case getProgress handles.
     */
    public double goalSeconds;
    public boolean isPaused;
    /**
     * When this is non-null, isEditing reports true.
     */
    public FastingLogDataModel fastingLog;
    /** The home screen's macro progress rows by page, as HomeBottomLoadTask posts them. */
    public final androidx.lifecycle.MutableLiveData<java.util.HashMap<Integer, java.util.List<com.ralvotia.calory.model.macro.HomeBottomModel>>> homeBottomData = new androidx.lifecycle.MutableLiveData<>();

    public FastingViewModel3(CaloryApplication appData, boolean skipInitialLoad, boolean showDialog) {
        super();
        this.appData = appData;
        this.showDialog = SnapshotStateKt.mutableStateOf(showDialog, SnapshotPolicy.DEFAULT);
        this.phases = StateFlowKt.MutableStateFlow(new ArrayList<>());
        this.timer = SnapshotStateKt.mutableStateOf(new TimerDataModel2(0L, 0L, 0L), SnapshotPolicy.DEFAULT);
        this.logs = new SnapshotStateList();
        this.startDate = SnapshotStateKt.mutableStateOf(new Date(), SnapshotPolicy.DEFAULT);
        this.endDate = SnapshotStateKt.mutableStateOf(new Date(), SnapshotPolicy.DEFAULT);
        this.isFasting = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotPolicy.DEFAULT);
        this.selectedPlan = SnapshotStateKt.mutableStateOf(FastingPlan.Plan_14_10, SnapshotPolicy.DEFAULT);
        // planRange starts as the default plan's hours. Code that changes selectedPlan should also
        // change planRange, as refreshFastingState does, because the labels read hours from
        // planRange.
        this.planRange = SnapshotStateKt.mutableStateOf(((FastingPlan) this.selectedPlan.getValue()).getHours(), SnapshotPolicy.DEFAULT);
        this.showPicker = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotPolicy.DEFAULT);
        this.isLoading = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotPolicy.DEFAULT);
        this.phaseByDate = StateFlowKt.MutableStateFlow(new HashMap<>());
        this.isCustomDates = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotPolicy.DEFAULT);
        // Passing skipInitialLoad as true leaves the defaults in place until loadInitialState or
        // loadData is called.
        if (!skipInitialLoad)
            loadInitialState();

    }

    public static void openDatePicker(FastingViewModel3 fastingViewModel3, BaseActivity baseActivity, boolean z, boolean z2, int i) {
        // Bit 2 of i forces z to false and bit 4 forces z2 to false, whatever was passed; with i =
        // 6 both passed values are ignored.
        if ((i & 2) != 0) {
            z = false;
        }
        if ((i & 4) != 0) {
            z2 = false;
        }
        // z picks endDate when true and startDate when false. The chosen date is shown in
        // yyyy-MM-dd form, and TimeUpdateAction receives it with both flags, this view model and
        // the activity.
        Date date = (Date) (z ? fastingViewModel3.endDate : fastingViewModel3.startDate).getValue();
        CaloryUtils caloryUtils = DateHelper.dateHelper;
        String formatDate = CaloryUtils.formatDate("yyyy-MM-dd", date);
        TimeUpdateAction dateValueChangeHandler = new TimeUpdateAction(date, z, fastingViewModel3, z2, baseActivity);
        baseActivity.showDatePicker(formatDate, dateValueChangeHandler, true);
    }

    public static void openTimePicker(FastingViewModel3 fastingViewModel3, BaseActivity baseActivity, boolean z, boolean z2, int i) {
        if ((i & 2) != 0) {
            z = false;
        }
        // Same mask as openDatePicker: bit 2 clears z and bit 4 clears z2.
        boolean z3 = (i & 4) != 0 ? false : z2;
        Date date = z ? (Date) fastingViewModel3.endDate.getValue() : (Date) fastingViewModel3.startDate.getValue();
        AnalyticsTracker analyticsTracker = ReminderState.store;
        String h = AnalyticsTracker.formatTime(baseActivity, date);
        // The picker is told whether the chosen date is today, along with the formatted time.
        boolean zV = AnalyticsTracker.isToday(date);
        baseActivity.showTimePickerWithCallback(h, new TimePickerCallback(1, date, fastingViewModel3, z, z3), zV);
    }

    public static final void updateFastingNotification(FastingViewModel3 fastingViewModel3, boolean z) {
        CaloryApplication caloryApplication = fastingViewModel3.appData;
        // true schedules the reminder through FastingReminder using the end date computed at this
        // moment, so it must be called after startDate and selectedPlan are final. false clears
        // ReminderState.enabled and turns the application's reminder off.
        if (z) {
            FastingReminder fastingReminder = ProgressReport.fastingReminder;
            Date dateComputeEndDate = fastingViewModel3.computeEndDate();
            CoroutineUtils.launchWith(fastingReminder, new DateTaskFunction(caloryApplication, dateComputeEndDate));
        } else {
            ReminderState.enabled = false;
            CaloryApplication caloryApplication2 = CaloryApplication.instance;
            caloryApplication.toggleReminder(false, 10000, 0, 0);
        }
    }

    public final Date computeEndDate() {
        this.planRange.getValue();
        AnalyticsTracker analyticsTracker = ReminderState.store;
        // The end date depends only on startDate and selectedPlan, so changing planRange alone
        // does not move it.
        return AnalyticsTracker.endDateFor((Date) this.startDate.getValue(), (FastingPlan) this.selectedPlan.getValue());
    }

    public final void updateElapsed() {
        AnalyticsTracker analyticsTracker = ReminderState.store;
        Date date = (Date) this.startDate.getValue();
        double seconds = AnalyticsTracker.durationBetween(date, new Date()).getSeconds();
        // A start date in the future would give a negative span, so it is clamped: a start half an
        // hour ahead gives -1800, which becomes 0.
        if (seconds <= 0.0)
            seconds = 0.0;

        this.elapsedSeconds = seconds;
        FastingPlan plan = (FastingPlan) this.selectedPlan.getValue();
        // Phases and goalSeconds are computed off the main thread and appear only when that
        // coroutine finishes. The plan is read here, so a plan change made after this call is not
        // picked up by this run.
        CoroutineLauncher.launch(d_2.C(this), CoroutineDispatchers.background, null, new ComputePhasesCoroutine(plan, this, null), 2);
    }

    public final String formatDateLabel(BaseActivity baseActivity, boolean z) {
        Date dateComputeEndDate = computeEndDate();
        AnalyticsTracker analyticsTracker = ReminderState.store;
        String strO = AnalyticsTracker.formatDay(dateComputeEndDate);
        String strH = AnalyticsTracker.formatTime(baseActivity, dateComputeEndDate);
        // With z true the day and the time go on two lines; otherwise they share one line,
        // separated by a comma.
        return z ? StringFormatter.concat(strO, ",\n", strH) : StringFormatter.concat(strO, ", ", strH);
    }

    public final Pair formatDatePair(BaseActivity baseActivity) {
        Date dateComputeEndDate = computeEndDate();
        AnalyticsTracker analyticsTracker = ReminderState.store;
        String strH = AnalyticsTracker.formatTime(baseActivity, dateComputeEndDate);
        String strO = AnalyticsTracker.formatDay(dateComputeEndDate);
        // The first item is the end date's formatted day and the second its formatted time.
        return new Pair(strO, strH);
    }

    public final void loadInitialState() {
        // Starts LoadLatestFastingCoroutine; loadData and reload also end up here.
        CoroutineLauncher.launch(d_2.C(this), null, null, new LoadLatestFastingCoroutine(this), 3);
    }

    public final boolean isFasting() {
        return ((Boolean) this.isFasting.getValue()).booleanValue();
    }

    public final void setFasting(boolean fasting) {
        this.isFasting.setValue(fasting);
    }

    public final MutableState<Boolean> getFastingState() {
        return this.isFasting;
    }

    /** An existing log is being edited (createFastingLogCoroutine rewrites it) rather than a new one added. */
    public final boolean isEditing() {
        return this.fastingLog != null;
    }

    /** Reads the running fast now: whether one runs, its start and its plan. */
    public final void refreshFastingState() {
        ArrayList<FastingLogDataModel> running = AnalyticsTracker.loadLatestFasting(this.appData);
        // The static AnalyticsTracker.isFastingActive flag is kept in step with isFasting. Only
        // the first loaded entry is used; with an empty list the start date and plan keep their
        // previous values.
        AnalyticsTracker.isFastingActive = !running.isEmpty();
        this.isFasting.setValue(!running.isEmpty());
        if (!running.isEmpty()) {
            this.startDate.setValue(running.get(0).getStartTime());
            this.selectedPlan.setValue(FastingPlan.fromType(running.get(0).getPlanType()));
            // planRange is copied from the new plan so the labels use its hours.
            this.planRange.setValue(this.selectedPlan.getValue().getHours());
        }
    }

    /** Recomputes the elapsed time and the body phases from the start date. */
    public final void refreshFastingTimer() {
        updateElapsed();
    }

    /** The second-by-second refresh of the running fast: the elapsed time, the body phases and the timer. */
    public final void refreshProgress() {
        updateElapsed();
        // Each step launches its own coroutine, and nothing orders when they complete.
        loadPhases();
    }

    public final void startFastingTimer() {
        // Recomputes only elapsed time and phases; it changes neither isFasting nor the start
        // date.
        updateElapsed();
    }

    /** Loads the running fast and its plan again. */
    public final void loadData() {
        loadInitialState();
    }

    /** Loads the running fast again, as a screen does when a step it opened comes back. */
    public final void reload() {
        loadData();
    }

    public final void updateState() {
        updateElapsed();
    }

    /**
     * When z is true and a fast is running, the label is the plan's start-to-end duration. When z is
     * false, a custom plan shows only its fasting hours. Other plans show "fasting-eating" with
     * hours truncated, so 16.0 and 8.0 give "16-8".
     */
    public final String formatPlanLabel(boolean z) {
        FastingPlan plan = (FastingPlan) this.selectedPlan.getValue();
        PlanHours2 plan2 = (PlanHours2) this.planRange.getValue();
        if (z) {
            if (isFasting()) {
                Date date = (Date) this.startDate.getValue();
                Date date2 = computeEndDate();
                AnalyticsTracker analyticsTracker = ReminderState.store;
                // While fasting, the label is the span from the start date to the computed end
                // date, formatted by formatDuration; the hours in planRange play no part.
                return AnalyticsTracker.formatDuration(AnalyticsTracker.durationBetween(date, date2).getSeconds());
            }

            if (plan == FastingPlan.Custom) {
                CaloryUtils caloryUtils = AppConstants.formatter;
                // A custom plan that is not being fasted shows the localized custom label followed
                // by its fasting hours as a whole number, such as the label then 20.
                return CaloryUtils.getResourceString(R.string.str_fasting_custom) + " " + ((int) plan2.fasting);
            }

            return ((int) plan2.fasting) + "-" + ((int) plan2.eating);
        }

        if (plan == FastingPlan.Custom)
            return String.valueOf((int) plan2.fasting);

        // Hours are cast to int, so fractions are dropped: 16.5 and 7.5 give 16-7.
        return ((int) plan2.fasting) + "-" + ((int) plan2.eating);
    }

    public final double getProgress() {
        double d = this.elapsedSeconds / this.goalSeconds;
        // Only NaN becomes 0, which is what 0 over 0 gives before the first phase computation. The
        // ratio is not capped, so 72000 seconds elapsed against a 57600 goal gives 1.25.
        return Double.isNaN(d) ? 0.0 : d;
    }

    public final void loadPhases() {
        CoroutineLauncher.launch(d_2.C(this), null, null, new RemainingTimeCoroutine(this, null), 3);
    }
}

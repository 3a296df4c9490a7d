/*
 * Holds the state of the fasting reminder sheet: whether reminders are on, the reminder start and
 * end times, and one shared visibility flag. The constructor reads the on/off setting from
 * preferences and launches LoadReminderDatesCoroutine, which later replaces the placeholder dates
 * with the stored fasting window. pickReminderDate opens a time picker whose callback edits one of
 * the two dates.
 */
package fasting;

import android.content.SharedPreferences;

import androidx.compose.runtime.MutableState;
import androidx.lifecycle.ViewModel;

import androidx.camera.extensions.internal.sessionprocessor.d_2;

import com.ralvotia.calory.activity.BaseActivity;
import com.ralvotia.calory.utils.CaloryApplication;

import app.billing.AnalyticsTracker;
import coroutines.CoroutineLauncher;
import app.ui.log.TimePickerLambda;
import app.flow.SnapshotPolicy;
import app.background.task.ReminderState;
import androidx.compose.runtime.SnapshotStateKt;

import java.util.Date;

public final class FastingReminderViewModel extends ViewModel {
    public final CaloryApplication appData;
    public final MutableState<Boolean> isBusy;
    public final MutableState<Date> startDateState;
    public final MutableState<Date> endDateState;
    public final MutableState<Boolean> remindersEnabled;
    /** Whether the reminder sheet shows: isBusy, which FastingRunnable raises and the sheet's close steps lower. */
    public final MutableState<Boolean> showSheet;
    public final MutableState<Boolean> isSheetVisible;

    public FastingReminderViewModel(CaloryApplication caloryApplication) {
        super();
        this.appData = caloryApplication;
        this.isBusy = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotPolicy.DEFAULT);
        // showSheet and isSheetVisible are the same MutableState object as isBusy, so setting any
        // one of the three changes all of them.
        this.showSheet = this.isBusy;
        this.isSheetVisible = this.isBusy;
        // Both dates start as the current time until LoadReminderDatesCoroutine overwrites them.
        this.startDateState = SnapshotStateKt.mutableStateOf(new Date(), SnapshotPolicy.DEFAULT);
        this.endDateState = SnapshotStateKt.mutableStateOf(new Date(), SnapshotPolicy.DEFAULT);
        this.remindersEnabled = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotPolicy.DEFAULT);
        SharedPreferences sharedPreferences = caloryApplication.prefs;
        // A missing isFastingReminders key counts as off.
        this.remindersEnabled.setValue(sharedPreferences.getBoolean("isFastingReminders", false));
        CoroutineLauncher.launch(d_2.C(this), null, null, new LoadReminderDatesCoroutine(this, null), 3);
    }

    public final void pickReminderDate(BaseActivity baseActivity, boolean z) {
        // z picks the end date when true and the start date when false. The chosen date is shown
        // formatted as the picker's starting value, and it is handed with z and this view model to
        // the picker callback.
        Date date = z ? (Date) this.endDateState.getValue() : (Date) this.startDateState.getValue();
        AnalyticsTracker analyticsTracker = ReminderState.store;
        baseActivity.showTimePickerWithCallback(AnalyticsTracker.formatTime(baseActivity, date), (kotlin.jvm.functions.Function2) new TimePickerLambda(date, z, this, 3), false);
    }
}

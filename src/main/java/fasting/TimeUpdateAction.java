/*
 * Applies a date picked by the user to FastingViewModel3. It keeps the picked day and replaces the
 * hour and minute with those of the stored time. It then writes the result to endDate, but only
 * when it is after startDate, or it writes it to startDate. When refreshDuration is set, it then
 * calls openTimePicker so the time step can follow.
 */
package fasting;

import com.ralvotia.calory.activity.BaseActivity;

import java.util.Calendar;
import java.util.Date;

import listener.DateChangeListener;

import uh.q_2;

import androidx.compose.runtime.MutableState;

public final class TimeUpdateAction implements DateChangeListener {
    /**
     * Source of the hour and minute kept in every update; only its time of day is used.
     */
    public final Date time;
    public final boolean isEndTime;
    public final FastingViewModel3 viewModel;
    public final boolean refreshDuration;
    public final BaseActivity activity;

    public TimeUpdateAction(Date time, boolean isEndTime, FastingViewModel3 viewModel, boolean refreshDuration, BaseActivity activity) {
        this.time = time;
        this.isEndTime = isEndTime;
        this.viewModel = viewModel;
        this.refreshDuration = refreshDuration;
        this.activity = activity;
    }

    @Override // picker.DateChangeListener
    public final void onDateChanged(Calendar adjusted) {
        // Keep the picked day, take hour and minute from the stored time
        Calendar timeCal = Calendar.getInstance();
        timeCal.setTime(this.time);
        int h = timeCal.get(Calendar.HOUR_OF_DAY);
        int m = timeCal.get(Calendar.MINUTE);

        // Only hour and minute are replaced, and seconds and milliseconds keep the picked
        // calendar's values. For example, a stored time of 07:45 puts the picked day at 07:45, and
        // the caller's calendar is changed in place.
        adjusted.set(Calendar.HOUR_OF_DAY, h);
        adjusted.set(Calendar.MINUTE, m);

        if (this.isEndTime) {
            Date d = adjusted.getTime();
            // An end that is not strictly after the start, including an equal time, is dropped
            // without any change or message.
            if (d.after((Date) this.viewModel.startDate.getValue())) {
                this.viewModel.endDate.setValue(d);
            }
        } else {
            // The start is written without comparing it to the current end.
            MutableState state = this.viewModel.startDate;
            Date d = adjusted.getTime();
            q_2.k(d, "getTime(...)");
            state.setValue(d);
        }

        // Runs only after the start or end value has been written, so openTimePicker works from
        // the updated view model.
        if (this.refreshDuration) {
            FastingViewModel3.openTimePicker(this.viewModel, this.activity, false, true, 2);
        }
    }

    /** Only the changed date is used; the plain date-set step does nothing here, as in DateChangeListener. */
    @Override
    public final void onDateSet(Calendar date) {
    }
}

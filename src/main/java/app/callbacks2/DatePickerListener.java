/*
 * Handles a date picked in a date dialog by writing it into a Calendar shared with the caller,
 * then branching on mode to decide where it goes. The first branch passes the updated Calendar to
 * a listener. The other two show the date, formatted, in a text view and store day, year and month
 * as separate integer preferences. The profile screen additionally saves the formatted text and
 * reloads its profile.
 */
package app.callbacks2;

import android.app.DatePickerDialog;
import android.content.SharedPreferences;
import android.widget.DatePicker;
import android.widget.TextView;

import app.calory.util.AppStore;
import app.measurement.TutorialProfileFragment;

import com.ralvotia.calory.activity.settings.ProfileActivity;

import java.text.DateFormat;
import java.util.Calendar;

import listener.DateChangeListener;

import kotlin.jvm.internal.Intrinsics;

public final class DatePickerListener implements DatePickerDialog.OnDateSetListener {

    private final int mode; // 0 for DateChangeListener, 1 for ProfileActivity, otherwise TutorialProfileFragment
    /**
     * Shared with the creator and changed in place on every pick, so whoever holds the same
     * Calendar sees the new date.
     */
    private final Calendar calendar;
    private final Object target; // Multi-purpose target (DateChangeListener / ProfileActivity / TutorialProfileFragment)

    public DatePickerListener(Calendar calendar, Object target, int mode) {
        this.mode = mode;
        this.calendar = calendar;
        this.target = target;
    }

    @Override
    public void onDateSet(DatePicker picker, int year, int month, int dayOfMonth) {
        switch (mode) {
            case 0:
                DateChangeListener dateChangeListener = (DateChangeListener) target;
                // Fails fast when the target is null, before the shared Calendar is changed.
                Intrinsics.checkNotNullParameter(dateChangeListener, "$dateChangeListner");
                calendar.set(year, month, dayOfMonth);
                dateChangeListener.onDateChanged(calendar);
                break;

            case 1:
                ProfileActivity activity = (ProfileActivity) target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                calendar.set(year, month, dayOfMonth);

                // Uses the default locale's date style, so the text shown and saved follows the
                // device locale.
                String dateText = DateFormat.getDateInstance()
                        .format(calendar.getTime());
                activity.birthDateValueText.setText(dateText);

                AppStore.setBirthDate(dateText, activity.app);

                SharedPreferences prefs = activity.app.prefs;
                SharedPreferences.Editor editor = prefs.edit();
                // Each key gets its own editor and apply call; apply writes in the background
                // rather than blocking the click.
                editor.putInt("birth_day", dayOfMonth);
                editor.apply();

                prefs = activity.app.prefs;
                editor = prefs.edit();
                editor.putInt("birth_year", year);
                editor.apply();

                prefs = activity.app.prefs;
                editor = prefs.edit();
                // DatePicker months start at 0, so March arrives as 2 and is stored as 3; the day
                // and year are stored exactly as given.
                editor.putInt("birth_month", month + 1);
                editor.apply();

                // Called after the preferences are written, so the reload reads the new birth
                // date.
                activity.loadProfile();
                break;

            default:
                TutorialProfileFragment tutorialFragment = (TutorialProfileFragment) target;
                Intrinsics.checkNotNullParameter(tutorialFragment, "this$0");
                // Unlike the profile branch, this one saves no formatted text and triggers no
                // reload.
                calendar.set(year, month, dayOfMonth);

                dateText = DateFormat.getDateInstance().format(calendar.getTime());
                tutorialFragment.birthDateView.setText(dateText);

                prefs = tutorialFragment.app.prefs;
                editor = prefs.edit();
                editor.putInt("birth_day", dayOfMonth);
                editor.apply();

                prefs = tutorialFragment.app.prefs;
                editor = prefs.edit();
                editor.putInt("birth_year", year);
                editor.apply();

                prefs = tutorialFragment.app.prefs;
                editor = prefs.edit();
                editor.putInt("birth_month", month + 1);
                editor.apply();
                break;
        }
    }
}

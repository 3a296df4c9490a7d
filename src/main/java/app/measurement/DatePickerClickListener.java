/*
 * Opens a themed date picker for the birth date when the field is tapped. Before the dialog
 * appears, it hides the soft keyboard, clears focus from the name input and gives haptic feedback
 * on the birth date view. The dialog starts at the year, month and day captured at construction.
 * It sends the picked date to a DatePickerListener in mode 2, which shares the given Calendar and
 * fragment.
 */
package app.measurement;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.DatePicker;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentActivity;

import app.billing.DateHelper;
import app.calory.util.CaloryUtils;
import app.callbacks2.DatePickerListener;

import com.ralvotia.calory.activity.BaseActivity;
import com.ralvotia.calory.model.common.ThemeModel;

import java.util.Calendar;

import kotlin.jvm.internal.Intrinsics;

public final class DatePickerClickListener implements View.OnClickListener {

    public final TutorialProfileFragment fragment;

    /**
     * Initial dialog values. The month follows the zero-based convention of DatePickerDialog, so 0
     * is January.
     */
    public final int year;

    public final int month;

    public final int day;

    /**
     * Passed on to the DatePickerListener that receives the chosen date.
     */
    public final Calendar calendar;

    public DatePickerClickListener(TutorialProfileFragment tutorialProfileFragment, int i, int i2, int i3, Calendar calendar) {
        this.fragment = tutorialProfileFragment;
        this.year = i;
        this.month = i2;
        this.day = i3;
        this.calendar = calendar;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.year;
        int i2 = this.month;
        int i3 = this.day;
        int i4 = TutorialProfileFragment.defaultCount;
        TutorialProfileFragment tutorialProfileFragment = this.fragment;
        Intrinsics.checkNotNullParameter(tutorialProfileFragment, "this$0");
        BaseActivity baseActivity = tutorialProfileFragment.activity;
        // Throws NullPointerException when the fragment holds no activity, so in that case the
        // dialog is never shown.
        Intrinsics.checkNotNull(baseActivity);
        baseActivity.hideSoftKeyboard();
        View nameInput = tutorialProfileFragment.nameInput;
        Intrinsics.checkNotNull(nameInput);
        nameInput.clearFocus();
        // Haptic feedback is the only step guarded by this test; the keyboard steps above have
        // already required the activity.
        if (tutorialProfileFragment.activity != null) {
            AppCompatTextView appCompatTextView = tutorialProfileFragment.birthDateView;
            Intrinsics.checkNotNull(appCompatTextView);
            tutorialProfileFragment.activity.hapicPerform(appCompatTextView);
        }
        FragmentActivity hostActivity = tutorialProfileFragment.getActivity();
        Intrinsics.checkNotNull(hostActivity);
        // The dialog style comes from the current theme, and mode 2 picks which branch of the
        // listener handles the result.
        DatePickerDialog datePickerDialog = new DatePickerDialog(hostActivity, ThemeModel.Companion.getDatePickerDialogStyle(), new DatePickerListener(this.calendar, tutorialProfileFragment, 2), i, i2, i3);
        DatePicker datePicker = datePickerDialog.getDatePicker();
        CaloryUtils dateHelper = DateHelper.dateHelper;
        // A birth date cannot lie in the future
        datePicker.setMaxDate(System.currentTimeMillis());
        datePickerDialog.show();
    }
}

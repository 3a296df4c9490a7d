/*
 * Formats the hour and minute chosen in a time picker as a two-digit HH:MM string, converts it
 * with the activity's convertTo12HourFormat, and hands the result on. Kind 0 passes it to a
 * callback function held as target, and any other kind writes it into a CustomeTextView held as
 * target. Both branches pad the values in the same way.
 */
package app.callbacks2;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import app.format.MessageFormat;
import kotlin.jvm.internal.Intrinsics;
import app.text.regex.StringUtils;
import com.ralvotia.calory.activity.BaseActivity;
import com.ralvotia.calory.view.CustomeTextView;
import kotlin.jvm.functions.Function1;

public final class TimeSetListener2 implements TimePickerDialog.OnTimeSetListener {
    public final int kind;
    public final BaseActivity activity;
    public final Object target;

    public TimeSetListener2(Object obj, BaseActivity baseActivity, int i) {
        this.kind = i;
        this.target = obj;
        this.activity = baseActivity;
    }

    @Override
    public final void onTimeSet(TimePicker timePicker, int i, int i2) {
        int i3 = this.kind;
        BaseActivity baseActivity = this.activity;
        Object obj = this.target;
        String minutes;
        String minutes2;
        switch (i3) {
            case 0:
                Function1 function1 = (Function1) obj;
                int i4 = BaseActivity.DEFAULT_ZERO;
                Intrinsics.checkNotNullParameter(function1, "$onTimeSelect");
                Intrinsics.checkNotNullParameter(baseActivity, "this$0");
                // A value whose decimal text is one character long gets a leading zero: hour 9 and
                // minute 5 give "09:05", while 14 and 30 stay "14:30".
                int length = StringUtils.trim(String.valueOf(i)).toString().length();
                int length2 = StringUtils.trim(String.valueOf(i2)).toString().length();
                String hours = length <= 1 ? MessageFormat.concat("0", i) : i + "";
                if (length2 <= 1) {
                    minutes = MessageFormat.concat("0", i2);
                } else {
                    minutes = i2 + "";
                }
                // The callback receives only the converted text, never the raw hour and minute.
                function1.invoke(baseActivity.convertTo12HourFormat(hours + ":" + minutes));
                return;
            default:
                CustomeTextView customeTextView = (CustomeTextView) obj;
                int i5 = BaseActivity.DEFAULT_ZERO;
                Intrinsics.checkNotNullParameter(customeTextView, "$timeview");
                Intrinsics.checkNotNullParameter(baseActivity, "this$0");
                // Same padding as kind 0; here the target must be the text view, or the cast
                // throws.
                int length3 = StringUtils.trim(String.valueOf(i)).toString().length();
                int length4 = StringUtils.trim(String.valueOf(i2)).toString().length();
                String hours2 = length3 <= 1 ? MessageFormat.concat("0", i) : i + "";
                if (length4 <= 1) {
                    minutes2 = MessageFormat.concat("0", i2);
                } else {
                    minutes2 = i2 + "";
                }
                customeTextView.setText(baseActivity.convertTo12HourFormat(hours2 + ":" + minutes2));
                return;
        }
    }
}

/*
 * Keeps the height and weight fields of MeasurementFragment from holding focus at the same time.
 * When the watched view gains focus, mode 0 clears focus from the weight field and gives haptic
 * feedback on the height field. Any other mode does the reverse. Losing focus does nothing.
 */
package app.measurement;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import com.ralvotia.calory.activity.BaseActivity;

import kotlin.jvm.internal.Intrinsics;

public final class FocusChangeListener implements View.OnFocusChangeListener {
    /**
     * 0 targets the height field; every other value targets the weight field.
     */
    public final int mode;

    public final MeasurementFragment fragment;

    public FocusChangeListener(MeasurementFragment measurementFragment, int i) {
        this.mode = i;
        this.fragment = measurementFragment;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean z) {
        int i = this.mode;
        MeasurementFragment measurementFragment = this.fragment;
        switch (i) {
            case 0:
                int i2 = MeasurementFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(measurementFragment, "this$0");
                // z is the new focus state. Only gaining focus triggers work, so leaving the field
                // makes no change.
                if (z) {
                    View view2 = measurementFragment.weightEdit;
                    // Both edit fields must exist while the listener is attached, otherwise this
                    // check throws.
                    Intrinsics.checkNotNull(view2);
                    view2.clearFocus();
                    BaseActivity baseActivity = measurementFragment.tutorialActivity;
                    // Throws if the fragment has no tutorialActivity, so feedback is not optional
                    // here.
                    Intrinsics.checkNotNull(baseActivity);
                    AppCompatEditText editText = measurementFragment.heightEdit;
                    Intrinsics.checkNotNull(editText);
                    baseActivity.hapicPerform(editText);
                    return;
                }
                return;
            default:
                int i3 = MeasurementFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(measurementFragment, "this$0");
                if (z) {
                    View view3 = measurementFragment.heightEdit;
                    Intrinsics.checkNotNull(view3);
                    view3.clearFocus();
                    BaseActivity baseActivity2 = measurementFragment.tutorialActivity;
                    Intrinsics.checkNotNull(baseActivity2);
                    AppCompatEditText editText2 = measurementFragment.weightEdit;
                    Intrinsics.checkNotNull(editText2);
                    baseActivity2.hapicPerform(editText2);
                    return;
                }
                return;
        }
    }
}

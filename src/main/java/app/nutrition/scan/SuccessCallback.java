/*
 * Adapts a Kotlin Function1 to a Play services OnSuccessListener by passing the task's result to
 * that function; NutritionImageAnalyzer uses variant 0 with a BackgroundTask to receive recognized
 * text.
 */
package app.nutrition.scan;

import com.google.android.gms.tasks.OnSuccessListener;

import kotlin.jvm.functions.Function1;

public final class SuccessCallback implements OnSuccessListener {
    public final int variant;
    public final Function1 callback;

    public SuccessCallback(int variant, Function1 function1) {
        this.variant = variant;
        this.callback = function1;
    }

    @Override // com.google.android.gms.tasks.OnSuccessListener
    public final void onSuccess(Object obj) {
        Function1 tmp0 = this.callback;
        // Every variant forwards the result unchanged
        switch (this.variant) {
            case 0:
                tmp0.invoke(obj);
                return;
            default:
                tmp0.invoke(obj);
                return;
        }
    }
}

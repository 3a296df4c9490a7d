/*
 * Handles the two buttons of a bottom-sheet dialog shown by a BaseActivity, with action picking
 * which one. Both branches give haptic feedback through the activity and dismiss the sheet before
 * anything else. Action 0 then tells the activity's listener of the dismissal, but only when the
 * pending request type is 2. Any other action opens the system details settings page for this app.
 */
package app.callbacks2;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.appcompat.app.AppCompatDialog;

import app.billing.ActionCallback;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import kotlin.jvm.internal.Intrinsics;
import com.ralvotia.calory.activity.BaseActivity;

public final class BottomSheetClickListener implements View.OnClickListener {
    public final int action;
    public final BaseActivity activity;
    public final BottomSheetDialog sheet;

    public BottomSheetClickListener(BaseActivity baseActivity, BottomSheetDialog dialog, int i) {
        this.action = i;
        this.activity = baseActivity;
        this.sheet = dialog;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        AppCompatDialog dialog = this.sheet;
        BaseActivity baseActivity = this.activity;
        switch (i) {
            case 0:
                int i2 = BaseActivity.DEFAULT_ZERO;
                Intrinsics.checkNotNullParameter(baseActivity, "this$0");
                Intrinsics.checkNotNullParameter(dialog, "$mBottomSheetDialog");
                Intrinsics.checkNotNull(view);
                baseActivity.hapicPerform(view);
                dialog.dismiss();
                // Only request type 2 notifies the listener, and for that type the listener must
                // be set, since checkNotNull throws otherwise.
                if (baseActivity.getPendingRequestType() == 2) {
                    ActionCallback actionCallback = baseActivity.getListener();
                    Intrinsics.checkNotNull(actionCallback);
                    actionCallback.onDismiss();
                    return;
                }
                return;
            default:
                int i3 = BaseActivity.DEFAULT_ZERO;
                Intrinsics.checkNotNullParameter(baseActivity, "this$0");
                Intrinsics.checkNotNullParameter(dialog, "$mBottomSheetDialog");
                Intrinsics.checkNotNull(view);
                baseActivity.hapicPerform(view);
                dialog.dismiss();
                Intent intent = new Intent();
                intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                // The package URI built from the activity's own package name makes the settings
                // screen open on this app; the result returns to the activity under request code
                // 101.
                Uri uriFromParts = Uri.fromParts("package", baseActivity.getPackageName(), null);
                Intrinsics.checkNotNullExpressionValue(uriFromParts, "fromParts(...)");
                intent.setData(uriFromParts);
                baseActivity.startActivityForResult(intent, 101);
                return;
        }
    }
}

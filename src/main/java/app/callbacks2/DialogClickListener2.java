/*
 * Dismisses the dialog on any button, since which is ignored, and then, only when type is 2, calls
 * onDismiss on the activity's ActionCallback.
 */
package app.callbacks2;

import android.content.DialogInterface;

import app.billing.ActionCallback;
import kotlin.jvm.internal.Intrinsics;
import com.ralvotia.calory.activity.BaseActivity;

public final class DialogClickListener2 implements DialogInterface.OnClickListener {

    public final int type;
    public final BaseActivity activity;

    public DialogClickListener2(int type, BaseActivity activity) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int i = this.type;
        BaseActivity bActivity = this.activity;
        int companion = BaseActivity.DEFAULT_ZERO;
        Intrinsics.checkNotNullParameter(bActivity, "this$0");
        dialog.dismiss();
        // With type 2 the activity's listener must be set, or checkNotNull throws after the dialog
        // is already dismissed.
        if (i == 2) {
            ActionCallback actionCallback = bActivity.getListener();
            Intrinsics.checkNotNull(actionCallback);
            actionCallback.onDismiss();
        }
    }
}

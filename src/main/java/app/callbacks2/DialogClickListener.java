/*
 * Closes a dialog when a view is tapped and then runs a callback, with the action flag choosing
 * the variant. Action 1 also records a reminder state against the application instance between
 * dismissing and calling back. Action 0 and any other value only dismiss and call back.
 */
package app.callbacks2;

import android.app.Dialog;
import android.view.View;

import app.background.task.ReminderState;
import app.billing.FatSecretUtils;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

public final class DialogClickListener implements View.OnClickListener {
    private final int action; // Flag to determine the action

    private final Dialog dialog;
    private final Function0 callback;

    public DialogClickListener(Dialog dialog, Function0 callback, int action) {
        this.action = action;
        this.dialog = dialog;
        this.callback = callback;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                Intrinsics.checkNotNullParameter(callback, "$onLogFood");
                // In every branch the dialog is dismissed before the callback runs.
                dialog.dismiss();
                callback.invoke();
                break;

            case 1:
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                Intrinsics.checkNotNullParameter(callback, "$onLogFood");
                dialog.dismiss();
                // Recorded before the callback, so anything the callback reads already reflects
                // the new state.
                ReminderState.store.record(FatSecretUtils.getAppInstance());
                callback.invoke();
                break;

            default:
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                Intrinsics.checkNotNullParameter(callback, "$onNoClick");
                dialog.dismiss();
                callback.invoke();
                break;
        }
    }
}

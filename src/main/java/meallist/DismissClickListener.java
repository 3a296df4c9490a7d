package meallist;

import android.content.DialogInterface;

/**
 * Negative ("cancel", "no") button of the app's dialogs: every type only dismisses the dialog.
 */
public final class DismissClickListener implements DialogInterface.OnClickListener {
    public final int type;

    public DismissClickListener(int type) {
        this.type = type;
    }

    /** The alert's plain OK button (BaseActivity.showAlertMessage). */
    public DismissClickListener() {
        this(0);
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}

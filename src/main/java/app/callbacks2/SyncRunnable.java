/*
 * Click listener that only dismisses the dialog it was clicked in; a null dialog interface makes
 * checkNotNull throw.
 */
package app.callbacks2;

import android.content.DialogInterface;

import kotlin.jvm.internal.Intrinsics;

public final class SyncRunnable implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        Intrinsics.checkNotNull(dialogInterface);
        dialogInterface.dismiss();
    }
}

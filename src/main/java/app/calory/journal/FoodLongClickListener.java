/*
 * Handles a long press on one journal food entry: when editing is allowed it asks the adapter's
 * activity to show the edit dialog for that log, with the adapter's application and the HOME
 * dialog type.
 */
package app.calory.journal;

import android.view.View;

import com.ralvotia.calory.model.caloryLog.CaloryLog;

import kotlin.jvm.internal.Intrinsics;

import unnamed.DialogType2;

public final class FoodLongClickListener implements View.OnLongClickListener {

    public final JournalLogAdapter fragment;
    public final CaloryLog foodLog;
    public final boolean canEdit;

    public FoodLongClickListener(JournalLogAdapter journalLogAdapter, CaloryLog caloryLog, boolean canEdit) {
        this.fragment = journalLogAdapter;
        this.foodLog = caloryLog;
        this.canEdit = canEdit;
    }

    @Override
    public final boolean onLongClick(View view) {
        JournalLogAdapter journalLogAdapter = this.fragment;
        Intrinsics.checkNotNullParameter(journalLogAdapter, "this$0");
        CaloryLog caloryLog = this.foodLog;
        Intrinsics.checkNotNullParameter(caloryLog, "$foodObj");
        if (this.canEdit) {
            journalLogAdapter.activity.showEditUpdateDialog(caloryLog, journalLogAdapter.app, DialogType2.HOME);
        }
        // Returning true marks the long press as handled even when editing is off, so Android
        // fires no click after it.
        return true;
    }
}

/*
 * Handles a tap on one journal food entry: when editing is allowed it asks the adapter's activity
 * to open the details screen for that log, with the adapter's application and the MainActivity
 * listing type, and otherwise the tap does nothing.
 */
package app.calory.journal;

import android.view.View;

import com.ralvotia.calory.model.caloryLog.CaloryLog;

import kotlin.jvm.internal.Intrinsics;

import unnamed.FoodListingType;

public final class FoodClickListener implements View.OnClickListener {

    public final boolean canEdit;
    public final JournalLogAdapter fragment;
    public final CaloryLog foodLog;

    public FoodClickListener(JournalLogAdapter fragment, CaloryLog foodLog, boolean canEdit) {
        this.canEdit = canEdit;
        this.fragment = fragment;
        this.foodLog = foodLog;
    }

    @Override
    public final void onClick(View view) {
        JournalLogAdapter fragment = this.fragment;
        // A null adapter or log fails here on every tap, before canEdit is read.
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        CaloryLog foodObj = this.foodLog;
        Intrinsics.checkNotNullParameter(foodObj, "$foodObj");
        if (this.canEdit) {
            fragment.activity.openFoodDetailsForLog(foodObj, fragment.app, FoodListingType.MainActivity);
        }
    }
}

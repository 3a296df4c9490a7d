/*
 * Handles a click on a recent food log entry in one of two ways, chosen by the kind passed to the
 * constructor. Kind 0 opens the food details screen through the adapter's activity, with the
 * RECENT_LOG source, a new empty MyFood and FoodMenuItem, and the clicked entry. Any other kind
 * logs the entry. When ReminderState.enabled is set it first shows the default log-food dialog,
 * and otherwise it logs the entry at once.
 */
package app.foodlog;

import android.view.View;

import com.ralvotia.calory.activity.BaseActivity;
import com.ralvotia.calory.activity.food.CommonFoodMenuActivity;
import com.ralvotia.calory.model.recentlog.RecentCaloryLog;

import app.background.task.ReminderState;
import app.ui.log.DispatchAction;

import kotlin.jvm.internal.Intrinsics;

import unnamed.MyFoodSource;

public final class RecentLogClickListener implements View.OnClickListener {
    /**
     * Picks the branch in onClick: 0 opens details, and every other value logs the food.
     */
    public final int kind;
    public final FoodLogAdapter adapter;
    /**
     * Must be a RecentCaloryLog, because both branches cast it to that type.
     */
    public final Object calorylogObj;

    public RecentLogClickListener(FoodLogAdapter foodLogAdapter, Object obj, int i) {
        this.kind = i;
        this.adapter = foodLogAdapter;
        this.calorylogObj = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.kind;
        Object obj = this.calorylogObj;
        FoodLogAdapter foodLogAdapter = this.adapter;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(foodLogAdapter, "this$0");
                Intrinsics.checkNotNullParameter(obj, "$calorylogObj");
                RecentCaloryLog recentCaloryLog = (RecentCaloryLog) obj;
                CommonFoodMenuActivity commonFoodMenuActivity = foodLogAdapter.activity;
                // getClass() makes a null activity throw here, before the static call receives it.
                commonFoodMenuActivity.getClass();
                CommonFoodMenuActivity.Companion.openFoodDetails(commonFoodMenuActivity, MyFoodSource.RECENT_LOG, new com.ralvotia.calory.model.myfood.MyFood(), new com.ralvotia.calory.model.foodmodel.FoodMenuItem(), recentCaloryLog);
                return;
            default:
                Intrinsics.checkNotNullParameter(foodLogAdapter, "this$0");
                Intrinsics.checkNotNullParameter(obj, "$calorylogObj");
                if (ReminderState.enabled) {
                    // The dialog gets a DispatchAction built from code 22, the adapter and the
                    // entry, so logging is left to that action.
                    BaseActivity.showLogFoodDialogDefault(foodLogAdapter.activity, new DispatchAction(22, foodLogAdapter, obj));
                    return;
                } else {
                    foodLogAdapter.activity.logRecentFood((com.ralvotia.calory.model.recentlog.RecentCaloryLog) obj);
                    return;
                }
        }
    }
}

/*
 * Click listener that opens a food menu item on the common food menu screen. On click it takes the
 * activity from its FoodListAdapter owner, casts it to CommonFoodMenuActivity and calls
 * openMenuItem with the stored item.
 */
package app.adapter2;

import android.view.View;

import com.ralvotia.calory.activity.food.CommonFoodMenuActivity;
import com.ralvotia.calory.model.foodmodel.FoodMenuItem;

import kotlin.jvm.internal.Intrinsics;

public final class CommonFoodClickListener implements View.OnClickListener {
    public final int mode;
    public final FoodListAdapter owner;
    public final FoodMenuItem foodItem;

    public CommonFoodClickListener(FoodListAdapter owner, FoodMenuItem foodItem, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.foodItem = foodItem;
    }

    @Override
    public final void onClick(View view) {
        // Both branches do the same work, so every mode value ends in the same openMenuItem call;
        // the mode only picks which branch runs.
        switch (mode) {
            case 0: {
                FoodListAdapter adapter = this.owner;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                FoodMenuItem foodObj = this.foodItem;
                Intrinsics.checkNotNullParameter(foodObj, "$foodObj");
                // The cast fails if the adapter's activity is any other screen, and the not-null
                // check after it stops the click if no activity is set.
                CommonFoodMenuActivity commonFoodMenuActivity = (CommonFoodMenuActivity) adapter.getMActivity();
                Intrinsics.checkNotNull(commonFoodMenuActivity);
                commonFoodMenuActivity.openMenuItem(foodObj);
                return;
            }
            default: {
                FoodListAdapter adapter = this.owner;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                FoodMenuItem calorylogObj = this.foodItem;
                Intrinsics.checkNotNullParameter(calorylogObj, "$calorylogObj");
                CommonFoodMenuActivity commonFoodMenuActivity2 = (CommonFoodMenuActivity) adapter.getMActivity();
                Intrinsics.checkNotNull(commonFoodMenuActivity2);
                commonFoodMenuActivity2.openMenuItem(calorylogObj);
                return;
            }
        }
    }
}

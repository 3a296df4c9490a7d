/*
 * Click listener for rows of a FoodMenuAdapter that opens the tapped food on the screen that hosts
 * the adapter. When MyFood reports the common food flow, the item goes to
 * CommonFoodMenuActivity.openMenuItem. Otherwise, in mode 0 only, the item's identifier is looked
 * up among the stored foods and the first match is opened in FoodListingActivity's details screen.
 */
package app.adapter2;

import android.view.View;

import app.calory.util.AppStore;
import app.data.MacroSpecConstants;

import com.ralvotia.calory.activity.food.CommonFoodMenuActivity;
import com.ralvotia.calory.activity.food.FoodListingActivity;
import com.ralvotia.calory.model.foodmodel.FoodMenuItem;
import com.ralvotia.calory.model.myfood.MyFood;
import com.ralvotia.calory.utils.CaloryApplication;

import kotlin.jvm.internal.Intrinsics;
import unnamed.MyFoodSource;

import java.util.ArrayList;

public final class FoodItemClickListener implements View.OnClickListener {
    public final int mode;
    public final FoodMenuAdapter owner;
    public final FoodMenuItem foodItem;

    public FoodItemClickListener(FoodMenuAdapter owner, FoodMenuItem foodItem, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.foodItem = foodItem;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                Intrinsics.checkNotNullParameter(this.owner, "this$0");
                Intrinsics.checkNotNullParameter(this.foodItem, "$foodObj");
                // The common food flag is checked first, so the FoodListingActivity cast below is
                // reached only when the host is expected to be the listing screen.
                if (MyFood.Companion.isFromCommonFood()) {
                    CommonFoodMenuActivity commonFoodMenuActivity = (CommonFoodMenuActivity) this.owner.activity;
                    Intrinsics.checkNotNull(commonFoodMenuActivity);
                    commonFoodMenuActivity.openMenuItem(this.foodItem);
                    return;
                }
                FoodListingActivity foodListingActivity = (FoodListingActivity) this.owner.activity;
                Intrinsics.checkNotNull(foodListingActivity);
                String foodIdentifier = this.foodItem.getFoodIdentifier();
                Intrinsics.checkNotNullParameter(foodIdentifier, "foodIdentifier");
                AppStore appStore = MacroSpecConstants.spec;
                CaloryApplication caloryApplication = foodListingActivity.app;
                Intrinsics.checkNotNull(caloryApplication);
                // The lookup needs the listing activity's application object, which must be
                // non-null. Example: a list of size 1 means element 0 is opened; an empty list
                // means nothing opens.
                ArrayList myFoodsByUniqueId = AppStore.getMyFoodsByUniqueId(foodIdentifier, caloryApplication);
                if (myFoodsByUniqueId.size() > 0) {
                    MyFoodSource myFoodSource = MyFoodSource.SEARCH_VIEW_RECENT;
                    Object obj = myFoodsByUniqueId.get(0);
                    Intrinsics.checkNotNullExpressionValue(obj, "get(...)");
                    foodListingActivity.openFoodDetails((MyFood) obj);
                }
                return;
            }
            // Outside the common food flow this mode does nothing.
            default:
                Intrinsics.checkNotNullParameter(this.owner, "this$0");
                Intrinsics.checkNotNullParameter(this.foodItem, "$calorylogObj");
                if (MyFood.Companion.isFromCommonFood()) {
                    CommonFoodMenuActivity commonFoodMenuActivity = (CommonFoodMenuActivity) this.owner.activity;
                    Intrinsics.checkNotNull(commonFoodMenuActivity);
                    commonFoodMenuActivity.openMenuItem(this.foodItem);
                }
                return;
        }
    }
}

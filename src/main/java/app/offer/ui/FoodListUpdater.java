/*
 * Fills the food list on PremiumDemoActivity in two steps picked by action. Step 0 loads the
 * search data into the activity's suggestions and the adapter's items, then posts a step-1
 * instance to the list view. Step 1 only tells the adapter that its data changed.
 */
package app.offer.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter2.FoodMenuAdapter;

import com.ralvotia.calory.activity.premium.PremiumDemoActivity;
import com.ralvotia.calory.model.foodmodel.FoodMenuItem;

import java.util.ArrayList;

public final class FoodListUpdater implements Runnable {
    /**
     * 0 runs the loading step, and any other value only refreshes the adapter.
     */
    public final int action;
    public final PremiumDemoActivity activity;

    public FoodListUpdater(PremiumDemoActivity premiumDemoActivity, int action) {
        this.action = action;
        this.activity = premiumDemoActivity;
    }

    @Override
    public final void run() {
        int action = this.action;
        PremiumDemoActivity premiumDemoActivity = this.activity;
        switch (action) {
            case 0:
                premiumDemoActivity.isLoading = false;
                premiumDemoActivity.suggestions.addAll(FoodMenuItem.Companion.getSearchFoodData());
                FoodMenuAdapter foodAdapter = premiumDemoActivity.foodAdapter;
                uh.q_2.h(foodAdapter);
                ArrayList arrayList = premiumDemoActivity.suggestions;
                uh.q_2.l(arrayList, "data");
                // The whole suggestions list is appended here, not just the new data, so items
                // grows by the full list size on each step 0. With N search items, a first run
                // adds N and a second run adds 2N more.
                foodAdapter.items.addAll(arrayList);
                View view = premiumDemoActivity.rv_foodlisting;
                if (view != null) {
                    // Refresh the adapter once the list has been laid out
                    view.post(new FoodListUpdater(premiumDemoActivity, 1));
                    break;
                } else {
                    uh.q_2.U("rv_foodlisting");
                    throw null;
                }
            default:
                RecyclerView.Adapter adapter = premiumDemoActivity.foodAdapter;
                uh.q_2.h(adapter);
                adapter.notifyDataSetChanged();
                break;
        }
    }
}

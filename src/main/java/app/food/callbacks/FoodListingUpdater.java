/*
 * Runs list updates on FoodListingActivity, chosen by the type given at construction. Type 0
 * appends the next batch of search data and posts a type 1 runnable to the recycler. That type 1
 * runnable notifies the adapter. Every other type hides the progress dialog and replaces the list
 * with the current search data.
 */
package app.food.callbacks;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter2.FoodMenuAdapter;
import com.ralvotia.calory.activity.food.FoodListingActivity;
import com.ralvotia.calory.model.foodmodel.FoodMenuItem;

import java.util.ArrayList;

public final class FoodListingUpdater implements Runnable {

    public final int type;

    public final FoodListingActivity activity;

    public FoodListingUpdater(FoodListingActivity foodListingActivity, int type) {
        this.type = type;
        this.activity = foodListingActivity;
    }

    @Override
    public final void run() {
        int type = this.type;
        FoodListingActivity foodListingActivity = this.activity;
        switch (type) {
            case 0:
                // The refreshing flag is cleared before the new batch is appended.
                foodListingActivity.isRefreshing = false;
                // This appends rather than replaces. adapter.items then receives only the
                // newly added items of foodList.
                ArrayList<FoodMenuItem> arrayList = foodListingActivity.foodList;
                FoodMenuItem.Companion companion = FoodMenuItem.Companion;
                // previousSize is read before addAll, so subList covers only the added items. For
                // example, 15 existing items plus 5 new give subList(15, 20).
                int previousSize = arrayList.size();
                arrayList.addAll(companion.getSearchFoodData());
                FoodMenuAdapter foodMenuAdapter = foodListingActivity.menuAdapter;
                ArrayList<FoodMenuItem> data = foodListingActivity.foodList;
                foodMenuAdapter.items.addAll(data.subList(previousSize, data.size()));
                View view = foodListingActivity.habitsRecycler;
                // Posting the notify to habitsRecycler delays it to a later turn of the main loop.
                view.post(new FoodListingUpdater(foodListingActivity, 1));
                return;
            case 1:
                RecyclerView.Adapter adapter = foodListingActivity.menuAdapter;
                adapter.notifyDataSetChanged();
                return;
            default:
                foodListingActivity.showProgressDialog(false);
                // clear and addAll refill the same ArrayList object. The flags are then set before
                // updateSuggestions and updateViewState run.
                foodListingActivity.foodList.clear();
                ArrayList<FoodMenuItem> refreshedList = foodListingActivity.foodList;
                FoodMenuItem.Companion itemCompanion = FoodMenuItem.Companion;
                refreshedList.addAll(itemCompanion.getSearchFoodData());
                foodListingActivity.showSuggestions = false;
                foodListingActivity.listMode = true;
                foodListingActivity.updateSuggestions();
                foodListingActivity.updateViewState();
                return;
        }
    }
}

/*
 * Runs one of several list or search updates on CommonFoodMenuActivity, chosen by the type given
 * at construction. Type 0 appends the next batch of search data and posts a type 1 runnable to the
 * result recycler. That type 1 runnable then notifies the adapter. Type 2 focuses the search
 * field, updates the header and shows the keyboard. Type 3 replaces the list with the current
 * search data. Type 4 and every other type mark the data as changed and reload the list.
 */
package app.food.callbacks;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter2.FoodMenuAdapter;
import com.ralvotia.calory.activity.food.CommonFoodMenuActivity;
import com.ralvotia.calory.model.foodmodel.FoodMenuItem;

import java.util.ArrayList;

public final class CommonFoodRunnable implements Runnable {

    public final int type;

    public final CommonFoodMenuActivity activity;

    public CommonFoodRunnable(CommonFoodMenuActivity commonFoodMenuActivity, int type) {
        this.type = type;
        this.activity = commonFoodMenuActivity;
    }

    @Override
    public final void run() {
        int type = this.type;
        CommonFoodMenuActivity commonFoodMenuActivity = this.activity;
        switch (type) {
            case 0:
                commonFoodMenuActivity.setLoadingMore(false);
                // This appends rather than replaces. adapter.items then receives only the new
                // items appended to foodList.
                ArrayList<FoodMenuItem> arrayList = commonFoodMenuActivity.foodList;
                // The size is taken before addAll so the new items can be sliced off afterwards.
                // For example, with 20 items in foodList and 10 in the search data, previousSize
                // is 20 and subList(20, 30) hands exactly the 10 new items to the adapter.
                int previousSize = arrayList.size();
                FoodMenuItem.Companion companion = FoodMenuItem.Companion;
                arrayList.addAll(companion.getSearchFoodData());
                FoodMenuAdapter foodMenuAdapter = commonFoodMenuActivity.menuAdapter;
                ArrayList<FoodMenuItem> data = commonFoodMenuActivity.foodList;
                foodMenuAdapter.items.addAll(data.subList(previousSize, data.size()));
                View view = commonFoodMenuActivity.getSearchRecycler();
                // The notify is posted to the recycler's message queue, so it runs on a later turn
                // of the main loop, not inside this run.
                view.post(new CommonFoodRunnable(commonFoodMenuActivity, 1));
                return;
            case 1:
                RecyclerView.Adapter adapter = commonFoodMenuActivity.menuAdapter;
                adapter.notifyDataSetChanged();
                return;
            case 2:
                View searchView = commonFoodMenuActivity.searchEditText;
                searchView.requestFocus();
                // Focus is requested before showSoftKeyboard, and the header is updated with false
                // in between.
                commonFoodMenuActivity.updateHeader(false);
                AppCompatEditText appCompatEditText = commonFoodMenuActivity.searchEditText;
                commonFoodMenuActivity.showSoftKeyboard(appCompatEditText);
                return;
            case 3:
                commonFoodMenuActivity.showProgressDialog(false);
                // Clearing and refilling keeps the same ArrayList object in foodList, rather than
                // assigning a new list.
                commonFoodMenuActivity.foodList.clear();
                ArrayList<FoodMenuItem> refreshedList = commonFoodMenuActivity.foodList;
                FoodMenuItem.Companion itemCompanion = FoodMenuItem.Companion;
                refreshedList.addAll(itemCompanion.getSearchFoodData());
                // showSuggestions and listMode are set before updateSuggestions and
                // updateViewState run.
                commonFoodMenuActivity.showSuggestions = false;
                commonFoodMenuActivity.listMode = true;
                commonFoodMenuActivity.updateSuggestions();
                commonFoodMenuActivity.updateViewState();
                return;
            // Case 4 and the default case do the same thing: flag the data as changed and reload
            // with false.
            case 4:
                commonFoodMenuActivity.isDataChanged = true;
                commonFoodMenuActivity.reloadList(false);
                return;
            default:
                commonFoodMenuActivity.isDataChanged = true;
                commonFoodMenuActivity.reloadList(false);
                return;
        }
    }
}

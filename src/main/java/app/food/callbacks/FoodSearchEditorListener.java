/*
 * Handles the keyboard search action on FoodListingActivity's search field. Empty text or any
 * other action returns false and leaves the event to the framework. In online mode the field text
 * goes to searchFood. Otherwise FoodMenuItem runs a local search whose results become foodList.
 * The listener returns true in both of those cases.
 */
package app.food.callbacks;

import android.view.KeyEvent;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import com.ralvotia.calory.activity.food.FoodListingActivity;
import com.ralvotia.calory.model.foodmodel.FoodMenuItem;
import com.ralvotia.calory.utils.CaloryApplication;

import java.util.ArrayList;

public final class FoodSearchEditorListener implements TextView.OnEditorActionListener {

    public final FoodListingActivity activity;

    public FoodSearchEditorListener(FoodListingActivity foodListingActivity) {
        this.activity = foodListingActivity;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        FoodListingActivity foodListingActivity = this.activity;
        AppCompatEditText appCompatEditText = foodListingActivity.searchEditText;
        // 3 is the IME "search" action
        if (String.valueOf(appCompatEditText.getText()).length() <= 0 || actionId != 3) {
            return false;
        }
        if (foodListingActivity.isOnline) {
            AppCompatEditText onlineEditText = foodListingActivity.searchEditText;
            // The text is read again from the field here and passed to the activity's own
            // searchFood.
            foodListingActivity.searchFood(String.valueOf(onlineEditText.getText()));
        } else {
            // The local path sets listMode first, then points foodList at the list
            // getSearchFoodData returns, and calls updateViewState last so it sees both.
            foodListingActivity.listMode = true;
            FoodMenuItem.Companion companion = FoodMenuItem.Companion;
            AppCompatEditText offlineEditText = foodListingActivity.searchEditText;
            String string = String.valueOf(offlineEditText.getText());
            CaloryApplication application = foodListingActivity.app;
            companion.searchFood(string, application, true, false);
            ArrayList<FoodMenuItem> searchFoodData = companion.getSearchFoodData();
            foodListingActivity.foodList = searchFoodData;
            foodListingActivity.updateViewState();
        }
        return true;
    }
}

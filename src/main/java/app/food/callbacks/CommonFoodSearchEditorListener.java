/*
 * Handles the keyboard action on the common food search field and routes the typed text down one
 * of three paths. In search mode 4 the query is stored and handed to SearchLauncher with the
 * activity's searchResultLauncher. When online search is on, the text goes to searchOnline.
 * Otherwise a local search through FoodMenuItem fills foodList and shows the result list. The
 * listener returns true only when the text is non-empty and the action is search.
 */
package app.food.callbacks;

import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import app.search.SearchConfig;
import app.search.SearchLauncher;
import com.ralvotia.calory.activity.food.CommonFoodMenuActivity;
import com.ralvotia.calory.model.foodmodel.FoodMenuItem;
import com.ralvotia.calory.utils.CaloryApplication;

import java.util.ArrayList;

public final class CommonFoodSearchEditorListener implements TextView.OnEditorActionListener {

    public final CommonFoodMenuActivity activity;

    public CommonFoodSearchEditorListener(CommonFoodMenuActivity commonFoodMenuActivity) {
        this.activity = commonFoodMenuActivity;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        CommonFoodMenuActivity commonFoodMenuActivity = this.activity;
        AppCompatEditText appCompatEditText = commonFoodMenuActivity.searchEditText;
        String string = String.valueOf(appCompatEditText.getText());
        // 3 is the IME "search" action
        if (string.length() <= 0 || actionId != 3) {
            // Returning false leaves the event unconsumed, so the framework applies its default
            // handling.
            return false;
        }
        int mode = commonFoodMenuActivity.searchMode;
        if (mode == 4) {
            CaloryApplication application = commonFoodMenuActivity.caloryApplication;
            AppCompatEditText editText = commonFoodMenuActivity.searchEditText;
            application.hideKeyboard(editText);
            commonFoodMenuActivity.listMode = true;
            // searchQuery is assigned before the launch, and it is the value passed to
            // SearchLauncher.
            commonFoodMenuActivity.searchQuery = string;
            commonFoodMenuActivity.updateViewState();
            int defaultMode = SearchConfig.DEFAULT_MODE;
            SearchLauncher.launch(commonFoodMenuActivity.searchResultLauncher, commonFoodMenuActivity, commonFoodMenuActivity.searchQuery);
        } else if (commonFoodMenuActivity.isOnlineSearch) {
            commonFoodMenuActivity.searchOnline(string);
        } else {
            // The first local search sets searchCount to 1 and keeps the upgrade banner GONE.
            // Every later search finds the count at 1 or more and makes the banner VISIBLE. For
            // example, count 0 gives a hidden banner and count 1; the next search shows the
            // banner. This branch never raises the count above 1.
            if (commonFoodMenuActivity.searchCount >= 1) {
                View resultHeader = commonFoodMenuActivity.getUpgradeBanner();
                resultHeader.setVisibility(0);
            } else {
                commonFoodMenuActivity.searchCount = 1;
                View resultHeader = commonFoodMenuActivity.getUpgradeBanner();
                resultHeader.setVisibility(8);
            }
            CaloryApplication application = commonFoodMenuActivity.caloryApplication;
            AppCompatEditText editText = commonFoodMenuActivity.searchEditText;
            application.hideKeyboard(editText);
            commonFoodMenuActivity.listMode = true;
            FoodMenuItem.Companion companion = FoodMenuItem.Companion;
            CaloryApplication searchApplication = commonFoodMenuActivity.caloryApplication;
            // After the search, foodList is replaced by whatever list getSearchFoodData returns.
            // setCurrentQuery and updateViewState then run with that list in place.
            companion.searchFood(string, searchApplication, true, true);
            ArrayList<FoodMenuItem> searchFoodData = companion.getSearchFoodData();
            commonFoodMenuActivity.foodList = searchFoodData;
            commonFoodMenuActivity.setCurrentQuery(string);
            commonFoodMenuActivity.updateViewState();
        }
        return true;
    }
}

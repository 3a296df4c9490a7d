/*
 * Handles clicks on the common food menu screen, with the type fixed at construction choosing the
 * action. Type 0 closes the screen with a scale and push-up animation. Type 1 gives haptic
 * feedback and opens barcode scanning through the activity's details launcher. Type 2 empties the
 * search text and stored query, and any other type cancels the search altogether. The listener
 * keeps no state of its own: every action reads and writes fields and calls methods on the one
 * activity it was built with.
 */
package app.food.callbacks;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import com.ralvotia.calory.R;
import com.ralvotia.calory.activity.food.BarcodeScanActivity;
import com.ralvotia.calory.activity.food.CommonFoodMenuActivity;
import com.ralvotia.calory.utils.CaloryApplication;

public final class CommonFoodClickListener implements View.OnClickListener {

    public final int type;

    public final CommonFoodMenuActivity activity;

    public CommonFoodClickListener(CommonFoodMenuActivity commonFoodMenuActivity, int type) {
        this.type = type;
        this.activity = commonFoodMenuActivity;
    }

    @Override
    public final void onClick(View view) {
        int type = this.type;
        CommonFoodMenuActivity commonFoodMenuActivity = this.activity;
        switch (type) {
            case 0:
                int closeStable = CommonFoodMenuActivity.$stable;
                commonFoodMenuActivity.finish();
                // The transition is set right after finish() so that this close uses these two
                // animations in place of the default exit animation.
                commonFoodMenuActivity.overridePendingTransition(R.anim.scale_forward, R.anim.push_up_out);
                return;
            case 1:
                int scanStable = CommonFoodMenuActivity.$stable;
                commonFoodMenuActivity.hapicPerform(view);
                // The scanner's result is not handled here; it goes to whichever callback is
                // registered for the launcher returned by getFoodDetailsLauncher.
                commonFoodMenuActivity.getFoodDetailsLauncher().launch(new Intent(commonFoodMenuActivity, BarcodeScanActivity.class));
                return;
            case 2:
                int clearStable = CommonFoodMenuActivity.$stable;
                TextView textView = commonFoodMenuActivity.searchEditText;
                // Clearing the field is skipped while the edit text is not bound, but the stored
                // query is reset to empty either way.
                if (textView != null) {
                    textView.setText("");
                }
                commonFoodMenuActivity.searchQuery = "";
                return;
            default:
                int cancelStable = CommonFoodMenuActivity.$stable;
                View searchView = commonFoodMenuActivity.searchEditText;
                // Focus is cleared from the search field and then moved to the focusable layout,
                // so it lands on a layout and not on the field again.
                searchView.clearFocus();
                TextView searchText = commonFoodMenuActivity.searchEditText;
                searchText.setText("");
                View focusView = commonFoodMenuActivity.getFocusableLayout();
                focusView.requestFocus();
                commonFoodMenuActivity.searchQuery = "";
                View cancelView = commonFoodMenuActivity.getCancelText();
                // 0 is View.VISIBLE and 8 is View.GONE. The cancel text is hidden only when it
                // exists and is currently visible.
                if (cancelView != null && cancelView.getVisibility() == 0) {
                    View visibleCancelView = commonFoodMenuActivity.getCancelText();
                    if (visibleCancelView != null) {
                        visibleCancelView.setVisibility(8);
                    }
                }
                // These steps run only for online search. In search mode 4 the list is first
                // reloaded with true. Suggestions are then switched off, the autocomplete list is
                // hidden, the result list is shown again if it was GONE, and updateSuggestions
                // runs after those flags change.
                if (commonFoodMenuActivity.isOnlineSearch) {
                    if (commonFoodMenuActivity.searchMode == 4) {
                        commonFoodMenuActivity.reloadList(true);
                    }
                    commonFoodMenuActivity.showSuggestions = false;
                    View suggestionRecycler = commonFoodMenuActivity.getAutocompleteRecycler();
                    suggestionRecycler.setVisibility(8);
                    View foodRecycler = commonFoodMenuActivity.getSearchRecycler();
                    if (foodRecycler.getVisibility() == 8) {
                        View hiddenRecycler = commonFoodMenuActivity.getSearchRecycler();
                        hiddenRecycler.setVisibility(0);
                    }
                    commonFoodMenuActivity.updateSuggestions();
                }
                View resultHeader = commonFoodMenuActivity.getUpgradeBanner();
                // The upgrade banner is hidden on cancel whenever it is visible, whatever the
                // search mode.
                if (resultHeader.getVisibility() == 0) {
                    View shownHeader = commonFoodMenuActivity.getUpgradeBanner();
                    shownHeader.setVisibility(8);
                }
                // listMode is cleared before updateViewState runs, and the keyboard is hidden
                // last, after the header has been updated with true.
                commonFoodMenuActivity.listMode = false;
                commonFoodMenuActivity.updateViewState();
                commonFoodMenuActivity.updateHeader(true);
                CaloryApplication application = commonFoodMenuActivity.caloryApplication;
                AppCompatEditText appCompatEditText = commonFoodMenuActivity.searchEditText;
                application.hideKeyboard(appCompatEditText);
                return;
        }
    }
}

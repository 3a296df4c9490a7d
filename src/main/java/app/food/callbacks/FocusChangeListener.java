/*
 * Reacts to focus changes for several unrelated screens. listenerType picks both the type that
 * activityRef is cast to and the reaction. Types 0 to 4 act only when their view gains focus. Type
 * 5 hides the keyboard once no field of an EditText group holds focus. Type 6 and the default
 * forward the change to their owner object. A listenerType that does not match the object passed
 * in fails with a ClassCastException at the cast.
 */
package app.food.callbacks;

import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatEditText;

import com.ralvotia.calory.activity.BaseActivity;
import com.ralvotia.calory.activity.food.CommonFoodMenuActivity;
import com.ralvotia.calory.activity.food.FoodListingActivity;
import com.ralvotia.calory.activity.premium.PremiumDemoActivity;
import com.google.android.material.textfield.c_2;
import com.google.android.material.textfield.i_2;
import androidx.core.content.ContextCompat;
import app.measurement.TutorialProfileFragment;
import app.measurement.TutorialWeightGoalFragment;
import app.billing.ApiClient;
import app.billing.FatSecretUtils;

/**
 * Universal listener for View Focus Changes across the app.
 */
public final class FocusChangeListener implements View.OnFocusChangeListener {

    /**
     * Expected owners by type: 0 CommonFoodMenuActivity, 1 FoodListingActivity, 2
     * PremiumDemoActivity, 3 TutorialProfileFragment, 4 TutorialWeightGoalFragment, 5 an EditText
     * array, 6 c_2, and any other value i_2.
     */
    public final int listenerType;
    public final Object activityRef;

    public FocusChangeListener(Object activityRef, int listenerType) {
        this.listenerType = listenerType;
        this.activityRef = activityRef;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        Object obj = activityRef;
        switch (listenerType) {
            case 0: {
                CommonFoodMenuActivity activity = (CommonFoodMenuActivity) obj;
                int stable = CommonFoodMenuActivity.$stable;
                if (hasFocus) {
                    View topBar = activity.getCancelText();
                    // 4 is View.INVISIBLE. The header is updated only when the cancel text is
                    // invisible, not when it is VISIBLE or GONE.
                    if (topBar.getVisibility() == 4) {
                        activity.updateHeader(false);
                    }
                }
                break;
            }
            case 1: {
                FoodListingActivity activity = (FoodListingActivity) obj;
                int stable = FoodListingActivity.$stable;
                if (hasFocus) {
                    View textView = activity.cancelText;
                    // On focus, the cancel text becomes VISIBLE and the back layout GONE. Nothing
                    // changes on focus loss.
                    textView.setVisibility(0);
                    View backLayout = activity.backLayout;
                    backLayout.setVisibility(8);
                }
                break;
            }
            case 2: {
                PremiumDemoActivity activity = (PremiumDemoActivity) obj;
                int stable = PremiumDemoActivity.$stable;
                if (hasFocus) {
                    // The suggestion state and views are switched before updateSuggestions runs.
                    // An autocomplete request is then sent through ApiClient with request type 0
                    // and the field's current text.
                    activity.showSuggestions = true;
                    View cancelView = activity.txt_cancel;
                    cancelView.setVisibility(0);
                    View suggestionView = activity.recycle_autocomplete;
                    suggestionView.setVisibility(0);
                    View listView = activity.rv_foodlisting;
                    listView.setVisibility(8);
                    activity.updateSuggestions();
                    AppCompatEditText textView = activity.edt_search;
                    ApiClient.request(0, activity, FatSecretUtils.buildAutocompleteUrl(String.valueOf(textView.getText())));
                }
                break;
            }
            case 3: {
                TutorialProfileFragment fragment = (TutorialProfileFragment) obj;
                int stable = TutorialProfileFragment.$stable;
                if (hasFocus) {
                    BaseActivity activity = fragment.activity;
                    // Haptic feedback is given only when the fragment's activity reference is set.
                    if (activity != null) {
                        activity.hapicPerform(view);
                    }
                }
                break;
            }
            case 4: {
                TutorialWeightGoalFragment fragment = (TutorialWeightGoalFragment) obj;
                int stable = TutorialWeightGoalFragment.$stable;
                if (hasFocus) {
                    BaseActivity activity = fragment.tutorialActivity;
                    AppCompatEditText textView = fragment.weightEdit;
                    // Case 4 passes the fragment's weight field to hapicPerform rather than the
                    // view passed to this callback.
                    activity.hapicPerform(textView);
                }
                break;
            }
            case 5: {
                EditText[] views = (EditText[]) obj;
                // keep the keyboard while any field of the group still has focus
                for (EditText editText : views) {
                    if (editText.hasFocus()) {
                        return;
                    }
                }
                InputMethodManager inputMethodManager = ContextCompat.getSystemService(view.getContext(),
                        InputMethodManager.class);
                // getSystemService can return null. In that case the keyboard is left as it is.
                if (inputMethodManager != null) {
                    inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
                    break;
                }
                break;
            }
            case 6: {
                c_2 layout = (c_2) obj;
                // Case 6 runs on both gain and loss of focus and does not read hasFocus.
                layout.t(layout.u());
                break;
            }
            default: {
                i_2 layout = (i_2) obj;
                // The focus flag is stored in l before q is called. Only on focus loss are
                // t(false) and m = false applied as well.
                layout.l = hasFocus;
                layout.q();
                if (!hasFocus) {
                    layout.t(false);
                    layout.m = false;
                }
                break;
            }
        }
    }
}

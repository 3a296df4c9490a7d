/*
 * Drives search and filter fields for several hosts, with kind picking the behavior. For the food
 * search hosts, each text change sends a FatSecret autocomplete request through ApiClient. On the
 * first change it also flips the host's showSuggestions flag, hides its listing views and calls
 * updateSuggestions. The icon chooser instead filters its icon list locally and refills the
 * adapter, and the dialog kind toggles the positive button. beforeTextChanged and afterTextChanged
 * only make a q_2.l call for kinds 0, 1 and 3.
 */
package app.food.callbacks;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import app.adapter.IconAdapter;
import app.billing.ApiClient;
import app.billing.FatSecretUtils;
import com.ralvotia.calory.activity.food.CommonFoodMenuActivity;
import com.ralvotia.calory.activity.food.FoodListingActivity;
import com.ralvotia.calory.activity.plates.ChooseIconActivity;
import com.ralvotia.calory.activity.premium.PremiumDemoActivity;
import com.ralvotia.calory.model.IconData;
import uh.q_2;

import java.util.ArrayList;

/**
 * Text watcher shared by several search and filter fields; {@code kind}
 * selects which host it serves.
 */
public final class SearchTextWatcher implements TextWatcher {
    /**
     * kind 0 casts target to CommonFoodMenuActivity, 1 to FoodListingActivity, 2 to
     * ChooseIconActivity, 3 to PremiumDemoActivity, and any other value to
     * an AlertDialog. A target that does not match its kind fails with
     * ClassCastException on the first text change.
     */
    public final int kind;
    public final Object target;

    public SearchTextWatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Kinds 0, 1 and 3 make the same q_2.l call on s; kind 2 and the dialog kind do nothing
        // here.
        switch (kind) {
            case 0: {
                q_2.l(s, "s");
                break;
            }
            case 1: {
                q_2.l(s, "s");
                break;
            }
            case 3: {
                q_2.l(s, "s");
                break;
            }
            default: break;
        }
    }
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        switch (kind) {
            case 0: {
                q_2.l(s, "s");
                CommonFoodMenuActivity activity = (CommonFoodMenuActivity) target;
                // searchMode 4 hides the top view, sliding recycler and pager on every change
                // without sending any request. Other modes search only when isOnlineSearch is set,
                // so offline typing just updates the clear icon.
                if (activity.searchMode != 4) {
                    if (activity.isOnlineSearch) {
                        // The showSuggestions flag makes the view swap and updateSuggestions
                        // happen once, on the first change whose P0 result is non-empty; later
                        // changes skip it while the flag stays true.
                        if (!activity.showSuggestions && ym.n_2.P0(s).length() > 0) {
                            activity.showSuggestions = true;
                            View view = activity.getTopView();
                            q_2.h(view);
                            view.setVisibility(View.GONE);
                            View view2 = activity.getSlidingRecycler();
                            q_2.h(view2);
                            view2.setVisibility(View.GONE);
                            View view3 = activity.getViewPager();
                            q_2.h(view3);
                            view3.setVisibility(View.GONE);
                            activity.updateSuggestions();
                        }
                        // The request goes out for every change while online, including a change
                        // that empties the field.
                        String searchkeyword = s.toString();
                        q_2.l(searchkeyword, "searchkeyword");
                        ApiClient.request(0, activity, FatSecretUtils.buildAutocompleteUrl(searchkeyword));
                    }
                } else {
                    View view4 = activity.getTopView();
                    q_2.h(view4);
                    view4.setVisibility(View.GONE);
                    View view5 = activity.getSlidingRecycler();
                    q_2.h(view5);
                    view5.setVisibility(View.GONE);
                    View view6 = activity.getViewPager();
                    q_2.h(view6);
                    view6.setVisibility(View.GONE);
                }
                // The clear icon shows only while P0 of the text is non-empty, and the null checks
                // let a host without a clear icon skip this step.
                if (ym.n_2.P0(s).length() > 0) {
                    View view7 = activity.getClearIcon();
                    if (view7 != null) {
                        view7.setVisibility(View.VISIBLE);
                    }
                } else {
                    View view8 = activity.getClearIcon();
                    if (view8 != null) {
                        view8.setVisibility(View.GONE);
                    }
                }
                break;
            }
            case 1: {
                q_2.l(s, "s");
                FoodListingActivity activity = (FoodListingActivity) target;
                // Unlike kind 0, there is no searchMode or length test. While isOnline, the very
                // first change, even a deletion, hides the repeat, habits and pager views and
                // shows suggestions.
                if (activity.isOnline) {
                    if (!activity.showSuggestions) {
                        activity.showSuggestions = true;
                        View view = activity.slidingRepeatRecycler;
                        q_2.h(view);
                        view.setVisibility(View.GONE);
                        View view2 = activity.habitsRecycler;
                        q_2.h(view2);
                        view2.setVisibility(View.GONE);
                        View view3 = activity.getViewPager();
                        q_2.h(view3);
                        view3.setVisibility(View.GONE);
                        activity.updateSuggestions();
                    }
                    String searchkeyword = s.toString();
                    q_2.l(searchkeyword, "searchkeyword");
                    ApiClient.request(0, activity, FatSecretUtils.buildAutocompleteUrl(searchkeyword));
                }
                break;
            }
            case 2: {
                ChooseIconActivity activity = (ChooseIconActivity) target;
                // String.valueOf turns a null s into the text null instead of failing, and this
                // kind makes no q_2.l call on s.
                String value = String.valueOf(s);
                activity.getClass();
                q_2.l(value, "value");
                ArrayList arrayList = new ArrayList();
                // Empty text restores the full list. Otherwise each icon is copied into a new
                // IconData and kept when e0 of its lowercased name and the lowercased query
                // returns true, so letter case does not affect the match.
                if (value.equals("")) {
                    arrayList.addAll(activity.allIcons);
                } else {
                    int size = activity.allIcons.size();
                    for (int i2 = 0; i2 < size; i2++) {
                        IconData iconData = new IconData();
                        iconData.setName(((IconData) activity.allIcons.get(i2)).getName());
                        iconData.setIcon(((IconData) activity.allIcons.get(i2)).getIcon());
                        String name = iconData.getName();
                        q_2.h(name);
                        // toLowerCase without a locale uses the device's default locale for both
                        // strings.
                        String lowerCase = name.toLowerCase();
                        q_2.k(lowerCase, "toLowerCase(...)");
                        String lowerCase2 = value.toLowerCase();
                        q_2.k(lowerCase2, "toLowerCase(...)");
                        if (ym.n_2.e0(lowerCase, lowerCase2, false)) {
                            arrayList.add(iconData);
                        }
                    }
                }
                IconAdapter iconAdapter = activity.iconAdapter;
                q_2.h(iconAdapter);
                ArrayList arrayList2 = iconAdapter.getItems();
                // The adapter's own list is cleared and refilled in place rather than replaced,
                // and notifyDataSetChanged redraws every row.
                arrayList2.clear();
                arrayList2.addAll(arrayList);
                iconAdapter.notifyDataSetChanged();
                break;
            }
            case 3: {
                q_2.l(s, "s");
                PremiumDemoActivity activity = (PremiumDemoActivity) target;
                // Uses the same first-change flag as the other search hosts, here hiding only
                // rv_foodlisting.
                if (!activity.showSuggestions) {
                    activity.showSuggestions = true;
                    View view = activity.rv_foodlisting;
                    // A null rv_foodlisting leads to q_2.U and then throw null, which in Java
                    // raises NullPointerException if q_2.U returns.
                    if (view == null) {
                        q_2.U("rv_foodlisting");
                        throw null;
                    }
                    view.setVisibility(View.GONE);
                    activity.updateSuggestions();
                }
                String searchkeyword = s.toString();
                q_2.l(searchkeyword, "searchkeyword");
                ApiClient.request(0, activity, FatSecretUtils.buildAutocompleteUrl(searchkeyword));
                break;
            }
            default: {
                // Enables the dialog's positive button only while the field has text
                androidx.appcompat.app.AlertDialog alertDialog = ((androidx.appcompat.app.AlertDialog) target);
                // Whitespace counts as text: a field holding only spaces still enables the button,
                // since s.length() is used directly.
                alertDialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).setEnabled(s.length() > 0);
                break;
            }
        }
    }
    @Override
    public void afterTextChanged(Editable s) {
        // Mirrors beforeTextChanged: only kinds 0, 1 and 3 make the q_2.l call.
        switch (kind) {
            case 0: {
                q_2.l(s, "s");
                break;
            }
            case 1: {
                q_2.l(s, "s");
                break;
            }
            case 3: {
                q_2.l(s, "s");
                break;
            }
            default: break;
        }
    }

}

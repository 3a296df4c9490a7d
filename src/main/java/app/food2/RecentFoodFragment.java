/*
 * Fragment that lists recently used foods. onCreateView inflates the layout, gets the shared
 * application object, binds the list, clear-all and empty-state views, and seeds items with meal
 * types loaded for index 0. It then wires and tints the clear-all text and starts loading. Loading
 * wraps this fragment, an empty map and the host activity in a callback and hands it to
 * CoroutineUtils.bindCallback, so results come back through that callback rather than as a return
 * value.
 */
package app.food2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.async.CoroutineUtils;
import app.billing.FatSecretUtils;
import app.callbacks.CaloryLambda;
import app.callbacks2.ClickDispatcher;
import app.calory.util.CaloryUtils;
import app.theme.ThemeColorHelper;

import com.ralvotia.calory.R;
import com.ralvotia.calory.activity.food.CommonFoodMenuActivity;
import com.ralvotia.calory.utils.CaloryApplication;
import com.ralvotia.calory.view.CustomeTextView;

import java.util.ArrayList;
import java.util.HashMap;

public final class RecentFoodFragment extends Fragment {
    public static final int defaultIndex = 0;
    public RecyclerView recyclerView;
    public CustomeTextView clearAllText;
    public CustomeTextView emptyText;
    public ArrayList items = new ArrayList();
    public CaloryApplication appData;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_recent_food, container, false);
        this.appData = FatSecretUtils.getAppInstance();
        this.recyclerView = (RecyclerView) view.findViewById(R.id.rv_habits);
        this.clearAllText = (CustomeTextView) view.findViewById(R.id.txt_clearAllrecent);
        this.emptyText = (CustomeTextView) view.findViewById(R.id.txt_nothingFound);
        CaloryApplication caloryApplication = this.appData;
        // This replaces the list created at the field rather than appending to it.
        ArrayList mealTypes = CaloryUtils.loadMealTypes(0, caloryApplication);
        this.items = mealTypes;
        View view2 = this.clearAllText;
        view2.setOnClickListener(new ClickDispatcher(this, 9));

        TextView textView = this.clearAllText;
        if (textView != null) {
            // The color comes from the theme helper, so the clear-all text follows the active
            // theme.
            textView.setTextColor(ThemeColorHelper.getThemeColorDefault(ThemeColorHelper.INSTANCE, getActivity(), 2));
        }
        loadRecentFoods();
        return view;
    }

    public final void loadRecentFoods() {
        // The host must be a CommonFoodMenuActivity, or the cast throws ClassCastException; when
        // the fragment is detached, getActivity() returns null and null is passed on.
        CommonFoodMenuActivity activity = (CommonFoodMenuActivity) getActivity();
        // A new empty map is created on each call, so repeated loads share no state through it.
        HashMap map = new HashMap();

        CaloryLambda callback = new CaloryLambda(this, map, activity, 27);

        CoroutineUtils.bindCallback(this, callback);
    }
}

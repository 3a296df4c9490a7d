/*
 * Shows the shared food list as a grid. onCreate reads the required "activity_type" argument.
 * onCreateView takes the food sections from the application's spareList and flattens them into one
 * adapter list: each section's category entry comes first, then its items, with Boolean.TRUE
 * marker rows inserted for users who are not pro. It then attaches a two-column grid on phones or
 * a three-column grid on tablets. FoodSpanSizeLookup reads this fragment's adapter field to size
 * each cell, so the adapter is assigned before the lookup is installed. When spareList is empty,
 * no adapter or layout manager is set and the list stays blank.
 */
package app.food2;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult;

import app.adapter2.FoodListAdapter2;

import kotlin.jvm.internal.Intrinsics;

import com.ralvotia.calory.R;
import com.ralvotia.calory.model.jsonmodel.FoodData;
import com.ralvotia.calory.utils.CaloryApplication;

import app.billing.BillingUtils;
import app.billing.FatSecretUtils;

import java.util.ArrayList;
import java.util.List;

import resulthandlers.ResultHandler;

import unnamed.FoodListingType;

public final class CommonFoodFragment extends Fragment {
    public static final int $stable = 0;
    public CaloryApplication application;
    public FoodListAdapter2 adapter;
    /**
     * Ends up as the same list object as the application's spareList; onCreateView assigns the
     * reference and does not copy it.
     */
    public ArrayList foodDataList = new ArrayList();
    public RecyclerView recyclerView;
    /**
     * Set from the "activity_type" argument and handed to the adapter as its menuType.
     */
    public int activityType;

    public CommonFoodFragment() {
        FoodListingType listingType = FoodListingType.CommonFoodActivity;
        activityType = 0;
        StartActivityForResult contract = new StartActivityForResult();
        // Registration happens in the constructor because AndroidX only accepts result callbacks
        // registered before the fragment reaches the CREATED state.
        registerForActivityResult(contract, new ResultHandler(8));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // getInt returns 0 when the bundle has no "activity_type" key, so a missing key reads
            // as type 0 and does not raise an error.
            activityType = arguments.getInt("activity_type");
            return;
        }
        // Reached only when no arguments bundle was set, so this fragment must always be created
        // with setArguments.
        throw new IllegalStateException("Fragment " + this + " does not have any arguments.");
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.common_food_fragemnt, viewGroup, false);
        Intrinsics.checkNotNull(inflate);
        this.application = FatSecretUtils.getAppInstance();
        this.recyclerView = (RecyclerView) inflate.findViewById(R.id.rv_habits);
        StringBuilder sb = new StringBuilder();
        sb.append("ActivityType: ");
        sb.append(activityType);
        Log.d("Calory: InitView", sb.toString());
        CaloryApplication caloryApplication = this.application;
        Intrinsics.checkNotNull(caloryApplication);
        caloryApplication.loadIconsAsync();
        CaloryApplication caloryApplication2 = this.application;
        Intrinsics.checkNotNull(caloryApplication2);
        ArrayList arrayList;
        // Both branches end with the same spareList reference. The else branch only calls
        // loadIconsAsync a second time before taking it.
        if (caloryApplication2.spareList.size() > 0) {
            arrayList = caloryApplication2.spareList;
        } else {
            caloryApplication2.loadIconsAsync();
            arrayList = caloryApplication2.spareList;
        }
        this.foodDataList = arrayList;
        // With no sections, the fragment returns the inflated view with no adapter and no layout
        // manager attached.
        if (!this.foodDataList.isEmpty()) {
            FragmentActivity activity = getActivity();
            List<FoodData> list = this.foodDataList;
            CaloryApplication caloryApplication5 = this.application;
            Intrinsics.checkNotNull(caloryApplication5);
            Integer foodDetailType = FoodData.Companion.getFoodDetailType();
            int i = activityType;
            CaloryApplication caloryApplication6 = this.application;
            Intrinsics.checkNotNull(caloryApplication6);
            boolean isTablet = caloryApplication6.isTablet();
            FoodListAdapter2 foodListAdapter2 = new FoodListAdapter2();
            foodListAdapter2.items = new ArrayList();
            foodListAdapter2.activity = activity;
            foodListAdapter2.application = caloryApplication5;
            foodListAdapter2.inflater = LayoutInflater.from(activity);
            // The adapter's selectedPosition comes from the shared FoodData detail type, not from
            // anything stored in this fragment.
            foodListAdapter2.selectedPosition = foodDetailType;
            foodListAdapter2.menuType = i;
            // Without premium, Boolean.TRUE marker rows are inserted at fixed intervals
            int firstMarkerIndex = 6;
            int markerInterval;
            // Phones place the first marker before item 4 and repeat every 6 items; tablets start
            // at item 6 and repeat every 9.
            if (isTablet) {
                markerInterval = 9;
            } else {
                markerInterval = 6;
                firstMarkerIndex = 4;
            }
            for (int section = 0; section < list.size(); section++) {
                foodListAdapter2.items.add(list.get(section).getCategory());
                for (int item = 0; item < list.get(section).getItems().size(); item++) {
                    // Checked again for every item, so marker rows appear only when the
                    // application is not pro at build time.
                    if (!BillingUtils.isProUser(caloryApplication5)) {
                        // In section 0, markers go before items first, first+interval, and so on:
                        // on a phone, before items 4, 10, 16. Items below firstMarkerIndex give a
                        // negative remainder (item 0 gives -4 % 6 = -4), so they never match. For
                        // a phone section 0 of 12 items the result is: category, items 0–3, TRUE,
                        // items 4–9, TRUE, items 10–11.
                        if (item == firstMarkerIndex && section == 0 || (item - firstMarkerIndex) % markerInterval == 0 && section == 0) {
                            foodListAdapter2.items.add(Boolean.TRUE);
                        } else if (item % markerInterval == 0 && section != 0 && item != 0) {
                            foodListAdapter2.items.add(Boolean.TRUE);
                        }
                    }
                    // The marker, if any, is added before the item at that index, never after it.
                    foodListAdapter2.items.add(list.get(section).getItems().get(item));
                }
            }
            this.adapter = foodListAdapter2;
            CaloryApplication caloryApplication7 = this.application;
            Intrinsics.checkNotNull(caloryApplication7);
            // The column count here must match the span count that FoodSpanSizeLookup returns for
            // full-width rows: 3 on tablets, 2 otherwise.
            if (caloryApplication7.isTablet()) {
                getActivity();
                GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3);
                RecyclerView recyclerView2 = this.recyclerView;
                Intrinsics.checkNotNull(recyclerView2);
                recyclerView2.setLayoutManager(gridLayoutManager);
                gridLayoutManager.setSpanSizeLookup(new FoodSpanSizeLookup(this, gridLayoutManager));
            } else {
                getActivity();
                GridLayoutManager gridLayoutManager2 = new GridLayoutManager(getActivity(), 2);
                RecyclerView recyclerView3 = this.recyclerView;
                Intrinsics.checkNotNull(recyclerView3);
                recyclerView3.setLayoutManager(gridLayoutManager2);
                gridLayoutManager2.setSpanSizeLookup(new FoodSpanSizeLookup(this, gridLayoutManager2));
            }
            RecyclerView recyclerView4 = this.recyclerView;
            Intrinsics.checkNotNull(recyclerView4);
            recyclerView4.setAdapter(this.adapter);
        }
        return inflate;
    }
}

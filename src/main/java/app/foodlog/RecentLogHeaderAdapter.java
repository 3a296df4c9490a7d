/*
 * Binds one header row per meal type in the recent food log list. For the meal type at the bound
 * position, it takes that type's RecentCaloryLog list from mealLogMap and rebuilds the single
 * FoodLogAdapter's items from it. It then refreshes that adapter and shows the translated meal
 * name. When BillingUtils reports no purchase, Boolean.TRUE markers are inserted between logs at a
 * fixed interval. The item count comes from mealLogMap, but positions index mealTypes, so every
 * listed type needs an entry in the map.
 */
package app.foodlog;

import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvotia.calory.utils.CaloryApplication;
import app.billing.BillingUtils;
import app.billing.PlanRegistry;

import kotlin.collections.CollectionsKt;

import com.ralvotia.calory.R;
import com.ralvotia.calory.activity.food.CommonFoodMenuActivity;
import com.ralvotia.calory.model.mealtype.MealType;
import com.ralvotia.calory.model.recentlog.RecentCaloryLog;
import com.ralvotia.calory.utils.CaloryApplication;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

public final class RecentLogHeaderAdapter extends RecyclerView.Adapter {
    public CommonFoodMenuActivity activity;
    public CaloryApplication app;
    public LayoutInflater inflater;
    public FoodLogAdapter logAdapter;
    /**
     * Maps each MealType to an ArrayList of RecentCaloryLog. onBindViewHolder fails its null check
     * if the type at a position has no entry.
     */
    public HashMap mealLogMap;
    public ArrayList mealTypes;

    @Override
    public final int getItemCount() {
        // Counts map entries, so mealTypes needs at least this many elements or get(position)
        // throws.
        return this.mealLogMap.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        MealViewHolder mealViewHolder = (MealViewHolder) viewHolder;
        Object obj = this.mealTypes.get(position);
        Intrinsics.checkNotNullExpressionValue(obj, "get(...)");
        MealType mealType = (MealType) obj;
        Object obj2 = this.mealLogMap.get(mealType);
        Intrinsics.checkNotNull(obj2);
        ArrayList arrayList = (ArrayList) obj2;
        FoodLogAdapter foodLogAdapter = this.logAdapter;
        Intrinsics.checkNotNull(foodLogAdapter);
        // Only one FoodLogAdapter is held, so after each bind its items contain just the entries
        // of the meal bound last.
        ArrayList arrayList2 = foodLogAdapter.items;
        arrayList2.clear();
        ArrayList arrayList3 = new ArrayList();
        // Marker interval: 4 for four or more logs, otherwise size minus one but never below 2.
        // With 3 logs it is 2, and with 0 or 1 log it is also 2.
        int i = 4;
        if (arrayList.size() < 4) {
            i = Math.max(2, arrayList.size() - 1);
        }
        Iterator it = arrayList.iterator();
        int i2 = 0;
        while (it.hasNext()) {
            Object next = it.next();
            int i3 = i2 + 1;
            // Stops the loop if the running index has overflowed past the int range.
            if (i2 < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            RecentCaloryLog recentCaloryLog = (RecentCaloryLog) next;
            arrayList3.add(recentCaloryLog);
            CaloryApplication companion = CaloryApplication.instance;
            CaloryApplication appInstance = CaloryApplication.getAppInstance();
            BillingUtils billingUtils = PlanRegistry.helper;
            // Without a purchase, a placeholder entry follows every i-th log
            if (!BillingUtils.isPurchased(appInstance) && i2 % i == 0 && i2 != 0) {
                // With 10 logs and an interval of 4, markers follow indices 4 and 8, giving 12
                // items. Index 0 never gets one.
                arrayList3.add(Boolean.TRUE);
            }
            i2 = i3;
        }
        arrayList2.addAll(arrayList3);
        // Redraws the whole inner list, since markers shift the positions of the entries.
        foodLogAdapter.notifyDataSetChanged();
        CaloryApplication caloryApplication = this.app;
        Intrinsics.checkNotNull(caloryApplication);
        String meal_uniqueId = mealType.getMeal_uniqueId();
        Intrinsics.checkNotNull(meal_uniqueId);
        String meal_title = mealType.getMeal_title();
        Intrinsics.checkNotNull(meal_title);
        // Both the unique id and the title must be non-null; translateMealName gets both to build
        // the shown name.
        mealViewHolder.mealNameView.setText(caloryApplication.translateMealName(meal_uniqueId, meal_title));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup recyclerView, int i) {
        Intrinsics.checkNotNullParameter(recyclerView, "parent");
        LayoutInflater layoutInflater = this.inflater;
        Intrinsics.checkNotNull(layoutInflater);
        // attachToRoot is false so that RecyclerView adds the row to the parent itself.
        View inflate = layoutInflater.inflate(R.layout.adapter_food_recent_header_layout, recyclerView, false);
        Intrinsics.checkNotNull(inflate);
        return new MealViewHolder(this, inflate);
    }
}

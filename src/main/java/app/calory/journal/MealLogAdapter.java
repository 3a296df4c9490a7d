/*
 * Binds the meal header rows of the journal list, where each row shows a meal's title, the summed
 * energy or water of its logs, and an add icon. Rows come from the meals list by position, and
 * each row's logs are looked up in mealLogMap with that row as the key. While binding, the adapter
 * also feeds those logs into parentFragment's log list and refreshes that list, so parentFragment
 * must be set before the first bind. Header views are inflated in onCreateViewHolder and filled in
 * onBindViewHolder.
 */
package app.calory.journal;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView;

import app.billing.ConfigHolder;
import app.billing.FatSecretUtils;
import app.calory.util.AppStore;
import app.calory.util.CaloryUtils;
import app.myfood.TabClickHandler;

import kotlin.collections.CollectionsKt;
import collections.Iterables;

import com.ralvotia.calory.R;
import com.ralvotia.calory.activity.BaseActivity;
import com.ralvotia.calory.activity.MainActivity;
import com.ralvotia.calory.model.caloryLog.CaloryLog;
import com.ralvotia.calory.model.history.HistoryDayRow;
import com.ralvotia.calory.utils.CaloryApplication;
import com.ralvotia.calory.view.IconTextView;

import app.dialog.DialogTypeResolver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

import unnamed.PreferenceKeys;

public final class MealLogAdapter extends RecyclerView.Adapter {

    public final BaseActivity activity;
    /**
     * Rows by position, and each one must be a key of mealLogMap.
     */
    public final ArrayList meals;
    public final CaloryApplication app;
    public final LayoutInflater inflater;
    /**
     * Child adapter that receives each meal's logs; if it is still null, the bind fails.
     */
    public JournalLogAdapter parentFragment;
    public int tintColor = R.color.colorPrimary;
    public HashMap mealLogMap = new HashMap();

    public MealLogAdapter(MainActivity mainActivity, ArrayList meallist, HashMap hashmapMealLogList, CaloryApplication calory_application, int themeTintColor) {
        Intrinsics.checkNotNullParameter(mainActivity, "act");
        Intrinsics.checkNotNullParameter(meallist, "meallist");
        Intrinsics.checkNotNullParameter(hashmapMealLogList, "hashmapMealLogList");
        new ArrayList();
        this.activity = mainActivity;
        this.meals = meallist;
        this.mealLogMap = hashmapMealLogList;
        this.app = calory_application;
        this.inflater = LayoutInflater.from(mainActivity);
        this.tintColor = themeTintColor;
    }

    @Override
    public final int getItemCount() {
        // The count comes from the map, not from meals, so both must hold the same rows or
        // meals.get in the bind goes out of range.
        return this.mealLogMap.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MealViewHolder mealViewHolder = (MealViewHolder) holder;
        CaloryApplication calory_application = this.app;
        Intrinsics.checkNotNull(calory_application);
        String string = this.activity.getResources().getString(R.string.icon_add);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        String settingIconByName = calory_application.getSettingIconByName(string);
        IconTextView iconTextView = mealViewHolder.addIcon;
        iconTextView.setText(settingIconByName);
        Object obj = this.meals.get(position);
        Intrinsics.checkNotNullExpressionValue(obj, "get(...)");
        HistoryDayRow historyDayRow = (HistoryDayRow) obj;
        Object obj2 = this.mealLogMap.get(historyDayRow);
        // A row with no entry in mealLogMap fails here.
        Intrinsics.checkNotNull(obj2);
        ArrayList arrayList = (ArrayList) obj2;
        // This meal's logs are added to parentFragment's list on every bind, replacing any copies already there.
        JournalLogAdapter journalLogAdapter = this.parentFragment;
        Intrinsics.checkNotNull(journalLogAdapter);
        journalLogAdapter.logs.removeAll(arrayList);
        journalLogAdapter.logs.addAll(arrayList);
        // The child adapter is refreshed in full on every header bind.
        journalLogAdapter.notifyDataSetChanged();
        // When the meal has no logs, the total text is not set here.
        if (arrayList.size() > 0) {
            TextView textView = mealViewHolder.calorySize;
            // Type 1 totals the energy of the logs, and any other type totals their water. For
            // example, logs of 120.5 and 80 energy give 200.5, which is formatted and followed by
            // the calorie unit.
            if (historyDayRow.getCaloryType() == 1) {
                ArrayList energies = new ArrayList(Iterables.sizeOrDefault(arrayList));
                Iterator iterator = arrayList.iterator();
                while (iterator.hasNext()) {
                    energies.add(Double.valueOf(((CaloryLog) iterator.next()).getField_energy()));
                }
                textView.setText(CaloryUtils.formatEnergy(CollectionsKt.sumOfDouble(energies), calory_application, true) + AppStore.getCalorieUnit(calory_application));
            } else {
                FatSecretUtils fatSecretUtils = ConfigHolder.defaults;
                int unitType = FatSecretUtils.getStoredInt();
                ArrayList waterAmounts = new ArrayList(Iterables.sizeOrDefault(arrayList));
                Iterator iterator = arrayList.iterator();
                while (iterator.hasNext()) {
                    waterAmounts.add(Double.valueOf(((CaloryLog) iterator.next()).getField_water()));
                }
                // The summed water is formatted by the shared defaults instance before the unit
                // label is added.
                String volume = fatSecretUtils.formatVolume(CollectionsKt.sumOfDouble(waterAmounts));
                // Unit type 2 shows the volume as a formatted whole number
                String amountText;
                if (unitType == 2) {
                    // In this branch the formatted volume must be plain digits, or parseInt throws
                    // NumberFormatException.
                    amountText = CaloryUtils.formatNumber(Integer.parseInt(volume));
                } else {
                    amountText = volume;
                }
                DialogTypeResolver dialogTypeResolver = PreferenceKeys.dialogTypeResolver;
                int labelUnitType = FatSecretUtils.getStoredInt();
                dialogTypeResolver.getClass();
                // The shown text is built by g from the amount and the label for the stored unit
                // type.
                textView.setText(com.google.android.gms.internal.ads.a_2.g(amountText, DialogTypeResolver.unitLabel(labelUnitType)));
            }
        }
        if (historyDayRow.getCaloryType() == 1) {
            // Type 1 titles go through the application's meal-name translation, keyed by the
            // meal's unique id; other titles are shown as stored.
            mealViewHolder.mealName.setText(calory_application.translateMealName(historyDayRow.getMealUniqueId(), historyDayRow.getTitle()));
        } else {
            mealViewHolder.mealName.setText(historyDayRow.getTitle());
        }
        if (historyDayRow.isActive()) {
            // 0 is View.VISIBLE and 8 is View.GONE, so an inactive meal hides the add icon and
            // frees its space.
            iconTextView.setVisibility(0);
        } else {
            iconTextView.setVisibility(8);
        }
        iconTextView.setTextColor(this.tintColor);
        // A new click handler is created on every bind, with the code 3, this row and this
        // adapter.
        iconTextView.setOnClickListener(new TabClickHandler(3, historyDayRow, this));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup recyclerView, int viewType) {
        Intrinsics.checkNotNullParameter(recyclerView, "parent");
        LayoutInflater layoutInflater = this.inflater;
        Intrinsics.checkNotNull(layoutInflater);
        // The view is inflated without attaching it to the parent, because the RecyclerView adds
        // the view itself.
        View inflate = layoutInflater.inflate(R.layout.adapter_journal_log_header_view, recyclerView, false);
        Intrinsics.checkNotNull(inflate);
        return new MealViewHolder(this, inflate);
    }
}

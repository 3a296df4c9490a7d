/*
 * Sizes the cells of CommonFoodFragment's grid by checking the type of each entry in that
 * fragment's adapter list.
 */
package app.food2;

import androidx.recyclerview.widget.GridLayoutManager;

import app.adapter2.FoodListAdapter2;

import kotlin.jvm.internal.Intrinsics;

import com.ralvotia.calory.model.jsonmodel.Food;

public final class FoodSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final CommonFoodFragment fragment;
    public final GridLayoutManager layoutManager;

    public FoodSpanSizeLookup(CommonFoodFragment commonFoodFragment, GridLayoutManager gridLayoutManager) {
        this.fragment = commonFoodFragment;
        this.layoutManager = gridLayoutManager;
    }

    // Food items take one cell; Boolean and String rows fill the whole row
    @Override
    public final int getSpanSize(int i) {
        // The adapter is read on every call, so the fragment must have assigned it before any
        // layout pass; if it is null, checkNotNull throws.
        FoodListAdapter2 adapter = this.fragment.adapter;
        Intrinsics.checkNotNull(adapter);
        // Entries that are neither Boolean nor String also take one cell. Full-width rows span
        // getSpanCount(): 2 on phones, 3 on tablets.
        return adapter.items.get(i) instanceof Food || !(adapter.items.get(i) instanceof Boolean) && !(adapter.items.get(i) instanceof String) ? 1 : this.layoutManager.getSpanCount();
    }
}

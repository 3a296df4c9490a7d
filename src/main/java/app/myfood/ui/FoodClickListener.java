/*
 * Handles taps on a food row in one of two ways, chosen by which constructor built it. Kind 0
 * always toggles the food's selection and refreshes that row. Kind 1 opens the food when the
 * adapter is not in selection mode; otherwise it toggles the selection the same way.
 */
package app.myfood.ui;

import android.view.View;

import com.ralvotia.calory.model.myfood.MyFood;

import kotlin.jvm.internal.Intrinsics;

public final class FoodClickListener implements View.OnClickListener {
    // selects which of the two click behaviours this listener runs
    public final int kind;

    public final MyFood foodObj;
    public final MyFoodListAdapter listAdapter;
    public final int position;

    /**
     * The argument order alone picks the behaviour. Food first gives kind 0, and adapter first
     * gives kind 1.
     */
    public FoodClickListener(MyFood foodObj, MyFoodListAdapter listAdapter, int position) {
        this.kind = 0;
        this.foodObj = foodObj;
        this.listAdapter = listAdapter;
        this.position = position;
    }

    public FoodClickListener(MyFoodListAdapter listAdapter, MyFood foodObj, int position) {
        this.kind = 1;
        this.listAdapter = listAdapter;
        this.foodObj = foodObj;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {

        switch (this.kind) {
            case 0:

                Intrinsics.checkNotNullParameter(this.foodObj, "$foodObj");
                MyFoodListAdapter adapter = this.listAdapter;
                Intrinsics.checkNotNullParameter(adapter, "this$0");

                // Only the tapped position is refreshed, with a null payload, so the whole row
                // rebinds.
                this.foodObj.setSelected(!this.foodObj.isSelected());
                adapter.notifyItemChanged(this.position, null);
                break;

            default:
                Intrinsics.checkNotNullParameter(this.listAdapter, "this$0");
                MyFood obj = this.foodObj;
                Intrinsics.checkNotNullParameter(obj, "$foodObj");

                // selectionMode is read at click time, so the same listener changes behaviour when
                // the mode changes.
                if (!this.listAdapter.selectionMode) {

                    MyFoodListAdapter foodAdapter = this.listAdapter;
                    foodAdapter.activity.openFood(this.foodObj);

                } else {
                    // true ^ x equals !x, the same toggle as kind 0.
                    obj.setSelected(true ^ obj.isSelected());

                    MyFoodListAdapter mAdapter = this.listAdapter;
                    mAdapter.notifyItemChanged(this.position, null);
                }
                break;

        }
    }
}

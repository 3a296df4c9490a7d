/*
 * Handles clicks for MyFoodActivity with one listener class, the branch chosen by the actionId
 * given at construction. 0 leaves selection mode, 1 marks every food in both lists as selected,
 * and any other value acts as a context button. That button opens AddCustomMyFoodActivity for a
 * new food when the no-results text is showing. It exports when the select-all layout is showing,
 * and otherwise shows a popup built from R.menu.my_food_menu.
 */
package app.myfood;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ralvotia.calory.R;
import com.ralvotia.calory.activity.myfoods.AddCustomMyFoodActivity;
import com.ralvotia.calory.activity.myfoods.MyFoodActivity;
import com.ralvotia.calory.model.myfood.MyFood;

import java.util.ArrayList;

import i9.g_2;

import kotlin.jvm.internal.Intrinsics;

import s.y_2;

public final class MyFoodClickListener implements View.OnClickListener {
    /**
     * Fixed per instance; every value other than 0 and 1 reaches the default branch.
     */
    public final int actionId;
    public final MyFoodActivity activity;

    public MyFoodClickListener(MyFoodActivity myFoodActivity, int actionId) {
        this.actionId = actionId;
        this.activity = myFoodActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int actionId = this.actionId;
        MyFoodActivity myFoodActivity = this.activity;
        switch (actionId) {
            case 0: {
                myFoodActivity.setSelectionMode(false);
                return;
            }
            case 1: {
                // Select every food in both lists and refresh the adapters
                RecyclerView.Adapter allFoodsAdapter = myFoodActivity.myFoodAdapter;
                // A null adapter skips its whole list, so those foods keep their current selection
                // state.
                if (allFoodsAdapter != null) {
                    ArrayList allFoodsList = myFoodActivity.myFoods;
                    for (MyFood food : (ArrayList<MyFood>) allFoodsList) {
                        food.setSelected(true);
                    }
                    // Called after the loop, so the list redraws once with every new flag.
                    allFoodsAdapter.notifyDataSetChanged();
                }
                RecyclerView.Adapter filteredFoodsAdapter = myFoodActivity.databaseAdapter;
                if (filteredFoodsAdapter != null) {
                    ArrayList filteredFoodsList = myFoodActivity.databaseFoods;
                    for (MyFood food : (ArrayList<MyFood>) filteredFoodsList) {
                        food.setSelected(true);
                    }
                    filteredFoodsAdapter.notifyDataSetChanged();
                }
                return;
            }
            default: {
                // Visibility is checked in this order: no-results text, then select-all layout,
                // then the popup. checkNotNull throws if either view is unbound.
                View emptyView = myFoodActivity.noResultsText;
                Intrinsics.checkNotNull(emptyView);
                if (emptyView.getVisibility() == View.VISIBLE) {
                    Intent intent = new Intent(myFoodActivity, AddCustomMyFoodActivity.class);
                    // Passes isUpdate as false and starts the screen through addFoodLauncher, so
                    // its result goes to that launcher's callback.
                    intent.putExtra("isUpdate", false);
                    myFoodActivity.addFoodLauncher.launch(intent);
                } else {
                    View selectionView = myFoodActivity.selectAllLayout;
                    Intrinsics.checkNotNull(selectionView);
                    if (selectionView.getVisibility() == View.VISIBLE) {
                        myFoodActivity.exportMyFoods();
                    } else {
                        // Show the options menu anchored to the clicked view
                        g_2 popupMenu = new g_2(myFoodActivity, view, null);
                        popupMenu.i(R.menu.my_food_menu);
                        popupMenu.f = myFoodActivity;
                        y_2 popupHelper = (y_2) popupMenu.e;
                        // The d(0, 0, false, false) call runs only when b() on the e helper
                        // returns false. That helper's f field must be non-null there, or
                        // IllegalStateException is thrown.
                        if (!popupHelper.b()) {
                            if (popupHelper.f == null) {
                                throw new IllegalStateException("MenuPopupHelper cannot be used without an anchor");
                            }
                            popupHelper.d(0, 0, false, false);
                        }
                    }
                }
                return;
            }
        }
    }
}

/*
 * Switches the food detail header between a collapsed look and a flat look as the app bar offset
 * changes. The collapsed look has the separator invisible and 5 dp elevation; the flat look has
 * the separator gone and no elevation.
 */
package app.food.callbacks;

import android.view.View;

import com.ralvotia.calory.activity.food.FoodDetailActivity;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.AppBarLayout.OnOffsetChangedListener;
import uh.q_2;

/**
 * Adjusts the header separator and elevation as the app bar collapses.
 */
public final class FoodDetailOffsetListener implements OnOffsetChangedListener {
    public final FoodDetailActivity activity;
    public FoodDetailOffsetListener(FoodDetailActivity activity) {
        this.activity = activity;
    }
    @Override public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        int i2 = FoodDetailActivity.DEFAULT_INDEX;
        FoodDetailActivity foodDetailActivity = activity;
        q_2.l(foodDetailActivity, "this$0");
        // Offsets are zero or negative, so the bar is fully collapsed when the absolute offset
        // equals the scroll range; for a range of 300, an offset of -300 gives 300 - 300 = 0.
        if (Math.abs(verticalOffset) - appBarLayout.getTotalScrollRange() == 0) {
            View view = foodDetailActivity.headerSeparator;
            q_2.h(view);
            // 4 is View.INVISIBLE, which keeps the separator's space in the layout, while the
            // other branches use 8, View.GONE.
            view.setVisibility(4);
            View view2 = foodDetailActivity.elevationLayout;
            q_2.h(view2);
            view2.setElevation(foodDetailActivity.dpToPx(5.0f));
            return;
        }
        // The fully expanded and partly scrolled states set the same values, so only full collapse
        // changes the look.
        if (verticalOffset == 0) {
            View view3 = foodDetailActivity.headerSeparator;
            q_2.h(view3);
            view3.setVisibility(8);
            View view4 = foodDetailActivity.elevationLayout;
            q_2.h(view4);
            view4.setElevation(foodDetailActivity.dpToPx(0.0f));
            return;
        }
        View view5 = foodDetailActivity.headerSeparator;
        q_2.h(view5);
        view5.setVisibility(8);
        View view6 = foodDetailActivity.elevationLayout;
        q_2.h(view6);
        view6.setElevation(foodDetailActivity.dpToPx(0.0f));
    }
}

/*
 * Records measured sizes from the common food screen after layout. The type given at construction
 * picks which one is read. Type 0 passes the top view's height to setTopBarHeight. Type 1 passes
 * the search layout's width to setBasePosition. Any other type passes the cancel text's width to
 * setScrollRange.
 */
package app.food.callbacks;

import android.view.View;
import android.view.ViewTreeObserver;

import com.ralvotia.calory.activity.food.CommonFoodMenuActivity;

public final class LayoutSizeListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final int type;

    public final CommonFoodMenuActivity activity;

    public LayoutSizeListener(CommonFoodMenuActivity commonFoodMenuActivity, int type) {
        this.type = type;
        this.activity = commonFoodMenuActivity;
    }

    @Override
    public final void onGlobalLayout() {
        int type = this.type;
        CommonFoodMenuActivity commonFoodMenuActivity = this.activity;
        // each listener measures its view once and then unregisters itself
        switch (type) {
            case 0:
                View footer = commonFoodMenuActivity.getTopView();
                // The size is read only in this callback because a view reports 0 for its height
                // and width until it has been laid out.
                footer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                View measuredFooter = commonFoodMenuActivity.getTopView();
                commonFoodMenuActivity.setTopBarHeight(measuredFooter.getHeight());
                return;
            case 1:
                View tab = commonFoodMenuActivity.getSearchLayout();
                tab.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                View measuredTab = commonFoodMenuActivity.getSearchLayout();
                commonFoodMenuActivity.setBasePosition(measuredTab.getWidth());
                return;
            default:
                View topBar = commonFoodMenuActivity.getCancelText();
                topBar.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                View measuredTopBar = commonFoodMenuActivity.getCancelText();
                commonFoodMenuActivity.setScrollRange(measuredTopBar.getWidth());
                return;
        }
    }
}

/*
 * Reacts to page changes in three hosts picked by kind. Kinds 0 and 1 record the new position in
 * the static AppConstants.itemIndex and cache the fragment of the pager's current item on the
 * activity. Any other kind updates PremiumActivity's dots. Only c carries behavior; a and b do
 * nothing.
 */
package app.food.callbacks;

import app.billing.AppConstants;
import com.ralvotia.calory.activity.BaseActivity;
import uh.q_2;

/**
 * Page change listener; {@code kind} selects the hosting activity.
 */
public final class PageChangeListener implements k7.g_2 {
    public final BaseActivity activity;
    public final int kind;
    public PageChangeListener(int kind, BaseActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }
    @Override public void a() {
    }
    @Override public void b() {
    }
    @Override public void c(int position) {
        // activity is cast to the host class of its kind, so a mismatched pair throws
        // ClassCastException on the first page change.
        switch (kind) {
            case 0: {
                com.ralvotia.calory.activity.food.CommonFoodMenuActivity self =
                        (com.ralvotia.calory.activity.food.CommonFoodMenuActivity) activity;
                AppConstants.itemIndex = position;
                androidx.fragment.app.Fragment tempFragment = null;
                try {
                    FragmentListPagerAdapter adapter = self.pagerAdapter;
                    if (adapter != null) {
                        androidx.viewpager.widget.ViewPager vp = self.getViewPager();
                        q_2.h(vp);
                        // The fragment comes from getCurrentItem rather than from the position
                        // argument, so it follows the pager's current item.
                        int curItem = vp.getCurrentItem();
                        tempFragment = adapter.getItem(curItem);
                    }
                } catch (Exception ignored) { }
                // An exception during the lookup is swallowed and leaves the cached fragment null,
                // as does a null pagerAdapter.
                self.currentFragment = tempFragment;
                break;
            }
            case 1: {
                com.ralvotia.calory.activity.food.FoodListingActivity self =
                        (com.ralvotia.calory.activity.food.FoodListingActivity) activity;
                AppConstants.itemIndex = position;
                androidx.fragment.app.Fragment tempFragment = null;
                try {
                    FragmentListPagerAdapter adapter = self.pagerAdapter;
                    if (adapter != null) {
                        androidx.viewpager.widget.ViewPager vp = self.getViewPager();
                        q_2.h(vp);
                        int curItem = vp.getCurrentItem();
                        tempFragment = adapter.getItem(curItem);
                    }
                } catch (Exception ignored) { }
                self.commonFoodFragment = tempFragment;
                break;
            }
            default: {
                ((com.ralvotia.calory.activity.premium.PremiumActivity) activity).updateDots(position);
                break;
            }
        }
    }
}

package app.food.callbacks;

import androidx.recyclerview.widget.LinearLayoutManager;

import lc.d_2;

/**
 * Scroll listener over a {@link LinearLayoutManager}, holding its owner and a kind value.
 */
public final class LinearScrollListener extends d_2 {
    public final Object owner;
    public final int position;
    public LinearScrollListener(LinearLayoutManager lm, Object owner, int position) {
        // position is stored as given and is not checked against the layout manager.
        this.a = lm;
        this.owner = owner;
        this.position = position;
    }

    /** Position 2 pages the premium demo's FatSecret search; the recipe list (3) comes in one page. */
    @Override
    public boolean b() {
        return this.position == 2 && ((com.ralvotia.calory.activity.premium.PremiumDemoActivity) this.owner).isLoading;
    }

    /** The demo's search ends when its pages of 25 cover the results' total. */
    @Override
    public boolean c() {
        if (this.position != 2) {
            return true;
        }
        com.ralvotia.calory.model.foodmodel.FoodMenuItem.Companion items = com.ralvotia.calory.model.foodmodel.FoodMenuItem.Companion;
        return (items.getApipageCount() + 1) * 25 >= items.getApiMaxCount();
    }

    /** The demo's next page of the same search replaces the listed rows when it arrives. */
    @Override
    public void d() {
        com.ralvotia.calory.activity.premium.PremiumDemoActivity activity = (com.ralvotia.calory.activity.premium.PremiumDemoActivity) this.owner;
        com.ralvotia.calory.model.foodmodel.FoodMenuItem.Companion items = com.ralvotia.calory.model.foodmodel.FoodMenuItem.Companion;
        items.setApipageCount(items.getApipageCount() + 1);
        activity.isLoading = true;
        items.fetchPremiumDemoData(String.valueOf(activity.edt_search.getText()), activity);
    }
}

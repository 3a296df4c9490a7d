package pager;

import androidx.viewpager.widget.ViewPager;

/** What a paging view reports while the user swipes between pages (a ViewPager's page change listener). */
public interface PageChangeListener extends ViewPager.OnPageChangeListener {
    void onScrollStarted();

    void onScrollEnded();

    void onPageSelected(int currentPage);

    @Override
    default void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    /** A drag starts the scroll; the pager coming back to rest ends it. */
    @Override
    default void onPageScrollStateChanged(int state) {
        if (state == ViewPager.SCROLL_STATE_DRAGGING) {
            onScrollStarted();
        } else if (state == ViewPager.SCROLL_STATE_IDLE) {
            onScrollEnded();
        }
    }
}

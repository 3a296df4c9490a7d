package k7;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager's page change listener under its compiled names: a() a page scrolled, b() the scroll state
 * changed, c(position) a page was selected.
 */
public interface g_2 extends ViewPager.OnPageChangeListener {
    void a();

    void b();

    void c(int position);

    @Override
    default void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        a();
    }

    @Override
    default void onPageSelected(int position) {
        c(position);
    }

    @Override
    default void onPageScrollStateChanged(int state) {
        b();
    }
}

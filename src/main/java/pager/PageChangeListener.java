package pager;

/** What a paging view reports while the user swipes between pages. */
public interface PageChangeListener {
    void onScrollStarted();

    void onScrollEnded();

    void onPageSelected(int currentPage);
}

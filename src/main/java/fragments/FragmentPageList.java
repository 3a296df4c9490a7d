/*
 * Backs a FragmentPagerAdapter with a plain list of fragments. The page count is the list size,
 * and each position returns the fragment stored at that index.
 */
package fragments;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class FragmentPageList extends FragmentPagerAdapter {
    /**
     * Nothing in this class adds to the list. Entries must be Fragment instances because getItem
     * casts them, and an index outside the list throws from ArrayList.get.
     */
    public final ArrayList pages;

    public FragmentPageList(FragmentManager fragmentManager) {
        super(fragmentManager);
        this.pages = new ArrayList();
    }

    // Number of pages.
    @Override
    public final int getCount() {
        return this.pages.size();
    }

    // Page fragment at the given position.
    @Override // androidx.fragment.app.FragmentPagerAdapter
    public final Fragment getItem(int i) {
        Object obj = this.pages.get(i);
        Intrinsics.checkNotNullExpressionValue(obj, "get(...)");
        return (Fragment) obj;
    }
}

/*
 * Feeds a FragmentPagerAdapter from a list of fragments. Three-argument constructors set type to 1
 * and the two-argument one sets 0. For either type, the count is the list's size and each page is
 * the fragment at that index.
 */
package app.food.callbacks;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.Fragment;

import java.util.List;
import java.util.Vector;

public final class FragmentListPagerAdapter extends FragmentPagerAdapter {

    public final int type;

    public final List fragments;

    /**
     * The variant argument is accepted, but type is set to 1 whatever its value.
     */
    public FragmentListPagerAdapter(FragmentManager manager, Vector fragments, int variant) {
        super(manager);
        this.type = 1;
        this.fragments = fragments;
    }

    /** The food listing's pager, over its fragment list. */
    public FragmentListPagerAdapter(FragmentManager manager, List fragments, int variant) {
        // The given list is copied into a new Vector, so later changes to the caller's list do not
        // reach the pager.
        this(manager, new Vector(fragments), variant);
    }

    public FragmentListPagerAdapter(FragmentManager manager, Vector fragments) {
        super(manager);
        this.type = 0;
        this.fragments = fragments;
    }

    @Override
    public final int getCount() {
        switch (this.type) {
            case 0:
                return this.fragments.size();
            default:
                return this.fragments.size();
        }
    }

    @Override
    public final Fragment getItem(int position) {
        switch (this.type) {
            case 0:
                // position must lie between 0 and getCount() - 1. List.get throws for any other
                // index.
                return (Fragment) this.fragments.get(position);
            default:
                return (Fragment) this.fragments.get(position);
        }
    }
}

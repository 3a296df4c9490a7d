package app.food.callbacks;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.r0_2;
import androidx.fragment.app.y_2;

import java.util.List;
import java.util.Vector;

/**
 * Pager adapter over a fixed fragment list. Both constructors store the given Vector and differ
 * only in type, which c() and j() handle alike.
 */
public final class FragmentListPagerAdapter extends r0_2 {

    public final int type;

    public final List fragments;

    public FragmentListPagerAdapter(FragmentManager manager, Vector fragments, int variant) {
        super(manager);
        this.type = 1;
        this.fragments = fragments;
    }

    public FragmentListPagerAdapter(FragmentManager manager, Vector fragments) {
        super(manager);
        this.type = 0;
        this.fragments = fragments;
    }

    @Override
    public final int c() {
        switch (this.type) {
            case 0:
                return this.fragments.size();
            default:
                return this.fragments.size();
        }
    }

    @Override
    public final y_2 j(int position) {
        switch (this.type) {
            case 0:
                // position must be in 0..size-1, or List.get throws IndexOutOfBoundsException.
                return (y_2) this.fragments.get(position);
            default:
                return (y_2) this.fragments.get(position);
        }
    }
}

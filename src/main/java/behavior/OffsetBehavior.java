package behavior;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

/**
 * A coordinator-layout behaviour that follows its child's vertical nested scroll: the start of a
 * scroll, each step of it that the scrolling view left unconsumed, and its end.
 */
public abstract class OffsetBehavior extends CoordinatorLayout.Behavior<View> {

    public OffsetBehavior() {
    }

    public OffsetBehavior(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    /** A vertical scroll starts; true takes part in it. */
    public abstract boolean onStartScroll();

    /** The scrolling view left delta pixels of the step unconsumed (negative past the top). */
    public abstract void onScrolled(View view, int delta);

    /** The scroll ended. */
    public abstract void onStopScroll(View view);

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout parent, View child, View directTargetChild, View target,
                                       int axes, int type) {
        return (axes & ViewCompat.SCROLL_AXIS_VERTICAL) != 0 && onStartScroll();
    }

    @Override
    public void onNestedScroll(CoordinatorLayout parent, View child, View target, int dxConsumed, int dyConsumed,
                               int dxUnconsumed, int dyUnconsumed, int type, int[] consumed) {
        onScrolled(child, dyUnconsumed);
    }

    @Override
    public void onStopNestedScroll(CoordinatorLayout parent, View child, View target, int type) {
        onStopScroll(child);
    }
}

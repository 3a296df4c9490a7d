/*
 * A ViewPager whose swiping can be switched off: both touch hooks pass events to the base pager
 * only while pagingEnabled is true, and otherwise report them as not handled.
 */
package com.ralvotia.calory.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public final class CustomViewPager extends ViewPager {
    // Touch events are ignored (no swiping between pages) unless enabled
    public boolean pagingEnabled;

    public CustomViewPager(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override // k7.i_2, android.view.ViewGroup
    public final boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        // Returning false keeps the pager from taking gestures away from its child views while
        // paging is off.
        if (this.pagingEnabled) {
            return super.onInterceptTouchEvent(motionEvent);
        }
        return false;
    }

    @Override // k7.i_2, android.view.View
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        if (this.pagingEnabled) {
            return super.onTouchEvent(motionEvent);
        }
        return false;
    }

    /**
     * This only stores the flag, so it takes effect from the next touch event.
     */
    public final void setPagingEnabled(boolean pagingEnabled) {
        this.pagingEnabled = pagingEnabled;
    }
}

/*
 * Shifts every child of the scrolling view vertically by the scroll distance collected since the
 * gesture began. When scrolling stops, it animates each child's translation back to zero.
 */
package com.ralvotia.calory.customui.listner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import behavior.OffsetBehavior;

import app.ui.util.LabelUpdater;
import app.ui.util.MutableStateHolder;

public class OverScrollBounceBehavior extends OffsetBehavior {
    public int offset;

    public OverScrollBounceBehavior() {
    }

    public OverScrollBounceBehavior(Context context, AttributeSet attributeSet) {
    }

    @Override // behavior.OffsetBehavior
    public final boolean onStartScroll() {
        // Clears the collected distance so each gesture starts from the resting position.
        this.offset = 0;
        return true;
    }

    @Override // behavior.OffsetBehavior
    public final void onStopScroll(View view) {
        // Animate every child back to its resting position.
        for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
            MutableStateHolder animator = LabelUpdater.animate(((ViewGroup) view).getChildAt(i));
            animator.translationY(0.0f);
            // The holder keeps only a reference to the view, which may already be gone, so the
            // animation starts only when the view still exists.
            View view2 = (View) animator.viewRef.get();
            if (view2 != null) {
                view2.animate().start();
            }
        }
    }

    @Override // behavior.OffsetBehavior
    public final void onScrolled(View view, int i) {
        if (i == 0) {
            return;
        }
        // Deltas are subtracted, so scrolls of 10 then 5 give an offset of -15 and shift each
        // child 15 px up.
        this.offset -= i;
        for (int i2 = 0; i2 < ((ViewGroup) view).getChildCount(); i2++) {
            ((ViewGroup) view).getChildAt(i2).setTranslationY(this.offset);
        }
    }
}

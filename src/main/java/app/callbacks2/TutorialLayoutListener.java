/*
 * Watches layout passes on the tutorial screen to judge whether the soft keyboard is showing, and
 * swaps between two next buttons to match. While the keyboard is up, the full-width view is shown
 * and the regular button hidden; when it closes, the reverse happens. Showing is delayed 200 ms
 * through a main-thread handler, while hiding happens at once.
 */
package app.callbacks2;

import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import com.ralvotia.calory.activity.TutorialActivity;
import com.ralvotia.calory.view.CustomeTextView;

import action.DelayedAction;

import kotlin.jvm.internal.Intrinsics;

public final class TutorialLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    private final RelativeLayout rootView;
    private final CustomeTextView nextFullView;
    private final TutorialActivity activity;
    private final RelativeLayout nextButton;

    public TutorialLayoutListener(
            RelativeLayout rootView,
            CustomeTextView nextFullView,
            TutorialActivity activity,
            RelativeLayout nextButton
    ) {
        this.rootView = rootView;
        this.nextFullView = nextFullView;
        this.activity = activity;
        this.nextButton = nextButton;
    }

    @Override
    public final void onGlobalLayout() {
        Intrinsics.checkNotNullParameter(rootView, "$rootView");
        Intrinsics.checkNotNullParameter(nextFullView, "$btn_next_fullView");
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(nextButton, "$btn_next");

        Rect rect = new Rect();
        rootView.getWindowVisibleDisplayFrame(rect);
        int rootViewHeight = rootView.getRootView().getHeight();
        // The part of the root view's height below the visible window frame; for example, a 2000
        // px root whose visible frame ends at 1200 gives 800.
        double keypadHeight = rootViewHeight - rect.bottom;

        // More than 15 percent of the root height counts as open; in the example, 800 exceeds 300.
        if (keypadHeight > rootViewHeight * 0.15) { // keyboard is opened
            // 8 is View.GONE and 0 is View.VISIBLE; the delayed show is posted only while the view
            // is gone.
            if (nextFullView.getVisibility() == 8) {
                new Handler(Looper.getMainLooper()).postDelayed(new DelayedAction(nextFullView, 25), 200L);
            }
            if (nextButton.getVisibility() == 0) {
                nextButton.setVisibility(8);
            }
        } else { // keyboard is closed
            if (nextButton.getVisibility() == 8) {
                // Mirrors the keyboard-open case, this time for the regular button.
                new Handler(Looper.getMainLooper()).postDelayed(new DelayedAction(nextButton, 26), 200L);
            }
            if (nextFullView.getVisibility() == 0) {
                nextFullView.setVisibility(8);
            }
        }
    }
}

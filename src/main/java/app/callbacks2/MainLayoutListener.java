/*
 * Runs one-shot layout work for MainActivity. Each branch removes this listener from the view it
 * watches at the first global layout and then acts on that now-measured view. Action 0 stores
 * circle_container's measured width and posts MainDelayedTask action 0 after 50 ms. Action 1
 * recomputes the grid columns, hides recycle_macroData and starts the grid scroll animation, and
 * any other value only recomputes the grid columns.
 */
package app.callbacks2;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewTreeObserver;

import app.billing.AppConstants;

import app.calory.util.CaloryUtils;

import com.ralvotia.calory.activity.MainActivity;

import kotlin.jvm.internal.Intrinsics;

public final class MainLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final int action;
    public final MainActivity activity;

    public MainLayoutListener(MainActivity mainActivity, int action) {
        this.action = action;
        this.activity = mainActivity;
    }

    @Override
    public final void onGlobalLayout() {
        int action = this.action;
        MainActivity mainActivity = this.activity;
        switch (action) {
            case 0:
                View container = mainActivity.circle_container;
                if (container == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("circle_container");
                    throw null;
                }
                // Removed first so that later layout passes, including ones triggered by the work
                // below, do not run this branch again.
                container.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                View measuredContainer = mainActivity.circle_container;
                if (measuredContainer == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("circle_container");
                    throw null;
                }
                // The measured width is valid only after a layout pass, which is why it is read
                // inside this callback. It is stored unchanged in calorieGoal.
                mainActivity.calorieGoal = measuredContainer.getMeasuredWidth();
                CaloryUtils caloryUtils = AppConstants.formatter;
                // Posted so that alignBottomViews runs in MainDelayedTask at least 50 ms after
                // this callback returns, rather than inside it.
                new Handler(Looper.getMainLooper()).postDelayed(new MainDelayedTask(mainActivity, 0), 50L);
                return;
            case 1:
                View macroView = mainActivity.recycle_macroData;
                if (macroView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("recycle_macroData");
                    throw null;
                }
                macroView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                mainActivity.updateGridColumns();
                // Reset to false before the scroll animation, so the next tap on the grid toggle
                // in MainClickListener sets it to true and turns the arrow from 0 to 180 degrees.
                mainActivity.isInitialAnimation = false;
                View hiddenMacroView = mainActivity.recycle_macroData;
                if (hiddenMacroView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("recycle_macroData");
                    throw null;
                }
                // 4 is View.INVISIBLE: the list is hidden but keeps its layout space, unlike GONE.
                hiddenMacroView.setVisibility(4);
                mainActivity.animateGridScroll();
                return;
            default:
                View refreshedMacroView = mainActivity.recycle_macroData;
                if (refreshedMacroView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("recycle_macroData");
                    throw null;
                }
                refreshedMacroView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                mainActivity.updateGridColumns();
                return;
        }
    }
}

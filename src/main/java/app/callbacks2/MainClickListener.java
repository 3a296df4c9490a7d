/*
 * Routes taps on the main screen to MainActivity. A single listener class is used, and the action
 * integer fixed at construction picks the branch in onClick. Most branches open a screen, some
 * also write the activity's firstLaunch flag, and two give haptic feedback and then show a bottom
 * sheet. Any action outside 0 to 11 toggles the macro grid between its two states and rotates the
 * down-arrow icon to match, relying on isInitialAnimation, animateGridScroll and animationDuration
 * on the activity.
 */
package app.callbacks2;

import android.animation.ObjectAnimator;
import android.view.View;

import app.billing.AppConstants;

import com.ralvotia.calory.activity.BaseActivity;
import com.ralvotia.calory.activity.MainActivity;
import com.ralvotia.calory.view.IconTextView;

import kotlin.jvm.internal.Intrinsics;

public final class MainClickListener implements View.OnClickListener {
    /**
     * Branch selector for onClick. Values 6 to 11 reach the same six actions as 0 to 5 (common
     * food, weight, chart, fasting, settings, bottom sheet), but 7 is fasting and 8 is weight. Of
     * those, only 6, 9, 10 and 11 also write firstLaunch.
     */
    public final int action;
    /**
     * Held for the listener's lifetime. Every branch calls into it, and the default branch also
     * reads and writes its fields.
     */
    public final MainActivity activity;

    public MainClickListener(MainActivity mainActivity, int action) {
        this.action = action;
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        MainActivity mainActivity = this.activity;
        switch (action) {
            case 0: {
                int zeroConstant = MainActivity.ZERO_CONSTANT;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                // The view is null-checked here and in cases 2, 4, 5, 6, 9, 10 and 11, so those
                // branches throw on a null view. Cases 1, 3, 7 and 8 pass the view on unchecked.
                Intrinsics.checkNotNull(view);
                mainActivity.openCommonFood(view);
                return;
            }
            case 1: {
                int zeroConstant = MainActivity.ZERO_CONSTANT;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                mainActivity.openWeightTrackingScreen(view);
                return;
            }
            case 2: {
                int zeroConstant = MainActivity.ZERO_CONSTANT;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                Intrinsics.checkNotNull(view);
                mainActivity.openChartScreen(view);
                return;
            }
            case 3: {
                int zeroConstant = MainActivity.ZERO_CONSTANT;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                mainActivity.openFastingScreen(view);
                return;
            }
            case 4: {
                int zeroConstant = MainActivity.ZERO_CONSTANT;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                Intrinsics.checkNotNull(view);
                mainActivity.openSettingScreen(view);
                return;
            }
            case 5: {
                int zeroConstant = MainActivity.ZERO_CONSTANT;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                Intrinsics.checkNotNull(view);
                mainActivity.hapicPerform(view);
                BaseActivity.showBottomSheet(mainActivity, AppConstants.layoutSecond, false, false, false, 0);
                return;
            }
            case 6: {
                int zeroConstant = MainActivity.ZERO_CONSTANT;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                Intrinsics.checkNotNull(view);
                mainActivity.openCommonFood(view);
                // Unlike case 0, this also clears firstLaunch after the common food screen is
                // requested.
                mainActivity.firstLaunch = false;
                return;
            }
            case 7: {
                int zeroConstant = MainActivity.ZERO_CONSTANT;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                mainActivity.openFastingScreen(view);
                return;
            }
            case 8: {
                int zeroConstant = MainActivity.ZERO_CONSTANT;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                mainActivity.openWeightTrackingScreen(view);
                return;
            }
            case 9: {
                int zeroConstant = MainActivity.ZERO_CONSTANT;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                Intrinsics.checkNotNull(view);
                mainActivity.openChartScreen(view);
                mainActivity.firstLaunch = false;
                return;
            }
            case 10: {
                int zeroConstant = MainActivity.ZERO_CONSTANT;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                Intrinsics.checkNotNull(view);
                mainActivity.openSettingScreen(view);
                // Case 10 is the only branch that sets firstLaunch to true. Cases 6, 9 and 11 set
                // it to false, and every other case leaves it unchanged.
                mainActivity.firstLaunch = true;
                return;
            }
            case 11: {
                int zeroConstant = MainActivity.ZERO_CONSTANT;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                Intrinsics.checkNotNull(view);
                mainActivity.hapicPerform(view);
                BaseActivity.showBottomSheet(mainActivity, AppConstants.layoutSecond, false, false, false, 0);
                mainActivity.firstLaunch = false;
                return;
            }
            default: {
                int zeroConstant = MainActivity.ZERO_CONSTANT;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                // The state is flipped before animating so that animateGridScroll and the arrow
                // rotation below both see the new value. Example: false becomes true, the grid
                // animates and the arrow turns from 0 to 180 degrees; the next tap makes it false
                // and turns the arrow from 180 back to 0.
                mainActivity.isInitialAnimation = !mainActivity.isInitialAnimation;
                mainActivity.animateGridScroll();
                boolean initialAnimation = mainActivity.isInitialAnimation;
                long duration = mainActivity.animationDuration;
                if (initialAnimation) {
                    IconTextView arrowIcon = mainActivity.ivdownArrow;
                    if (arrowIcon == null) {
                        // Throws UninitializedPropertyAccessException if ivdownArrow was never
                        // assigned, so the arrow cannot be animated before that view is bound.
                        Intrinsics.throwUninitializedPropertyAccessException("ivdownArrow");
                        throw null;
                    }
                    ObjectAnimator rotateAnimator = ObjectAnimator.ofFloat(arrowIcon, "rotation", 0.0f, 180.0f);
                    Intrinsics.checkNotNullExpressionValue(rotateAnimator, "ofFloat(...)");
                    // The rotation runs over the activity's animationDuration. Because the start
                    // angle is fixed, a tap during a running rotation begins the new one at 0 or
                    // 180 rather than at the current angle.
                    rotateAnimator.setDuration(duration);
                    rotateAnimator.start();
                    return;
                }
                IconTextView resetArrowIcon = mainActivity.ivdownArrow;
                if (resetArrowIcon == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("ivdownArrow");
                    throw null;
                }
                ObjectAnimator resetAnimator = ObjectAnimator.ofFloat(resetArrowIcon, "rotation", 180.0f, 0.0f);
                Intrinsics.checkNotNullExpressionValue(resetAnimator, "ofFloat(...)");
                resetAnimator.setDuration(duration);
                resetAnimator.start();
                return;
            }
        }
    }
}

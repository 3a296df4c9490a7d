/*
 * Handles the end of a welcome-screen animation: it animates the circle container, sets the
 * circle's render thread running, shows its surface view, and when delayedNext is true schedules a
 * follow-up step. The activity's circle container and circle fragment must already be set, or
 * UninitializedPropertyAccessException is thrown. Start and repeat events only check that their
 * argument is non-null.
 */
package app.callbacks2;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.animation.Animation;

import app.billing.AppConstants;
import app.calory.util.CaloryUtils;
import app.ui.simulation.SimulationFragment;
import kotlin.jvm.internal.Intrinsics;
import surface.RenderThread;

import com.ralvotia.calory.activity.WelcomeActivity;
import com.ralvotia.calory.homecircleview.CustomSurfaceView;

public final class WelcomeAnimationListener implements Animation.AnimationListener {

    public final WelcomeActivity activity;
    public final boolean delayedNext;

    public WelcomeAnimationListener(WelcomeActivity activity, boolean delayedNext) {
        this.activity = activity;
        this.delayedNext = delayedNext;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
        View view = this.activity.circleContainer;
        if (view != null) {
            WelcomeActivity bActivity = this.activity;
            bActivity.animateLayout(view);
            SimulationFragment browserFragment = bActivity.circleAnimation;
            if (browserFragment != null) {
                CustomSurfaceView customSurfaceView = browserFragment.simulationView;
                // A missing surface view skips the render step without error, while a surface view
                // whose render thread is unset throws.
                if (customSurfaceView != null) {
                    RenderThread thread = customSurfaceView.surfaceHelper;
                    if (thread != null) {
                        // The running flag is set before the view is made visible, and 0 passed to
                        // setVisibility is View.VISIBLE.
                        thread.running = true;
                        Intrinsics.checkNotNull(customSurfaceView);
                        customSurfaceView.setVisibility(0);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("thread");
                        throw null;
                    }
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("browserFragmentWelcome");
                throw null;
            }
            if (this.delayedNext) {
                CaloryUtils appConstants = AppConstants.formatter;
                Handler handler = new Handler(Looper.getMainLooper());
                // The follow-up WelcomeAnimationRunnable with type 1 is posted to the main looper
                // 500 ms later, so it runs on the UI thread after this callback returns.
                handler.postDelayed(new WelcomeAnimationRunnable(this.activity, 1), 500L);
                return;
            }
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("circle_container");
        throw null;
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
    }
}

/*
 * When the title slide-in ends, posts step 0 of WelcomeAnimationRunnable after a 500 ms delay,
 * which starts the description fade-in; the main looper's handler runs that next step on the UI
 * thread.
 */
package app.callbacks2;

import android.animation.Animator;
import android.os.Handler;
import android.os.Looper;

import app.billing.AppConstants;
import app.calory.util.CaloryUtils;
import com.daimajia.androidanimations.library.YoYo;
import com.ralvotia.calory.activity.WelcomeActivity;

public final class WelcomeSlideDownEndCallback implements YoYo.AnimatorCallback {
    public final WelcomeActivity activity;

    public WelcomeSlideDownEndCallback(WelcomeActivity welcomeActivity) {
        this.activity = welcomeActivity;
    }

    @Override
    public final void call(Animator animator) {
        WelcomeActivity welcomeActivity = this.activity;
        welcomeActivity.getClass();
        CaloryUtils formatter = AppConstants.formatter;
        new Handler(Looper.getMainLooper()).postDelayed(new WelcomeAnimationRunnable(welcomeActivity, 0), 500L);
    }
}

/*
 * Ends the description fade-in by sliding the welcome bottom view up over 500 ms;
 * BaseActivityCallbacks kind 1 makes that view visible as the slide starts, and throws if the view
 * is null.
 */
package app.callbacks2;

import android.animation.Animator;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.ralvotia.calory.activity.WelcomeActivity;

public final class WelcomeFadeInEndCallback implements YoYo.AnimatorCallback {
    public final WelcomeActivity activity;

    public WelcomeFadeInEndCallback(WelcomeActivity welcomeActivity) {
        this.activity = welcomeActivity;
    }

    @Override
    public final void call(Animator animator) {
        WelcomeActivity welcomeActivity = this.activity;
        welcomeActivity.getClass();
        YoYo.with(Techniques.SlideInUp).duration(500L).onStart(new BaseActivityCallbacks(1, welcomeActivity)).playOn(welcomeActivity.bottomView);
    }
}

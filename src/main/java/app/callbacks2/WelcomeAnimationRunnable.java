/*
 * Plays one step of the welcome screen's intro animation. Any step other than 0 slides the title
 * in from above for 500 ms, making it visible at the start and scheduling step 0 when it ends.
 * Step 0 fades in the description for 500 ms, making it visible at the start and sliding the
 * bottom view up when it ends.
 */
package app.callbacks2;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.ralvotia.calory.activity.WelcomeActivity;

public final class WelcomeAnimationRunnable implements Runnable {
    public final WelcomeActivity activity;
    public final int step;

    public WelcomeAnimationRunnable(WelcomeActivity welcomeActivity, int i) {
        this.step = i;
        this.activity = welcomeActivity;
    }

    @Override
    public final void run() {
        int i = this.step;
        WelcomeActivity welcomeActivity = this.activity;
        switch (i) {
            case 0:
                YoYo.with(Techniques.FadeIn).duration(500L).onEnd(new WelcomeFadeInEndCallback(welcomeActivity)).onStart(new WelcomeFadeInStartCallback(welcomeActivity)).playOn(welcomeActivity.descriptionView);
                return;
            default:
                YoYo.with(Techniques.SlideInDown).duration(500L).onEnd(new WelcomeSlideDownEndCallback(welcomeActivity)).onStart(new WelcomeSlideDownStartCallback(welcomeActivity)).playOn(welcomeActivity.titleView);
                return;
        }
    }
}

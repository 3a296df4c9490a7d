/*
 * Makes the welcome title view visible, 0 being View.VISIBLE, when its slide-in starts; a null
 * title view makes checkNotNull throw.
 */
package app.callbacks2;

import android.animation.Animator;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import com.daimajia.androidanimations.library.YoYo;
import com.ralvotia.calory.activity.WelcomeActivity;

public final class WelcomeSlideDownStartCallback implements YoYo.AnimatorCallback {
    public final WelcomeActivity activity;

    public WelcomeSlideDownStartCallback(WelcomeActivity welcomeActivity) {
        this.activity = welcomeActivity;
    }

    @Override
    public final void call(Animator animator) {
        View view = this.activity.titleView;
        Intrinsics.checkNotNull(view);
        view.setVisibility(0);
    }
}

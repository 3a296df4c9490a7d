/*
 * Makes the welcome description view visible, 0 being View.VISIBLE, when its fade-in starts; the
 * view must be non-null, or checkNotNull throws.
 */
package app.callbacks2;

import android.animation.Animator;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import com.daimajia.androidanimations.library.YoYo;
import com.ralvotia.calory.activity.WelcomeActivity;

public final class WelcomeFadeInStartCallback implements YoYo.AnimatorCallback {
    public final WelcomeActivity activity;

    public WelcomeFadeInStartCallback(WelcomeActivity welcomeActivity) {
        this.activity = welcomeActivity;
    }

    @Override
    public final void call(Animator animator) {
        View view = this.activity.descriptionView;
        Intrinsics.checkNotNull(view);
        view.setVisibility(0);
    }
}

/*
 * Listens for the end of an animation and makes the same q_2.l call on the finished Animator
 * whatever kind holds, so kind changes nothing in its behavior.
 */
package app.food.callbacks;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import uh.q_2;

/**
 * Animation end listener; every {@code kind} only checks its argument.
 */
public final class AnimationEndListener extends AnimatorListenerAdapter {
    public final int kind;

    public AnimationEndListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // All three branches are identical, so a new kind value needs no extra case unless its
        // behavior must differ.
        switch (kind) {
            case 0: {
                q_2.l(animation, "animation");
                break;
            }
            case 1: {
                q_2.l(animation, "animation");
                break;
            }
            default: {
                q_2.l(animation, "animation");
                break;
            }
        }
    }
}

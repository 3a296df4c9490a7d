package listeners;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import androidx.recyclerview.widget.RecyclerView;

import ui.animation.LikeButtonItemAnimator;

/**
 * Ends an item animation of the like animator (kind 1): the holder's set leaves the running
 * ones and the change is reported finished.
 */
public final class AnimatorCallback extends AnimatorListenerAdapter {
    public final int kind;
    public final LikeButtonItemAnimator animator;
    public final RecyclerView.ViewHolder holder;

    public AnimatorCallback(int kind, LikeButtonItemAnimator animator, RecyclerView.ViewHolder holder) {
        this.kind = kind;
        this.animator = animator;
        this.holder = holder;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        animator.activeAnimators.remove(holder);
        animator.dispatchAnimationFinished(holder);
    }
}

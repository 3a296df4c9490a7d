/*
 * Reacts to a change tagged with a String payload. The tag is recorded in
 * recordPreLayoutInformation, and animateChange then plays a scale animation on the HMTick view
 * for "action_like_image_button" instead of the default. Running sets are kept per holder in
 * activeAnimators, and cancelAnimationsFor, endAnimation and endAnimations cancel them. Add
 * animations finish at once, and every other change falls through to DefaultItemAnimator.
 */
package ui.animation;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.OvershootInterpolator;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvotia.calory.R;

import listeners.AnimatorCallback;

import java.util.HashMap;
import java.util.List;

public final class LikeButtonItemAnimator extends DefaultItemAnimator {
    public static final DecelerateInterpolator decelerateInterpolator = new DecelerateInterpolator();
    public static final AccelerateInterpolator accelerateInterpolator = new AccelerateInterpolator();

    static {
        new OvershootInterpolator(4f);
    }

    /**
     * Maps each view holder to its running AnimatorSet, with entries put in by animateChange.
     * pendingAnimators has the same shape and is only consulted when cancelling.
     */
    public HashMap activeAnimators = new HashMap();
    public HashMap pendingAnimators = new HashMap();

    /** The running and waiting animations by holder, as the choose-icon screen hands them in. */
    public void setActiveAnimators(HashMap animators) {
        // Replaces the whole map. Sets held only in the previous map are no longer reached by the
        // cancel methods.
        this.activeAnimators = animators;
    }

    public void setPendingAnimators(HashMap animators) {
        this.pendingAnimators = animators;
    }

    @Override public boolean animateChange(RecyclerView.ViewHolder oldHolder, RecyclerView.ViewHolder stateItemHolder, RecyclerView.ItemAnimator.ItemHolderInfo oldPos, RecyclerView.ItemAnimator.ItemHolderInfo newPos) {

        // Cancels any set already on this holder first, so a quick second tap does not leave two
        // sets scaling the same view.
        cancelAnimationsFor(stateItemHolder);

        if(oldPos instanceof ActionViewHolder){
            // Only holders made by recordPreLayoutInformation are ActionViewHolder, and those
            // always get a String tag. Any other tag falls through to the default animation.
            if(((ActionViewHolder )oldPos).actionType.equals("action_like_image_button")) {
                View view = stateItemHolder.itemView.findViewById(R.id.HMTick);
                // Starts the tick at 10% so the first stage grows it from small.
                view.setScaleY(0.1f);
                view.setScaleX(0.1f);
                AnimatorSet set = new AnimatorSet();

                // grow in
                ObjectAnimator scaleText1 = ObjectAnimator.ofFloat(view, "scaleY", 0.1f, 1f);
                scaleText1.setDuration(100);
                scaleText1.setInterpolator(decelerateInterpolator);

                ObjectAnimator scaleText11 = ObjectAnimator.ofFloat(view, "scaleX", 0.1f, 1f);
                scaleText11.setDuration(100);
                scaleText11.setInterpolator(decelerateInterpolator);

                // shrink out
                ObjectAnimator scaleText2 = ObjectAnimator.ofFloat(view, "scaleY", 1f, 0f);
                scaleText2.setDuration(100);
                scaleText2.setInterpolator(accelerateInterpolator);

                ObjectAnimator scaleText22 = ObjectAnimator.ofFloat(view, "scaleX", 1f, 0f);
                scaleText22.setDuration(100);
                scaleText22.setInterpolator(accelerateInterpolator);

                // grow back in
                ObjectAnimator scaleText3 = ObjectAnimator.ofFloat(view, "scaleY", 0.1f, 1f);
                scaleText3.setDuration(100);
                scaleText3.setInterpolator(decelerateInterpolator);

                ObjectAnimator scaleText32 = ObjectAnimator.ofFloat(view, "scaleX", 0.1f, 1f);
                scaleText32.setDuration(100);
                scaleText32.setInterpolator(decelerateInterpolator);

                // Timeline: stage one (0–100 ms) grows 0.1 to 1. Stage two starts after scaleText1
                // ends (100–200 ms) and shrinks 1 to 0. Stage three starts after scaleText22 ends
                // (200–300 ms) and grows 0.1 to 1, so the tick ends at full size after about 300
                // ms.
                set.playTogether(scaleText1, scaleText11);
                set.play(scaleText2).with(scaleText22).after(scaleText1);
                set.play(scaleText3).with(scaleText32).after(scaleText22);

                set.addListener(new AnimatorCallback(1, this, stateItemHolder));
                set.start();
                // Recorded so that cancelAnimationsFor and endAnimations can stop it later.
                activeAnimators.put(stateItemHolder, set);
                // The set is already running, so false tells RecyclerView that nothing waits for
                // runPendingAnimations.
                return false;
            }
        }
        // Reached for any other tag or a plain ItemHolderInfo, giving DefaultItemAnimator's usual
        // change animation.
        return super.animateChange(oldHolder, stateItemHolder, oldPos, newPos);
    }

    @Override
    public void endAnimation(RecyclerView.ViewHolder item) {
        // Ends the default animations first, then this class's own set for the holder.
        super.endAnimation(item);
        cancelAnimationsFor(item);
    }

    @Override
    public void endAnimations() {
        // Cancels every set in activeAnimators. pendingAnimators is not touched here.
        super.endAnimations();
        for (Object o : activeAnimators.values()) {
            ((AnimatorSet) o).cancel();
        }

    }

    @Override
    public RecyclerView.ItemAnimator.ItemHolderInfo recordPreLayoutInformation(RecyclerView.State state, RecyclerView.ViewHolder viewHolder, int changeFlags, List payloads) {
        // 2 matches ItemAnimator.FLAG_CHANGED. The first String payload wins, so
        // notifyItemChanged(pos, "action_like_image_button") yields an ActionViewHolder with that
        // tag, and payloads of other types are skipped.
        if (changeFlags == 2) {
            for (Object payload : payloads) {
                if (payload instanceof String) {
                    String action = (String) payload;
                    ActionViewHolder imageViewHolder = new ActionViewHolder(0);
                    imageViewHolder.actionType = action;
                    RecyclerView.ItemAnimator.ItemHolderInfo itemHolderInfo = imageViewHolder;
                    return itemHolderInfo;
                }
            }
        }
        // Untagged or non-change updates get normal bounds info captured from the holder by
        // setFrom.
        RecyclerView.ItemAnimator.ItemHolderInfo stateItemHolder = new RecyclerView.ItemAnimator.ItemHolderInfo();
        stateItemHolder.setFrom(viewHolder);
        return stateItemHolder;
    }

    @Override public boolean animateAdd(RecyclerView.ViewHolder holder) {
        // Reports the add as finished at once, with no animation, and returns false since nothing
        // is pending.
        dispatchAddFinished(holder);
        return false;
    }

    @Override public boolean canReuseUpdatedViewHolder(RecyclerView.ViewHolder viewHolder) {
        // Always reusing the holder makes old and new the same instance, so the tick animates on
        // the view already on screen.
        return true;
    }

    public final void cancelAnimationsFor(RecyclerView.ViewHolder item) {

        // Checks both maps and cancels what it finds. Entries are left in place.
        if (activeAnimators.containsKey(item)) {
            AnimatorSet runningAnim = (AnimatorSet) activeAnimators.get(item);
            runningAnim.cancel();
        }
        if (pendingAnimators.containsKey(item)) {
            AnimatorSet animSet = (AnimatorSet) pendingAnimators.get(item);
            animSet.cancel();
        }
    }
}

/*
 * Item info carrying a string action tag from LikeButtonItemAnimator's pre-layout step to its
 * change animation. The tag is set after construction.
 */
package ui.animation;

import androidx.recyclerview.widget.RecyclerView;

public final class ActionViewHolder extends RecyclerView.ItemAnimator.ItemHolderInfo {
    public String actionType;

    public ActionViewHolder(int flags) {
        super();
    }
}

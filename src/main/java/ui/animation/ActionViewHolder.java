package ui.animation;

import androidx.recyclerview.widget.t0_2;

/**
 * Holder info that carries a String payload from g as actionType.
 */
public final class ActionViewHolder extends t0_2 {
    public String actionType;

    public ActionViewHolder(int flags) {
        super(flags);
    }
}

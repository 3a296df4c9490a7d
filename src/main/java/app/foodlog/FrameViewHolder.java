/*
 * Holds a RecyclerView row whose container field, a FrameLayout, the constructor leaves unset.
 */
package app.foodlog;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

public final class FrameViewHolder extends RecyclerView.ViewHolder {
    public FrameLayout container;

    public FrameViewHolder(View view) {
        super(view);
    }
}

/*
 * RecyclerView holder for a meal row with title, subtitle, unit and value texts, a divider and an
 * icon, plus accessors for its row layout.
 */
package app.adapter2;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.ralvotia.calory.view.CustomeTextView;
import com.ralvotia.calory.view.IconTextView;

public final class MealRowHolder extends RecyclerView.ViewHolder {
    public RelativeLayout rowLayout;
    public CustomeTextView titleView;
    public CustomeTextView subtitleView;
    public CustomeTextView unitView;
    public CustomeTextView valueView;
    public View divider;
    public IconTextView iconView;

    public MealRowHolder(View view) {
        super(view);
    }

    /** The row's layout (rowLayout), as the food menu's binder names it. */
    public RelativeLayout getRelativeLayout() {
        return rowLayout;
    }

    /**
     * Writes the same field the getter reads, so direct field access and the accessors are
     * interchangeable.
     */
    public void setRelativeLayout(RelativeLayout layout) {
        this.rowLayout = layout;
    }
}

/*
 * RecyclerView holder for a row with title, subtitle, unit and value texts, a divider and an icon.
 */
package app.adapter2;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.ralvotia.calory.view.CustomeTextView;
import com.ralvotia.calory.view.IconTextView;

public final class IconMealHolder extends RecyclerView.ViewHolder {
    public RelativeLayout rowLayout;
    public CustomeTextView titleView;
    public CustomeTextView subtitleView;
    public CustomeTextView unitView;
    public CustomeTextView valueView;
    public View divider;
    public IconTextView iconView;

    /**
     * Assigns none of the fields; they stay null until set outside.
     */
    public IconMealHolder(View view) {
        super(view);
    }
}

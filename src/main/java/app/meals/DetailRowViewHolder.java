/*
 * A RecyclerView holder for a detail row with a title, a value, an icon and a divider inside a
 * container. The constructor only passes the item view up, so every field stays null until the
 * caller assigns it.
 */
package app.meals;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.ralvotia.calory.view.CustomeTextView;
import com.ralvotia.calory.view.IconTextView;

public final class DetailRowViewHolder extends RecyclerView.ViewHolder {

    public RelativeLayout container;
    public CustomeTextView titleView;
    public CustomeTextView valueView;
    public IconTextView iconView;
    public View divider;

    public DetailRowViewHolder(View itemView) {
        super(itemView);
    }
}

/*
 * A RecyclerView holder for a row with an icon and a text view in a container. The constructor
 * stores only the item view, and the caller must assign the three fields.
 */
package app.meals;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.ralvotia.calory.view.CustomeTextView;
import com.ralvotia.calory.view.IconTextView;

public final class IconRowViewHolder extends RecyclerView.ViewHolder {
    public RelativeLayout container;
    public IconTextView iconView;
    public CustomeTextView textView;

    public IconRowViewHolder(View itemView) {
        super(itemView);
    }
}

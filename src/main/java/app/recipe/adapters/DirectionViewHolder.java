/*
 * Row holder for DirectionListAdapter. The adapter fills both text-view fields right after
 * creating it, so they are unset until then.
 */
package app.recipe.adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ralvotia.calory.view.CustomeTextView;

public final class DirectionViewHolder extends RecyclerView.ViewHolder {
    public CustomeTextView numberText;
    public CustomeTextView directionText;

    public DirectionViewHolder(View view) {
        super(view);
    }
}

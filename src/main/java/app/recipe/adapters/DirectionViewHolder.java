package app.recipe.adapters;

import android.view.View;

import androidx.recyclerview.widget.n1_2;

import com.ralvotia.calory.view.CustomeTextView;

/**
 * The fields are filled by DirectionListAdapter.f after construction.
 */
public final class DirectionViewHolder extends n1_2 {
    public CustomeTextView numberText;
    public CustomeTextView directionText;

    public DirectionViewHolder(View view) {
        super(view);
    }
}

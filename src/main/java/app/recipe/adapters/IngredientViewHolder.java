/*
 * Row holder for IngredientListAdapter. It caches the ingredient name, arrow icon and row layout
 * found by id in onCreateViewHolder, so binding avoids repeated view lookups.
 */
package app.recipe.adapters;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.ralvotia.calory.view.CustomeTextView;
import com.ralvotia.calory.view.IconTextView;

public final class IngredientViewHolder extends RecyclerView.ViewHolder {
    public IconTextView forwardIcon;
    public CustomeTextView foodNameText;
    public RelativeLayout wholeLayout;

    public IngredientViewHolder(View view) {
        super(view);
    }
}

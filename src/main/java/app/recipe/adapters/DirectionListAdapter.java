/*
 * RecyclerView adapter that shows a recipe's numbered preparation steps, one row per
 * RecipeDetail.Direction in items. It has no constructor, so the caller must assign inflater and
 * items before the list asks for rows. onCreateViewHolder inflates a row and caches its two text
 * views in a DirectionViewHolder, and onBindViewHolder fills them.
 */
package app.recipe.adapters;

import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvotia.calory.R;
import com.ralvotia.calory.model.recipes.RecipeDetail;
import com.ralvotia.calory.view.CustomeTextView;

import java.util.ArrayList;

import uh.q_2;

public final class DirectionListAdapter extends RecyclerView.Adapter {
    public LayoutInflater inflater;
    /**
     * Must hold RecipeDetail.Direction objects; any other type fails the cast in onBindViewHolder.
     */
    public ArrayList items;

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        DirectionViewHolder directionViewHolder = (DirectionViewHolder) viewHolder;
        Object obj = this.items.get(position);
        q_2.k(obj, "get(...)");
        RecipeDetail.Direction direction = (RecipeDetail.Direction) obj;
        CustomeTextView numberText = directionViewHolder.numberText;
        q_2.h(numberText);
        // The step number gets a trailing period, so number 3 shows as "3.".
        numberText.setText(direction.getDirectionNumber() + ".");
        CustomeTextView directionText = directionViewHolder.directionText;
        q_2.h(directionText);
        directionText.setText(direction.getDirectionDescription());
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup parent, int viewType) {
        q_2.l(parent, "parent");
        LayoutInflater layoutInflater = this.inflater;
        q_2.h(layoutInflater);
        // Passing false leaves the attaching of the row to RecyclerView, which adds it itself.
        View view = layoutInflater.inflate(R.layout.recipe_directions_list_adapter, parent, false);
        q_2.k(view, "inflate(...)");
        DirectionViewHolder directionViewHolder = new DirectionViewHolder(view);
        directionViewHolder.numberText = (CustomeTextView) view.findViewById(R.id.txt_directionNumber);
        directionViewHolder.directionText = (CustomeTextView) view.findViewById(R.id.txt_directionName);
        return directionViewHolder;
    }
}

/*
 * Row holder for RecipeListAdapter. onCreateViewHolder stores the image, icon, text and layout
 * views found by id, and onBindViewHolder writes the recipe's data into them each time the row is
 * reused.
 */
package app.recipe.adapters;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvotia.calory.view.CustomeTextView;
import com.ralvotia.calory.view.IconTextView;

public final class RecipeViewHolder extends RecyclerView.ViewHolder {
    public AppCompatImageView recipeImage;
    public IconTextView caloryIcon;
    public CustomeTextView nameText;
    public CustomeTextView descriptionText;
    public CustomeTextView caloryText;
    public CustomeTextView unitText;
    public RelativeLayout mainLayout;

    public RecipeViewHolder(View view) {
        super(view);
    }
}

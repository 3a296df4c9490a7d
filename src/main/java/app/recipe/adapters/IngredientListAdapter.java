/*
 * RecyclerView adapter listing a recipe's ingredients, one row per RecipeDetail.Ingredient. Each
 * row has a coloured name, a forward-arrow icon and a click handler on the whole row. All fields
 * are public and there is no constructor, so the owner must assign activity, app, inflater, items
 * and textColor before rows are bound. The activity supplies the icon resource, and the app maps
 * it to the glyph that is displayed.
 */
package app.recipe.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView;

import app.myfood.TabClickHandler;

import com.ralvotia.calory.R;
import com.ralvotia.calory.activity.recipe.RecipeDetailActivity;
import com.ralvotia.calory.model.recipes.RecipeDetail;
import com.ralvotia.calory.utils.CaloryApplication;
import com.ralvotia.calory.view.CustomeTextView;
import com.ralvotia.calory.view.IconTextView;

import java.util.ArrayList;

import uh.q_2;

public final class IngredientListAdapter extends RecyclerView.Adapter {
    public RecipeDetailActivity activity;
    public CaloryApplication app;
    public LayoutInflater inflater;
    public ArrayList items;
    /**
     * Applied to the ingredient name in every bound row. Until it is assigned it stays 0, which as
     * an ARGB colour is fully transparent.
     */
    public int textColor;

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        IngredientViewHolder ingredientViewHolder = (IngredientViewHolder) viewHolder;
        Object obj = this.items.get(position);
        q_2.k(obj, "get(...)");
        RecipeDetail.Ingredient ingredient = (RecipeDetail.Ingredient) obj;
        CustomeTextView foodNameText = ingredientViewHolder.foodNameText;
        if (foodNameText != null) {
            foodNameText.setTextColor(this.textColor);
        }
        q_2.h(foodNameText);
        foodNameText.setText(ingredient.getIngredientDescription());
        IconTextView forwardIcon = ingredientViewHolder.forwardIcon;
        q_2.h(forwardIcon);
        CaloryApplication caloryApplication = this.app;
        q_2.h(caloryApplication);
        // The icon name is read from a string resource and translated by the application into the
        // glyph text that the icon view shows.
        String string = this.activity.getResources().getString(R.string.icon_right_arrow);
        q_2.k(string, "getString(...)");
        forwardIcon.setText(caloryApplication.getSettingIconByName(string));
        RelativeLayout wholeLayout = ingredientViewHolder.wholeLayout;
        q_2.h(wholeLayout);
        // A click on any part of the row passes this adapter and the row's ingredient to
        // TabClickHandler. A new handler is created at each bind, so a recycled row always carries
        // its current ingredient.
        wholeLayout.setOnClickListener(new TabClickHandler(6, this, ingredient));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup parent, int viewType) {
        q_2.l(parent, "parent");
        LayoutInflater layoutInflater = this.inflater;
        q_2.h(layoutInflater);
        View view = layoutInflater.inflate(R.layout.recipe_ingredients_list_adapter, parent, false);
        q_2.k(view, "inflate(...)");
        IngredientViewHolder ingredientViewHolder = new IngredientViewHolder(view);
        ingredientViewHolder.foodNameText = (CustomeTextView) view.findViewById(R.id.txt_foodName);
        ingredientViewHolder.forwardIcon = (IconTextView) view.findViewById(R.id.icon_forward);
        ingredientViewHolder.wholeLayout = (RelativeLayout) view.findViewById(R.id.relative_wholeLayout);
        return ingredientViewHolder;
    }
}

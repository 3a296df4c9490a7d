/*
 * RecyclerView adapter for recipe search results. Each row shows a RecipeSearchModel.Recipe's
 * name, description, formatted calories with the current unit, a calorie icon and a remotely
 * loaded image, and a click opens TabClickHandler. The constructor starts with an empty items
 * list, so callers add recipes to it and notify the adapter. onCreateViewHolder finds the row
 * views once, and onBindViewHolder fills them for each position.
 */
package app.recipe.adapters;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView;

import app.billing.AppConstants;
import app.calory.util.AppStore;
import app.calory.util.CaloryUtils;
import app.myfood.TabClickHandler;

import com.ralvotia.calory.R;
import com.ralvotia.calory.model.recipes.RecipeSearchModel;
import com.ralvotia.calory.utils.CaloryApplication;
import com.ralvotia.calory.view.CustomeTextView;
import com.ralvotia.calory.view.IconTextView;

import java.util.ArrayList;

import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.Picasso;

import androidx.core.content.ContextCompat;

import uh.q_2;

public final class RecipeListAdapter extends RecyclerView.Adapter {
    public final Activity activity;
    public final CaloryApplication app;
    public final int textColor;
    /**
     * The reference is final but the contents are mutable. The adapter never adds to the list
     * itself, so rows appear only after callers fill it and notify a change.
     */
    public final ArrayList items;
    public final LayoutInflater inflater;

    public RecipeListAdapter(Activity activity, CaloryApplication app, int textColor) {
        q_2.l(activity, "act");
        this.activity = activity;
        this.app = app;
        this.textColor = textColor;
        this.items = new ArrayList();
        // The inflater is taken from the activity, so rows inflate with that activity's theme.
        this.inflater = LayoutInflater.from(activity);
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        RecipeViewHolder recipeViewHolder = (RecipeViewHolder) viewHolder;
        Object obj = this.items.get(position);
        q_2.k(obj, "get(...)");
        RecipeSearchModel.Recipe recipe = (RecipeSearchModel.Recipe) obj;
        CaloryUtils caloryUtils = AppConstants.helper;
        CaloryApplication caloryApplication = this.app;
        q_2.h(caloryApplication);
        RecipeSearchModel.RecipeNutrition recipeNutrition = recipe.getRecipeNutrition();
        q_2.h(recipeNutrition);
        String calories = recipeNutrition.getCalories();
        // Calories arrive as text. A null value or non-numeric text leaves the calorie text empty
        // for this row.
        String caloriesText = "";
        if (calories != null) {
            try {
                // Example: "250" parses to 250.0 and is formatted by CaloryUtils.formatEnergy with
                // the application and true, while "about 250" throws and leaves the empty text.
                caloriesText = CaloryUtils.formatEnergy(Double.parseDouble(calories), caloryApplication, true);
            } catch (NumberFormatException e) {
                caloriesText = "";
            }
        }
        IconTextView caloryIcon = recipeViewHolder.caloryIcon;
        // Only the calorie icon takes textColor; the other texts keep their layout colours.
        if (caloryIcon != null) {
            caloryIcon.setTextColor(this.textColor);
        }
        CustomeTextView nameText = recipeViewHolder.nameText;
        q_2.h(nameText);
        nameText.setText(recipe.getRecipeName());
        CustomeTextView descriptionText = recipeViewHolder.descriptionText;
        q_2.h(descriptionText);
        descriptionText.setText(recipe.getRecipeDescription());
        CustomeTextView caloryText = recipeViewHolder.caloryText;
        q_2.h(caloryText);
        caloryText.setText(caloriesText);
        CustomeTextView unitText = recipeViewHolder.unitText;
        q_2.h(unitText);
        // The unit label is read from the app settings on every bind, so a changed unit shows on
        // the next rebind.
        unitText.setText(AppStore.getCalorieUnit(caloryApplication));
        q_2.h(caloryIcon);
        String string = this.activity.getResources().getString(R.string.icon_calory);
        q_2.k(string, "getString(...)");
        caloryIcon.setText(caloryApplication.getSettingIconByName(string));
        // Picasso shows the no_image_recipe drawable until the remote image loads. It binds the
        // request to the image view, so a recycled row drops the earlier row's pending load.
        RequestCreator request = Picasso.get().load(recipe.getRecipeImage());
        Drawable drawable = ContextCompat.getDrawable(caloryApplication, R.drawable.no_image_recipe);
        q_2.h(drawable);
        request.placeholder(drawable);
        request.into(recipeViewHolder.recipeImage);
        RelativeLayout relativeLayout = recipeViewHolder.mainLayout;
        q_2.h(relativeLayout);
        // The handler gets this adapter and the recipe for this position, and is created anew at
        // each bind.
        relativeLayout.setOnClickListener(new TabClickHandler(5, this, recipe));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup parent, int viewType) {
        q_2.l(parent, "parent");
        LayoutInflater layoutInflater = this.inflater;
        q_2.h(layoutInflater);
        View view = layoutInflater.inflate(R.layout.recipe_list_adapter, parent, false);
        q_2.k(view, "inflate(...)");
        RecipeViewHolder recipeViewHolder = new RecipeViewHolder(view);
        // The views are looked up once here and reused on every later bind of this holder.
        recipeViewHolder.recipeImage = (AppCompatImageView) view.findViewById(R.id.img_recipeImage);
        recipeViewHolder.nameText = (CustomeTextView) view.findViewById(R.id.txt_recipeName);
        recipeViewHolder.descriptionText = (CustomeTextView) view.findViewById(R.id.txt_recipeDescription);
        recipeViewHolder.caloryIcon = (IconTextView) view.findViewById(R.id.icon_calory);
        recipeViewHolder.caloryText = (CustomeTextView) view.findViewById(R.id.txt_calory);
        recipeViewHolder.unitText = (CustomeTextView) view.findViewById(R.id.txt_unit);
        RelativeLayout topLayout = (RelativeLayout) view.findViewById(R.id.relative_top);
        recipeViewHolder.mainLayout = (RelativeLayout) view.findViewById(R.id.relative_main);
        return recipeViewHolder;
    }
}

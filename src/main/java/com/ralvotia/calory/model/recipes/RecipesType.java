/*
 * Models a recipe-type response for Gson, where the root "recipe_types" object holds a Types
 * wrapper whose "recipe_type" key is an array of plain strings. The root field has no initializer
 * and stays null until parsed or set, while the inner list starts empty.
 */
package com.ralvotia.calory.model.recipes;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

import uh.q_2;

public final class RecipesType {
    public static final int $stable = 8;
    @SerializedName("recipe_types")
    private Types recipeTypes;

    public final Types getRecipeTypes() {
        return this.recipeTypes;
    }

    public final void setRecipeTypes(Types recipeTypes) {
        this.recipeTypes = recipeTypes;
    }

    public static final class Types {
        public static final int $stable = 8;
        @SerializedName("recipe_type")
        private ArrayList<String> recipeType = new ArrayList<>();

        public final ArrayList<String> getRecipeType() {
            return this.recipeType;
        }

        public final void setRecipeType(ArrayList<String> recipeType) {
            q_2.l(recipeType, "recipeType");
            this.recipeType = recipeType;
        }
    }
}

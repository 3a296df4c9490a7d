/*
 * Gson fills these classes from the JSON answer by their @SerializedName keys: Recipes holds the
 * paging counts and the page's recipe list, and each Recipe may hold a RecipeNutrition. Counts and
 * nutrients stay text, as the answer gives them, so any reader must parse them itself.
 */
package com.ralvotia.calory.model.recipes

import com.google.gson.annotations.SerializedName

/** A FatSecret recipes.search answer: one page of recipes, each with its nutrition for one serving. */
class RecipeSearchModel {
    @SerializedName("recipes")
    var recipes: Recipes? = null

    class Recipes {
        @SerializedName("max_results")
        var maxResults: String = "0"
        @SerializedName("page_number")
        var pageNumber: String = "0"
        @SerializedName("total_results")
        var totalResults: String = "0"
        /**
         * Each class has a no-argument constructor, so Gson starts from these defaults, and a key
         * missing from the answer leaves "0" or an empty list.
         */
        @SerializedName("recipe")
        var recipe: ArrayList<Recipe> = ArrayList()
    }

    class Recipe {
        @SerializedName("recipe_id")
        var recipeId: String = ""
        @SerializedName("recipe_name")
        var recipeName: String = ""
        @SerializedName("recipe_description")
        var recipeDescription: String = ""
        @SerializedName("recipe_image")
        var recipeImage: String? = null
        @SerializedName("recipe_url")
        var recipeUrl: String = ""
        @SerializedName("recipe_nutrition")
        var recipeNutrition: RecipeNutrition? = null
    }

    class RecipeNutrition {
        @SerializedName("calories")
        var calories: String = "0"
        @SerializedName("carbohydrate")
        var carbohydrate: String = "0"
        @SerializedName("fat")
        var fat: String = "0"
        @SerializedName("protein")
        var protein: String = "0"
    }
}

/*
 * Models a recipe-detail JSON response for Gson, with each @SerializedName tying a field to a
 * snake_case JSON key and the nested static classes mirroring the response's object nesting. Data
 * runs from the root recipe into Recipe, which points to wrapper objects: Directions and
 * Ingredients each hold one list, RecipeCategories holds a list of RecipeCategory, and
 * ServingSizes holds a single Serving of nutrient values. Every time, count, quantity and nutrient
 * is kept as a String, so callers must parse it before doing arithmetic. A field with an
 * initializer keeps that value when the JSON omits its key, and a field without one stays null
 * until JSON or a setter fills it.
 */
package com.ralvotia.calory.model.recipes;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

import uh.q_2;

/**
 * Root of the response, whose recipe starts as an empty Recipe so getRecipe has an object to
 * return before any JSON is read. That Recipe's nested wrappers are still null at that point.
 */
public final class RecipeDetail {
    /**
     * Static, so Gson's default field handling leaves it out of both serialization and parsing.
     */
    public static final int $stable = 8;
    /**
     * When the "recipe" key is present, the parsed Recipe replaces the initializer's object; when
     * it is absent, the empty Recipe remains.
     */
    @SerializedName("recipe")
    private Recipe recipe = new Recipe();

    public final Recipe getRecipe() {
        return this.recipe;
    }

    /**
     * Passes the argument to q_2.l with the label "recipe" before assigning it; the nested
     * classes' setters pass "<set-?>" instead.
     */
    public final void setRecipe(Recipe recipe) {
        q_2.l(recipe, "recipe");
        this.recipe = recipe;
    }

    /**
     * One recipe step. Its number arrives as text, so ordering steps by it needs a numeric parse
     * first, because as strings "10" sorts before "2". Both fields have no default and may be
     * null.
     */
    public static final class Direction {
        public static final int $stable = 8;
        @SerializedName("direction_description")
        private String directionDescription;
        @SerializedName("direction_number")
        private String directionNumber;

        public final String getDirectionDescription() {
            return this.directionDescription;
        }

        public final String getDirectionNumber() {
            return this.directionNumber;
        }

        public final void setDirectionDescription(String directionDescription) {
            this.directionDescription = directionDescription;
        }

        public final void setDirectionNumber(String directionNumber) {
            this.directionNumber = directionNumber;
        }
    }

    /**
     * Wrapper matching a JSON object whose "direction" key holds the array of steps. The list
     * starts empty, so a Directions built without that key still yields a list to iterate.
     */
    public static final class Directions {
        public static final int $stable = 8;
        @SerializedName("direction")
        private ArrayList<Direction> direction = new ArrayList<>();

        /**
         * Returns the stored list itself, so adding or removing steps through the result changes
         * this object.
         */
        public final ArrayList<Direction> getDirection() {
            return this.direction;
        }

        public final void setDirection(ArrayList<Direction> direction) {
            q_2.l(direction, "<set-?>");
            this.direction = direction;
        }
    }

    /**
     * One ingredient line, carrying food and serving ids plus display text. Every field except
     * numberOfUnits has no initializer and may be null after parsing.
     */
    public static final class Ingredient {
        public static final int $stable = 8;
        @SerializedName("food_id")
        private String foodId;
        @SerializedName("food_name")
        private String foodName;
        @SerializedName("ingredient_description")
        private String ingredientDescription;
        @SerializedName("ingredient_url")
        private String ingredientUrl;
        @SerializedName("measurement_description")
        private String measurementDescription;
        /**
         * Defaults to "1", so an ingredient whose JSON lacks the key reads as one unit rather than
         * null. Parse it before scaling.
         */
        @SerializedName("number_of_units")
        private String numberOfUnits = "1";
        @SerializedName("serving_id")
        private String servingId;

        public final String getFoodId() {
            return this.foodId;
        }

        public final String getFoodName() {
            return this.foodName;
        }

        public final String getIngredientDescription() {
            return this.ingredientDescription;
        }

        public final String getIngredientUrl() {
            return this.ingredientUrl;
        }

        public final String getMeasurementDescription() {
            return this.measurementDescription;
        }

        public final String getNumberOfUnits() {
            return this.numberOfUnits;
        }

        public final String getServingId() {
            return this.servingId;
        }

        public final void setFoodId(String foodId) {
            this.foodId = foodId;
        }

        public final void setFoodName(String foodName) {
            this.foodName = foodName;
        }

        public final void setIngredientDescription(String ingredientDescription) {
            this.ingredientDescription = ingredientDescription;
        }

        public final void setIngredientUrl(String ingredientUrl) {
            this.ingredientUrl = ingredientUrl;
        }

        public final void setMeasurementDescription(String measurementDescription) {
            this.measurementDescription = measurementDescription;
        }

        public final void setNumberOfUnits(String numberOfUnits) {
            q_2.l(numberOfUnits, "<set-?>");
            this.numberOfUnits = numberOfUnits;
        }

        public final void setServingId(String servingId) {
            this.servingId = servingId;
        }
    }

    /**
     * Same shape as Directions: one list under "ingredient", started empty, and getIngredient
     * returns the stored list itself rather than a copy.
     */
    public static final class Ingredients {
        public static final int $stable = 8;
        @SerializedName("ingredient")
        private ArrayList<Ingredient> ingredient = new ArrayList<>();

        public final ArrayList<Ingredient> getIngredient() {
            return this.ingredient;
        }

        public final void setIngredient(ArrayList<Ingredient> ingredient) {
            q_2.l(ingredient, "<set-?>");
            this.ingredient = ingredient;
        }
    }

    /**
     * Core recipe record. The text fields with "" defaults never start null, but directions,
     * ingredients, recipeCategories and servingSizes have no initializer. A chain such as
     * getIngredients().getIngredient() must therefore check each level for null.
     */
    public static final class Recipe {
        public static final int $stable = 8;
        /**
         * Empty string when the key is absent, whereas preparationTimeMin below has no default and
         * stays null. The two time fields therefore need different emptiness checks.
         */
        @SerializedName("cooking_time_min")
        private String cookingTimeMin = "";
        @SerializedName("directions")
        private Directions directions;
        @SerializedName("ingredients")
        private Ingredients ingredients;
        /**
         * Kept as text, and an absent key leaves "", which Integer.parseInt rejects with
         * NumberFormatException. Callers need a fallback before treating it as a number.
         */
        @SerializedName("number_of_servings")
        private String numberOfServings = "";
        @SerializedName("preparation_time_min")
        private String preparationTimeMin;
        @SerializedName("recipe_categories")
        private RecipeCategories recipeCategories;
        @SerializedName("recipe_description")
        private String recipeDescription = "";
        /**
         * Defaults to "" rather than null, so an id lookup on a recipe parsed without "recipe_id"
         * gets an empty key, not a null.
         */
        @SerializedName("recipe_id")
        private String recipeId = "";
        @SerializedName("recipe_name")
        private String recipeName = "";
        @SerializedName("recipe_url")
        private String recipeUrl;
        /**
         * A single ServingSizes object rather than a list; through its wrapper it reaches exactly
         * one Serving.
         */
        @SerializedName("serving_sizes")
        private ServingSizes servingSizes;

        public final String getCookingTimeMin() {
            return this.cookingTimeMin;
        }

        public final Directions getDirections() {
            return this.directions;
        }

        public final Ingredients getIngredients() {
            return this.ingredients;
        }

        public final String getNumberOfServings() {
            return this.numberOfServings;
        }

        public final String getPreparationTimeMin() {
            return this.preparationTimeMin;
        }

        public final RecipeCategories getRecipeCategories() {
            return this.recipeCategories;
        }

        public final String getRecipeDescription() {
            return this.recipeDescription;
        }

        public final String getRecipeId() {
            return this.recipeId;
        }

        public final String getRecipeName() {
            return this.recipeName;
        }

        public final String getRecipeUrl() {
            return this.recipeUrl;
        }

        public final ServingSizes getServingSizes() {
            return this.servingSizes;
        }

        /**
         * In Recipe, only the five fields with "" initializers have setters that call q_2.l; the
         * setters for the fields without defaults assign directly.
         */
        public final void setCookingTimeMin(String cookingTimeMin) {
            q_2.l(cookingTimeMin, "<set-?>");
            this.cookingTimeMin = cookingTimeMin;
        }

        public final void setDirections(Directions directions) {
            this.directions = directions;
        }

        public final void setIngredients(Ingredients ingredients) {
            this.ingredients = ingredients;
        }

        public final void setNumberOfServings(String numberOfServings) {
            q_2.l(numberOfServings, "<set-?>");
            this.numberOfServings = numberOfServings;
        }

        public final void setPreparationTimeMin(String preparationTimeMin) {
            this.preparationTimeMin = preparationTimeMin;
        }

        public final void setRecipeCategories(RecipeCategories recipeCategories) {
            this.recipeCategories = recipeCategories;
        }

        public final void setRecipeDescription(String recipeDescription) {
            q_2.l(recipeDescription, "<set-?>");
            this.recipeDescription = recipeDescription;
        }

        public final void setRecipeId(String recipeId) {
            q_2.l(recipeId, "<set-?>");
            this.recipeId = recipeId;
        }

        public final void setRecipeName(String recipeName) {
            q_2.l(recipeName, "<set-?>");
            this.recipeName = recipeName;
        }

        public final void setRecipeUrl(String recipeUrl) {
            this.recipeUrl = recipeUrl;
        }

        public final void setServingSizes(ServingSizes servingSizes) {
            this.servingSizes = servingSizes;
        }
    }

    /**
     * Unlike the other list wrappers, this list has no initializer and is typed as List rather
     * than ArrayList. getRecipeCategory can therefore return null, and setRecipeCategory assigns
     * without calling q_2.l.
     */
    public static final class RecipeCategories {
        public static final int $stable = 8;
        @SerializedName("recipe_category")
        private List<RecipeCategory> recipeCategory;

        public final List<RecipeCategory> getRecipeCategory() {
            return this.recipeCategory;
        }

        public final void setRecipeCategory(List<RecipeCategory> recipeCategory) {
            this.recipeCategory = recipeCategory;
        }
    }

    /**
     * A category name paired with its URL; neither field has a default, so both may be null.
     */
    public static final class RecipeCategory {
        public static final int $stable = 8;
        @SerializedName("recipe_category_name")
        private String recipeCategoryName;
        @SerializedName("recipe_category_url")
        private String recipeCategoryUrl;

        public final String getRecipeCategoryName() {
            return this.recipeCategoryName;
        }

        public final String getRecipeCategoryUrl() {
            return this.recipeCategoryUrl;
        }

        public final void setRecipeCategoryName(String recipeCategoryName) {
            this.recipeCategoryName = recipeCategoryName;
        }

        public final void setRecipeCategoryUrl(String recipeCategoryUrl) {
            this.recipeCategoryUrl = recipeCategoryUrl;
        }
    }

    /**
     * Holds one image string under "recipe_image", defaulting to "" so an absent key gives an
     * empty string rather than null.
     */
    public static final class RecipeImages {
        public static final int $stable = 8;
        @SerializedName("recipe_image")
        private String recipeImage = "";

        public final String getRecipeImage() {
            return this.recipeImage;
        }

        public final void setRecipeImage(String recipeImage) {
            q_2.l(recipeImage, "<set-?>");
            this.recipeImage = recipeImage;
        }
    }

    /**
     * Holds a single nullable String, whereas RecipesType.Types keeps a list of type strings.
     */
    public static final class RecipeTypes {
        public static final int $stable = 8;
        @SerializedName("recipe_type")
        private String recipeType;

        public final String getRecipeType() {
            return this.recipeType;
        }

        public final void setRecipeType(String recipeType) {
            this.recipeType = recipeType;
        }
    }

    /**
     * Nutrient values for one serving, each a String defaulting to "0", so a nutrient missing from
     * the JSON reads as zero rather than null. servingSize alone defaults to "1". For example, a
     * serving parsed from just {"calories":"250"} gives getCalories() "250", getFat() "0" and
     * getServingSize() "1".
     */
    public static final class Serving {
        public static final int $stable = 8;
        @SerializedName("calcium")
        private String calcium = "0";
        @SerializedName("calories")
        private String calories = "0";
        @SerializedName("carbohydrate")
        private String carbohydrate = "0";
        @SerializedName("cholesterol")
        private String cholesterol = "0";
        @SerializedName("fat")
        private String fat = "0";
        @SerializedName("fiber")
        private String fiber = "0";
        @SerializedName("iron")
        private String iron = "0";
        @SerializedName("monounsaturated_fat")
        private String monounsaturatedFat = "0";
        @SerializedName("polyunsaturated_fat")
        private String polyunsaturatedFat = "0";
        @SerializedName("potassium")
        private String potassium = "0";
        @SerializedName("protein")
        private String protein = "0";
        @SerializedName("saturated_fat")
        private String saturatedFat = "0";
        /**
         * The only Serving field whose default is not "0".
         */
        @SerializedName("serving_size")
        private String servingSize = "1";
        @SerializedName("sodium")
        private String sodium = "0";
        @SerializedName("sugar")
        private String sugar = "0";
        @SerializedName("trans_fat")
        private String transFat = "0";
        @SerializedName("vitamin_a")
        private String vitaminA = "0";
        @SerializedName("vitamin_c")
        private String vitaminC = "0";

        public final String getCalcium() {
            return this.calcium;
        }

        public final String getCalories() {
            return this.calories;
        }

        public final String getCarbohydrate() {
            return this.carbohydrate;
        }

        public final String getCholesterol() {
            return this.cholesterol;
        }

        public final String getFat() {
            return this.fat;
        }

        public final String getFiber() {
            return this.fiber;
        }

        public final String getIron() {
            return this.iron;
        }

        public final String getMonounsaturatedFat() {
            return this.monounsaturatedFat;
        }

        public final String getPolyunsaturatedFat() {
            return this.polyunsaturatedFat;
        }

        public final String getPotassium() {
            return this.potassium;
        }

        public final String getProtein() {
            return this.protein;
        }

        public final String getSaturatedFat() {
            return this.saturatedFat;
        }

        public final String getServingSize() {
            return this.servingSize;
        }

        public final String getSodium() {
            return this.sodium;
        }

        public final String getSugar() {
            return this.sugar;
        }

        public final String getTransFat() {
            return this.transFat;
        }

        public final String getVitaminA() {
            return this.vitaminA;
        }

        public final String getVitaminC() {
            return this.vitaminC;
        }

        /**
         * Each setter in Serving passes its argument to q_2.l before storing it.
         */
        public final void setCalcium(String calcium) {
            q_2.l(calcium, "<set-?>");
            this.calcium = calcium;
        }

        public final void setCalories(String calories) {
            q_2.l(calories, "<set-?>");
            this.calories = calories;
        }

        public final void setCarbohydrate(String carbohydrate) {
            q_2.l(carbohydrate, "<set-?>");
            this.carbohydrate = carbohydrate;
        }

        public final void setCholesterol(String cholesterol) {
            q_2.l(cholesterol, "<set-?>");
            this.cholesterol = cholesterol;
        }

        public final void setFat(String fat) {
            q_2.l(fat, "<set-?>");
            this.fat = fat;
        }

        public final void setFiber(String fiber) {
            q_2.l(fiber, "<set-?>");
            this.fiber = fiber;
        }

        public final void setIron(String iron) {
            q_2.l(iron, "<set-?>");
            this.iron = iron;
        }

        public final void setMonounsaturatedFat(String monounsaturatedFat) {
            q_2.l(monounsaturatedFat, "<set-?>");
            this.monounsaturatedFat = monounsaturatedFat;
        }

        public final void setPolyunsaturatedFat(String polyunsaturatedFat) {
            q_2.l(polyunsaturatedFat, "<set-?>");
            this.polyunsaturatedFat = polyunsaturatedFat;
        }

        public final void setPotassium(String potassium) {
            q_2.l(potassium, "<set-?>");
            this.potassium = potassium;
        }

        public final void setProtein(String protein) {
            q_2.l(protein, "<set-?>");
            this.protein = protein;
        }

        public final void setSaturatedFat(String saturatedFat) {
            q_2.l(saturatedFat, "<set-?>");
            this.saturatedFat = saturatedFat;
        }

        public final void setServingSize(String servingSize) {
            q_2.l(servingSize, "<set-?>");
            this.servingSize = servingSize;
        }

        public final void setSodium(String sodium) {
            q_2.l(sodium, "<set-?>");
            this.sodium = sodium;
        }

        public final void setSugar(String sugar) {
            q_2.l(sugar, "<set-?>");
            this.sugar = sugar;
        }

        public final void setTransFat(String transFat) {
            q_2.l(transFat, "<set-?>");
            this.transFat = transFat;
        }

        public final void setVitaminA(String vitaminA) {
            q_2.l(vitaminA, "<set-?>");
            this.vitaminA = vitaminA;
        }

        public final void setVitaminC(String vitaminC) {
            q_2.l(vitaminC, "<set-?>");
            this.vitaminC = vitaminC;
        }
    }

    /**
     * Holds one Serving under the singular key "serving". It starts as a fresh all-default
     * Serving, so getServing returns zeros rather than null before parsing.
     */
    public static final class ServingSizes {
        public static final int $stable = 8;
        @SerializedName("serving")
        private Serving serving = new Serving();

        /**
         * Returns the stored Serving itself, so setting nutrients on the result changes this
         * object.
         */
        public final Serving getServing() {
            return this.serving;
        }

        public final void setServing(Serving serving) {
            q_2.l(serving, "<set-?>");
            this.serving = serving;
        }
    }
}

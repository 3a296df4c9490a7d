package com.ralvotia.calory.model.recipes

import com.ralvotia.calory.model.foodmodel.FoodModel

/** Turns a recipe into the food that a log of it stores. */
object RecipeDetailModel {
    /**
     * The food for [calories] kcal of the recipe: its per-serving nutrition scaled by the servings
     * that many kcal make (calories over the serving's calories; a serving without calories counts once).
     */
    @JvmStatic
    fun getFoodModel(uniqueId: String, recipe: RecipeDetail.Recipe, calories: Double): FoodModel {
        val serving = recipe.servingSizes?.serving ?: RecipeDetail.Serving()
        val perServing = number(serving.calories)
        val servings = if (perServing > 0.0) calories / perServing else 1.0
        fun scaled(value: String?) = number(value) * servings
        return FoodModel().apply {
            this.uniqueId = uniqueId
            food_name = recipe.recipeName
            ndbno = recipe.recipeId
            field_energy = calories
            field_carbs = scaled(serving.carbohydrate)
            field_fat = scaled(serving.fat)
            field_protein = scaled(serving.protein)
            field_fibre = scaled(serving.fiber)
            field_sugar = scaled(serving.sugar)
            field_sodium = scaled(serving.sodium)
            field_cholesterol = scaled(serving.cholesterol)
            field_potassium = scaled(serving.potassium)
            field_fatty_acids_saturated = scaled(serving.saturatedFat)
            field_fatty_acids_monounsaturated = scaled(serving.monounsaturatedFat)
            field_fatty_acids_polyunsaturated = scaled(serving.polyunsaturatedFat)
            field_fatty_acids_total_trans = scaled(serving.transFat)
            servingSize = "serving"
            servingSize_qty = servings
            usedQuantity = servings
        }
    }

    private fun number(value: String?): Double = value?.trim()?.toDoubleOrNull() ?: 0.0
}

package app.food.callbacks

import com.ralvotia.calory.model.databasemodel.NutritionModel

/** Orders nutrient rows by their share of the daily value, largest first (a missing share counts as 0). */
class ComponentRegistry : Comparator<NutritionModel> {
    override fun compare(a: NutritionModel, b: NutritionModel): Int =
        (b.progress ?: 0.0).compareTo(a.progress ?: 0.0)
}

package content

import app.nutrition.compose.MealTypeIdMapper

/** The key of the meal settings' rows: a meal type's unique id ([MealTypeIdMapper]). */
object ItemKeyLambda {
    @JvmField
    val DEFAULT: Function2<Int, com.ralvotia.calory.model.mealtype.MealType, String> = MealTypeIdMapper
}

/*
 * Maps a meal type to a string key built only from meal_uniqueId, ignoring the index and turning
 * null into an empty string.
 */
package app.nutrition.compose

import com.ralvotia.calory.model.mealtype.MealType

object MealTypeIdMapper : (Int, MealType) -> String {

    override fun invoke(index: Int, item: MealType): String {
        val str = item.meal_uniqueId
        return if (str != null) {
            str
        } else {
            ""
        }
    }
}

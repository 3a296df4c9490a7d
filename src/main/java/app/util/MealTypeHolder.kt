package app.util

import com.ralvotia.calory.model.mealtype.MealType

/** The meal types a meal picker lists and the category picked in it. */
object MealTypeHolder {
    @JvmField
    var mealTypes: ArrayList<MealType>? = null
    @JvmField
    var selectedMealCategory: Int = 0
}

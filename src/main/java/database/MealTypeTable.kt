/*
 * Exposes CaloryUtils.loadMealTypes as a static call, passing the type and application straight
 * through and returning its list.
 */
package database

import app.calory.util.CaloryUtils
import com.ralvotia.calory.model.mealtype.MealType
import com.ralvotia.calory.utils.CaloryApplication

/** The stored meal types (CaloryUtils' loadMealTypes). */
object MealTypeTable {
    @JvmStatic
    fun getMealTypes(type: Int, app: CaloryApplication): ArrayList<MealType> = CaloryUtils.loadMealTypes(type, app)
}

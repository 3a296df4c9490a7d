package app.food.callbacks

import app.billing.FatSecretUtils
import app.billing.MacroUtils
import app.calory.util.CaloryUtils
import app.data.MacroDao
import com.ralvotia.calory.model.mealtype.MealType
import com.ralvotia.calory.utils.CaloryApplication
import unnamed.MacroType
import java.time.LocalTime

/**
 * Finds the meal that the time of day falls in. A meal type covers the minutes from its start
 * time up to, not including, its end time (both "HH:mm"); a window that ends before it starts
 * runs past midnight.
 */
object MealChecker {

    @JvmStatic
    fun isCurrentMeal(mealType: MealType): Boolean {
        val start = minutes(mealType.meal_startTime) ?: return false
        val end = minutes(mealType.meal_endTime) ?: return false
        val time = LocalTime.now()
        val now = time.hour * 60 + time.minute
        return if (start <= end) now in start until end else now >= start || now < end
    }

    /**
     * The meal type of the given category, or for -1 the one that the time of day falls in. When
     * none matches, the last meal type is used, as the meal lists do.
     */
    @JvmStatic
    fun getMeal(category: Int): MealType {
        val mealTypes = CaloryUtils.getMealTypes(0, FatSecretUtils.getAppInstance()).map { it as MealType }
        return mealTypes.firstOrNull { if (category == -1) isCurrentMeal(it) else it.meal_category == category }
            ?: mealTypes.lastOrNull() ?: MealType()
    }

    @JvmStatic
    fun getCurrentMealCategory(): Int = getMeal(-1).meal_category ?: 0

    /** The user's daily goal for the macro with this code, or 0.0 when none is set. */
    @JvmStatic
    fun recommendedValue(macroCode: Int, app: CaloryApplication): Double =
        MacroUtils.getMacroGoal(MacroDao.getAllMacros(app), MacroType.macroType(macroCode))

    private fun minutes(time: String?): Int? {
        val parts = time?.split(":") ?: return null
        if (parts.size < 2) return null
        val hour = parts[0].trim().toIntOrNull() ?: return null
        val minute = parts[1].trim().take(2).toIntOrNull() ?: return null
        return hour * 60 + minute
    }
}

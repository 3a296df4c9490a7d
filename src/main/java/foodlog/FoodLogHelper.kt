package foodlog

import app.data.CaloryLogDb
import app.data.SharedInstances
import com.ralvotia.calory.model.foodmodel.FoodModel
import com.ralvotia.calory.model.mealtype.MealType
import com.ralvotia.calory.utils.CaloryApplication
import java.util.Date

/** Logs a food in a meal, through the log store (CaloryLogDb). */
class FoodLogHelper {
    companion object {
        /** Logs [food] in [mealType] at [date] on the day [dateString]. */
        @JvmStatic
        fun logFood(food: FoodModel, mealType: MealType, app: CaloryApplication, date: Date, dateString: String, lastUpdated: String) =
            CaloryLogDb.logFood(food, mealType, app, date, dateString, lastUpdated)

        /** Logs [food] in one of its servings ([servingId]) in [mealType] at [date] on the day [dateString]. */
        @JvmStatic
        fun logServing(servingId: String, food: FoodModel, mealType: MealType, app: CaloryApplication, date: Date, dateString: String,
                       lastUpdated: String) =
            SharedInstances.store.createLogFromFood(servingId, food, mealType, app, date, dateString, lastUpdated)
    }
}

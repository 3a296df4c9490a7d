package repository

import app.data.CaloryLogDb
import com.ralvotia.calory.model.caloryLog.CaloryLog
import com.ralvotia.calory.utils.CaloryApplication

/** The day's logs of one meal, from the log store. */
object FoodLogRepository {
    @JvmStatic
    fun getLogsForMeal(app: CaloryApplication, mealCategory: Int, selectedDate: String, quickAdd: Boolean): ArrayList<CaloryLog> =
        CaloryLogDb.getLogsForMealOrDate(app, mealCategory, selectedDate, quickAdd)
}

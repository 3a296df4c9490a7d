/*
 * Declares the storage operations the app's screens rely on: reading profile values, macros,
 * plates, meal types and today's logs, and writing a single food or a whole plate into the log
 * under a meal type.
 */
package com.ralvotia.calory.data.repository.database

import com.ralvotia.calory.presentation.model.CaloryLog
import com.ralvotia.calory.presentation.model.Food
import com.ralvotia.calory.presentation.model.MacroObject
import com.ralvotia.calory.presentation.model.MealType
import com.ralvotia.calory.presentation.model.plate.Plate

interface DatabaseRepository {
    /**
     * The implementation returns 0.0 when no default profile exists.
     */
    fun getProfileWeight(): Double
    fun getMacros(): ArrayList<MacroObject>
    fun addFoodToLog(food: Food, type: MealType)

    fun getPlates(): java.util.ArrayList<Plate>
    fun getMealTypes(): ArrayList<MealType>

    /**
     * Returns only the logs dated today that are not marked deleted.
     */
    fun getTodayLogs(): ArrayList<CaloryLog>
    fun addPlateToLog(plate: Plate, type: MealType)
    fun getThemeColorName(): String

    fun hasProfile(): Boolean
    fun getProfileName(): String
}

/*
 * Picks the meal type whose start-to-end hour range contains the current hour.
 */
package com.ralvotia.calory.presentation.helper

import com.ralvotia.calory.presentation.model.MealType
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class MealHelper {
    companion object {
        fun getCurrentMealType(mealTypeList: ArrayList<MealType>): MealType {

            var lastMeal = 0

            for ((index, mealType) in mealTypeList.withIndex()) {

                // formate Time
                val currentTime = SimpleDateFormat("HH:mm", Locale.US).format(Date())
                val currentTimeSplit = currentTime.split(":")

                val timeSplitStart = mealType.iconKey!!.split(":")
                val timeSplitEnd = mealType.colorKey!!.split(":")

                val range = timeSplitStart[0].toFloat()..timeSplitEnd[0].toFloat()
                val currentHour = currentTimeSplit[0].toFloat()
                // Only the hour is compared, against the half-open range [start, end). For start
                // "06:00" and end "11:00", 10:45 matches and 11:00 does not.
                if (currentHour >= range.start && currentHour < range.endInclusive) {
                    lastMeal = index
                    break
                }
                // no matching meal so far: fall back to the last one
                lastMeal = mealTypeList.size - 1
            }
            // If no range matches, the last meal type is returned. An empty list leaves lastMeal
            // at 0, and this index then throws.
            return mealTypeList[lastMeal]
        }
    }
}

/*
 * Holds a fasting plan's fasting and eating hours. hours reports only the fasting part.
 */
package com.ralvotia.calory.presentation.utils

data class PlanHours(
    val fastingHours: Double,
    val eatingHours: Double
) {
    /** The plan's length: its fasting hours. */
    val hours: Double get() = fastingHours

    override fun toString(): String {
        return "PlanHours(fasting=$fastingHours, eating=$eatingHours)"
    }
}

package com.ralvotia.calory.presentation.utils

data class PlanHours(
    val fasting: Double,
    val eating: Double
) {
    /**
     * This prints the same fasting and eating fields a data class would list.
     */
    override fun toString(): String {
        return "PlanHours(fasting=$fasting, eating=$eating)"
    }
}

/*
 * Holds one setting, a custom number of hours stored as a Double, so fractional hours fit.
 */
package com.ralvotia.calory.model.fasting

data class FastingOtherSettings(
    val customHours: Double,
)

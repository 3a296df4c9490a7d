/*
 * Converts water volumes in millilitres to the user's chosen unit and picks that unit's label,
 * both keyed by the unit index from the water goal settings.
 */
package com.ralvotia.calory.presentation.utils

import com.ralvotia.calory.presentation.helper.MacroHelper

class WaterUtility {
    companion object {
        fun convertWaterVolume(volume: Double, unitNumber: Int): Double {
            // Index 2 returns the volume unchanged, and any index other than 0 to 2 divides by
            // 1000. For example, 500 at index 0 gives about 16.9.
            val conversionRate = when (unitNumber) {
                0 -> 0.03381402 // US oz
                1 -> 0.03519508 // UK oz
                2 -> return volume // ml
                else -> 0.001 // L
            }
            return volume * conversionRate
        }

        fun getUnitLabel(): String {
            val labels = listOf(
                WaterUnit.USoz.label,
                WaterUnit.UKoz.label,
                WaterUnit.ml.label,
                WaterUnit.L.label,
            )
            val index = getWaterUnitIndex()
            // The label order matches convertWaterVolume's indices; an index outside 0..3 throws
            // here.
            return labels[index]
        }

        fun getWaterUnitIndex(): Int {
            val (unitNum, _) = MacroHelper.getWaterGoalSettings()
            return unitNum.toInt()
        }
    }
}

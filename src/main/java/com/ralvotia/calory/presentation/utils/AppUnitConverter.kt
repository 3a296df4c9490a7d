/*
 * Converts an energy value given in kcal to the requested unit: "kj" multiplies by 4.184 (100
 * gives 418.4), and any other unit returns the value unchanged.
 */
package com.ralvotia.calory.presentation.utils

class AppUnitConverter {
    companion object {

        fun convertEnergy(value: Double, toUnit: String): Double {
            if (toUnit == CaloryUnitEnum.kcal.toString())
                return value
            else if (toUnit == CaloryUnitEnum.kj.toString())
                return value * 4.184
            else
                return value
        }
    }
}

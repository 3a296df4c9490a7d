/*
 * Reads and writes the fasting plan settings in the app's shared preferences.
 */
package com.ralvotia.calory.presentation.helper

import com.ralvotia.calory.presentation.utils.CaloryApplication
import com.ralvotia.calory.presentation.utils.FastingPlanEnum

class PrefrenceHelper {
    companion object {

        fun getFastingPlan(appData: CaloryApplication): FastingPlanEnum  {
            // When the preference is unset, plan id 1 is passed to FastingPlanEnum.fromId.
            var planId = appData.getPrefs().getInt("fastingPlanId", 1)
            return FastingPlanEnum.fromId(planId)
        }

        fun getCustomPlanDuration(appData: CaloryApplication): Double {
            // Stored as a Float. A missing value gives 8.0.
            return appData.getPrefs().getFloat("customPlanDuration", 8f).toDouble()
        }

        fun setCustomPlanDuration(duration: Float, appData: CaloryApplication) {
            val editor = appData.getPrefs().edit()
            editor.putFloat("customPlanDuration", duration)
            editor.apply()
        }
    }
}

/*
 * Wraps one of three section composables as a (composer, changed) callable. Mode 0 calls
 * macrosSection, mode 1 calls nutrientsSection, and any other mode calls drawHealthConnectContent,
 * each with the stored application and two colors. The first constructor stores a view model and a
 * caller-chosen mode. The second stores an activity and fixes mode 2, and the casts of target in
 * invoke rely on this pairing. The first constructor given mode 2 would make the Activity cast
 * throw ClassCastException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.nutrition.compose

import android.app.Activity
import app.calory.tasks.HydrationScreensKt.drawHealthConnectContent
import app.nutrition.compose.NutritionSectionsKt.macrosSection
import app.nutrition.compose.NutritionSectionsKt.nutrientsSection
import app.nutrition.ui.FoodLogViewModel
import com.ralvotia.calory.utils.CaloryApplication

class SettingsScreenLambda : (v1.m_2, Int) -> Unit {

    val mode: Int
    /**
     * target holds a FoodLogViewModel for modes 0 and 1, and an Activity for mode 2.
     */
    val target: Any
    val application: CaloryApplication
    val primaryColor: Long
    val secondaryColor: Long
    val changedFlags: Int

    constructor(
        viewModel: FoodLogViewModel,
        application: CaloryApplication,
        primaryColor: Long,
        secondaryColor: Long,
        changedFlags: Int,
        mode: Int
    ) {
        this.mode = mode
        this.target = viewModel
        this.application = application
        this.primaryColor = primaryColor
        this.secondaryColor = secondaryColor
        this.changedFlags = changedFlags
    }

    constructor(
        application: CaloryApplication,
        activity: Activity,
        primaryColor: Long,
        secondaryColor: Long,
        changedFlags: Int
    ) {
        this.mode = 2
        this.application = application
        this.target = activity
        this.primaryColor = primaryColor
        this.secondaryColor = secondaryColor
        this.changedFlags = changedFlags
    }

    /**
     * Every branch passes the stored changedFlags with its lowest bit set, through
     * updateChangedFlags, and not the changed value received here. For example, changedFlags 6
     * becomes 7 before updateChangedFlags.
     */
    override fun invoke(composer: v1.m_2, changed: Int) {
        when (mode) {
            0 -> macrosSection(
                target as FoodLogViewModel,
                application,
                primaryColor,
                secondaryColor,
                composer,
                androidx.compose.runtime.updateChangedFlags(changedFlags or 1)
            )
            1 -> nutrientsSection(
                target as FoodLogViewModel,
                application,
                primaryColor,
                secondaryColor,
                composer,
                androidx.compose.runtime.updateChangedFlags(changedFlags or 1)
            )
            else -> drawHealthConnectContent(
                application,
                target as Activity,
                primaryColor,
                secondaryColor,
                composer,
                androidx.compose.runtime.updateChangedFlags(changedFlags or 1)
            )
        }
    }
}

package com.ralvotia.calory.presentation.utils

import com.ralvotia.calory.R

/** Energy units; the profile stores the constant's name. */
enum class CaloryUnitEnum(val unitName: String, val label: String) {
    kcal("kcal", "kcal"),
    kj("kj", "kJ");

    /** The stored value: the constant's name. */
    val value: String get() = name
}

/** Water units in the order of the water macro's stored unit index (0..3). */
enum class WaterUnit(val label: String) {
    USoz("US oz"),
    UKoz("UK oz"),
    ml("ml"),
    L("L")
}

/** value is the stored number. */
enum class Gender { Male, Female, Other;

    val value: Int get() = ordinal
}

enum class WeightGoal { Lose, Maintain, Gain;

    val value: Int get() = ordinal
}

enum class WeightUnitEnum { kg, lbs;

    val value: String get() = name
}

enum class HeightUnitEnum { cm, feet;

    val value: String get() = name
}

enum class WeekStartEnum { Sunday, Monday, Tuesday, Wednesday, Thursday, Friday, Saturday;

    val value: Int get() = ordinal
}

enum class FormatterTypeEnum { INTEGER, DECIMAL, CALORY }

/** The pages of the home pager. */
enum class HorizontalPagerTypeEnum { CALORY_PROGRESS, MACRO_PROGRESS, FASTING_PROGRESS }

enum class StartFastingScreenEnum { SELECTION_VIEW, DATE_TIME }

enum class FastingPlanScreenViewEnum { FASTING_PLAN_VIEW, HOUR_MIN_VIEW }

/**
 * The macros the watch shows. rank is the macro's rank in the synced macro table, macroName its
 * stored name; the ORG_ entries are the organic nutrients of the macro page's icons.
 */
enum class MacroEnum(val rank: Int, val macroName: String) {
    proteins(0, "Protein"),
    carbohydrates(1, "Carbs"),
    fat(2, "Fat"),
    sodium(3, "Sodium"),
    cholesterol(4, "Cholesterol"),
    fiber(5, "Fiber"),
    netCarbohydrates(6, "Net Carbs"),
    sugar(7, "Sugar"),
    caffeine(8, "Caffeine"),
    water(9, "Water"),
    potassium(12, "Potassium"),
    iron(13, "Iron"),
    VitaminC(14, "Vitamin C"),
    VitaminD(15, "Vitamin D"),
    Calcium(16, "Calcium"),
    ORG_BC(17, "Bicarbonate"),
    ORG_OZ(18, "Ozone"),
    ORG_PURINE(19, "Purine"),
    ORG_CH_F_F(20, "Chlorine"),
    ORG_STERO_ALC(21, "Sterol"),
    ORG_STERO_KET(22, "Steroid ketone"),
    ORG_MAGNESIUM(23, "Magnesium"),
    ORG_POT(24, "Phosphate"),
    ORG_SOD(25, "Sodium chloride"),
    ORG_U_FAT_AC(26, "Unsaturated fat"),
    ORG_S_FAT_AC(27, "Saturated fat"),
    ORG_RETINOL(28, "Retinol"),
    ORG_SUGARS(29, "Sugars"),
    ORG_WATER(30, "Brine"),
    ORG_ST_FAT_AC(31, "Stearic acid");

    val label: String get() = macroName

    fun label(): String = macroName
}

/**
 * The body's states during a fast, in order; each starts where the one before ends, after
 * durationHours of fasting.
 */
enum class BodyStatusEnum(val index: Int, private val durationHours: Double, private val color: String, private val icon: Int, private val title: String) {
    FedState(0, 4.0, "#F2994A", R.drawable.ic_fed_state, "Fed state"),
    TransitionPhase(1, 4.0, "#F2C94C", R.drawable.ic_transition_phase, "Transition"),
    EarlyFasting(2, 2.0, "#6FCF97", R.drawable.ic_early_fasting, "Early fasting"),
    GlycogenBurn(3, 4.0, "#2D9CDB", R.drawable.ic_glycogen_burn, "Glycogen burn"),
    KetosisStarts(4, 2.0, "#9B51E0", R.drawable.ic_ketosis_starts, "Ketosis starts"),
    FatAdoption(5, 8.0, "#EB5757", R.drawable.ic_fat_adoption, "Fat adoption");

    /** The state's name as shown. */
    fun label(): String = title

    fun durationSeconds(): Double = durationHours * 3600.0

    fun colorHex(): String = color

    fun iconRes(): Int = icon

    /** Seconds of fasting at which this state begins. */
    fun startSeconds(): Double = entries.take(index).sumOf { it.durationSeconds() }
}

/** The fasting plans; id is the saved plan id, planType the type stored with a fast: the phone's ids (12:12, the watch's own, has one that no phone plan has). */
enum class FastingPlanEnum(val id: Int, val label: String, private val fastingHours: Double) {
    Plan_12_12(5, "12:12", 12.0),
    Plan_14_10(0, "14:10", 14.0),
    Plan_16_8(1, "16:8", 16.0),
    Plan_18_6(2, "18:6", 18.0),
    Plan_20_4(3, "20:4", 20.0),
    Custom(4, "Custom", 0.0);

    val planType: Int get() = id

    /** Fasting and eating hours; the custom plan takes its fasting hours from the preferences. */
    fun getPlanHours(): PlanHours {
        val fasting = if (this == Custom)
            com.ralvotia.calory.presentation.helper.PrefrenceHelper.getCustomPlanDuration(CaloryApplication.getInstance())
        else fastingHours
        return PlanHours(fasting, 24.0 - fasting)
    }

    companion object {
        /** An unknown id gives the 16:8 plan. */
        fun fromId(id: Int): FastingPlanEnum = entries.firstOrNull { it.id == id } ?: Plan_16_8

        /** The body state reached after the given seconds of fasting. */
        fun bodyStatusForSeconds(seconds: Double): BodyStatusEnum =
            BodyStatusEnum.entries.lastOrNull { seconds >= it.startSeconds() } ?: BodyStatusEnum.FedState
    }
}

/*
 * Supplies per-nutrient reference daily amounts, unit labels and localized display names, and maps
 * integer slots to nutrient keys. The keys are the string fields of the companion object.
 * nutritionFieldAtIndex produces one of those keys, and dailyValue, getShortUnitString and
 * returnNutritionName each accept any of them, matching by exact, case-sensitive string equality.
 * Only dailyValue reads outside state: the user's suggested calorie goal through AppStore.
 * Unrecognised keys never throw; they give 0.0 or an empty string.
 */
package com.ralvotia.calory.model.common

import app.calory.util.AppStore
import app.billing.FatSecretUtils
import app.calory.util.CaloryUtils
import com.ralvotia.calory.R
import com.ralvotia.calory.utils.CaloryApplication

/**
 * Holds no instance state. Every member lives in the companion object, so callers use
 * Nutrition.dailyValue(...) and similar without creating an instance.
 */
class Nutrition {
    companion object {
        /**
         * These keys are mutable, and every lookup below compares against their current values.
         * Reassigning one changes which inputs each branch matches. If two keys ever became equal,
         * the earlier branch in each if-chain would win.
         */
        var water = "Water"
        var energy = "Energy"
        var protein = "Protein"
        var fat = "Total lipid (fat)"
        var carbs = "Carbohydrate, by difference"
        var fibre = "Fiber, total dietary"
        var sugar = "Sugars, total"
        var calcium = "Calcium, Ca"
        var iron = "Iron, Fe"
        var magnesium = "Magnesium, Mg"
        var phosphorus = "Phosphorus, P"
        var potassium = "Potassium, K"
        var sodium = "Sodium, Na"
        var zinc = "Zinc, Zn"
        var vitaminC = "Vitamin C, total ascorbic acid"
        var thiamin = "Thiamin"
        var riboflavin = "Riboflavin"
        var niacin = "Niacin"
        var vitaminB6 = "Vitamin B-6"
        var folate = "Folate, DFE"
        var vitaminB12 = "Vitamin B-12"
        var vitaminA = "Vitamin A, RAE"
        var vitaminA_IU = "Vitamin A, IU"
        var vitamin_E = "Vitamin E (alpha-tocopherol)"
        var vitaminD_D2_plus_D3 = "Vitamin D (D2 + D3)"
        var vitaminD = "Vitamin D"
        var vitaminK = "Vitamin K (phylloquinone)"
        var addedSugars = "Added Sugars"
        var fatty_acids_saturated = "Fatty acids, total saturated"
        var fatty_acids_monounsaturated = "Fatty acids, total monounsaturated"
        var fatty_acids_polyunsaturated = "Fatty acids, total polyunsaturated"
        var fatty_acids_total_trans = "Fatty acids, total trans"
        var cholesterol = "Cholesterol"
        var caffeine = "Caffeine"

        // Reference daily value of a nutrient, scaled from a 2000 kcal diet to the user's calorie goal.
        fun dailyValue(name: String, appData: CaloryApplication): Double {
            // Starting at 0.0 means an unknown name returns 0 at any goal. So do the keys whose
            // branch explicitly sets 0.0: energy, vitamin A RAE, vitamin D (D2 + D3), and the
            // monounsaturated, polyunsaturated and trans fatty acids.
            var value: Double = 0.0
            // Each branch only sets a base amount for a 2000 kcal diet. All scaling happens once
            // in the return statement, so a new nutrient needs only a new branch here.
            if (name == water) {
                value = 2000.0
            } else if (name == protein) {
                value = 50.0
            } else if (name == fat) {
                value = 65.0
            } else if (name == carbs) {
                value = 300.0
            } else if (name == fibre) {
                value = 25.0
            } else if (name == sugar || name == addedSugars) {
                value = 22.0
            } else if (name == calcium) {
                value = 1000.0
            } else if (name == iron) {
                value = 18.0
            } else if (name == energy) {
                value = 0.0
            } else if (name == magnesium) {
                value = 400.0
            } else if (name == phosphorus) {
                value = 1000.0
            } else if (name == potassium) {
                value = 3500.0
            } else if (name == sodium) {
                value = 2400.0
            } else if (name == zinc) {
                value = 15.0
            } else if (name == vitaminC) {
                value = 60.0
            } else if (name == thiamin) {
                value = 1.5
            } else if (name == riboflavin) {
                value = 1.7
            } else if (name == niacin) {
                value = 20.0
            } else if (name == vitaminB6) {
                value = 2.0
            } else if (name == folate) {
                value = 400.0
            } else if (name == vitaminB12) {
                value = 6.0
            } else if (name == vitaminA) {
                value = 0.0
            } else if (name == vitaminA_IU) {
                value = 5000.0
            } else if (name == vitamin_E) {
                value = 30.0
            } else if (name == vitaminD_D2_plus_D3) {
                value = 0.0
            } else if (name == vitaminD) {
                // Vitamin D's base of 10 is paired with the "mcg" unit returned by
                // getShortUnitString. Its scaled value is, for example, 12.5 at a 2500
                // kcal goal.
                value = 10.0
            } else if (name == vitaminK) {
                value = 80.0
            } else if (name == fatty_acids_saturated) {
                value = 20.0
            } else if (name == fatty_acids_monounsaturated) {
                value = 0.0
            } else if (name == fatty_acids_polyunsaturated) {
                value = 0.0
            } else if (name == fatty_acids_total_trans) {
                value = 0.0
            } else if (name == cholesterol) {
                value = 300.0
            } else if (name == caffeine) {
                value = 100.0
            }
            // The goal becomes a ratio before multiplying. A 1500 kcal goal gives 0.75 times the
            // base, so protein's 50.0 becomes 37.5 and sodium's 2400.0 becomes 1800.0. A goal of 0
            // makes every nutrient's value 0, and zero-based nutrients stay 0 whatever the goal.
            return (AppStore.getSuggestedGoal(appData) / 2000.0) * value
        }

        /**
         * Checks four groups of keys in order (grams, milligrams, micrograms, IU), then energy,
         * water and vitamin D one by one, and returns an empty string for anything else. Vitamin D
         * gets the ASCII text "mcg", while the other microgram nutrients get the Greek micro sign
         * followed by g. Both strings can appear side by side in one display.
         */
        fun getShortUnitString(index: String): String {
            if (index == protein || index == carbs || index == fat || index == sugar || index == addedSugars || index == fibre || index == fatty_acids_polyunsaturated || index == fatty_acids_monounsaturated || index == fatty_acids_saturated || index == fatty_acids_total_trans) {
                return "g"
            } else if (index == cholesterol || index == sodium || index == caffeine || index == potassium || index == iron || index == vitaminB6 || index == niacin || index == riboflavin || index == zinc || index == phosphorus || index == magnesium || index == calcium || index == vitaminC || index == thiamin || index == vitamin_E) {
                return "mg"
            } else if (index == vitaminK || index == vitaminD_D2_plus_D3 || index == vitaminB12 || index == folate || index == vitaminA) {
                return "\u03bcg"
            } else if (index == vitaminA_IU) {
                return "IU"
            } else if (index== energy) {
                return "kcal"
            } else if (index== water) {
                // Water has no fixed unit here. The label is whatever
                // FatSecretUtils.getUnitSystemName() returns at the moment of the call, so it
                // follows that call's result rather than a constant.
                return FatSecretUtils.getUnitSystemName()
            } else if (index== vitaminD) {
                return "mcg"
            }
            return ""
        }
        /**
         * Converts an integer slot into a nutrient key. Slots 1 to 33 each map to a different key.
         * Any other Int, including 0, negatives and 34 upward, falls into else and returns energy,
         * so an out-of-range index reads as energy rather than failing.
         */
        fun nutritionFieldAtIndex(index: Int): String {
            // The cases are not in numeric order. Since each is a distinct constant, reordering
            // them changes nothing. A duplicated constant would leave only its first occurrence
            // reachable.
            when (index) {
                1 -> {
                    return fat
                }
                2 -> {
                    return carbs
                }
                3 -> {
                    return protein
                }
                6 -> {
                    return water
                }
                11 -> {
                    return fibre
                }
                12 -> {
                    return sugar
                }
                9 -> {
                    return calcium
                }
                8 -> {
                    return vitaminC
                }
                10 -> {
                    return iron
                }
                13 -> {
                    return magnesium
                }
                14 -> {
                    return phosphorus
                }
                15 -> {
                    return potassium
                }
                4 -> {
                    return sodium
                }
                16 -> {
                    return zinc
                }
                17 -> {
                    return thiamin
                }
                18 -> {
                    return riboflavin
                }
                19 -> {
                    return niacin
                }
                20 -> {
                    return vitaminB6
                }
                21 -> {
                    return folate
                }
                22 -> {
                    return vitaminB12
                }
                // Slot 23 yields the IU form of vitamin A, while slot 7 yields the RAE form. The
                // two stay separate keys with different units ("IU" versus micrograms) and
                // different daily bases (5000.0 versus 0.0).
                23 -> {
                    return vitaminA_IU
                }
                7 -> {
                    return vitaminA
                }
                24 -> {
                    return vitamin_E
                }
                // Slot 26 is plain vitamin D, while slot 25 is the D2 + D3 key. Only plain vitamin
                // D has a nonzero daily base and the "mcg" unit.
                26 -> {
                    return vitaminD
                }
                25 -> {
                    return vitaminD_D2_plus_D3
                }
                27 -> {
                    return vitaminK
                }
                33 -> {
                    return addedSugars
                }
                28 -> {
                    return fatty_acids_saturated
                }
                29 -> {
                    return fatty_acids_monounsaturated
                }
                30 -> {
                    return fatty_acids_polyunsaturated
                }
                31 -> {
                    return fatty_acids_total_trans
                }
                5 -> {
                    return cholesterol
                }
                32 -> {
                    return caffeine
                }

                else -> {
                    // Slot 0 and every unlisted slot end here. Energy's daily value is always 0
                    // and its unit is "kcal".
                    return energy
                }
            }
        }

        /**
         * Looks up a localized label for the key through CaloryUtils.getResourceString, with one
         * string resource per key. An unknown key returns an empty string, which callers receive
         * as a blank label rather than an error.
         */
        fun returnNutritionName(name: String): String {
            if (name == water)
                return CaloryUtils.getResourceString(R.string.str_water)
            else if (name == protein)
                return CaloryUtils.getResourceString(R.string.str_protiens)
            else if (name == fat)
                return CaloryUtils.getResourceString(R.string.str_fat)
            else if (name == carbs)
                return CaloryUtils.getResourceString(R.string.str_nutration_carbs)
            else if (name == fibre)
                return CaloryUtils.getResourceString(R.string.str_fibre)

            else if (name == sugar)
                return CaloryUtils.getResourceString(R.string.str_sugar)
            else if (name == calcium)
                return CaloryUtils.getResourceString(R.string.str_calcium)
            else if (name == iron)
                return CaloryUtils.getResourceString(R.string.str_iron)
            else if (name == energy)
                // The energy key is shown with the calories resource string, matching the "kcal"
                // unit returned by getShortUnitString.
                return CaloryUtils.getResourceString(R.string.str_calories)
            else if (name == magnesium)
                return CaloryUtils.getResourceString(R.string.str_magnesium)
            else if (name == phosphorus)
                return CaloryUtils.getResourceString(R.string.str_phosphorus)
            else if (name == potassium)
                return CaloryUtils.getResourceString(R.string.str_potassium)
            else if (name == sodium)
                return CaloryUtils.getResourceString(R.string.str_sodium)
            else if (name == zinc)
                return CaloryUtils.getResourceString(R.string.str_zinc)
            else if (name == vitaminC)
                return CaloryUtils.getResourceString(R.string.str_vitamin_c)
            else if (name == thiamin)
                return CaloryUtils.getResourceString(R.string.str_thiamin)
            else if (name == riboflavin)
                return CaloryUtils.getResourceString(R.string.str_riboflavin)
            else if (name == niacin)
                return CaloryUtils.getResourceString(R.string.str_niachin)

            else if (name == vitaminB6)
                return CaloryUtils.getResourceString(R.string.str_vitamin_b6)
            else if (name == folate)
                return CaloryUtils.getResourceString(R.string.str_floate)
            else if (name == vitaminB12)
                return CaloryUtils.getResourceString(R.string.str_vitamin_12)
            else if (name == vitaminA)
                return CaloryUtils.getResourceString(R.string.str_vitamin_a_rae)

            else if (name == vitaminA_IU)
                return CaloryUtils.getResourceString(R.string.str_vitamin_a_iu)

            else if (name == vitamin_E)
                return CaloryUtils.getResourceString(R.string.str_Vitamin_E)

            else if (name == vitaminD_D2_plus_D3)
                return CaloryUtils.getResourceString(R.string.str_vitamin_d2_d3)

            else if (name == vitaminD)
                return CaloryUtils.getResourceString(R.string.str_vitamin_d_nutrition)

            else if (name == vitaminK)
                return CaloryUtils.getResourceString(R.string.str_Vitamin_K)

            else if (name == fatty_acids_saturated)
                return CaloryUtils.getResourceString(R.string.str_total_saturated_fat)

            else if (name == fatty_acids_monounsaturated)
                return CaloryUtils.getResourceString(R.string.str_total_monounsaturated_fat)

            else if (name == fatty_acids_polyunsaturated)
                return CaloryUtils.getResourceString(R.string.str_total_polyunsaturated_fat)

            else if (name == fatty_acids_total_trans)
                return CaloryUtils.getResourceString(R.string.str_total_trans_fat)

            else if (name == cholesterol)
                return CaloryUtils.getResourceString(R.string.str_cholesterol)

            else if (name == caffeine)
                return CaloryUtils.getResourceString(R.string.str_caffeine)
            else if (name == addedSugars)
                // Added sugars is the only key that returns its own raw key text instead of a
                // resource. Its label is the literal "Added Sugars" regardless of the device
                // language, and it changes if the addedSugars key is reassigned.
                return addedSugars
            else
                return ""

        }
    }
}

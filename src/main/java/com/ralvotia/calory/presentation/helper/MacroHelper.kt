package com.ralvotia.calory.presentation.helper

import com.ralvotia.calory.presentation.helper.dbHelper.DatabaseManagerMacro
import com.ralvotia.calory.presentation.helper.dbHelper.DatabaseManagerProfile
import com.ralvotia.calory.presentation.model.MacroObject
import com.ralvotia.calory.presentation.model.MacroOtherSettings
import com.ralvotia.calory.presentation.utils.CaloryApplication
import com.ralvotia.calory.presentation.utils.MacroEnum
import com.google.gson.Gson

class MacroHelper {
    companion object {

        /**
         * Returns the first macro whose name matches exactly, or null.
         */
        fun findMacroByName(name: String): MacroObject? {
            val db = CaloryApplication.getInstance().dbManager
            val sqliteDb = CaloryApplication.getInstance().dbManager.writableDatabase
            // single quotes are doubled so the name stays inside the SQL string literal
            val countQuery =
                "SELECT  * FROM " + db.macroTableName + " WHERE " + db.macroTitleColumn + " = '" + name.replace("'", "''") + "' LIMIT 1"

            val macros = DatabaseManagerMacro.readMacros(sqliteDb, db, countQuery)
            if (macros.size > 0) {
                return macros[0]
            } else {
                return null
            }
        }

        /**
         * @param me macroEnum parameter
         * @param macros list of macro
         * @return macro value of provided macroEnum
         */
        fun getMacroValue(macros: ArrayList<MacroObject>, me: MacroEnum): Double {

            // return value as per wanted type from macroEnum value
            var macros = macros
            // water does not read the list. It takes the second value of waterGoalSettings and
            // uses 2000.0 when that value is zero or less.
            return when (me) {
                MacroEnum.water -> fallbackIfNonPositive(getWaterGoalSettings().second, 2000.0)

                else -> {
                    // get data from db if macros is empty
                    if (macros.size == 0) {
                        // If the database also yields no macros, every call repeats this query and
                        // returns 0.0.
                        macros = DatabaseManagerMacro.queryMacros(CaloryApplication.getInstance(), true)
                    }

                    // Matched by rank, not by name, with 0.0 when no macro has that rank.
                    macros.find { macro -> macro.rank == me.rank }?.targetValue ?: 0.0
                }
            }
        }

        /**
         * Zero and negative values fall back, so -1.0 and 0.0 give the fallback while 5.0 stays
         * 5.0. NaN is not <= 0.0 and is returned as is.
         */
        fun fallbackIfNonPositive(value: Double, fallback: Double): Double {
            return if (value <= 0.0) fallback else value
        }

        /**
         * Recomputed on every read, each time querying the water macro, and returns (unit, goal).
         * Without the macro or its settings it uses the default profile's values, or (1, 0.0) when
         * there is no profile.
         */
        fun getWaterGoalSettings(): Pair<Int, Double> {

                val macro = findMacroByName(MacroEnum.water.macroName)

                val goal = DatabaseManagerProfile.getDefaultProfile()?.heightCm ?: 0.0
                val waterUnit = DatabaseManagerProfile.getDefaultProfile()?.activityLevel ?: 1

                if (macro == null) {
                    return Pair(waterUnit, goal)
                }

                // An empty colorHex means no stored settings. Otherwise it must hold
                // MacroOtherSettings JSON, and malformed text makes Gson throw.
                val settings = if (macro.colorHex.length > 0) {
                    Gson().fromJson(
                        macro.colorHex,
                        MacroOtherSettings::class.java
                    )
                } else null

                return if (settings != null) {
                    Pair(settings.unit, macro.targetValue)
                } else {
                    Pair(waterUnit, goal)
                }
            }
    }
}

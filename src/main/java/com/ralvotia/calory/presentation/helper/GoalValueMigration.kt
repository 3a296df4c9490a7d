/*
 * On a background thread, fills each unsynced log with the current macro target values and saves
 * the logs through DatabaseManagerLog.migrateLogs. The "isGoalValueMigrated" preference is set
 * only on a run that finds no unsynced logs.
 */
package com.ralvotia.calory.presentation.helper

import android.os.Looper
import com.ralvotia.calory.presentation.helper.dbHelper.DatabaseManagerLog
import com.ralvotia.calory.presentation.helper.dbHelper.DatabaseManagerMacro
import com.ralvotia.calory.presentation.model.CaloryLog
import com.ralvotia.calory.presentation.utils.CaloryApplication
import com.ralvotia.calory.presentation.utils.MacroEnum

class GoalValueMigration {

    /**
     * Must be set before a SyncThread is created, because the thread starts inside its constructor
     * and reads this field.
     */
    lateinit var appData: CaloryApplication

    inner class SyncThread : Thread() {

        init {
            // Calling start in init means constructing SyncThread is enough to launch it.
            start()
        }

        override fun run() {
            // Gives this thread its own Looper for the code that runs inside the lock.
            Looper.prepare()
            // Locks on the GoalValueMigration class, so threads from every instance are serialized.
            synchronized(GoalValueMigration::class.java) {

                // unsync logs
                val logList = DatabaseManagerLog.getUnsyncedLogs()
                var newLogList = ArrayList<CaloryLog>()

                // When logs exist, the macros are loaded once and shared by every getMacroValue
                // call in the loop.
                if (logList.size > 0) {
                    val macros = DatabaseManagerMacro.queryMacros(appData, true)

                    logList.forEach { log ->

                        log.run {
                            // Each field gets the targetValue of the macro with the matching rank,
                            // or 0.0 when none matches. The water value instead comes from the
                            // water goal settings, with 2000.0 used when that value is zero or
                            // less.
                            fasting = MacroHelper.getMacroValue(macros, MacroEnum.caffeine)
                            weight = MacroHelper.getMacroValue(macros, MacroEnum.Calcium)
                            height = MacroHelper.getMacroValue(macros, MacroEnum.carbohydrates)
                            waist = MacroHelper.getMacroValue(macros, MacroEnum.fat)
                            bmi = MacroHelper.getMacroValue(macros, MacroEnum.cholesterol)
                            hip = MacroHelper.getMacroValue(macros, MacroEnum.fiber)
                            neck = MacroHelper.getMacroValue(macros, MacroEnum.iron)
                            muscleMass = MacroHelper.getMacroValue(macros, MacroEnum.netCarbohydrates)
                            bodyFat = MacroHelper.getMacroValue(macros, MacroEnum.potassium)
                            heartRate = MacroHelper.getMacroValue(macros, MacroEnum.proteins)
                            userId = MacroHelper.getMacroValue(macros, MacroEnum.sodium)
                            lastSyncTime = MacroHelper.getMacroValue(macros, MacroEnum.sugar)
                            burnRate = MacroHelper.getMacroValue(macros, MacroEnum.VitaminC)
                            quantity = MacroHelper.getMacroValue(macros, MacroEnum.VitaminD)
                            unitWeight = MacroHelper.getMacroValue(macros, MacroEnum.water)

                            newLogList.add(this)
                        }
                    }

                    // The flag is not set in this branch, so a later run must find no unsynced
                    // logs before the migration counts as finished.
                    DatabaseManagerLog.migrateLogs(appData, newLogList)

                } else {
                    // update preference for user migration
                    val editor = appData.getPrefs().edit()
                    editor.putBoolean("isGoalValueMigrated", true)
                    editor.apply()
                }
            }
            // Handles messages already due, then returns because this Looper is quit first.
            Looper.myLooper()?.quitSafely()
            // Because quitSafely ran first, loop returns once the already-due messages are handled
            // and the thread can end.
            Looper.loop()
        }
    }
}

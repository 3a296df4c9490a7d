/*
 * Starts the GoalValueMigration background thread until the "isGoalValueMigrated" preference is
 * true.
 */
package com.ralvotia.calory.presentation.helper

import com.ralvotia.calory.presentation.utils.CaloryApplication

class FoodLogMigration {
    companion object {
        fun migrateIfNeeded(appData: CaloryApplication) {

            val isMigrated =
                appData.getPrefs().getBoolean("isGoalValueMigrated", false)

            // Each call while the flag is false starts a new thread. The class lock in
            // GoalValueMigration serializes these threads.
            if (!isMigrated) {
                val logMigration = GoalValueMigration()
                logMigration.appData = appData
                logMigration.SyncThread()
            }
        }
    }
}

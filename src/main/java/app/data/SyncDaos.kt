package app.data

import app.billing.AppInstance

/** Marks every row of a table to be uploaded again: updated, not synced. */
private fun markAllForSync(table: (CaloryDatabaseHelper) -> String, updated: (CaloryDatabaseHelper) -> String,
                           synced: (CaloryDatabaseHelper) -> String) {
    val helper = AppInstance.get().dbManager
    helper.writableDatabase.compileStatement(
        "UPDATE " + table(helper) + " SET " + updated(helper) + " = 1 , " + synced(helper) + " = 0"
    ).use { it.execute() }
}

/** The calorie log. */
object FoodLogDao {
    @JvmStatic
    fun markAllForSync() = markAllForSync({ it.logFoodTable }, { it.logIsCloudKitUpdate }, { it.logIsCloudKitSync })
}

/** The recent foods. */
object FavoriteDao {
    @JvmStatic
    fun markAllForSync() = markAllForSync({ it.recentLogTable }, { it.recentLogIsCloudKitUpdate }, { it.recentLogIsCloudKitSync })
}

/** The macro goals. */
object MacroGoalDao {
    @JvmStatic
    fun markAllForSync() = markAllForSync({ it.macroObjectTable }, { it.macroIsCloudKitUpdate }, { it.macroIsCloudKitSync })
}

/** The reminders. */
object ReminderDao {
    @JvmStatic
    fun markAllForSync() = markAllForSync({ it.reminderTable }, { it.reminderIsCloudKitUpdate }, { it.reminderIsCloudKitSync })
}

/** The fasting log. */
object StepDao {
    @JvmStatic
    fun markAllForSync() = markAllForSync({ it.fastingLogTable }, { it.planIsCloudKitUpdate }, { it.planIsCloudKitSync })
}

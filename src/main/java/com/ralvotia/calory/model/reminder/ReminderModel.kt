package com.ralvotia.calory.model.reminder

import app.calory.util.AppStore
import com.ralvotia.calory.utils.CaloryApplication
import java.io.Serializable

/**
 * One reminder row of the Reminder table. reminderTime holds "HH:mm"; keyId, the row key, is also
 * the id of the reminder's alarm.
 */
class ReminderModel : Serializable {
    var keyId: Int = 0
    var uniqueId: String = ""
    var recordId: String = ""
    var recordName: String = ""
    var lastUpdatedDate: String = ""
    var reminderTime: String = ""
    var reminderTimeString: String = ""
    var isArchived: Boolean = false
    var isDefaultReminder: Boolean = false
    var isEnabled: Boolean = false
    var isCloudKitSync: Boolean = false
    var isCloudKitUpdate: Boolean = false

    // The same flags under the names that the table readers use.
    var archived: Boolean
        get() = isArchived
        @JvmName("putArchived") set(value) { isArchived = value }
    var defaultReminder: Boolean
        get() = isDefaultReminder
        @JvmName("putDefaultReminder") set(value) { isDefaultReminder = value }
    var enabled: Boolean
        get() = isEnabled
        @JvmName("putEnabled") set(value) { isEnabled = value }
    var cloudKitSync: Boolean
        get() = isCloudKitSync
        @JvmName("putCloudKitSync") set(value) { isCloudKitSync = value }
    var cloudKitUpdate: Boolean
        get() = isCloudKitUpdate
        @JvmName("putCloudKitUpdate") set(value) { isCloudKitUpdate = value }

    companion object {

        /**
         * Sets the alarm of every enabled reminder that is not archived and cancels the others;
         * with notifications switched off every alarm is cancelled.
         */
        @JvmStatic
        fun refreshScheduleReminders(app: CaloryApplication) {
            val on = AppStore.isNotificationEnabled(app)
            val due = ArrayList<Triple<Int, Int, Int>>()
            for ((keyId, time, active) in storedReminders(app)) {
                val parts = time.split(":")
                val hour = parts.getOrNull(0)?.trim()?.toIntOrNull()
                val minute = parts.getOrNull(1)?.trim()?.take(2)?.toIntOrNull()
                if (on && active && hour != null && minute != null) {
                    due.add(Triple(keyId, hour, minute))
                } else {
                    app.toggleReminder(false, keyId, 0, 0)
                }
            }
            for ((keyId, hour, minute) in due) {
                app.toggleReminder(true, keyId, hour, minute)
            }
        }

        fun enableAllReminders(app: CaloryApplication) = refreshScheduleReminders(app)

        fun disabledAllReminders(app: CaloryApplication) {
            for ((keyId) in storedReminders(app)) {
                app.toggleReminder(false, keyId, 0, 0)
            }
        }

        /** Key, time and whether it is enabled and not archived, for each stored reminder. */
        private fun storedReminders(app: CaloryApplication): List<Triple<Int, String, Boolean>> {
            val db = app.dbManager
            val result = ArrayList<Triple<Int, String, Boolean>>()
            db.readableDatabase.query(
                db.reminderTable,
                arrayOf(db.reminderKeyId, db.reminderTime, db.reminderIsEnabled, db.reminderIsArchived),
                null, null, null, null, null
            ).use { cursor ->
                while (cursor.moveToNext()) {
                    result.add(Triple(cursor.getInt(0), cursor.getString(1) ?: "", cursor.getInt(2) == 1 && cursor.getInt(3) == 0))
                }
            }
            return result
        }
    }
}

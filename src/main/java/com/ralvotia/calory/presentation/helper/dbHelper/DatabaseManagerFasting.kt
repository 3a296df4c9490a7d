/*
 * Moves FastingLogDataModel objects to and from the fasting table of the application's dbManager.
 * saveFastingLogs turns each log into ContentValues, with dates as text and booleans as 1 or 0.
 * queryFastingLogs reads the rows of any query back into models by the same column names. The two
 * must stay in step on column names and on date text.
 */
package com.ralvotia.calory.presentation.helper.dbHelper

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import com.ralvotia.calory.presentation.model.fasting.FastingLogDataModel
import com.ralvotia.calory.presentation.utils.CaloryApplication
import com.ralvotia.calory.presentation.utils.DateConvertHelper

/**
 * Reads and writes the fasting log rows. Dates are stored as "yyyy-MM-dd HH:mm:ss" text; a running
 * fast has an empty end time.
 */
class DatabaseManagerFasting {
    companion object {
        /**
         * saveFastingLogs formats every date column with this one pattern.
         */
        private const val DATE_PATTERN = "yyyy-MM-dd HH:mm:ss"

        /** Inserts the logs, or with update updates the rows of the same uniqueId, in one transaction. */
        fun saveFastingLogs(appData: CaloryApplication, logs: ArrayList<FastingLogDataModel>, update: Boolean) {
            val dbManager = appData.dbManager
            val db = dbManager.writableDatabase
            // One transaction makes the batch all or nothing: if any statement throws,
            // setTransactionSuccessful is skipped and endTransaction rolls back every row written
            // so far.
            db.beginTransaction()
            try {
                for (log in logs) {
                    val values = ContentValues()
                    values.put(dbManager.endTimeColumn, DateConvertHelper.formatDate(log.endTime, DATE_PATTERN))
                    values.put(dbManager.lastUpdatedColumn, DateConvertHelper.formatDate(log.lastUpdatedDate, DATE_PATTERN))
                    values.put(dbManager.fastDurationColumn, log.fastDuration)
                    values.put(dbManager.otherSettingsColumn, log.otherSettings)
                    // Booleans are stored as 1 or 0, and queryFastingLogs compares them against 1
                    // when reading.
                    values.put(dbManager.isArchivedColumn, if (log.isArchived) 1 else 0)
                    values.put(dbManager.isCloudKitSyncColumn, if (log.isCloudKitSync) 1 else 0)
                    values.put(dbManager.isCloudKitUpdateColumn, if (log.isCloudKitUpdate) 1 else 0)
                    values.put(dbManager.planTypeColumn, log.planType)
                    values.put(dbManager.startTimeColumn, DateConvertHelper.formatDate(log.startTime, DATE_PATTERN))
                    values.put(dbManager.timeStampColumn, DateConvertHelper.formatDate(log.timeStamp, DATE_PATTERN))
                    // An update matches rows by uniqueId and leaves that column as it is; an id
                    // with no row changes nothing and adds no row. Only an insert writes uniqueId.
                    if (update) {
                        db.update(dbManager.fastingTableName, values, "${dbManager.uniqueIdColumn} = ?", arrayOf(log.uniqueId))
                    } else {
                        values.put(dbManager.uniqueIdColumn, log.uniqueId)
                        db.insert(dbManager.fastingTableName, null, values)
                    }
                }
                db.setTransactionSuccessful()
            } finally {
                db.endTransaction()
            }
        }

        /** The fasting logs that the query selects from the fasting table. */
        fun queryFastingLogs(db: SQLiteDatabase, dbManager: DatabaseManagerCreateTable, query: String): ArrayList<FastingLogDataModel> {
            val logs = ArrayList<FastingLogDataModel>()
            // use closes the cursor even when reading a row throws.
            db.rawQuery(query, null).use { c ->
                while (c.moveToNext()) {
                    // A null or empty end time marks a running fast and becomes a null endTime.
                    // The other date columns go to parseDateTime as empty text when null.
                    val end = c.getString(c.getColumnIndexOrThrow(dbManager.endTimeColumn)) ?: ""
                    // Columns are looked up by name with getColumnIndexOrThrow, so the query must
                    // select every one of these columns or the read throws
                    // IllegalArgumentException.
                    logs.add(
                        FastingLogDataModel(
                            endTime = if (end.isEmpty()) null else DateConvertHelper.parseDateTime(end),
                            fastDuration = c.getDouble(c.getColumnIndexOrThrow(dbManager.fastDurationColumn)),
                            isArchived = c.getInt(c.getColumnIndexOrThrow(dbManager.isArchivedColumn)) == 1,
                            isCloudKitSync = c.getInt(c.getColumnIndexOrThrow(dbManager.isCloudKitSyncColumn)) == 1,
                            isCloudKitUpdate = c.getInt(c.getColumnIndexOrThrow(dbManager.isCloudKitUpdateColumn)) == 1,
                            lastUpdatedDate = DateConvertHelper.parseDateTime(c.getString(c.getColumnIndexOrThrow(dbManager.lastUpdatedColumn)) ?: ""),
                            otherSettings = c.getString(c.getColumnIndexOrThrow(dbManager.otherSettingsColumn)) ?: "",
                            planType = c.getInt(c.getColumnIndexOrThrow(dbManager.planTypeColumn)),
                            startTime = DateConvertHelper.parseDateTime(c.getString(c.getColumnIndexOrThrow(dbManager.startTimeColumn)) ?: ""),
                            timeStamp = DateConvertHelper.parseDateTime(c.getString(c.getColumnIndexOrThrow(dbManager.timeStampColumn)) ?: ""),
                            uniqueId = c.getString(c.getColumnIndexOrThrow(dbManager.uniqueIdColumn)) ?: ""
                        )
                    )
                }
            }
            return logs
        }
    }
}

/*
 * Copies meal-log records between CaloryLog objects and one SQLite table reached through the
 * application's dbManager. Writes go through saveLogs and migrateLogs, which flatten each object
 * into one ContentValues inside a single transaction and store booleans as 1 or 0. Reads go
 * through getUnsyncedLogs and getLogsByDateRange, which build a SELECT string and pass it to
 * setLogsArrayNetwork to turn each row back into a CaloryLog. Updates find their rows by the
 * modifiedBy column rather than by a row id, so that value links a saved object to its row. Every
 * method sits in the companion object, and the only shared state is the database owned by
 * CaloryApplication.
 */
package com.ralvotia.calory.presentation.helper.dbHelper

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import androidx.compose.runtime.internal.StabilityInferred
import com.ralvotia.calory.presentation.model.CaloryLog
import com.ralvotia.calory.presentation.utils.CaloryApplication
import com.ralvotia.calory.presentation.utils.DateConvertHelper

/**
 * The class keeps no state of its own, so callers use it as DatabaseManagerLog.saveLogs(...) and
 * so on without creating an instance.
 */
@StabilityInferred(parameters = 1)
class DatabaseManagerLog {
    companion object {

        /**
         * Writes every entry of logList inside one transaction. With isEdit true, each object
         * overwrites the rows whose modifiedBy equals its own; otherwise each object becomes a new
         * row. The transaction is only marked successful after the loop, so an exception from any
         * entry rolls back the earlier writes in the same call. The exception then reaches the
         * caller, since there is no catch. An empty list commits an empty transaction.
         */
        fun saveLogs(appData: CaloryApplication, logList: ArrayList<CaloryLog>, isEdit: Boolean) {
            val dbTable = appData.dbManager
            val db = dbTable.writableDatabase
            // Every update and insert in the loop uses this one handle, so they all belong to this
            // transaction and are committed or discarded together when endTransaction runs.
            db.beginTransaction()
            try {
                // One ContentValues is created outside the loop and refilled for each object. Each
                // put replaces the value left by the previous object, so each row gets the current
                // object's data. A key added only in one branch stays for later iterations,
                // however. For example, after an insert adds modifiedBy, the later update entries
                // in the same call also carry that key.
                val values = ContentValues()
                for (obj in logList) {
                    values.put(dbTable.calorieTypeColumn, obj.calorieType)
                    values.put(dbTable.deviceNameColumn, obj.deviceName)
                    values.put(dbTable.logIdColumn, obj.logId)
                    values.put(dbTable.mealTypeColumn, obj.mealType)
                    values.put(dbTable.versionColumn, obj.version)
                    values.put(dbTable.magnesiumColumn, obj.magnesium)
                    values.put(dbTable.zincMgColumn, obj.zincMg)
                    values.put(dbTable.phosphorusColumn, obj.phosphorus)
                    values.put(dbTable.iodineColumn, obj.iodine)
                    values.put(dbTable.seleniumColumn, obj.selenium)
                    values.put(dbTable.manganeseColumn, obj.manganese)
                    values.put(dbTable.copperColumn, obj.copper)
                    values.put(dbTable.chromiumColumn, obj.chromium)
                    values.put(dbTable.molybdenumColumn, obj.molybdenum)
                    values.put(dbTable.vitaminKColumn, obj.vitaminK)
                    values.put(dbTable.cholesterolMgColumn, obj.cholesterolMg)
                    values.put(dbTable.folateColumn, obj.folate)
                    values.put(dbTable.calciumColumn, obj.calcium)
                    values.put(dbTable.ironColumn, obj.iron)
                    values.put(dbTable.vitaminCColumn, obj.vitaminC)
                    values.put(dbTable.vitaminAColumn, obj.vitaminA)
                    values.put(dbTable.potassiumColumn, obj.potassium)
                    values.put(dbTable.sodiumColumn, obj.sodium)
                    values.put(dbTable.cholesterolColumn, obj.cholesterol)
                    values.put(dbTable.saturatedFatColumn, obj.saturatedFat)
                    values.put(dbTable.proteinColumn, obj.protein)
                    values.put(dbTable.energyColumn, obj.energy)
                    values.put(dbTable.carbsColumn, obj.carbs)
                    values.put(dbTable.caloriesColumn, obj.calories)
                    values.put(dbTable.fatColumn, obj.fat)
                    values.put(dbTable.fiberColumn, obj.fiber)
                    values.put(dbTable.sugarColumn, obj.sugar)
                    values.put(dbTable.transFatColumn, obj.transFat)
                    values.put(dbTable.monoFatColumn, obj.monoFat)
                    values.put(dbTable.polyFatColumn, obj.polyFat)
                    values.put(dbTable.vitaminEColumn, obj.vitaminE)
                    values.put(dbTable.omega6Column, obj.omega6)
                    values.put(dbTable.vitaminBColumn, obj.vitaminB)
                    values.put(dbTable.vitaminDColumn, obj.vitaminD)
                    values.put(dbTable.dateLabelColumn, obj.dateLabel)
                    values.put(dbTable.syncTokenColumn, obj.syncToken)
                    values.put(dbTable.servingCountColumn, obj.servingCount)
                    values.put(dbTable.waterColumn, obj.water)
                    values.put(dbTable.fastingColumn, obj.fasting)
                    values.put(dbTable.heightColumn, obj.height)
                    values.put(dbTable.bmiColumn, obj.bmi)
                    values.put(dbTable.waistColumn, obj.waist)
                    values.put(dbTable.hipColumn, obj.hip)
                    values.put(dbTable.neckColumn, obj.neck)
                    values.put(dbTable.muscleMassColumn, obj.muscleMass)
                    values.put(dbTable.bodyFatColumn, obj.bodyFat)
                    values.put(dbTable.heartRateColumn, obj.heartRate)
                    values.put(dbTable.userIdColumn, obj.userId)
                    values.put(dbTable.lastSyncTimeColumn, obj.lastSyncTime)
                    values.put(dbTable.burnRateColumn, obj.burnRate)
                    values.put(dbTable.quantityColumn, obj.quantity)
                    values.put(dbTable.unitWeightColumn, obj.unitWeight)
                    values.put(dbTable.weightColumn, obj.weight)
                    values.put(dbTable.userIdTextColumn, obj.userIdText)
                    values.put(dbTable.gramUnitColumn, obj.gramUnit)
                    values.put(dbTable.sortOrderColumn, obj.sortOrder)
                    values.put(dbTable.brandColumn, obj.brand)
                    values.put(dbTable.barcodeColumn, obj.barcode)
                    values.put(dbTable.imageUrlColumn, obj.imageUrl)
                    values.put(dbTable.descriptionColumn, obj.description)
                    values.put(dbTable.mealNameColumn, obj.mealName)
                    values.put(dbTable.categoryColumn, obj.category)
                    values.put(dbTable.sourceIdColumn, obj.sourceId)
                    values.put(dbTable.sourceNameColumn, obj.sourceName)
                    values.put(dbTable.measureUnitColumn, obj.measureUnit)
                    values.put(dbTable.goalKcalColumn, obj.goalKcal)
                    values.put(dbTable.gramUnitLabelColumn, obj.gramUnitLabel)
                    values.put(dbTable.servingSizeColumn, obj.servingSize)
                    values.put(dbTable.serverIdColumn, obj.serverId)
                    values.put(dbTable.createdByColumn, obj.createdBy)
                    values.put(dbTable.burnedKcalColumn, obj.burnedKcal)
                    // Booleans are stored as the integers 1 and 0. setLogsArrayNetwork reads them
                    // back by comparing with 1, so any other stored value, such as 2, reads as
                    // false.
                    values.put(dbTable.isFavoriteColumn, if (obj.isFavorite) 1 else 0)
                    values.put(dbTable.isLockedColumn, if (obj.isLocked) 1 else 0)
                    values.put(dbTable.isCustomColumn, if (obj.isCustom) 1 else 0)
                    values.put(dbTable.isDeletedColumn, if (obj.isDeleted) 1 else 0)
                    values.put(dbTable.isHiddenColumn, if (obj.isHidden) 1 else 0)
                    values.put(dbTable.isSyncedColumn, if (obj.isSynced) 1 else 0)
                    values.put(dbTable.notesColumn, obj.notes)
                    values.put(dbTable.ownerIdColumn, obj.ownerId)
                    values.put(dbTable.activityLevelColumn, obj.activityLevel)
                    values.put(dbTable.isPremiumColumn, if (obj.isPremium) 1 else 0)
                    // The branch chooses the write for each object. For edits, obj.modifiedBy is
                    // bound to the ? placeholder, so every row holding that value is overwritten.
                    // If no row matches, the update changes nothing and no insert follows. For new
                    // records, modifiedBy is added to values first, so a later edit can find the
                    // row by the same match.
                    if (isEdit) {
                        // Update data with Modified by in Table
                        db.update(dbTable.logTableName,
                            values,
                            "${dbTable.modifiedByColumn} = ?",
                            arrayOf(obj.modifiedBy)
                        )
                    } else {
                        // insert new Records
                        values.put(dbTable.modifiedByColumn, obj.modifiedBy)
                        // SQLiteDatabase.insert reports failure by returning -1 instead of
                        // throwing. The result is not checked, so one rejected row neither stops
                        // the loop nor rolls back the transaction.
                        db.insert(dbTable.logTableName, null, values)

                    }
                }
                // transaction successfully
                db.setTransactionSuccessful()
            } finally {
                // endTransaction commits only if setTransactionSuccessful ran first; otherwise it
                // rolls back. Because it sits in finally, the transaction is closed on both the
                // normal and the exception path.
                db.endTransaction()
            }
        }
        /**
         * Reads through the CaloryApplication singleton instead of a passed instance. It returns
         * every row whose isFavoriteColumn holds 0, which are the rows saved with isFavorite
         * false. There is no date or other limit, so the list covers the whole table that matches,
         * and an empty table gives an empty list.
         */
        fun getUnsyncedLogs(): ArrayList<CaloryLog> {
            CaloryApplication.getInstance()
            val appDelegate = CaloryApplication.getInstance()
            val db = appDelegate.dbManager.writableDatabase
            val dbTable = appDelegate.dbManager
            // The SQL is built only from table and column names with a fixed literal 0, so
            // setLogsArrayNetwork can run it with no bound arguments.
            val sqlQuery = "SELECT  * FROM ${dbTable.logTableName} WHERE ${dbTable.isFavoriteColumn} = 0"
                // Query with condition
                return setLogsArrayNetwork(db, dbTable, sqlQuery)

        }
        /**
         * Returns the rows whose versionColumn value lies between the first and last labels,
         * compared as text by BETWEEN. With isAndroidWatch true, it also keeps only rows with
         * isPremiumColumn 0 and deviceNameColumn exactly 'AndroidWatch'. BETWEEN a AND b means
         * value >= a AND value <= b, so labels given in descending order (first above last) match
         * nothing. Text comparison orders the labels correctly only if their format sorts the same
         * way as the dates they stand for.
         */
        fun getLogsByDateRange(
            appData: CaloryApplication,
            array: ArrayList<String>,
            isAndroidWatch: Boolean
        ): ArrayList<CaloryLog> {

            // Only the first and last entries bound the range, and entries between them are not
            // read. With an empty list, both ends fall back to
            // DateConvertHelper.currentDate(). For example, a list of seven labels uses array[0]
            // and array[6].
            val (firstDate, lastDate) = if (array.size > 0) {
                Pair(array[0], array[array.size - 1])
            } else {
                Pair(DateConvertHelper.currentDate(), DateConvertHelper.currentDate())
            }

            val db = appData.dbManager.writableDatabase
            val dbTable = appData.dbManager
            var sqlQuery = ""
            // The range is checked against versionColumn, kept here under the local name
            // dateLabel, so the filter compares the version values written by saveLogs, not
            // dateLabelColumn.
            val dateLabel = dbTable.versionColumn
            if (isAndroidWatch) {
                // Both conditions are ANDed before the range test, so a watch query returns a
                // subset of what the non-watch query returns for the same labels.
                sqlQuery =
                    "SELECT * from ${dbTable.logTableName} WHERE ${dbTable.isPremiumColumn} = 0 AND ${dbTable.deviceNameColumn} = 'AndroidWatch' AND ${dateLabel} BETWEEN '$firstDate' AND '$lastDate '"
            } else {
                // The upper bound literal is lastDate followed by a space. A stored value equal to
                // lastDate is a prefix of that literal and sorts below it, so it is included. A
                // value that extends lastDate with any character sorting above a space, such as a
                // letter or digit, sorts above the bound and is excluded.
                sqlQuery =
                    "SELECT * from ${dbTable.logTableName} WHERE ${dateLabel} BETWEEN '$firstDate' AND '$lastDate '"
            }
            // Both branches share one row-to-object mapping, so the rows from either query come
            // back with the same CaloryLog fields filled in.
            return setLogsArrayNetwork(db, dbTable, sqlQuery)
        }
        /**
         * Runs any raw SELECT and turns each result row into a new CaloryLog. Each field is read
         * by looking up its column index by name on every row, so column order in the result does
         * not matter. The query must return every column read below under those exact names, which
         * the callers' SELECT * on the log table provides. The cursor is closed after the loop,
         * and the list is returned in the order the query produced.
         */
        fun setLogsArrayNetwork(db: SQLiteDatabase, dbTable: DatabaseManagerCreateTable, query: String): ArrayList<CaloryLog> {
            // No selection arguments are passed, so the query text must already be complete with
            // its values written into it.
            val cursor = db.rawQuery(query, null)
            val array = ArrayList<CaloryLog>()
            // A null cursor or zero rows skips the loop entirely, and the method then returns an
            // empty list rather than null.
            if (cursor != null && cursor.count > 0) {
                // Iterate then cursor and add into Array
                cursor.moveToFirst()
                // After moveToFirst, the do-while reads the current row before calling moveToNext,
                // so a one-row result still gives one object. The loop ends when moveToNext
                // returns false after the last row.
                do {
                    // A fresh object per row keeps the list entries independent. Fields not
                    // assigned below, such as isPremium and omega3, keep whatever the CaloryLog
                    // constructor gives them.
                    val obj = CaloryLog()
                    obj.calorieType =
                        cursor.getInt(cursor.getColumnIndex(dbTable.calorieTypeColumn))
                    obj.deviceName =
                        cursor.getString(cursor.getColumnIndex(dbTable.deviceNameColumn))
                    obj.logId = cursor.getString(cursor.getColumnIndex(dbTable.logIdColumn))
                    obj.mealType = cursor.getInt(cursor.getColumnIndex(dbTable.mealTypeColumn))
                    obj.version = cursor.getString(cursor.getColumnIndex(dbTable.versionColumn))

                    obj.magnesium =
                        cursor.getDouble(cursor.getColumnIndex(dbTable.magnesiumColumn))
                    obj.zincMg =
                        cursor.getDouble(cursor.getColumnIndex(dbTable.zincMgColumn))
                    obj.phosphorus =
                        cursor.getDouble(cursor.getColumnIndex(dbTable.phosphorusColumn))
                    obj.iodine = cursor.getDouble(cursor.getColumnIndex(dbTable.iodineColumn))
                    obj.selenium =
                        cursor.getDouble(cursor.getColumnIndex(dbTable.seleniumColumn))
                    obj.manganese =
                        cursor.getDouble(cursor.getColumnIndex(dbTable.manganeseColumn))
                    obj.copper = cursor.getDouble(cursor.getColumnIndex(dbTable.copperColumn))
                    obj.chromium =
                        cursor.getDouble(cursor.getColumnIndex(dbTable.chromiumColumn))
                    obj.molybdenum =
                        cursor.getDouble(cursor.getColumnIndex(dbTable.molybdenumColumn))
                    obj.vitaminK = cursor.getDouble(cursor.getColumnIndex(dbTable.vitaminKColumn))
                    obj.cholesterolMg =
                        cursor.getDouble(cursor.getColumnIndex(dbTable.cholesterolMgColumn))
                    obj.folate = cursor.getDouble(cursor.getColumnIndex(dbTable.folateColumn))
                    obj.calcium =
                        cursor.getDouble(cursor.getColumnIndex(dbTable.calciumColumn))
                    obj.iron = cursor.getDouble(cursor.getColumnIndex(dbTable.ironColumn))
                    obj.vitaminC =
                        cursor.getDouble(cursor.getColumnIndex(dbTable.vitaminCColumn))
                    obj.vitaminA =
                        cursor.getDouble(cursor.getColumnIndex(dbTable.vitaminAColumn))
                    obj.potassium =
                        cursor.getDouble(cursor.getColumnIndex(dbTable.potassiumColumn))
                    obj.sodium = cursor.getDouble(cursor.getColumnIndex(dbTable.sodiumColumn))
                    obj.cholesterol =
                        cursor.getDouble(cursor.getColumnIndex(dbTable.cholesterolColumn))
                    obj.saturatedFat =
                        cursor.getDouble(cursor.getColumnIndex(dbTable.saturatedFatColumn))
                    obj.protein = cursor.getDouble(cursor.getColumnIndex(dbTable.proteinColumn))
                    obj.energy = cursor.getDouble(cursor.getColumnIndex(dbTable.energyColumn))
                    obj.carbs = cursor.getDouble(cursor.getColumnIndex(dbTable.carbsColumn))
                    obj.calories = cursor.getDouble(cursor.getColumnIndex(dbTable.caloriesColumn))
                    obj.fat = cursor.getDouble(cursor.getColumnIndex(dbTable.fatColumn))
                    obj.fiber = cursor.getDouble(cursor.getColumnIndex(dbTable.fiberColumn))
                    obj.sugar = cursor.getDouble(cursor.getColumnIndex(dbTable.sugarColumn))
                    obj.transFat =
                        cursor.getDouble(cursor.getColumnIndex(dbTable.transFatColumn))
                    obj.monoFat =
                        cursor.getDouble(cursor.getColumnIndex(dbTable.monoFatColumn))
                    obj.polyFat =
                        cursor.getDouble(cursor.getColumnIndex(dbTable.polyFatColumn))
                    obj.vitaminE =
                        cursor.getDouble(cursor.getColumnIndex(dbTable.vitaminEColumn))
                    obj.omega6 = cursor.getDouble(cursor.getColumnIndex(dbTable.omega6Column))
                    obj.vitaminB =
                        cursor.getDouble(cursor.getColumnIndex(dbTable.vitaminBColumn))
                    obj.vitaminD =
                        cursor.getDouble(cursor.getColumnIndex(dbTable.vitaminDColumn))
                    obj.dateLabel =
                        cursor.getString(cursor.getColumnIndex(dbTable.dateLabelColumn))
                    // servingCount, sortOrder, activityLevel and the type columns are read with
                    // getInt, while the measurements are read with getDouble. The getter chosen
                    // here must match the field's declared type in CaloryLog.
                    obj.servingCount =
                        cursor.getInt(cursor.getColumnIndex(dbTable.servingCountColumn))
                    obj.water = cursor.getDouble(cursor.getColumnIndex(dbTable.waterColumn))
                    obj.fasting = cursor.getDouble(cursor.getColumnIndex(dbTable.fastingColumn))
                    obj.height = cursor.getDouble(cursor.getColumnIndex(dbTable.heightColumn))
                    obj.bmi = cursor.getDouble(cursor.getColumnIndex(dbTable.bmiColumn))
                    obj.waist = cursor.getDouble(cursor.getColumnIndex(dbTable.waistColumn))
                    obj.hip = cursor.getDouble(cursor.getColumnIndex(dbTable.hipColumn))
                    obj.neck = cursor.getDouble(cursor.getColumnIndex(dbTable.neckColumn))
                    obj.muscleMass =
                        cursor.getDouble(cursor.getColumnIndex(dbTable.muscleMassColumn))
                    obj.bodyFat = cursor.getDouble(cursor.getColumnIndex(dbTable.bodyFatColumn))
                    obj.heartRate =
                        cursor.getDouble(cursor.getColumnIndex(dbTable.heartRateColumn))
                    // userId and lastSyncTime are read as doubles and userIdText as a string,
                    // matching the separate columns saveLogs writes for each.
                    obj.userId = cursor.getDouble(cursor.getColumnIndex(dbTable.userIdColumn))
                    obj.lastSyncTime =
                        cursor.getDouble(cursor.getColumnIndex(dbTable.lastSyncTimeColumn))
                    obj.burnRate =
                        cursor.getDouble(cursor.getColumnIndex(dbTable.burnRateColumn))
                    obj.quantity =
                        cursor.getDouble(cursor.getColumnIndex(dbTable.quantityColumn))
                    obj.unitWeight =
                        cursor.getDouble(cursor.getColumnIndex(dbTable.unitWeightColumn))
                    obj.weight = cursor.getDouble(cursor.getColumnIndex(dbTable.weightColumn))
                    obj.userIdText =
                        cursor.getString(cursor.getColumnIndex(dbTable.userIdTextColumn))
                    obj.syncToken =
                        cursor.getString(cursor.getColumnIndex(dbTable.syncTokenColumn))
                    obj.gramUnit =
                        cursor.getString(cursor.getColumnIndex(dbTable.gramUnitColumn))
                    obj.sortOrder =
                        cursor.getInt(cursor.getColumnIndex(dbTable.sortOrderColumn))
                    obj.brand = cursor.getString(cursor.getColumnIndex(dbTable.brandColumn))
                    obj.barcode = cursor.getString(cursor.getColumnIndex(dbTable.barcodeColumn))
                    obj.imageUrl =
                        cursor.getString(cursor.getColumnIndex(dbTable.imageUrlColumn))
                    obj.description =
                        cursor.getString(cursor.getColumnIndex(dbTable.descriptionColumn))
                    obj.mealName =
                        cursor.getString(cursor.getColumnIndex(dbTable.mealNameColumn))
                    obj.category =
                        cursor.getString(cursor.getColumnIndex(dbTable.categoryColumn))
                    obj.sourceId =
                        cursor.getString(cursor.getColumnIndex(dbTable.sourceIdColumn))
                    obj.sourceName =
                        cursor.getString(cursor.getColumnIndex(dbTable.sourceNameColumn))
                    obj.measureUnit =
                        cursor.getString(cursor.getColumnIndex(dbTable.measureUnitColumn))
                    obj.goalKcal =
                        cursor.getDouble(cursor.getColumnIndex(dbTable.goalKcalColumn))
                    obj.gramUnitLabel =
                        cursor.getString(cursor.getColumnIndex(dbTable.gramUnitLabelColumn))
                    obj.servingSize =
                        cursor.getDouble(cursor.getColumnIndex(dbTable.servingSizeColumn))
                    obj.serverId = cursor.getString(cursor.getColumnIndex(dbTable.serverIdColumn))
                    obj.createdBy =
                        cursor.getString(cursor.getColumnIndex(dbTable.createdByColumn))
                    obj.modifiedBy =
                        cursor.getString(cursor.getColumnIndex(dbTable.modifiedByColumn))
                    obj.burnedKcal =
                        cursor.getDouble(cursor.getColumnIndex(dbTable.burnedKcalColumn))
                    obj.ownerId = cursor.getString(cursor.getColumnIndex(dbTable.ownerIdColumn))
                    obj.notes = cursor.getString(cursor.getColumnIndex(dbTable.notesColumn))
                    obj.activityLevel =
                        cursor.getInt(cursor.getColumnIndex(dbTable.activityLevelColumn))
                    // The comparison with 1 mirrors the 1 or 0 encoding used by saveLogs and
                    // migrateLogs when writing these flags.
                    obj.isFavorite =
                        cursor.getInt(cursor.getColumnIndex(dbTable.isFavoriteColumn)) == 1
                    obj.isDeleted =
                        cursor.getInt(cursor.getColumnIndex(dbTable.isDeletedColumn)) == 1
                    obj.isCustom =
                        cursor.getInt(cursor.getColumnIndex(dbTable.isCustomColumn)) == 1
                    obj.isLocked =
                        cursor.getInt(cursor.getColumnIndex(dbTable.isLockedColumn)) == 1
                    obj.isCustom =
                        cursor.getInt(cursor.getColumnIndex(dbTable.isCustomColumn)) == 1
                    obj.isHidden =
                        cursor.getInt(cursor.getColumnIndex(dbTable.isHiddenColumn)) == 1
                    obj.isSynced =
                        cursor.getInt(cursor.getColumnIndex(dbTable.isSyncedColumn)) == 1

                    // add obj into Array
                    array.add(obj)
                } while (cursor.moveToNext())
            }
            // The cursor is closed only after every row has been copied into new objects, so the
            // returned list does not depend on the cursor.
            cursor?.close()
            return array
        }
       /**
        * Overwrites existing rows matched by modifiedBy and never inserts, so an object with no
        * matching row changes nothing. After the loop, it sets the isGoalValueMigrated preference
        * and then commits. Any exception is caught and dropped: the transaction rolls back, the
        * flag stays unset because those lines are skipped, and the caller gets no signal.
        */
       fun migrateLogs(appData: CaloryApplication, array: ArrayList<CaloryLog>){
           // The handle comes from the database property, where saveLogs uses writableDatabase.
           // Both are taken from the same dbManager, which also supplies the table and column
           // names.
           val db = appData.dbManager.database
           val dbTable = appData.dbManager
           db.beginTransaction()
           try {
               // The column set here differs from saveLogs. It adds omega3, foodName and
               // ownerIdText, and leaves out weight, gramUnit, ownerId, isPremium and modifiedBy.
               // An update changes only the columns present in values, so the left-out columns
               // keep their stored data. For example, a row's stored weight is the same after
               // migration whatever obj.weight holds.
               val values = ContentValues()
               for (obj in array) {
                   values.put(dbTable.calorieTypeColumn, obj.calorieType)
                   values.put(dbTable.deviceNameColumn, obj.deviceName)
                   values.put(dbTable.logIdColumn, obj.logId)
                   values.put(dbTable.mealTypeColumn, obj.mealType)
                   values.put(dbTable.versionColumn, obj.version)
                   values.put(dbTable.magnesiumColumn, obj.magnesium)
                   values.put(dbTable.zincMgColumn, obj.zincMg)
                   values.put(dbTable.phosphorusColumn, obj.phosphorus)
                   values.put(dbTable.iodineColumn, obj.iodine)
                   values.put(dbTable.seleniumColumn, obj.selenium)
                   values.put(dbTable.manganeseColumn, obj.manganese)
                   values.put(dbTable.copperColumn, obj.copper)
                   values.put(dbTable.chromiumColumn, obj.chromium)
                   values.put(dbTable.molybdenumColumn, obj.molybdenum)
                   values.put(dbTable.vitaminKColumn, obj.vitaminK)
                   values.put(dbTable.cholesterolMgColumn, obj.cholesterolMg)
                   values.put(dbTable.folateColumn, obj.folate)
                   values.put(dbTable.calciumColumn, obj.calcium)
                   values.put(dbTable.ironColumn, obj.iron)
                   values.put(dbTable.vitaminCColumn, obj.vitaminC)
                   values.put(dbTable.vitaminAColumn, obj.vitaminA)
                   values.put(dbTable.potassiumColumn, obj.potassium)
                   values.put(dbTable.sodiumColumn, obj.sodium)
                   values.put(dbTable.cholesterolColumn, obj.cholesterol)
                   values.put(dbTable.saturatedFatColumn, obj.saturatedFat)
                   values.put(dbTable.proteinColumn, obj.protein)
                   values.put(dbTable.energyColumn, obj.energy)
                   values.put(dbTable.carbsColumn, obj.carbs)
                   values.put(dbTable.caloriesColumn, obj.calories)
                   values.put(dbTable.fatColumn, obj.fat)
                   values.put(dbTable.fiberColumn, obj.fiber)
                   values.put(dbTable.sugarColumn, obj.sugar)
                   values.put(dbTable.transFatColumn, obj.transFat)
                   values.put(dbTable.monoFatColumn, obj.monoFat)
                   values.put(dbTable.polyFatColumn, obj.polyFat)
                   values.put(dbTable.omega3Column, obj.omega3)
                   values.put(dbTable.omega6Column, obj.omega6)
                   values.put(dbTable.vitaminBColumn, obj.vitaminB)
                   values.put(dbTable.vitaminDColumn, obj.vitaminD)
                   values.put(dbTable.dateLabelColumn, obj.dateLabel)
                   values.put(dbTable.syncTokenColumn, obj.syncToken)
                   values.put(dbTable.servingCountColumn, obj.servingCount)
                   values.put(dbTable.waterColumn, obj.water)
                   values.put(dbTable.fastingColumn, obj.fasting)
                   values.put(dbTable.heightColumn, obj.height)
                   values.put(dbTable.bmiColumn, obj.bmi)
                   values.put(dbTable.waistColumn, obj.waist)
                   values.put(dbTable.hipColumn, obj.hip)
                   values.put(dbTable.neckColumn, obj.neck)
                   values.put(dbTable.muscleMassColumn, obj.muscleMass)
                   values.put(dbTable.bodyFatColumn, obj.bodyFat)
                   values.put(dbTable.heartRateColumn, obj.heartRate)
                   values.put(dbTable.userIdColumn, obj.userId)
                   values.put(dbTable.lastSyncTimeColumn, obj.lastSyncTime)
                   values.put(dbTable.burnRateColumn, obj.burnRate)
                   values.put(dbTable.quantityColumn, obj.quantity)
                   values.put(dbTable.unitWeightColumn, obj.unitWeight)
                   values.put(dbTable.vitaminEColumn, obj.vitaminE)
                   values.put(dbTable.userIdTextColumn, obj.userIdText)
                   values.put(dbTable.foodNameColumn, obj.foodName)
                   values.put(dbTable.sortOrderColumn, obj.sortOrder)
                   values.put(dbTable.brandColumn, obj.brand)
                   values.put(dbTable.barcodeColumn, obj.barcode)
                   values.put(dbTable.imageUrlColumn, obj.imageUrl)
                   values.put(dbTable.descriptionColumn, obj.description)
                   values.put(dbTable.mealNameColumn, obj.mealName)
                   values.put(dbTable.categoryColumn, obj.category)
                   values.put(dbTable.sourceIdColumn, obj.sourceId)
                   values.put(dbTable.sourceNameColumn, obj.sourceName)
                   values.put(dbTable.measureUnitColumn, obj.measureUnit)
                   values.put(dbTable.goalKcalColumn, obj.goalKcal)
                   values.put(dbTable.gramUnitLabelColumn, obj.gramUnitLabel)
                   values.put(dbTable.servingSizeColumn, obj.servingSize)
                   values.put(dbTable.serverIdColumn, obj.serverId)
                   values.put(dbTable.createdByColumn, obj.createdBy)
                   values.put(dbTable.burnedKcalColumn, obj.burnedKcal)
                   values.put(dbTable.isFavoriteColumn, if (obj.isFavorite) 1 else 0)
                   values.put(dbTable.isLockedColumn, if (obj.isLocked) 1 else 0)
                   values.put(dbTable.isCustomColumn, if (obj.isCustom) 1 else 0)
                   values.put(dbTable.isDeletedColumn, if (obj.isDeleted) 1 else 0)
                   values.put(dbTable.isHiddenColumn, if (obj.isHidden) 1 else 0)
                   values.put(dbTable.isSyncedColumn, if (obj.isSynced) 1 else 0)
                   values.put(dbTable.notesColumn, obj.notes)
                   values.put(dbTable.ownerIdTextColumn, obj.ownerIdText)
                   values.put(dbTable.activityLevelColumn, obj.activityLevel)
                       // Update data with Modified by in Table
                       db.update(
                           dbTable.logTableName,
                           values,
                           "${dbTable.modifiedByColumn} = ?",
                           arrayOf(obj.modifiedBy)
                       )
               }
               // The flag is only reached once every update in the loop has returned without an
               // exception. It is queued before the transaction is marked successful, and a later
               // database rollback does not undo it.
               val prefs = appData.getPrefs().edit()
               prefs.putBoolean("isGoalValueMigrated", true)
               // apply writes the preference in the background and returns at once, so the flag is
               // not guaranteed to be on disk by the time this method returns.
               prefs.apply()
               // transaction successfully
               db.setTransactionSuccessful()

           } catch (e: Exception) {


           } finally {
               // On the normal path setTransactionSuccessful has run, so all updates are committed
               // together. After a caught exception it was skipped, so endTransaction discards
               // every update made in this call.
               db.endTransaction()
           }
       }


    }
}

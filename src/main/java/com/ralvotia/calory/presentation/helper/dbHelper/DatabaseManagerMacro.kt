/*
 * Saves and loads macro rows in a SQLite table whose table and column names come from the shared
 * dbManager on the application object. saveMacros writes a whole list inside one transaction,
 * either inserting new rows or updating existing rows matched by icon name. queryMacros picks a
 * SELECT statement and hands it to readMacros, which turns each cursor row back into a
 * MacroObject. Booleans are written as 1 or 0 and read back as true only for 1, so a save followed
 * by a read keeps every flag.
 */
package com.ralvotia.calory.presentation.helper.dbHelper

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import com.ralvotia.calory.presentation.model.MacroObject
import com.ralvotia.calory.presentation.utils.CaloryApplication

class DatabaseManagerMacro {
    companion object {
        /**
         * Writes every object in macroList in one transaction, so either all rows are kept or none
         * are. If any insert or update throws, endTransaction runs without
         * setTransactionSuccessful, no row from this call is kept, and the exception reaches the
         * caller. With update true, rows are matched by icon name and the icon name itself is
         * never rewritten. With update false, each object becomes a new row that includes its icon
         * name.
         */
        fun saveMacros(appData: CaloryApplication, macroList: ArrayList<MacroObject>, update: Boolean) {
            val db = appData.dbManager.writableDatabase!!
            val dbManager = appData.dbManager
            db.beginTransaction()

            try {
                // One ContentValues serves every object. This works because each pass puts the
                // same keys again, overwriting the previous object's values before the write.
                val cv = ContentValues()

                val whereClause = dbManager.macroIconNameColumn + " = ?"
                val tableName = dbManager.macroTableName
                for (obj in macroList) {
                    cv.put(dbManager.macroSubtitleColumn, obj.subtitle)
                    cv.put(dbManager.targetValueColumn, obj.targetValue)
                    cv.put(dbManager.macroTitleColumn, obj.title)
                    cv.put(dbManager.unitLabelColumn, obj.unitLabel)
                    cv.put(dbManager.summaryColumn, obj.summary)
                    cv.put(dbManager.macroOrderColumn, obj.order)
                    cv.put(dbManager.rankColumn, obj.rank)
                    cv.put(dbManager.colorHexColumn, obj.colorHex)
                    cv.put(dbManager.macroTagColumn, obj.tag)
                    cv.put(dbManager.showGraphColumn, if (obj.showGraph) 1 else 0)
                    cv.put(dbManager.enabledColumn, if (obj.enabled) 1 else 0)
                    cv.put(dbManager.isPinnedColumn, if (obj.isPinned) 1 else 0)
                    cv.put(dbManager.showIconColumn, if (obj.showIcon) 1 else 0)
                    if (update) {
                        db.update(tableName, cv, whereClause, arrayOf(obj.iconName))
                    } else {
                        cv.put(dbManager.macroIconNameColumn, obj.iconName)
                        db.insert(tableName, null, cv)
                    }
                }

                db.setTransactionSuccessful()
            } finally {
                db.endTransaction()
            }
        }

        fun queryMacros(appData: CaloryApplication, showAll: Boolean): ArrayList<MacroObject> {
            val db = appData.dbManager.writableDatabase

            val dbManager = appData.dbManager
            val orderColumn = dbManager.macroOrderColumn

            val tableName = dbManager.macroTableName
            // With showAll false, only rows with the pinned flag at 1 and the showIcon flag at 0
            // are returned. Either way, rows come back in ascending order of the order column.
            val whereClause = if (showAll) {
                "SELECT * from $tableName ORDER BY $orderColumn ASC"
            } else {
                "SELECT * from $tableName WHERE ${dbManager.isPinnedColumn} = 1 AND ${dbManager.showIconColumn} = 0 ORDER BY $orderColumn ASC"
            }

            return readMacros(db!!, dbManager, whereClause)
        }


        /**
         * whereClause is run as a complete raw SQL statement, not as a WHERE fragment. Columns are
         * read by name, so the statement must select every column looked up below. Returns an
         * empty list when the cursor is null or has no rows.
         */
        fun readMacros(db: SQLiteDatabase, dbManager: DatabaseManagerCreateTable, whereClause: String): ArrayList<MacroObject> {

            val macros = ArrayList<MacroObject>()

            val c: Cursor? = db.rawQuery(whereClause, null)
            if (c != null) {
                if (c.count > 0) {
                    c.moveToFirst()
                    do {

                        val obj = MacroObject()
                        obj.targetValue = c.getDouble(c.getColumnIndex(dbManager.targetValueColumn))
                        obj.iconName = c.getString(c.getColumnIndex(dbManager.macroIconNameColumn))
                        obj.summary = c.getString(c.getColumnIndex(dbManager.summaryColumn))
                        obj.colorHex = c.getString(c.getColumnIndex(dbManager.colorHexColumn))
                        obj.tag = c.getString(c.getColumnIndex(dbManager.macroTagColumn))

                        obj.showGraph = c.getInt(c.getColumnIndex(dbManager.showGraphColumn)) == 1
                        obj.enabled = c.getInt(c.getColumnIndex(dbManager.enabledColumn)) == 1
                        obj.isPinned = c.getInt(c.getColumnIndex(dbManager.isPinnedColumn)) == 1
                        obj.showIcon = c.getInt(c.getColumnIndex(dbManager.showIconColumn)) == 1

                        obj.title = c.getString(c.getColumnIndex(dbManager.macroTitleColumn))
                        obj.unitLabel = c.getString(c.getColumnIndex(dbManager.unitLabelColumn))
                        obj.subtitle = c.getString(c.getColumnIndex(dbManager.macroSubtitleColumn))

                        obj.rank = c.getInt(c.getColumnIndex(dbManager.rankColumn))
                        obj.order = c.getInt(c.getColumnIndex(dbManager.macroOrderColumn))

                        macros.add(obj)

                    } while (c.moveToNext())
                }

                c.close()
            }
            return macros
        }
    }
}

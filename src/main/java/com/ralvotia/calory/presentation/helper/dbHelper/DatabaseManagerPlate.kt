/*
 * Saves and loads plate rows through the table and column names supplied by the application's
 * dbManager. Each row holds a weight, fat, carbs and protein values, display text, and four flags.
 * savePlates writes a whole list in one transaction, either inserting new rows or updating the
 * rows whose id matches. queryPlates builds a SELECT that can leave out default plates, then maps
 * every cursor row back into a Plate using the same column set that savePlates writes.
 */
package com.ralvotia.calory.presentation.helper.dbHelper

import android.content.ContentValues
import android.database.Cursor
import com.ralvotia.calory.presentation.model.plate.Plate
import com.ralvotia.calory.presentation.utils.CaloryApplication

class DatabaseManagerPlate {
    companion object {
        /**
         * All writes commit together. If any call throws, the finally block ends the transaction
         * without marking it successful, so every row of this call is rolled back and the
         * exception propagates. Updates match on id and never change it, while inserts add the id
         * to the values.
         */
        fun savePlates(appData: CaloryApplication, plateList: ArrayList<Plate>, update: Boolean) {

            val dbManager = appData.dbManager

            val db = dbManager.writableDatabase!!
            db.beginTransaction()

            try {
                // The single ContentValues is refilled for each plate. Every key is put again on
                // each pass, so no value carries over from the previous plate.
                val cv = ContentValues()

                val whereClause = dbManager.idColumn + " = ?"
                val tableName = dbManager.plateTableName
                for (obj in plateList) {
                    cv.put(dbManager.weightColumn, obj.weight)
                    cv.put(dbManager.plateIconNameColumn, obj.iconName)
                    cv.put(dbManager.categoryColumn, obj.category)
                    cv.put(dbManager.typeColumn, obj.type)
                    cv.put(dbManager.plateColorKeyColumn, obj.colorKey)
                    cv.put(dbManager.descriptionColumn, obj.description)
                    cv.put(dbManager.unitKeyColumn, obj.unitKey)
                    cv.put(dbManager.plateTagColumn, obj.tag)
                    cv.put(dbManager.plateSubtitleColumn, obj.subtitle)
                    cv.put(dbManager.plateTitleColumn, obj.title)
                    cv.put(dbManager.sortOrderColumn, obj.sortOrder)
                    cv.put(dbManager.fatColumn, obj.fat)
                    cv.put(dbManager.carbsColumn, obj.carbs)
                    cv.put(dbManager.proteinColumn, obj.protein)
                    // Flags are stored as 1 for true and 0 for false, and queryPlates turns only 1
                    // back into true.
                    cv.put(dbManager.plateIsDefaultColumn, if (obj.isDefault) 1 else 0)
                    cv.put(dbManager.isFavoriteColumn, if (obj.isFavorite) 1 else 0)
                    cv.put(dbManager.isHiddenColumn, if (obj.isHidden) 1 else 0)
                    cv.put(dbManager.plateIsActiveColumn, if (obj.isActive) 1 else 0)


                    if (update) {
                        db.update(tableName, cv, whereClause, arrayOf(obj.id))
                    } else {
                        cv.put(dbManager.idColumn, obj.id)
                        db.insert(tableName, null, cv)
                    }
                }

                db.setTransactionSuccessful()
            } finally {
                db.endTransaction()
            }
        }

        fun queryPlates(application: CaloryApplication, showAll: Boolean): ArrayList<Plate> {
            val db = application.dbManager.writableDatabase

            val dbManager = application.dbManager
            val isDefaultColumn = dbManager.plateIsDefaultColumn
            val sortOrderColumn = dbManager.sortOrderColumn

            val tableName = dbManager.plateTableName
            // With showAll false, only rows whose default flag is 0 are kept, so default plates
            // are left out. Both statements sort by the sort order column in ascending order.
            val whereClause = if (showAll) {
                "SELECT * from $tableName ORDER BY $sortOrderColumn ASC"
            } else {
                "SELECT * from $tableName WHERE $isDefaultColumn= 0 ORDER BY $sortOrderColumn ASC"
            }

            val plates = ArrayList<Plate>()

            // Each column is looked up by name in the SELECT * result. A null cursor or an empty
            // result yields an empty list, and the cursor is closed after the last row has been
            // read.
            val c: Cursor? = db!!.rawQuery(whereClause, null)
            if (c != null) {
                if (c.count > 0) {
                    c.moveToFirst()
                    do {

                        val obj = Plate()
                        obj.weight = c.getDouble(c.getColumnIndex(dbManager.weightColumn))
                        obj.iconName = c.getString(c.getColumnIndex(dbManager.plateIconNameColumn))
                        obj.category = c.getString(c.getColumnIndex(dbManager.categoryColumn))
                        obj.type = c.getString(c.getColumnIndex(dbManager.typeColumn))
                        obj.colorKey = c.getString(c.getColumnIndex(dbManager.plateColorKeyColumn))
                        obj.description = c.getString(c.getColumnIndex(dbManager.descriptionColumn))
                        obj.unitKey = c.getString(c.getColumnIndex(dbManager.unitKeyColumn))
                        obj.tag = c.getString(c.getColumnIndex(dbManager.plateTagColumn))
                        obj.subtitle = c.getString(c.getColumnIndex(dbManager.plateSubtitleColumn))
                        obj.title = c.getString(c.getColumnIndex(dbManager.plateTitleColumn))
                        obj.id = c.getString(c.getColumnIndex(dbManager.idColumn))

                        obj.protein = c.getDouble(c.getColumnIndex(dbManager.proteinColumn))
                        obj.carbs = c.getDouble(c.getColumnIndex(dbManager.carbsColumn))
                        obj.fat = c.getDouble(c.getColumnIndex(dbManager.fatColumn))

                        obj.isDefault = c.getInt(c.getColumnIndex(isDefaultColumn)) == 1
                        obj.isFavorite = c.getInt(c.getColumnIndex(dbManager.isFavoriteColumn)) == 1
                        obj.isHidden = c.getInt(c.getColumnIndex(dbManager.isHiddenColumn)) == 1
                        obj.isActive = c.getInt(c.getColumnIndex(dbManager.plateIsActiveColumn)) == 1

                        obj.sortOrder = c.getInt(c.getColumnIndex(sortOrderColumn))

                        plates.add(obj)
                    } while (c.moveToNext())
                }

                c.close()
            }
            return plates
        }
    }
}

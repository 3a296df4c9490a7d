/*
 * Saves and loads meal type rows through the application's shared dbManager, which supplies the
 * table and column names. saveMealTypes writes a list in a single transaction, inserting rows or
 * updating the rows matched by title, and it catches any exception so the batch is rolled back
 * without reaching the caller. queryMealTypes picks one of four filters by a numeric type and maps
 * each cursor row to a MealType. For types 0 and 2 it then moves the row with one fixed title to
 * the end of the result.
 */
package com.ralvotia.calory.presentation.helper.dbHelper

import android.content.ContentValues
import android.database.Cursor
import com.ralvotia.calory.presentation.model.MealType
import com.ralvotia.calory.presentation.utils.CaloryApplication

class DatabaseManagerMealType {
    companion object {
        /**
         * In update mode rows are found by title, and the title column is left untouched. In
         * insert mode the title is added to the values. The same ContentValues object serves every
         * item, since every key is put again on each pass.
         */
        fun saveMealTypes(
            appData: CaloryApplication,
            mealList: ArrayList<MealType>,
            update: Boolean
        ) {

            val dbManager = appData.dbManager

            val db = dbManager.writableDatabase!!
            db.beginTransaction()

            try {
                val cv = ContentValues()
                val whereClause = dbManager.mealTypeTitleColumn + " = ?"

                val tableName = dbManager.mealTypeTableName

                for (obj in mealList) {
                    cv.put(dbManager.nameColumn, obj.name)
                    cv.put(dbManager.codeColumn, obj.code)
                    cv.put(dbManager.mealTypeSubtitleColumn, obj.subtitle)
                    cv.put(dbManager.mealTypeOrderColumn, obj.order)

                    cv.put(dbManager.iconKeyColumn, obj.iconKey)
                    cv.put(dbManager.mealTypeColorKeyColumn, obj.colorKey)
                    // Each flag is unwrapped with !!, so a null flag throws and the catch below
                    // rolls the whole batch back. Otherwise true is stored as 1 and false as 0,
                    // and queryMealTypes reads back only 1 as true.
                    cv.put(dbManager.mealTypeIsDefaultColumn, if (obj.isDefault!!) 1 else 0)

                    cv.put(dbManager.isVisibleColumn, if (obj.isVisible!!) 1 else 0)
                    cv.put(dbManager.mealTypeIsActiveColumn, if (obj.isActive!!) 1 else 0)
                    cv.put(dbManager.isEditableColumn, if (obj.isEditable!!) 1 else 0)

                    cv.put(dbManager.isSelectedColumn, if (obj.isSelected!!) 1 else 0)
                    cv.put(dbManager.countColumn, obj.count)

                    if (update) {
                        db.update(tableName, cv, whereClause, arrayOf(obj.title))
                    } else {
                        cv.put(dbManager.mealTypeTitleColumn, obj.title)
                        db.insert(tableName, null, cv)
                    }
                }

                db.setTransactionSuccessful()
            } catch (exp: Exception) {
                // Errors are ignored; the transaction ends without being marked successful.
            } finally {
                db.endTransaction()
            }
        }

        /**
         * type selects the filter: 0 returns visible rows whose active flag is 0, 1 returns hidden
         * rows whose active flag is 0, 2 returns every row whose active flag is 0, and 3 returns
         * all rows. Each result is sorted by the icon key column in ascending order, not by the
         * order column.
         */
        fun queryMealTypes(appData: CaloryApplication, type: Int): ArrayList<MealType> {
            var meals = ArrayList<MealType>()
            val reorderedMeals = ArrayList<MealType>()
            var defaultMeal: MealType? = null

            val db = appData.dbManager.writableDatabase

            val dbManager = appData.dbManager

            val isVisibleColumn = dbManager.isVisibleColumn
            val isActiveColumn = dbManager.mealTypeIsActiveColumn

            val tableName = dbManager.mealTypeTableName
            val iconKeyColumn = dbManager.iconKeyColumn

            val whereClause = when (type) {
                0 -> {
                    "SELECT * from $tableName WHERE $isVisibleColumn = 1  AND $isActiveColumn = 0 ORDER BY $iconKeyColumn ASC"
                }
                1 -> "SELECT * from $tableName WHERE $isVisibleColumn = 0 AND $isActiveColumn = 0 ORDER BY $iconKeyColumn ASC"
                2 -> "SELECT * from $tableName WHERE $isActiveColumn = 0 ORDER BY $iconKeyColumn ASC"
                3 -> "SELECT * from $tableName ORDER BY $iconKeyColumn ASC"
                else -> ""
            }


            // Columns are read by name from the SELECT * result. A null cursor or zero rows leaves
            // meals empty.
            val c: Cursor? = db!!.rawQuery(whereClause, null)
            if (c != null && c.count > 0) {
                c.moveToFirst()
                do {

                    val obj = MealType()
                    obj.title = c.getString(c.getColumnIndex(dbManager.mealTypeTitleColumn))
                    obj.name = c.getString(c.getColumnIndex(dbManager.nameColumn))
                    obj.code = c.getString(c.getColumnIndex(dbManager.codeColumn))
                    obj.subtitle = c.getString(c.getColumnIndex(dbManager.mealTypeSubtitleColumn))

                    obj.order = c.getInt(c.getColumnIndex(dbManager.mealTypeOrderColumn))

                    obj.iconKey = c.getString(c.getColumnIndex(iconKeyColumn))
                    obj.colorKey = c.getString(c.getColumnIndex(dbManager.mealTypeColorKeyColumn))
                    obj.isDefault = c.getInt(c.getColumnIndex(dbManager.mealTypeIsDefaultColumn)) == 1

                    obj.isVisible = c.getInt(c.getColumnIndex(isVisibleColumn)) == 1
                    obj.isActive = c.getInt(c.getColumnIndex(isActiveColumn)) == 1
                    obj.isEditable = c.getInt(c.getColumnIndex(dbManager.isEditableColumn)) == 1

                    obj.isSelected = c.getInt(c.getColumnIndex(dbManager.isSelectedColumn)) == 1
                    obj.count = c.getInt(c.getColumnIndex(dbManager.countColumn))

                    meals.add(obj)

                } while (c.moveToNext())
            }
            c?.close()

            // The default meal type is moved to the end of the list
            if (type == 0 || type == 2) {
                if (meals.size > 0) {
                    for (obj in meals) {
                        // Matching is by exact title equality. The matched row is held back with
                        // continue so the other rows keep their query order; for example, rows A,
                        // default, B become A, B, default.
                        if (obj.title == "DefaultMealType-EB9AD80F-1BA8-4C4D-B060-F4FFC6EC12CA") {
                            defaultMeal = obj
                            continue
                        }

                        reorderedMeals.add(obj)
                    }

                    reorderedMeals.add(defaultMeal!!)

                }



                // For types 1 and 3 this branch is skipped, so the list keeps plain query order.
                meals = reorderedMeals
            }

            return meals

        }
    }
}

/*
 * Copies plate food rows between the Food model and the plate food table, finding each column
 * through a name held by a database manager object. savePlateFoods writes a whole list inside one
 * transaction. It either inserts each food with its id or updates the row that already has that
 * id, and it stores the three flags as 1 or 0. queryPlateFoods runs a SQL string written by the
 * caller, builds one Food per result row and turns those integers back into flags by comparing
 * them with 1. The writer and the reader look up columns through separate objects, so they stay in
 * step only while both objects give the same names for the same table columns.
 */
package com.ralvotia.calory.presentation.helper.dbHelper

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase

import com.ralvotia.calory.presentation.model.Food
import com.ralvotia.calory.presentation.utils.CaloryApplication

/**
 * Holds no state, and all of its work is in companion functions that are called without an
 * instance.
 */
class DatabaseManagerPlateFood {

    companion object {

        /**
         * Writes every food in plateFoodList inside one transaction. isUpdate chooses the mode for
         * the whole list, so one call cannot save a list that mixes new and existing foods. An
         * empty list opens and commits an empty transaction and changes nothing.
         */
        fun savePlateFoods(apData: CaloryApplication, plateFoodList: ArrayList<Food>, isUpdate: Boolean) {
            val dbManager = apData.dbManager
            // The connection comes from the application's dbManager and is not opened here, so
            // this method only ends its transaction and leaves the connection open.
            val db = dbManager.writableDatabase

            // Every write in the loop belongs to this transaction. If any statement throws,
            // setTransactionSuccessful is skipped, and endTransaction rolls back the rows already
            // written for this list.
            db.beginTransaction()

            try {
                // One ContentValues object is reused for all foods. This works because each pass
                // puts the same keys again, which overwrites every value left from the previous
                // food. In update mode the id key is never put, so the id column is not rewritten.
                // In insert mode the id is overwritten for each food.
                val initialValues = ContentValues()
                for (plateFood in plateFoodList) {
                    initialValues.put(dbManager.plateFoodSortOrder, plateFood.sortOrder)
                    initialValues.put(dbManager.plateFoodCalories, plateFood.calories)
                    initialValues.put(dbManager.plateFoodTotalFat, plateFood.totalFat)
                    initialValues.put(dbManager.plateFoodSaturatedFat, plateFood.saturatedFat)
                    initialValues.put(dbManager.plateFoodTransFat, plateFood.transFat)
                    initialValues.put(dbManager.plateFoodPolyunsaturatedFat, plateFood.polyunsaturatedFat)
                    initialValues.put(dbManager.plateFoodMonounsaturatedFat, plateFood.monounsaturatedFat)
                    initialValues.put(dbManager.plateFoodCholesterol, plateFood.cholesterol)
                    initialValues.put(dbManager.plateFoodSodium, plateFood.sodium)
                    initialValues.put(dbManager.plateFoodTotalCarbohydrate, plateFood.totalCarbohydrate)
                    initialValues.put(dbManager.plateFoodDietaryFiber, plateFood.dietaryFiber)
                    initialValues.put(dbManager.plateFoodTotalSugars, plateFood.totalSugars)
                    initialValues.put(dbManager.plateFoodAddedSugars, plateFood.addedSugars)
                    initialValues.put(dbManager.plateFoodProtein, plateFood.protein)
                    initialValues.put(dbManager.plateFoodVitaminD, plateFood.vitaminD)
                    initialValues.put(dbManager.plateFoodCalcium, plateFood.calcium)
                    initialValues.put(dbManager.plateFoodIron, plateFood.iron)
                    initialValues.put(dbManager.plateFoodPotassium, plateFood.potassium)
                    initialValues.put(dbManager.plateFoodVitaminA, plateFood.vitaminA)
                    initialValues.put(dbManager.plateFoodVitaminC, plateFood.vitaminC)
                    initialValues.put(dbManager.plateFoodVitaminE, plateFood.vitaminE)
                    initialValues.put(dbManager.plateFoodVitaminK, plateFood.vitaminK)
                    initialValues.put(dbManager.plateFoodThiamin, plateFood.thiamin)
                    initialValues.put(dbManager.plateFoodRiboflavin, plateFood.riboflavin)
                    initialValues.put(dbManager.plateFoodNiacin, plateFood.niacin)
                    initialValues.put(dbManager.plateFoodVitaminB6, plateFood.vitaminB6)
                    initialValues.put(dbManager.plateFoodFolate, plateFood.folate)
                    initialValues.put(dbManager.plateFoodVitaminB12, plateFood.vitaminB12)
                    initialValues.put(dbManager.plateFoodBiotin, plateFood.biotin)
                    initialValues.put(dbManager.plateFoodPantothenicAcid, plateFood.pantothenicAcid)
                    initialValues.put(dbManager.plateFoodPhosphorus, plateFood.phosphorus)
                    initialValues.put(dbManager.plateFoodIodine, plateFood.iodine)
                    initialValues.put(dbManager.plateFoodMagnesium, plateFood.magnesium)
                    initialValues.put(dbManager.plateFoodZinc, plateFood.zinc)
                    initialValues.put(dbManager.plateFoodSelenium, plateFood.selenium)
                    initialValues.put(dbManager.plateFoodCopper, plateFood.copper)
                    initialValues.put(dbManager.plateFoodName, plateFood.name)
                    initialValues.put(dbManager.plateFoodCreatedDate, plateFood.createdDate)
                    initialValues.put(dbManager.plateFoodMealType, plateFood.mealType)
                    initialValues.put(dbManager.plateFoodBarcode, plateFood.barcode)
                    initialValues.put(dbManager.plateFoodBrandName, plateFood.brandName)
                    initialValues.put(dbManager.plateFoodPlateId, plateFood.plateId)
                    initialValues.put(dbManager.plateFoodImageUrl, plateFood.imageUrl)
                    initialValues.put(dbManager.plateFoodNotes, plateFood.notes)
                    initialValues.put(dbManager.plateFoodServingUnit, plateFood.servingUnit)
                    initialValues.put(dbManager.plateFoodServingSize, plateFood.servingSize)
                    initialValues.put(dbManager.plateFoodAlternateServingUnit, plateFood.alternateServingUnit)
                    initialValues.put(dbManager.plateFoodAlternateServingSize, plateFood.alternateServingSize)
                    initialValues.put(dbManager.plateFoodQuantity, plateFood.quantity)
                    // queryPlateFoods reads each of these flags back as true only when the stored
                    // integer is exactly 1.
                    initialValues.put(dbManager.plateFoodIsFavorite, if (plateFood.isFavorite) 1 else 0) // Store boolean as integer
                    initialValues.put(dbManager.plateFoodIsCustom, if (plateFood.isCustom) 1 else 0) // Store boolean as integer
                    initialValues.put(dbManager.plateFoodIsRecipe, if (plateFood.isRecipe) 1 else 0) // Store boolean as integer

                    // In update mode the row is matched by the food's id, passed as a bound
                    // argument. A food whose id matches no row updates nothing, and the returned
                    // row count is ignored, so no error is raised.
                    if (isUpdate) {
                        db.update(
                            dbManager.plateFoodTableName, initialValues,
                            "${dbManager.plateFoodId} = ?", arrayOf(plateFood.id)
                        )
                    } else {
                        // The id is added only for inserts, because in update mode it is the match
                        // key in the WHERE clause.
                        initialValues.put(dbManager.plateFoodId, plateFood.id)
                        // insert returns -1 instead of throwing when SQLite rejects the row, for
                        // example on a constraint violation. That result is ignored, so the loop
                        // goes on and the other rows still commit.
                        db.insert(dbManager.plateFoodTableName, null, initialValues)
                    }
                }

                // Success is marked only after the loop, so a partial list is never committed when
                // an exception escapes partway through.
                db.setTransactionSuccessful()
            } finally {
                // endTransaction runs even when an exception escapes. It commits if success was
                // marked and rolls back otherwise, and the exception still reaches the caller.
                db.endTransaction()
                // Do not close the database here
            }
        }

        /**
         * Runs query exactly as given with no bound arguments, so any values it needs must already
         * be inside the string. The result must include every plate food column read below, for
         * example by using SELECT *. For a missing column getColumnIndex returns -1, and the
         * getter then throws. Returns an empty list when no rows match.
         */
        fun queryPlateFoods(db: SQLiteDatabase, dbInstance: DatabaseManagerCreateTable, query: String): ArrayList<Food> {

            // The cursor is declared nullable so that the check below also covers a null result.
            val databaseData: Cursor? = db.rawQuery(query, null)
            val plateFoodList = ArrayList<Food>()

            try {
            // A null cursor or a result with zero rows skips the loop and leaves the list empty,
            // and the finally block still closes any cursor that exists.
            if (databaseData != null && databaseData.count > 0) {
                // A new cursor sits before the first row, so moveToFirst must run before the
                // do-while. The loop then reads the current row and advances with moveToNext until
                // that returns false after the last row.
                databaseData.moveToFirst()
                do {
                    // Each row gets a fresh Food, so no two rows share an object. Any field not
                    // read below keeps whatever Food sets by default.
                    val plateFood = Food()
                    plateFood.sortOrder = databaseData.getInt(databaseData.getColumnIndex(dbInstance.plateFoodSortOrder))
                    // Columns are read in a different order than savePlateFoods writes them. This
                    // does no harm, because each value is fetched by column name and not by
                    // position.
                    plateFood.calories = databaseData.getDouble(databaseData.getColumnIndex(dbInstance.plateFoodCalories))
                    plateFood.totalFat = databaseData.getDouble(databaseData.getColumnIndex(dbInstance.plateFoodTotalFat))
                    plateFood.saturatedFat = databaseData.getDouble(databaseData.getColumnIndex(dbInstance.plateFoodSaturatedFat))
                    plateFood.niacin = databaseData.getDouble(databaseData.getColumnIndex(dbInstance.plateFoodNiacin))
                    plateFood.transFat = databaseData.getDouble(databaseData.getColumnIndex(dbInstance.plateFoodTransFat))
                    plateFood.polyunsaturatedFat = databaseData.getDouble(databaseData.getColumnIndex(dbInstance.plateFoodPolyunsaturatedFat))
                    plateFood.monounsaturatedFat =
                        databaseData.getDouble(databaseData.getColumnIndex(dbInstance.plateFoodMonounsaturatedFat))
                    plateFood.cholesterol =
                        databaseData.getDouble(databaseData.getColumnIndex(dbInstance.plateFoodCholesterol))
                    plateFood.sodium =
                        databaseData.getDouble(databaseData.getColumnIndex(dbInstance.plateFoodSodium))
                    plateFood.totalCarbohydrate =
                        databaseData.getDouble(databaseData.getColumnIndex(dbInstance.plateFoodTotalCarbohydrate))
                    plateFood.dietaryFiber =
                        databaseData.getDouble(databaseData.getColumnIndex(dbInstance.plateFoodDietaryFiber))
                    plateFood.totalSugars =
                        databaseData.getDouble(databaseData.getColumnIndex(dbInstance.plateFoodTotalSugars))
                    plateFood.addedSugars =
                        databaseData.getDouble(databaseData.getColumnIndex(dbInstance.plateFoodAddedSugars))
                    plateFood.protein =
                        databaseData.getDouble(databaseData.getColumnIndex(dbInstance.plateFoodProtein))
                    plateFood.vitaminD =
                        databaseData.getDouble(databaseData.getColumnIndex(dbInstance.plateFoodVitaminD))
                    plateFood.calcium =
                        databaseData.getDouble(databaseData.getColumnIndex(dbInstance.plateFoodCalcium))
                    plateFood.iron =
                        databaseData.getDouble(databaseData.getColumnIndex(dbInstance.plateFoodIron))
                    plateFood.potassium =
                        databaseData.getDouble(databaseData.getColumnIndex(dbInstance.plateFoodPotassium))
                    plateFood.vitaminA =
                        databaseData.getDouble(databaseData.getColumnIndex(dbInstance.plateFoodVitaminA))
                    plateFood.vitaminC =
                        databaseData.getDouble(databaseData.getColumnIndex(dbInstance.plateFoodVitaminC))
                    plateFood.vitaminE =
                        databaseData.getDouble(databaseData.getColumnIndex(dbInstance.plateFoodVitaminE))
                    plateFood.vitaminK =
                        databaseData.getDouble(databaseData.getColumnIndex(dbInstance.plateFoodVitaminK))
                    plateFood.thiamin =
                        databaseData.getDouble(databaseData.getColumnIndex(dbInstance.plateFoodThiamin))
                    plateFood.riboflavin =
                        databaseData.getDouble(databaseData.getColumnIndex(dbInstance.plateFoodRiboflavin))
                    plateFood.vitaminB6 =
                        databaseData.getDouble(databaseData.getColumnIndex(dbInstance.plateFoodVitaminB6))
                    plateFood.folate =
                        databaseData.getDouble(databaseData.getColumnIndex(dbInstance.plateFoodFolate))
                    plateFood.vitaminB12 =
                        databaseData.getDouble(databaseData.getColumnIndex(dbInstance.plateFoodVitaminB12))
                    plateFood.biotin =
                        databaseData.getDouble(databaseData.getColumnIndex(dbInstance.plateFoodBiotin))
                    plateFood.pantothenicAcid =
                        databaseData.getDouble(databaseData.getColumnIndex(dbInstance.plateFoodPantothenicAcid))
                    plateFood.phosphorus =
                        databaseData.getDouble(databaseData.getColumnIndex(dbInstance.plateFoodPhosphorus))
                    plateFood.iodine =
                        databaseData.getDouble(databaseData.getColumnIndex(dbInstance.plateFoodIodine))
                    plateFood.magnesium =
                        databaseData.getDouble(databaseData.getColumnIndex(dbInstance.plateFoodMagnesium))
                    plateFood.zinc =
                        databaseData.getDouble(databaseData.getColumnIndex(dbInstance.plateFoodZinc))
                    plateFood.selenium =
                        databaseData.getDouble(databaseData.getColumnIndex(dbInstance.plateFoodSelenium))
                    plateFood.copper =
                        databaseData.getDouble(databaseData.getColumnIndex(dbInstance.plateFoodCopper))
                    plateFood.name =
                        databaseData.getString(databaseData.getColumnIndex(dbInstance.plateFoodName))
                    plateFood.createdDate =
                        databaseData.getString(databaseData.getColumnIndex(dbInstance.plateFoodCreatedDate))
                    plateFood.mealType = databaseData.getInt(databaseData.getColumnIndex(dbInstance.plateFoodMealType))
                    plateFood.brandName =
                        databaseData.getString(databaseData.getColumnIndex(dbInstance.plateFoodBrandName))
                    plateFood.plateId =
                        databaseData.getString(databaseData.getColumnIndex(dbInstance.plateFoodPlateId))
                    plateFood.servingUnit =
                        databaseData.getString(databaseData.getColumnIndex(dbInstance.plateFoodServingUnit))
                    plateFood.servingSize =
                        databaseData.getDouble(databaseData.getColumnIndex(dbInstance.plateFoodServingSize))
                    plateFood.alternateServingUnit =
                        databaseData.getString(databaseData.getColumnIndex(dbInstance.plateFoodAlternateServingUnit))
                    plateFood.alternateServingSize =
                        databaseData.getDouble(databaseData.getColumnIndex(dbInstance.plateFoodAlternateServingSize))
                    // The id is read back, so a list loaded here can be passed to savePlateFoods
                    // with isUpdate set to true to rewrite the same rows.
                    plateFood.id =
                        databaseData.getString(databaseData.getColumnIndex(dbInstance.plateFoodId))
                    plateFood.quantity =
                        databaseData.getDouble(databaseData.getColumnIndex(dbInstance.plateFoodQuantity))
                    plateFood.barcode =
                        databaseData.getString(databaseData.getColumnIndex(dbInstance.plateFoodBarcode))
                    // Only a stored 1 becomes true. A stored 0 becomes false, and so would a
                    // stored 2.
                    plateFood.isFavorite =
                        databaseData.getInt(databaseData.getColumnIndex(dbInstance.plateFoodIsFavorite)) == 1 // Convert int to boolean
                    plateFood.imageUrl =
                        databaseData.getString(databaseData.getColumnIndex(dbInstance.plateFoodImageUrl))
                    plateFood.notes =
                        databaseData.getString(databaseData.getColumnIndex(dbInstance.plateFoodNotes))
                    plateFood.isCustom =
                        databaseData.getInt(databaseData.getColumnIndex(dbInstance.plateFoodIsCustom)) == 1 // Convert int to boolean
                    plateFood.isRecipe =
                        databaseData.getInt(databaseData.getColumnIndex(dbInstance.plateFoodIsRecipe)) == 1 // Convert int to boolean

                    plateFoodList.add(plateFood)
                } while (databaseData.moveToNext())
            }
            } finally {
                // Closing in finally releases the cursor even if a getter throws halfway through a
                // row, and the safe call skips a null cursor.
                databaseData?.close()
            }

            // The list holds rows in the order the query returned them, or is empty when nothing
            // matched.
            return plateFoodList
        }
    }
}

package app.calory.tasks

import android.database.sqlite.SQLiteDatabase
import app.data.CaloryDatabaseHelper
import com.ralvotia.calory.utils.CaloryApplication

/**
 * The synced tables under the names that the re-upload step (GoogleSyncAction 1) reads, each with its
 * update and synced flag columns: food is the plate foods, meal the meal types, water the water presets,
 * exercise the plates, weight the weight logs and recipe my foods.
 */
class SyncTables(private val db: CaloryDatabaseHelper) {
    val writableDatabase: SQLiteDatabase
        get() = db.writableDatabase
    val foodTable get() = db.plateFoodTable
    val foodUpdatedColumn get() = db.logFoodIsCloudKitUpdate
    val foodSyncedColumn get() = db.logFoodIsCloudKitSync
    val mealTable get() = db.mealTypeTable
    val mealUpdatedColumn get() = db.mealIsCloudkitUpdate
    val mealSyncedColumn get() = db.mealIsCloudKitSync
    val waterTable get() = db.waterPresetTable
    val waterUpdatedColumn get() = db.waterPresetIsCloudKitUpdate
    val waterSyncedColumn get() = db.waterPresetIsCloudKitSync
    val exerciseTable get() = db.plateTable
    val exerciseUpdatedColumn get() = db.plateIsCloudKitUpdate
    val exerciseSyncedColumn get() = db.plateIsCloudKitSync
    val weightTable get() = db.weightLogTable
    val weightUpdatedColumn get() = db.weightLogIsCloudKitUpdate
    val weightSyncedColumn get() = db.weightLogIsCloudKitSync
    val recipeTable get() = db.myFoodsTable
    val recipeUpdatedColumn get() = db.myFoodsIsCloudKitUpdate
    val recipeSyncedColumn get() = db.myFoodsIsCloudKitSync
}

/** The synced tables of the app's database. */
fun CaloryApplication.getDatabaseHelper(): SyncTables = SyncTables(dbManager)

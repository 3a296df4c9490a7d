/*
 * Reads and writes plate rows in the SQLite table named by the application's CaloryDatabaseHelper,
 * mapping each row to and from a Plate or a PlateFirebase. Every table and column name comes from
 * the helper, so inserts, updates and queries stay aligned only while those names match the
 * schema. Boolean fields are stored as the integers 1 and 0 and read back by comparing with 1.
 * getAllPlates builds its SQL and passes it to queryPlates for the row mapping, and getPlates only
 * retypes that result. Meal logging is handed to a coroutine.
 */
package app.data;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.ui.layout.PlateLogLambda;

import async.CoroutineUtils;

import com.ralvotia.calory.model.mealtype.MealType;
import com.ralvotia.calory.model.plate.Plate;
import com.ralvotia.calory.model.plate.PlateFirebase;
import com.ralvotia.calory.utils.CaloryApplication;

import java.util.ArrayList;
import java.util.Date;

/**
 * Every member except savePlateForMeal is static, so only that method needs an instance of this
 * class.
 */
public final class PlateDao {

    /**
     * Copies every Plate field, including its unique id, into one ContentValues keyed by the
     * helper's column names and inserts it as a new row. The nullColumnHack argument can be null
     * here because the values are never empty.
     */
    public static void insertPlate(CaloryApplication application, Plate plate) {
        SQLiteDatabase writableDatabase = application.getDbManager().getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(application.getDbManager().plateCalorySize, plate.getCalorySize());
        contentValues.put(application.getDbManager().plateColorName, plate.getColorName());
        contentValues.put(application.getDbManager().plateCreationDate, plate.getCreationDate());
        contentValues.put(application.getDbManager().plateDeletionDate, plate.getDeletetion_date());
        contentValues.put(application.getDbManager().plateIconName, plate.getIconName());
        contentValues.put(application.getDbManager().plateLastUpdatedDate, plate.getLastUpdatedDate());
        contentValues.put(application.getDbManager().plateIdentifier, plate.getPlateIdentifier());
        contentValues.put(application.getDbManager().plateName, plate.getPlateName());
        contentValues.put(application.getDbManager().plateRecordId, plate.getRecord_id());
        contentValues.put(application.getDbManager().plateRecordName, plate.getRecordName());
        contentValues.put(application.getDbManager().plateSortOrder, plate.getSortOrder());
        contentValues.put(application.getDbManager().plateTotalCarbs, plate.getTotalCarbs());
        contentValues.put(application.getDbManager().plateTotalFat, plate.getTotalFat());
        contentValues.put(application.getDbManager().plateTotalProtein, plate.getTotalProtein());
        contentValues.put(application.getDbManager().plateUniqueId, plate.getUniqueId());
        // SQLite has no boolean type, so each flag is written as 1 or 0. Readers in this class
        // treat only 1 as true, so a stored 2 would read back as false.
        contentValues.put(application.getDbManager().plateIsArchived, plate.isArchived() ? 1 : 0);
        contentValues.put(application.getDbManager().plateIsCloudKitSync, plate.isCloudKitSync() ? 1 : 0);
        contentValues.put(application.getDbManager().plateIsCloudKitUpdate, plate.isCloudKitUpdate() ? 1 : 0);
        contentValues.put(application.getDbManager().plateIsDisplayName, plate.isDisplayName() ? 1 : 0);

        writableDatabase.insert(application.getDbManager().plateTable, null, contentValues);
    }
    /**
     * this method is for FireBase
     */
    public static ArrayList getPendingSyncPlates(CaloryApplication application) {
        // Selects rows whose sync flag is 0 or whose update flag is 1. For example, a row with
        // sync 0 and update 0 is included, while one with sync 1 and update 0 is not. Returns a
        // raw list of PlateFirebase objects.
        SQLiteDatabase writableDatabase = application.getDbManager().getWritableDatabase();

        // No arguments are bound; the table and column names are concatenated from the helper.
        String query = "SELECT  * FROM " + application.getDbManager().plateTable +
                " WHERE " +application.getDbManager().plateIsCloudKitSync+" = 0 OR "+ application.getDbManager().plateIsCloudKitUpdate +" = 1";
        ArrayList listplates = new ArrayList();
        Cursor cursor = writableDatabase.rawQuery(query, null);
        // The count check is required because the do-while body reads the first row before
        // moveToNext is ever tested. With no matching rows the method returns an empty list.
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {
                // Only the fields set below reach the PlateFirebase object; the sync and update
                // flags are used in the WHERE clause but are not copied.
                PlateFirebase plate = new PlateFirebase();
                String plateUniqueId = cursor.getString(cursor.getColumnIndex(application.getDbManager().plateUniqueId));
                plate.setUniqueId(plateUniqueId);
                plate.setSortOrder(cursor.getInt(cursor.getColumnIndex(application.getDbManager().plateSortOrder)));
                String platecreatedDate = cursor.getString(cursor.getColumnIndex(application.getDbManager().plateCreationDate));
                plate.setCreationDate(platecreatedDate);
                String plateDeleteDate = cursor.getString(cursor.getColumnIndex(application.getDbManager().plateDeletionDate));
                plate.setDeletetion_date(plateDeleteDate);
                String plateupdatedDate = cursor.getString(cursor.getColumnIndex(application.getDbManager().plateLastUpdatedDate));
                plate.setLastUpdatedDate(plateupdatedDate);
                String plateRecordName = cursor.getString(cursor.getColumnIndex(application.getDbManager().plateRecordName));
                plate.setRecordName(plateRecordName);
                String plateExerciseId = cursor.getString(cursor.getColumnIndex(application.getDbManager().plateRecordId));
                plate.setRecord_id(plateExerciseId);
                String plateColorname= cursor.getString(cursor.getColumnIndex(application.getDbManager().plateColorName));
                plate.setColorName(plateColorname);
                String plateIconname= cursor.getString(cursor.getColumnIndex(application.getDbManager().plateIconName));
                plate.setIconName(plateIconname);
                String plateIdentifier= cursor.getString(cursor.getColumnIndex(application.getDbManager().plateIdentifier));
                plate.setPlateIdentifier(plateIdentifier);
                String plateRecordId= cursor.getString(cursor.getColumnIndex(application.getDbManager().plateRecordId));
                plate.setRecord_id(plateRecordId);
                String plateName= cursor.getString(cursor.getColumnIndex(application.getDbManager().plateName));
                plate.setPlateName(plateName);
                // Flags decode with == 1, so any other stored integer reads as false.
                plate.setArchived((cursor.getInt(cursor.getColumnIndex(application.getDbManager().plateIsArchived)) == 1));
                plate.setDisplayName((cursor.getInt(cursor.getColumnIndex(application.getDbManager().plateIsDisplayName)) == 1));
                plate.setTotalFat(cursor.getDouble(cursor.getColumnIndex(application.getDbManager().plateTotalFat)));
                plate.setTotalCarbs(cursor.getDouble(cursor.getColumnIndex(application.getDbManager().plateTotalCarbs)));
                plate.setTotalProtein(cursor.getDouble(cursor.getColumnIndex(application.getDbManager().plateTotalProtein)));
                plate.setCalorySize(cursor.getDouble(cursor.getColumnIndex(application.getDbManager().plateCalorySize)));
                listplates.add(plate);
            } while (cursor.moveToNext());
        }
        // The cursor is closed after the loop, including when the result had no rows.
        if (cursor != null) {
            cursor.close();
        }
        return listplates;
    }
    /** getAllPlates as a list of plates (the settings screen's plate row). */
    @SuppressWarnings("unchecked")
    public static ArrayList<Plate> getPlates(CaloryApplication application, boolean isPlateTabFlow) {
        // The unchecked cast holds because queryPlates adds only Plate objects. Generics are
        // erased, so the cast checks nothing at runtime and returns the same list object.
        return (ArrayList<Plate>) getAllPlates(application, isPlateTabFlow);
    }

    /**
     * Picks one of two SELECT statements, both ordered by sort order ascending, and delegates the
     * row mapping to queryPlates. Rows with equal sort order come back in no defined order.
     */
    public static ArrayList getAllPlates(CaloryApplication application, boolean isPlateTabFlow) {
        SQLiteDatabase writableDatabase = application.getDbManager().getWritableDatabase();
        CaloryDatabaseHelper dbManager = application.getDbManager();
        String sortOrder = dbManager.plateSortOrder;
        String table = dbManager.plateTable;
        // archived plates are only included in the plate tab flow
        String query = isPlateTabFlow ? "SELECT * from " + table + " ORDER BY " + sortOrder + " ASC"
                : "SELECT * from " + table + " WHERE " + dbManager.plateIsArchived + "= 0 ORDER BY " + sortOrder + " ASC";
        return queryPlates(writableDatabase, dbManager, query);
    }

    /**
     * Runs any complete SELECT that returns the plate columns and maps each row to a Plate; no
     * arguments are bound. The result must include every column read below, because a missing
     * column makes getColumnIndex return -1 and the following cursor getter then fails.
     */
    public static ArrayList queryPlates(SQLiteDatabase database, CaloryDatabaseHelper dbManager, String selectQuery) {
        ArrayList plates = new ArrayList();
        Cursor cursor = database.rawQuery(selectQuery, null);
        // A null cursor gives an empty list, as does a result with no rows. The cursor is closed
        // only on the non-null path.
        if (cursor != null) {
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                do {
                    Plate plate = new Plate();
                    // Double.valueOf boxes the primitive read from the cursor before it is handed
                    // to the setter.
                    plate.setCalorySize(Double.valueOf(cursor.getDouble(cursor.getColumnIndex(dbManager.plateCalorySize))));
                    String colorName = cursor.getString(cursor.getColumnIndex(dbManager.plateColorName));
                    plate.setColorName(colorName);
                    String creationDate = cursor.getString(cursor.getColumnIndex(dbManager.plateCreationDate));
                    plate.setCreationDate(creationDate);
                    String deletionDate = cursor.getString(cursor.getColumnIndex(dbManager.plateDeletionDate));
                    plate.setDeletetion_date(deletionDate);
                    String iconName = cursor.getString(cursor.getColumnIndex(dbManager.plateIconName));
                    plate.setIconName(iconName);
                    String lastUpdatedDate = cursor.getString(cursor.getColumnIndex(dbManager.plateLastUpdatedDate));
                    plate.setLastUpdatedDate(lastUpdatedDate);
                    String plateIdentifier = cursor.getString(cursor.getColumnIndex(dbManager.plateIdentifier));
                    plate.setPlateIdentifier(plateIdentifier);
                    String plateName = cursor.getString(cursor.getColumnIndex(dbManager.plateName));
                    plate.setPlateName(plateName);
                    String recordId = cursor.getString(cursor.getColumnIndex(dbManager.plateRecordId));
                    plate.setRecord_id(recordId);
                    String recordName = cursor.getString(cursor.getColumnIndex(dbManager.plateRecordName));
                    plate.setRecordName(recordName);
                    String uniqueId = cursor.getString(cursor.getColumnIndex(dbManager.plateUniqueId));
                    plate.setUniqueId(uniqueId);
                    plate.setTotalCarbs(Double.valueOf(cursor.getDouble(cursor.getColumnIndex(dbManager.plateTotalCarbs))));
                    plate.setTotalFat(Double.valueOf(cursor.getDouble(cursor.getColumnIndex(dbManager.plateTotalFat))));
                    plate.setTotalProtein(Double.valueOf(cursor.getDouble(cursor.getColumnIndex(dbManager.plateTotalProtein))));
                    plate.setArchived(cursor.getInt(cursor.getColumnIndex(dbManager.plateIsArchived)) == 1);
                    plate.setCloudKitSync(cursor.getInt(cursor.getColumnIndex(dbManager.plateIsCloudKitSync)) == 1);
                    plate.setCloudKitUpdate(cursor.getInt(cursor.getColumnIndex(dbManager.plateIsCloudKitUpdate)) == 1);
                    plate.setDisplayName(cursor.getInt(cursor.getColumnIndex(dbManager.plateIsDisplayName)) == 1);
                    // The sort order is read as an int, from the same column getAllPlates uses in
                    // its ORDER BY.
                    plate.setSortOrder(cursor.getInt(cursor.getColumnIndex(dbManager.plateSortOrder)));
                    plates.add(plate);
                } while (cursor.moveToNext());
            }
            cursor.close();
        }
        return plates;
    }


    /**
     * Overwrites every column except the unique id, in each row whose unique id equals
     * plate.getUniqueId(). If no row matches, nothing changes and no row is inserted, so a new
     * plate has to go through insertPlate first.
     */
    public static void updatePlate(CaloryApplication application, Plate plate) {
        SQLiteDatabase db = application.getDbManager().getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(application.getDbManager().plateCalorySize, plate.getCalorySize());
        values.put(application.getDbManager().plateColorName, plate.getColorName());
        values.put(application.getDbManager().plateCreationDate, plate.getCreationDate());
        values.put(application.getDbManager().plateDeletionDate, plate.getDeletetion_date());
        values.put(application.getDbManager().plateIconName, plate.getIconName());
        values.put(application.getDbManager().plateLastUpdatedDate, plate.getLastUpdatedDate());
        values.put(application.getDbManager().plateIdentifier, plate.getPlateIdentifier());
        values.put(application.getDbManager().plateName, plate.getPlateName());
        values.put(application.getDbManager().plateRecordId, plate.getRecord_id());
        values.put(application.getDbManager().plateRecordName, plate.getRecordName());
        values.put(application.getDbManager().plateSortOrder, plate.getSortOrder());
        values.put(application.getDbManager().plateTotalCarbs, plate.getTotalCarbs());
        values.put(application.getDbManager().plateTotalFat, plate.getTotalFat());
        values.put(application.getDbManager().plateTotalProtein, plate.getTotalProtein());
        // Uses the same 1/0 encoding as insertPlate, so a plate read by queryPlates and written
        // back keeps its flags.
        values.put(application.getDbManager().plateIsArchived, plate.isArchived() ? 1 : 0);
        values.put(application.getDbManager().plateIsCloudKitSync, plate.isCloudKitSync() ? 1 : 0);
        values.put(application.getDbManager().plateIsCloudKitUpdate, plate.isCloudKitUpdate() ? 1 : 0);
        values.put(application.getDbManager().plateIsDisplayName, plate.isDisplayName() ? 1 : 0);
        // updating row
        db.update(application.getDbManager().plateTable, values, application.getDbManager().plateUniqueId + " = ?",
                new String[]{plate.getUniqueId()});
    }

    /**
     * Passes the plate, date, date string, source, meal type and the constant 3 to a
     * PlateLogLambda, then launches it through CoroutineUtils with this DAO as the first argument.
     * No database work happens in this method itself, and the logging's outcome is not returned to
     * the caller.
     */
    public final void savePlateForMeal(Plate plate, CaloryApplication appData, MealType mealtype, Date date, String dateString, String source) {
        CoroutineUtils.launch(this, new PlateLogLambda(appData, plate, date, dateString, source, mealtype, 3));
    }
}

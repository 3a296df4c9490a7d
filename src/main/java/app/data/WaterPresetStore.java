/*
 * Maps water presets between model objects and the water preset table, taking every table and
 * column name from the app's database helper. insertPresets writes one row per preset,
 * queryAllPresets and readPresets turn rows back into presets, updatePreset rewrites a row found
 * by its unique id, and getUnsyncedPresets picks out rows still waiting for the cloud as
 * WaterPreseFirebase objects. The two cloud flags are stored as integer 1 or 0 and read back as
 * true only for 1. Insert, update and the unsynced query all rely on that one encoding.
 */
package app.data;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.ralvotia.calory.model.waterPreset.WaterPreseFirebase;
import com.ralvotia.calory.model.waterPreset.WaterPreset;
import com.ralvotia.calory.utils.CaloryApplication;

import java.util.ArrayList;

import uh.q_2;

/** Reads and writes water preset rows. */
public final class WaterPresetStore {

    /**
     * Inserts each preset as a new row with every column filled, and an empty list writes nothing.
     * Each row is its own insert statement with no surrounding transaction.
     */
    public static void insertPresets(CaloryApplication appData, ArrayList<WaterPreset> allWaterPreset) {
        q_2.l(appData, "appData");
        SQLiteDatabase db = appData.getDbManager().getWritableDatabase();
        // The helper is the source of the table and column names used as keys below.
        CaloryDatabaseHelper databaseHelper = appData.getDbManager();
        for (WaterPreset waterPreset : allWaterPreset) {
            ContentValues values = new ContentValues();
            values.put(databaseHelper.presetName, waterPreset.getName());
            values.put(databaseHelper.presetValue, waterPreset.getValue());
            values.put(databaseHelper.presetLastUpdatedDate, waterPreset.getLastUpdatedDate());
            values.put(databaseHelper.presetRecordId, waterPreset.getRecord_id());
            values.put(databaseHelper.presetRecordName, waterPreset.getRecord_name());
            values.put(databaseHelper.presetSortedOrder, waterPreset.getSortedOrder());
            values.put(databaseHelper.presetType, waterPreset.getType());
            values.put(databaseHelper.presetUniqueId, waterPreset.getUniqueId());
            // Booleans are stored as 1 or 0, the values that getUnsyncedPresets and readPresets
            // test against.
            values.put(
                    databaseHelper.presetCloudKitSync,
                    waterPreset.isCloudKitSync() ? Integer.valueOf(1) : Integer.valueOf(0));
            values.put(
                    databaseHelper.presetCloudKitUpdate,
                    waterPreset.isCloudKitUpdate() ? Integer.valueOf(1) : Integer.valueOf(0));
            q_2.h(db);
            db.insert(databaseHelper.waterPresetTable, null, values);
        }
    }

    /**
     * Returns presets that were never synced (sync flag 0) or that changed since their last sync
     * (update flag 1). For example, a row with sync=1 and update=0 is skipped, while rows with
     * sync=0, update=0 and with sync=1, update=1 are both returned. Only name, last updated date,
     * sort order, type, unique id and value are copied. The record id, record name and the flags
     * themselves are left out.
     */
    public static ArrayList<WaterPreseFirebase> getUnsyncedPresets(CaloryApplication appData) {
        SQLiteDatabase db = appData.getDbManager().getWritableDatabase();
        CaloryDatabaseHelper databaseHelper = appData.getDbManager();
        ArrayList<WaterPreseFirebase> allWaterPreset = new ArrayList<>();
        String selectQuery = "SELECT  * FROM "
                + databaseHelper.waterPresetTable
                + " WHERE "
                + databaseHelper.presetCloudKitSync
                + " = 0 OR "
                + databaseHelper.presetCloudKitUpdate
                + " = 1";

        q_2.h(db);
        Cursor cursor = db.rawQuery(selectQuery, null);
        // The do-while reads a row before it tests for more, so this count check keeps it from
        // reading when nothing matches. In that case the caller gets an empty list.
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {
                WaterPreseFirebase waterPreset = new WaterPreseFirebase();
                String nameStr = cursor.getString(cursor.getColumnIndex(databaseHelper.presetName));
                q_2.k(nameStr, "getString(...)");
                waterPreset.setName(nameStr);
                String LastUpdatedDateStr = cursor.getString(cursor.getColumnIndex(databaseHelper.presetLastUpdatedDate));
                q_2.k(LastUpdatedDateStr, "getString(...)");
                waterPreset.setLastUpdatedDate(LastUpdatedDateStr);
                waterPreset.setSortedOrder(cursor.getInt(cursor.getColumnIndex(databaseHelper.presetSortedOrder)));
                waterPreset.setType(cursor.getInt(cursor.getColumnIndex(databaseHelper.presetType)));
                waterPreset.setUniqueId(cursor.getString(cursor.getColumnIndex(databaseHelper.presetUniqueId)));
                waterPreset.setValue(cursor.getDouble(cursor.getColumnIndex(databaseHelper.presetValue)));
                allWaterPreset.add(waterPreset);
            } while (cursor.moveToNext());
        }
        // The cursor is closed whether or not any rows were found.
        if (cursor != null) {
            cursor.close();
        }
        return allWaterPreset;
    }

    /**
     * Reads every row with no ORDER BY, so the list follows SQLite's row order and is not sorted
     * by the sort order column.
     */
    public static ArrayList<WaterPreset> queryAllPresets(CaloryApplication appData) {
        SQLiteDatabase db = appData.getDbManager().getWritableDatabase();
        CaloryDatabaseHelper databaseHelper = appData.getDbManager();
        String query = "SELECT * from " + databaseHelper.waterPresetTable + " ";
        q_2.h(db);
        return readPresets(db, databaseHelper, query);
    }

    /**
     * Runs any SELECT the caller supplies as raw SQL with no bound arguments, and maps each row
     * into a WaterPreset, including record id, record name and both flags. The query must return
     * every column named below, because each one is looked up by name.
     */
    public static ArrayList<WaterPreset> readPresets(SQLiteDatabase db, CaloryDatabaseHelper databaseHelper, String query) {
        q_2.l(query, "query");
        ArrayList<WaterPreset> allWaterPreset = new ArrayList<>();
        Cursor cursor = db.rawQuery(query, null);
        if (cursor != null) {
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                do {
                    WaterPreset waterPreset = new WaterPreset();
                    waterPreset.setValue(cursor.getDouble(cursor.getColumnIndex(databaseHelper.presetValue)));
                    waterPreset.setUniqueId(cursor.getString(cursor.getColumnIndex(databaseHelper.presetUniqueId)));
                    String recordName = cursor.getString(cursor.getColumnIndex(databaseHelper.presetRecordName));
                    q_2.k(recordName, "getString(...)");
                    waterPreset.setRecord_name(recordName);
                    boolean z = false;
                    // Each flag is true only when its column holds exactly 1; 0 or any other
                    // integer reads as false.
                    waterPreset.setCloudKitSync(cursor.getInt(cursor.getColumnIndex(databaseHelper.presetCloudKitSync)) == 1);
                    if (cursor.getInt(cursor.getColumnIndex(databaseHelper.presetCloudKitUpdate)) == 1) {
                        z = true;
                    }
                    waterPreset.setCloudKitUpdate(z);
                    String lastUpdatedDate = cursor.getString(cursor.getColumnIndex(databaseHelper.presetLastUpdatedDate));
                    q_2.k(lastUpdatedDate, "getString(...)");
                    waterPreset.setLastUpdatedDate(lastUpdatedDate);
                    String recordId = cursor.getString(cursor.getColumnIndex(databaseHelper.presetRecordId));
                    q_2.k(recordId, "getString(...)");
                    waterPreset.setRecord_id(recordId);
                    String name = cursor.getString(cursor.getColumnIndex(databaseHelper.presetName));
                    q_2.k(name, "getString(...)");
                    waterPreset.setName(name);
                    waterPreset.setType(cursor.getInt(cursor.getColumnIndex(databaseHelper.presetType)));
                    waterPreset.setSortedOrder(cursor.getInt(cursor.getColumnIndex(databaseHelper.presetSortedOrder)));
                    allWaterPreset.add(waterPreset);
                } while (cursor.moveToNext());
            }
            // Closed inside the null check, after all rows have been copied into the list.
            cursor.close();
        }
        return allWaterPreset;
    }

    /**
     * Rewrites value, last updated date, name and both cloud flags of the row whose unique id
     * matches the preset. Record id, record name, type and sort order stay as stored. If no row
     * has that id, nothing changes. The id is bound as an argument and not pasted into the SQL.
     */
    public static void updatePreset(CaloryApplication appData, WaterPreset preset) {
        SQLiteDatabase db = appData.getDbManager().getWritableDatabase();
        CaloryDatabaseHelper databaseHelper = appData.getDbManager();
        ContentValues values = new ContentValues();
        values.put(databaseHelper.presetValue, preset.getValue());
        values.put(databaseHelper.presetLastUpdatedDate, preset.getLastUpdatedDate());
        values.put(databaseHelper.presetName, preset.getName());
        values.put(databaseHelper.presetCloudKitSync, preset.isCloudKitSync() ? Integer.valueOf(1) : Integer.valueOf(0));
        values.put(databaseHelper.presetCloudKitUpdate, preset.isCloudKitUpdate() ? Integer.valueOf(1) : Integer.valueOf(0));
        q_2.h(db);
        db.update(
                databaseHelper.waterPresetTable,
                values,
                databaseHelper.presetUniqueId + " = ?",
                new String[]{preset.getUniqueId()});
    }
}

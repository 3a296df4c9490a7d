/*
 * Moves recent food-log entries between the recent-log SQLite table and model objects, with every
 * table and column name read from the CaloryDatabaseHelper that getDbManager() returns. saveLog
 * writes a RecentCaloryLog either as an insert or as an update keyed by unique id, and readLogs
 * and readFirstLog rebuild RecentCaloryLog objects from cursor rows. loadUnsyncedLogs picks rows
 * whose cloud sync flag is 0 or whose cloud update flag is 1, and maps them to RecentLogFirebase
 * objects. addFromCaloryLog copies a CaloryLog into a new entry flagged so that this query selects
 * it, then stores it through saveLog. The class keeps no fields, so all shared state lives in the
 * database.
 */
package app.data;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.ralvotia.calory.model.caloryLog.CaloryLog;
import com.ralvotia.calory.model.recentlog.RecentCaloryLog;
import com.ralvotia.calory.model.recentlog.RecentLogFirebase;
import com.ralvotia.calory.utils.CaloryApplication;

import java.util.ArrayList;
import java.util.UUID;

import async.CoroutineUtils;
import app.billing.DateHelper;
import uh.q_2;

/**
 * Has no fields, so any instance behaves like any other. Every method except syncLogs is static
 * and works only through the database handle and helper reached from the CaloryApplication
 * argument, or through the cursor and helper passed in.
 */
public final class RecentLogRepository {

    /**
     * Puts the list and the application, with the constant 4, into a new LogSyncTask, and passes
     * that task to CoroutineUtils.runAsync with this repository as its first argument. Nothing in
     * this method reads the list's contents. Its element type is raw, so the compiler does not
     * check what the list holds, and the work done on it is left to LogSyncTask.
     */
    public final void syncLogs(CaloryApplication appData, ArrayList list) {
        q_2.l(list, "uniqueId");
        q_2.l(appData, "appData");
        CoroutineUtils.runAsync(this, new LogSyncTask(list, appData, 4));
    }

    // Returns up to 50 recent logs that still have to be uploaded or updated in the cloud.
    public static ArrayList loadUnsyncedLogs(CaloryApplication caloryApplication) {
        // Only a SELECT runs on this handle, even though it comes from getWritableDatabase. The
        // helper is fetched again on the next line to supply the table and column names used in
        // the query and in the mapping.
        SQLiteDatabase readableDatabase = caloryApplication.getDbManager().getWritableDatabase();
        CaloryDatabaseHelper caloryDatabaseHelper = caloryApplication.getDbManager();
        // A row qualifies when either condition holds: the cloud sync flag is 0, or the cloud
        // update flag is 1. Results are sorted by the last-updated column in ascending order and
        // capped at 50. With 70 qualifying rows, the 50 with the lowest values come back and the
        // other 20 wait for a later call. Until other code changes the flags on those 50,
        // repeating the call returns the same rows. The names are concatenated straight into the
        // SQL, so they must be plain identifiers.
        String stringBuilder = "SELECT  * FROM " + caloryDatabaseHelper.recentLogTable + " WHERE " + caloryDatabaseHelper.cloudKitSyncColumn + " = 0 OR " + caloryDatabaseHelper.cloudKitUpdateColumn + " = 1 ORDER BY " + caloryDatabaseHelper.recentLogLastUpdatedDate + " ASC Limit 50";
        q_2.h(readableDatabase);
        // No selection arguments are bound because the query has no placeholders. The cursor
        // opened here is closed only after the mapping loop finishes.
        Cursor rawQuery = readableDatabase.rawQuery(stringBuilder, null);
        ArrayList arrayList = new ArrayList();
        // The do-while body below reads a row before any check runs, so this count test is what
        // keeps an empty result from being read. With zero matches the method returns an empty
        // list, not null.
        if (rawQuery.getCount() > 0) {
            // The boolean result is not checked because a positive count guarantees that row 0
            // exists.
            rawQuery.moveToFirst();
            do {
                // A new RecentLogFirebase is built for each row. Unlike readLogs, this mapping
                // never reads the health UUID, the health sync flag or either cloud flag column,
                // so those properties keep whatever value the object starts with.
                RecentLogFirebase recentLogFirebase = new RecentLogFirebase();
                // Each getColumnIndex call looks the column up by name on every row and returns -1
                // for a name missing from the result. SELECT * returns the table's columns, so the
                // lookups depend on the helper's names matching the schema. Because values are
                // read by name, the order of these setter calls does not matter.
                recentLogFirebase.setCaloryType(rawQuery.getInt(rawQuery.getColumnIndex(caloryDatabaseHelper.caloryTypeColumn)));
                String string = rawQuery.getString(rawQuery.getColumnIndex(caloryDatabaseHelper.recentLogClient));
                q_2.k(string, "getString(...)");
                recentLogFirebase.setClient(string);
                String string2 = rawQuery.getString(rawQuery.getColumnIndex(caloryDatabaseHelper.recentLogColorName));
                q_2.k(string2, "getString(...)");
                recentLogFirebase.setColor_name(string2);
                recentLogFirebase.setDtMonth(rawQuery.getInt(rawQuery.getColumnIndex(caloryDatabaseHelper.recentLogDtMonth)));
                String string3 = rawQuery.getString(rawQuery.getColumnIndex(caloryDatabaseHelper.recentLogDtString));
                q_2.k(string3, "getString(...)");
                recentLogFirebase.setDtString(string3);
                // The caffeine column name goes through a local that is used once. It works the
                // same way as the direct helper reads on the following lines.
                String str = caloryDatabaseHelper.fieldCaffeineColumn;
                recentLogFirebase.setField_caffeine(rawQuery.getDouble(rawQuery.getColumnIndex(str)));
                // Nutrient values are copied one to one as doubles. Protein is read last here but
                // sits in a different place in saveLog, which is harmless because every value is
                // addressed by column name.
                recentLogFirebase.setField_calcium(rawQuery.getDouble(rawQuery.getColumnIndex(caloryDatabaseHelper.fieldCalciumColumn)));
                recentLogFirebase.setField_carbs(rawQuery.getDouble(rawQuery.getColumnIndex(caloryDatabaseHelper.fieldCarbsColumn)));
                recentLogFirebase.setField_cholesterol(rawQuery.getDouble(rawQuery.getColumnIndex(caloryDatabaseHelper.fieldCholesterolColumn)));
                recentLogFirebase.setField_energy(rawQuery.getDouble(rawQuery.getColumnIndex(caloryDatabaseHelper.fieldEnergyColumn)));
                recentLogFirebase.setField_fat(rawQuery.getDouble(rawQuery.getColumnIndex(caloryDatabaseHelper.fieldFatColumn)));
                recentLogFirebase.setField_fatty_acids_monounsaturated(rawQuery.getDouble(rawQuery.getColumnIndex(caloryDatabaseHelper.fieldFattyAcidsMonounsaturatedColumn)));
                recentLogFirebase.setField_fatty_acids_polyunsaturated(rawQuery.getDouble(rawQuery.getColumnIndex(caloryDatabaseHelper.fieldFattyAcidsPolyunsaturatedColumn)));
                recentLogFirebase.setField_fatty_acids_saturated(rawQuery.getDouble(rawQuery.getColumnIndex(caloryDatabaseHelper.fieldFattyAcidsSaturatedColumn)));
                recentLogFirebase.setField_fatty_acids_total_trans(rawQuery.getDouble(rawQuery.getColumnIndex(caloryDatabaseHelper.fieldFattyAcidsTotalTransColumn)));
                recentLogFirebase.setField_fibre(rawQuery.getDouble(rawQuery.getColumnIndex(caloryDatabaseHelper.fieldFibreColumn)));
                recentLogFirebase.setField_folate(rawQuery.getDouble(rawQuery.getColumnIndex(caloryDatabaseHelper.fieldFolateColumn)));
                recentLogFirebase.setField_iron(rawQuery.getDouble(rawQuery.getColumnIndex(caloryDatabaseHelper.fieldIronColumn)));
                recentLogFirebase.setField_magnesium(rawQuery.getDouble(rawQuery.getColumnIndex(caloryDatabaseHelper.fieldMagnesiumColumn)));
                recentLogFirebase.setField_niacin(rawQuery.getDouble(rawQuery.getColumnIndex(caloryDatabaseHelper.fieldNiacinColumn)));
                recentLogFirebase.setField_phosphorus(rawQuery.getDouble(rawQuery.getColumnIndex(caloryDatabaseHelper.fieldPhosphorusColumn)));
                recentLogFirebase.setField_potassium(rawQuery.getDouble(rawQuery.getColumnIndex(caloryDatabaseHelper.fieldPotassiumColumn)));
                recentLogFirebase.setField_riboflavin(rawQuery.getDouble(rawQuery.getColumnIndex(caloryDatabaseHelper.fieldRiboflavinColumn)));
                recentLogFirebase.setField_sodium(rawQuery.getDouble(rawQuery.getColumnIndex(caloryDatabaseHelper.fieldSodiumColumn)));
                recentLogFirebase.setField_sugar(rawQuery.getDouble(rawQuery.getColumnIndex(caloryDatabaseHelper.fieldSugarColumn)));
                recentLogFirebase.setField_added_sugars(rawQuery.getDouble(rawQuery.getColumnIndex(caloryDatabaseHelper.fieldAddedSugarsColumn)));
                recentLogFirebase.setField_thiamin(rawQuery.getDouble(rawQuery.getColumnIndex(caloryDatabaseHelper.fieldThiaminColumn)));
                recentLogFirebase.setField_vitamin_E(rawQuery.getDouble(rawQuery.getColumnIndex(caloryDatabaseHelper.fieldVitaminEColumn)));
                recentLogFirebase.setField_vitaminA(rawQuery.getDouble(rawQuery.getColumnIndex(caloryDatabaseHelper.fieldVitaminAColumn)));
                recentLogFirebase.setField_vitaminA_IU(rawQuery.getDouble(rawQuery.getColumnIndex(caloryDatabaseHelper.fieldVitaminAIUColumn)));
                recentLogFirebase.setField_vitaminB6(rawQuery.getDouble(rawQuery.getColumnIndex(caloryDatabaseHelper.fieldVitaminB6Column)));
                recentLogFirebase.setField_vitaminB12(rawQuery.getDouble(rawQuery.getColumnIndex(caloryDatabaseHelper.fieldVitaminB12Column)));
                recentLogFirebase.setField_vitaminC(rawQuery.getDouble(rawQuery.getColumnIndex(caloryDatabaseHelper.fieldVitaminCColumn)));
                recentLogFirebase.setField_vitaminD(rawQuery.getDouble(rawQuery.getColumnIndex(caloryDatabaseHelper.fieldVitaminDColumn)));
                recentLogFirebase.setField_vitaminD_D2_plus_D3(rawQuery.getDouble(rawQuery.getColumnIndex(caloryDatabaseHelper.fieldVitaminDD2PlusD3Column)));
                recentLogFirebase.setField_vitaminK(rawQuery.getDouble(rawQuery.getColumnIndex(caloryDatabaseHelper.fieldVitaminKColumn)));
                recentLogFirebase.setField_water(rawQuery.getDouble(rawQuery.getColumnIndex(caloryDatabaseHelper.fieldWaterColumn)));
                recentLogFirebase.setField_zinc(rawQuery.getDouble(rawQuery.getColumnIndex(caloryDatabaseHelper.fieldZincColumn)));
                recentLogFirebase.setField_protein(rawQuery.getDouble(rawQuery.getColumnIndex(caloryDatabaseHelper.fieldProteinColumn)));
                // String columns are read with getString, which returns null when the cell holds
                // SQL NULL.
                String string4 = rawQuery.getString(rawQuery.getColumnIndex(caloryDatabaseHelper.foodNameColumn));
                q_2.k(string4, "getString(...)");
                recentLogFirebase.setFood_name(string4);
                recentLogFirebase.setFoodType(rawQuery.getInt(rawQuery.getColumnIndex(caloryDatabaseHelper.foodTypeColumn)));
                recentLogFirebase.setGoalValue(rawQuery.getDouble(rawQuery.getColumnIndex(caloryDatabaseHelper.goalValueColumn)));
                String string5 = rawQuery.getString(rawQuery.getColumnIndex(caloryDatabaseHelper.iconNameColumn));
                q_2.k(string5, "getString(...)");
                recentLogFirebase.setIconName(string5);
                // This is the same column the query sorts on, so the returned list is in ascending
                // order of this value.
                String string6 = rawQuery.getString(rawQuery.getColumnIndex(caloryDatabaseHelper.recentLogLastUpdatedDate));
                q_2.k(string6, "getString(...)");
                recentLogFirebase.setLastUpdatedDate(string6);
                // Meal category, like calory type and food type, is read as an int with no range
                // check.
                recentLogFirebase.setMealCategory(rawQuery.getInt(rawQuery.getColumnIndex(caloryDatabaseHelper.mealCategoryColumn)));
                String string7 = rawQuery.getString(rawQuery.getColumnIndex(caloryDatabaseHelper.ndbnoColumn));
                q_2.k(string7, "getString(...)");
                recentLogFirebase.setNdbno(string7);
                String string8 = rawQuery.getString(rawQuery.getColumnIndex(caloryDatabaseHelper.noteColumn));
                q_2.k(string8, "getString(...)");
                recentLogFirebase.setNote(string8);
                // The plate unique id read here is a separate column from the plate food unique id
                // on the next lines. addFromCaloryLog fills that second column with the source
                // CaloryLog's unique id.
                String string9 = rawQuery.getString(rawQuery.getColumnIndex(caloryDatabaseHelper.recentLogPlateUniqueId));
                q_2.k(string9, "getString(...)");
                recentLogFirebase.setPlate_uniqueId(string9);
                String string10 = rawQuery.getString(rawQuery.getColumnIndex(caloryDatabaseHelper.plateFoodUniqueIdColumn));
                q_2.k(string10, "getString(...)");
                recentLogFirebase.setPlateFoodUniqueId(string10);
                String string11 = rawQuery.getString(rawQuery.getColumnIndex(caloryDatabaseHelper.plateNameColumn));
                q_2.k(string11, "getString(...)");
                recentLogFirebase.setPlateName(string11);
                String string12 = rawQuery.getString(rawQuery.getColumnIndex(caloryDatabaseHelper.recordIdColumn));
                q_2.k(string12, "getString(...)");
                recentLogFirebase.setRecord_id(string12);
                String string13 = rawQuery.getString(rawQuery.getColumnIndex(caloryDatabaseHelper.recordNameColumn));
                q_2.k(string13, "getString(...)");
                recentLogFirebase.setRecord_name(string13);
                String string14 = rawQuery.getString(rawQuery.getColumnIndex(caloryDatabaseHelper.servingSizeColumn));
                q_2.k(string14, "getString(...)");
                recentLogFirebase.setServingSize(string14);
                // Serving size is spread over a text column, two numeric columns (eqv and qty) and
                // a text unit. They are read back with the same types saveLog writes them with.
                recentLogFirebase.setServingSize_eqv(rawQuery.getDouble(rawQuery.getColumnIndex(caloryDatabaseHelper.servingSizeEqvColumn)));
                String string15 = rawQuery.getString(rawQuery.getColumnIndex(caloryDatabaseHelper.servingSizeEunitColumn));
                q_2.k(string15, "getString(...)");
                recentLogFirebase.setServingSize_eunit(string15);
                recentLogFirebase.setServingSize_qty(rawQuery.getDouble(rawQuery.getColumnIndex(caloryDatabaseHelper.servingSizeQtyColumn)));
                String string16 = rawQuery.getString(rawQuery.getColumnIndex(caloryDatabaseHelper.sourceColumn));
                q_2.k(string16, "getString(...)");
                recentLogFirebase.setSource(string16);
                String string17 = rawQuery.getString(rawQuery.getColumnIndex(caloryDatabaseHelper.recentLogTimestamp));
                q_2.k(string17, "getString(...)");
                recentLogFirebase.setTimestamp(string17);
                // This value is the key that saveLog's update path matches on. It is what links an
                // object returned here to its row in the table.
                String string18 = rawQuery.getString(rawQuery.getColumnIndex(caloryDatabaseHelper.recentLogUniqueId));
                q_2.k(string18, "getString(...)");
                recentLogFirebase.setUniqueId(string18);
                recentLogFirebase.setUsedQuantity(rawQuery.getDouble(rawQuery.getColumnIndex(caloryDatabaseHelper.usedQuantityColumn)));
                // Flags are stored as integers, and only exactly 1 maps to true; 0 or any other
                // value, such as 2, gives false. saveLog writes these flags as 1 or 0, which keeps
                // the round trip exact.
                recentLogFirebase.setArchived(rawQuery.getInt(rawQuery.getColumnIndex(caloryDatabaseHelper.archivedColumn)) == 1);
                recentLogFirebase.setAddedSugarsMigrated(rawQuery.getInt(rawQuery.getColumnIndex(caloryDatabaseHelper.addedSugarsMigratedColumn)) == 1);
                recentLogFirebase.setUseageCount(rawQuery.getInt(rawQuery.getColumnIndex(caloryDatabaseHelper.usageCountColumn)));
                recentLogFirebase.setSummary(rawQuery.getInt(rawQuery.getColumnIndex(caloryDatabaseHelper.summaryColumn)) == 1);
                // Objects are appended in cursor order, so the list keeps the query's ascending
                // last-updated order.
                arrayList.add(recentLogFirebase);
            } while (rawQuery.moveToNext());
        }
        // The cursor is closed once the loop ends. The returned objects hold values read out of
        // it, so they stay usable after the close.
        rawQuery.close();
        return arrayList;
    }

    // Updates the row with the log's unique id when isUpdate is set, inserts a new row otherwise.
    public static void saveLog(CaloryApplication caloryApplication, RecentCaloryLog recentCaloryLog, boolean z) {
        q_2.l(caloryApplication, "appData");
        // Both the insert and the update go through this writable handle. Each call writes a
        // single row and opens no transaction here, so each write stands on its own.
        SQLiteDatabase writableDatabase = caloryApplication.getDbManager().getWritableDatabase();
        CaloryDatabaseHelper caloryDatabaseHelper = caloryApplication.getDbManager();
        // ContentValues maps each column name to a value. Every column listed below is put on both
        // paths, but the unique id is added only on the insert path.
        ContentValues contentValues = new ContentValues();
        // put is overloaded on the value's type, so each getter's return type decides how its
        // value is stored. A null returned by a getter is stored as SQL NULL.
        contentValues.put(caloryDatabaseHelper.caloryTypeColumn, recentCaloryLog.getCaloryType());
        contentValues.put(caloryDatabaseHelper.recentLogClient, recentCaloryLog.getClient());
        contentValues.put(caloryDatabaseHelper.recentLogColorName, recentCaloryLog.getColor_name());
        // Month and date string are stored as two separate columns, taken from two getters, and
        // are not checked against each other.
        contentValues.put(caloryDatabaseHelper.recentLogDtMonth, recentCaloryLog.getDtMonth());
        contentValues.put(caloryDatabaseHelper.recentLogDtString, recentCaloryLog.getDtString());
        contentValues.put(caloryDatabaseHelper.fieldCaffeineColumn, recentCaloryLog.getField_caffeine());
        contentValues.put(caloryDatabaseHelper.fieldCalciumColumn, recentCaloryLog.getField_calcium());
        contentValues.put(caloryDatabaseHelper.fieldCarbsColumn, recentCaloryLog.getField_carbs());
        contentValues.put(caloryDatabaseHelper.fieldCholesterolColumn, recentCaloryLog.getField_cholesterol());
        contentValues.put(caloryDatabaseHelper.fieldEnergyColumn, recentCaloryLog.getField_energy());
        contentValues.put(caloryDatabaseHelper.fieldFatColumn, recentCaloryLog.getField_fat());
        contentValues.put(caloryDatabaseHelper.fieldFattyAcidsMonounsaturatedColumn, recentCaloryLog.getField_fatty_acids_monounsaturated());
        contentValues.put(caloryDatabaseHelper.fieldFattyAcidsPolyunsaturatedColumn, recentCaloryLog.getField_fatty_acids_polyunsaturated());
        contentValues.put(caloryDatabaseHelper.fieldFattyAcidsSaturatedColumn, recentCaloryLog.getField_fatty_acids_saturated());
        contentValues.put(caloryDatabaseHelper.fieldFattyAcidsTotalTransColumn, recentCaloryLog.getField_fatty_acids_total_trans());
        contentValues.put(caloryDatabaseHelper.fieldFibreColumn, recentCaloryLog.getField_fibre());
        contentValues.put(caloryDatabaseHelper.fieldFolateColumn, recentCaloryLog.getField_folate());
        contentValues.put(caloryDatabaseHelper.fieldIronColumn, recentCaloryLog.getField_iron());
        contentValues.put(caloryDatabaseHelper.fieldMagnesiumColumn, recentCaloryLog.getField_magnesium());
        contentValues.put(caloryDatabaseHelper.fieldNiacinColumn, recentCaloryLog.getField_niacin());
        contentValues.put(caloryDatabaseHelper.fieldPhosphorusColumn, recentCaloryLog.getField_phosphorus());
        contentValues.put(caloryDatabaseHelper.fieldPotassiumColumn, recentCaloryLog.getField_potassium());
        // Protein is put here, between potassium and riboflavin, while the readers read it last.
        // Keys are column names, so the order makes no difference.
        contentValues.put(caloryDatabaseHelper.fieldProteinColumn, recentCaloryLog.getField_protein());
        contentValues.put(caloryDatabaseHelper.fieldRiboflavinColumn, recentCaloryLog.getField_riboflavin());
        contentValues.put(caloryDatabaseHelper.fieldSodiumColumn, recentCaloryLog.getField_sodium());
        contentValues.put(caloryDatabaseHelper.fieldSugarColumn, recentCaloryLog.getField_sugar());
        contentValues.put(caloryDatabaseHelper.fieldAddedSugarsColumn, recentCaloryLog.getField_added_sugars());
        contentValues.put(caloryDatabaseHelper.fieldThiaminColumn, recentCaloryLog.getField_thiamin());
        contentValues.put(caloryDatabaseHelper.fieldVitaminEColumn, recentCaloryLog.getField_vitamin_E());
        contentValues.put(caloryDatabaseHelper.fieldVitaminAColumn, recentCaloryLog.getField_vitaminA());
        contentValues.put(caloryDatabaseHelper.fieldVitaminAIUColumn, recentCaloryLog.getField_vitaminA_IU());
        contentValues.put(caloryDatabaseHelper.fieldVitaminB6Column, recentCaloryLog.getField_vitaminB6());
        contentValues.put(caloryDatabaseHelper.fieldVitaminB12Column, recentCaloryLog.getField_vitaminB12());
        contentValues.put(caloryDatabaseHelper.fieldVitaminCColumn, recentCaloryLog.getField_vitaminC());
        contentValues.put(caloryDatabaseHelper.fieldVitaminDColumn, recentCaloryLog.getField_vitaminD());
        contentValues.put(caloryDatabaseHelper.fieldVitaminDD2PlusD3Column, recentCaloryLog.getField_vitaminD_D2_plus_D3());
        contentValues.put(caloryDatabaseHelper.fieldVitaminKColumn, recentCaloryLog.getField_vitaminK());
        contentValues.put(caloryDatabaseHelper.fieldWaterColumn, recentCaloryLog.getField_water());
        contentValues.put(caloryDatabaseHelper.fieldZincColumn, recentCaloryLog.getField_zinc());
        contentValues.put(caloryDatabaseHelper.foodNameColumn, recentCaloryLog.getFood_name());
        contentValues.put(caloryDatabaseHelper.iconNameColumn, recentCaloryLog.getIconName());
        contentValues.put(caloryDatabaseHelper.foodTypeColumn, recentCaloryLog.getFoodType());
        contentValues.put(caloryDatabaseHelper.goalValueColumn, recentCaloryLog.getGoalValue());
        // The health UUID is written here. readLogs and readFirstLog read it back, but
        // loadUnsyncedLogs never does.
        contentValues.put(caloryDatabaseHelper.healthUUIDColumn, recentCaloryLog.getHealthUUID());
        // The caller's last-updated value is stored unchanged. Because loadUnsyncedLogs sorts on
        // this column, the caller decides where the row falls in that query's order.
        contentValues.put(caloryDatabaseHelper.recentLogLastUpdatedDate, recentCaloryLog.getLastUpdatedDate());
        contentValues.put(caloryDatabaseHelper.mealCategoryColumn, recentCaloryLog.getMealCategory());
        contentValues.put(caloryDatabaseHelper.ndbnoColumn, recentCaloryLog.getNdbno());
        contentValues.put(caloryDatabaseHelper.noteColumn, recentCaloryLog.getNote());
        contentValues.put(caloryDatabaseHelper.recentLogPlateUniqueId, recentCaloryLog.getPlate_uniqueId());
        contentValues.put(caloryDatabaseHelper.plateFoodUniqueIdColumn, recentCaloryLog.getPlateFoodUniqueId());
        contentValues.put(caloryDatabaseHelper.plateNameColumn, recentCaloryLog.getPlateName());
        contentValues.put(caloryDatabaseHelper.recordIdColumn, recentCaloryLog.getRecord_id());
        contentValues.put(caloryDatabaseHelper.recordNameColumn, recentCaloryLog.getRecord_name());
        // Serving size is stored as a text column, two doubles and a text unit, the same split the
        // readers decode.
        contentValues.put(caloryDatabaseHelper.servingSizeColumn, recentCaloryLog.getServingSize());
        contentValues.put(caloryDatabaseHelper.servingSizeEqvColumn, recentCaloryLog.getServingSize_eqv());
        contentValues.put(caloryDatabaseHelper.servingSizeEunitColumn, recentCaloryLog.getServingSize_eunit());
        contentValues.put(caloryDatabaseHelper.servingSizeQtyColumn, recentCaloryLog.getServingSize_qty());
        contentValues.put(caloryDatabaseHelper.sourceColumn, recentCaloryLog.getSource());
        contentValues.put(caloryDatabaseHelper.recentLogTimestamp, recentCaloryLog.getTimestamp());
        // Used quantity and usage count are stored exactly as their getters return them, so
        // saveLog never increments the count itself. addFromCaloryLog raises the count before
        // calling here.
        contentValues.put(caloryDatabaseHelper.usedQuantityColumn, recentCaloryLog.getUsedQuantity());
        contentValues.put(caloryDatabaseHelper.usageCountColumn, recentCaloryLog.getUsageCount());
        // Booleans become 1 or 0, the encoding that every reader in this class tests with == 1.
        contentValues.put(caloryDatabaseHelper.archivedColumn, recentCaloryLog.isArchived() ? 1 : 0);
        contentValues.put(caloryDatabaseHelper.addedSugarsMigratedColumn, recentCaloryLog.isAddedSugarsMigrated() ? 1 : 0);
        contentValues.put(caloryDatabaseHelper.summaryColumn, recentCaloryLog.isSummary() ? 1 : 0);
        contentValues.put(caloryDatabaseHelper.healthKitSyncColumn, recentCaloryLog.getHealthKitSync() ? 1 : 0);
        // These two flags decide whether loadUnsyncedLogs picks the row: a sync value of false (0)
        // or an update value of true (1) makes it eligible. addFromCaloryLog passes false and
        // true, so its rows qualify on both counts.
        contentValues.put(caloryDatabaseHelper.cloudKitSyncColumn, recentCaloryLog.isCloudKitSync() ? 1 : 0);
        contentValues.put(caloryDatabaseHelper.cloudKitUpdateColumn, recentCaloryLog.isCloudKitUpdate() ? 1 : 0);
        // The key column and the table name are captured once because both branches below need
        // them.
        String str = caloryDatabaseHelper.recentLogUniqueId;
        String str2 = caloryDatabaseHelper.recentLogTable;
        // When z is true, the row whose unique id equals the log's id is overwritten with these
        // values. The id is passed as a bound argument, so quotes in it cannot break the
        // statement. The id column is not among the values on this path, so the key itself never
        // changes. If no row has that id, update changes zero rows and no row is inserted. The row
        // count it returns is not read.
        if (z) {
            q_2.h(writableDatabase);
            writableDatabase.update(str2, contentValues, str + " = ?", new String[]{recentCaloryLog.getUniqueId()});
            return;
        }
        // On the insert path the unique id joins the values, so the update path and the readers
        // can find the new row later. insert reports failure by returning -1 instead of throwing,
        // and that result is not read here.
        contentValues.put(str, recentCaloryLog.getUniqueId());
        q_2.h(writableDatabase);
        writableDatabase.insert(str2, null, contentValues);
    }

    /**
     * Converts every row of the cursor into a RecentCaloryLog, starting from the first row
     * whatever the cursor's current position, and returns them in cursor order. The cursor is left
     * open, positioned after the last row, so the caller owns it and must close it. An empty
     * cursor gives an empty list. This mapping also reads the health UUID and the health and cloud
     * flags, so an object can be written back through saveLog with those columns kept.
     */
    public static ArrayList<RecentCaloryLog> readLogs(Cursor cursor, CaloryDatabaseHelper caloryDatabaseHelper) {
        ArrayList arrayList = new ArrayList();
        // Without this test the do-while would read from an empty cursor. Zero rows yields an
        // empty list.
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {
                RecentCaloryLog recentCaloryLog = new RecentCaloryLog();
                // Ints and doubles are boxed with Integer.valueOf and Double.valueOf before they
                // reach the setters. The values themselves are unchanged.
                recentCaloryLog.setCaloryType(Integer.valueOf(cursor.getInt(cursor.getColumnIndex(caloryDatabaseHelper.caloryTypeColumn))));
                String string = cursor.getString(cursor.getColumnIndex(caloryDatabaseHelper.recentLogClient));
                q_2.k(string, "getString(...)");
                recentCaloryLog.setClient(string);
                String string2 = cursor.getString(cursor.getColumnIndex(caloryDatabaseHelper.recentLogColorName));
                q_2.k(string2, "getString(...)");
                recentCaloryLog.setColor_name(string2);
                recentCaloryLog.setDtMonth(Integer.valueOf(cursor.getInt(cursor.getColumnIndex(caloryDatabaseHelper.recentLogDtMonth))));
                String string3 = cursor.getString(cursor.getColumnIndex(caloryDatabaseHelper.recentLogDtString));
                q_2.k(string3, "getString(...)");
                recentCaloryLog.setDtString(string3);
                String str = caloryDatabaseHelper.fieldCaffeineColumn;
                recentCaloryLog.setField_caffeine(Double.valueOf(cursor.getDouble(cursor.getColumnIndex(str))));
                recentCaloryLog.setField_calcium(Double.valueOf(cursor.getDouble(cursor.getColumnIndex(caloryDatabaseHelper.fieldCalciumColumn))));
                recentCaloryLog.setField_carbs(Double.valueOf(cursor.getDouble(cursor.getColumnIndex(caloryDatabaseHelper.fieldCarbsColumn))));
                recentCaloryLog.setField_cholesterol(Double.valueOf(cursor.getDouble(cursor.getColumnIndex(caloryDatabaseHelper.fieldCholesterolColumn))));
                recentCaloryLog.setField_energy(Double.valueOf(cursor.getDouble(cursor.getColumnIndex(caloryDatabaseHelper.fieldEnergyColumn))));
                recentCaloryLog.setField_fat(Double.valueOf(cursor.getDouble(cursor.getColumnIndex(caloryDatabaseHelper.fieldFatColumn))));
                recentCaloryLog.setField_fatty_acids_monounsaturated(Double.valueOf(cursor.getDouble(cursor.getColumnIndex(caloryDatabaseHelper.fieldFattyAcidsMonounsaturatedColumn))));
                recentCaloryLog.setField_fatty_acids_polyunsaturated(Double.valueOf(cursor.getDouble(cursor.getColumnIndex(caloryDatabaseHelper.fieldFattyAcidsPolyunsaturatedColumn))));
                recentCaloryLog.setField_fatty_acids_saturated(Double.valueOf(cursor.getDouble(cursor.getColumnIndex(caloryDatabaseHelper.fieldFattyAcidsSaturatedColumn))));
                recentCaloryLog.setField_fatty_acids_total_trans(Double.valueOf(cursor.getDouble(cursor.getColumnIndex(caloryDatabaseHelper.fieldFattyAcidsTotalTransColumn))));
                recentCaloryLog.setField_fibre(Double.valueOf(cursor.getDouble(cursor.getColumnIndex(caloryDatabaseHelper.fieldFibreColumn))));
                recentCaloryLog.setField_folate(Double.valueOf(cursor.getDouble(cursor.getColumnIndex(caloryDatabaseHelper.fieldFolateColumn))));
                recentCaloryLog.setField_iron(Double.valueOf(cursor.getDouble(cursor.getColumnIndex(caloryDatabaseHelper.fieldIronColumn))));
                recentCaloryLog.setField_magnesium(Double.valueOf(cursor.getDouble(cursor.getColumnIndex(caloryDatabaseHelper.fieldMagnesiumColumn))));
                recentCaloryLog.setField_niacin(Double.valueOf(cursor.getDouble(cursor.getColumnIndex(caloryDatabaseHelper.fieldNiacinColumn))));
                recentCaloryLog.setField_phosphorus(Double.valueOf(cursor.getDouble(cursor.getColumnIndex(caloryDatabaseHelper.fieldPhosphorusColumn))));
                recentCaloryLog.setField_potassium(Double.valueOf(cursor.getDouble(cursor.getColumnIndex(caloryDatabaseHelper.fieldPotassiumColumn))));
                recentCaloryLog.setField_riboflavin(Double.valueOf(cursor.getDouble(cursor.getColumnIndex(caloryDatabaseHelper.fieldRiboflavinColumn))));
                recentCaloryLog.setField_sodium(Double.valueOf(cursor.getDouble(cursor.getColumnIndex(caloryDatabaseHelper.fieldSodiumColumn))));
                recentCaloryLog.setField_sugar(Double.valueOf(cursor.getDouble(cursor.getColumnIndex(caloryDatabaseHelper.fieldSugarColumn))));
                recentCaloryLog.setField_added_sugars(Double.valueOf(cursor.getDouble(cursor.getColumnIndex(caloryDatabaseHelper.fieldAddedSugarsColumn))));
                recentCaloryLog.setField_thiamin(Double.valueOf(cursor.getDouble(cursor.getColumnIndex(caloryDatabaseHelper.fieldThiaminColumn))));
                recentCaloryLog.setField_vitamin_E(Double.valueOf(cursor.getDouble(cursor.getColumnIndex(caloryDatabaseHelper.fieldVitaminEColumn))));
                recentCaloryLog.setField_vitaminA(Double.valueOf(cursor.getDouble(cursor.getColumnIndex(caloryDatabaseHelper.fieldVitaminAColumn))));
                recentCaloryLog.setField_vitaminA_IU(Double.valueOf(cursor.getDouble(cursor.getColumnIndex(caloryDatabaseHelper.fieldVitaminAIUColumn))));
                recentCaloryLog.setField_vitaminB6(Double.valueOf(cursor.getDouble(cursor.getColumnIndex(caloryDatabaseHelper.fieldVitaminB6Column))));
                recentCaloryLog.setField_vitaminB12(Double.valueOf(cursor.getDouble(cursor.getColumnIndex(caloryDatabaseHelper.fieldVitaminB12Column))));
                recentCaloryLog.setField_vitaminC(Double.valueOf(cursor.getDouble(cursor.getColumnIndex(caloryDatabaseHelper.fieldVitaminCColumn))));
                recentCaloryLog.setField_vitaminD(Double.valueOf(cursor.getDouble(cursor.getColumnIndex(caloryDatabaseHelper.fieldVitaminDColumn))));
                recentCaloryLog.setField_vitaminD_D2_plus_D3(Double.valueOf(cursor.getDouble(cursor.getColumnIndex(caloryDatabaseHelper.fieldVitaminDD2PlusD3Column))));
                recentCaloryLog.setField_vitaminK(Double.valueOf(cursor.getDouble(cursor.getColumnIndex(caloryDatabaseHelper.fieldVitaminKColumn))));
                recentCaloryLog.setField_water(Double.valueOf(cursor.getDouble(cursor.getColumnIndex(caloryDatabaseHelper.fieldWaterColumn))));
                recentCaloryLog.setField_zinc(Double.valueOf(cursor.getDouble(cursor.getColumnIndex(caloryDatabaseHelper.fieldZincColumn))));
                recentCaloryLog.setField_protein(Double.valueOf(cursor.getDouble(cursor.getColumnIndex(caloryDatabaseHelper.fieldProteinColumn))));
                String string4 = cursor.getString(cursor.getColumnIndex(caloryDatabaseHelper.foodNameColumn));
                q_2.k(string4, "getString(...)");
                recentCaloryLog.setFood_name(string4);
                // Food type, goal value and meal category are read from numeric columns and boxed,
                // with no range check on the stored values.
                recentCaloryLog.setFoodType(Integer.valueOf(cursor.getInt(cursor.getColumnIndex(caloryDatabaseHelper.foodTypeColumn))));
                recentCaloryLog.setGoalValue(Double.valueOf(cursor.getDouble(cursor.getColumnIndex(caloryDatabaseHelper.goalValueColumn))));
                // The health UUID is read here, though loadUnsyncedLogs leaves it out.
                String string5 = cursor.getString(cursor.getColumnIndex(caloryDatabaseHelper.healthUUIDColumn));
                q_2.k(string5, "getString(...)");
                recentCaloryLog.setHealthUUID(string5);
                String string6 = cursor.getString(cursor.getColumnIndex(caloryDatabaseHelper.iconNameColumn));
                q_2.k(string6, "getString(...)");
                recentCaloryLog.setIconName(string6);
                String string7 = cursor.getString(cursor.getColumnIndex(caloryDatabaseHelper.recentLogLastUpdatedDate));
                q_2.k(string7, "getString(...)");
                recentCaloryLog.setLastUpdatedDate(string7);
                recentCaloryLog.setMealCategory(Integer.valueOf(cursor.getInt(cursor.getColumnIndex(caloryDatabaseHelper.mealCategoryColumn))));
                String string8 = cursor.getString(cursor.getColumnIndex(caloryDatabaseHelper.ndbnoColumn));
                q_2.k(string8, "getString(...)");
                recentCaloryLog.setNdbno(string8);
                String string9 = cursor.getString(cursor.getColumnIndex(caloryDatabaseHelper.noteColumn));
                q_2.k(string9, "getString(...)");
                recentCaloryLog.setNote(string9);
                String string10 = cursor.getString(cursor.getColumnIndex(caloryDatabaseHelper.recentLogPlateUniqueId));
                q_2.k(string10, "getString(...)");
                recentCaloryLog.setPlate_uniqueId(string10);
                String string11 = cursor.getString(cursor.getColumnIndex(caloryDatabaseHelper.plateFoodUniqueIdColumn));
                q_2.k(string11, "getString(...)");
                recentCaloryLog.setPlateFoodUniqueId(string11);
                String string12 = cursor.getString(cursor.getColumnIndex(caloryDatabaseHelper.plateNameColumn));
                q_2.k(string12, "getString(...)");
                recentCaloryLog.setPlateName(string12);
                String string13 = cursor.getString(cursor.getColumnIndex(caloryDatabaseHelper.recordIdColumn));
                q_2.k(string13, "getString(...)");
                recentCaloryLog.setRecord_id(string13);
                String string14 = cursor.getString(cursor.getColumnIndex(caloryDatabaseHelper.recordNameColumn));
                q_2.k(string14, "getString(...)");
                recentCaloryLog.setRecord_name(string14);
                String string15 = cursor.getString(cursor.getColumnIndex(caloryDatabaseHelper.servingSizeColumn));
                q_2.k(string15, "getString(...)");
                recentCaloryLog.setServingSize(string15);
                recentCaloryLog.setServingSize_eqv(Double.valueOf(cursor.getDouble(cursor.getColumnIndex(caloryDatabaseHelper.servingSizeEqvColumn))));
                String string16 = cursor.getString(cursor.getColumnIndex(caloryDatabaseHelper.servingSizeEunitColumn));
                q_2.k(string16, "getString(...)");
                recentCaloryLog.setServingSize_eunit(string16);
                recentCaloryLog.setServingSize_qty(Double.valueOf(cursor.getDouble(cursor.getColumnIndex(caloryDatabaseHelper.servingSizeQtyColumn))));
                String string17 = cursor.getString(cursor.getColumnIndex(caloryDatabaseHelper.sourceColumn));
                q_2.k(string17, "getString(...)");
                recentCaloryLog.setSource(string17);
                String string18 = cursor.getString(cursor.getColumnIndex(caloryDatabaseHelper.recentLogTimestamp));
                q_2.k(string18, "getString(...)");
                recentCaloryLog.setTimestamp(string18);
                String string19 = cursor.getString(cursor.getColumnIndex(caloryDatabaseHelper.recentLogUniqueId));
                q_2.k(string19, "getString(...)");
                recentCaloryLog.setUniqueId(string19);
                // Used quantity and usage count are read back exactly as stored, and nothing here
                // increments the count.
                recentCaloryLog.setUsedQuantity(Double.valueOf(cursor.getDouble(cursor.getColumnIndex(caloryDatabaseHelper.usedQuantityColumn))));
                recentCaloryLog.setArchived(cursor.getInt(cursor.getColumnIndex(caloryDatabaseHelper.archivedColumn)) == 1);
                recentCaloryLog.setAddedSugarsMigrated(cursor.getInt(cursor.getColumnIndex(caloryDatabaseHelper.addedSugarsMigratedColumn)) == 1);
                // The health flag here and both cloud flags below are decoded with == 1, matching
                // the 1 or 0 that saveLog writes. A read followed by saveLog therefore leaves the
                // flags as they were.
                recentCaloryLog.setHealthKitSync(cursor.getInt(cursor.getColumnIndex(caloryDatabaseHelper.healthKitSyncColumn)) == 1);
                recentCaloryLog.setUseageCount(Integer.valueOf(cursor.getInt(cursor.getColumnIndex(caloryDatabaseHelper.usageCountColumn))));
                recentCaloryLog.setSummary(cursor.getInt(cursor.getColumnIndex(caloryDatabaseHelper.summaryColumn)) == 1);
                recentCaloryLog.setCloudKitSync(cursor.getInt(cursor.getColumnIndex(caloryDatabaseHelper.cloudKitSyncColumn)) == 1);
                recentCaloryLog.setCloudKitUpdate(cursor.getInt(cursor.getColumnIndex(caloryDatabaseHelper.cloudKitUpdateColumn)) == 1);
                // One object is appended per row. The loop ends when moveToNext returns false
                // after the last row.
                arrayList.add(recentCaloryLog);
            } while (cursor.moveToNext());
        }
        return arrayList;
    }

    // Reads the cursor into a single log (the first row) and closes it; null when the cursor is empty.
    /** The first recent log of the cursor (readFirstLog), as the food menu names it. */
    public static RecentCaloryLog parseRecentLog(Cursor cursor, CaloryDatabaseHelper caloryDatabaseHelper) {
        // This is plain delegation with no extra handling, so any change to readFirstLog's cursor
        // handling also reaches callers of this name.
        return readFirstLog(cursor, caloryDatabaseHelper);
    }

    /**
     * Maps only row 0. With a three-row cursor, one object comes back from the first row and the
     * other two are never read. The cursor is closed only on the non-empty path, so when it has no
     * rows this method returns null and leaves the cursor open for the caller to close. Callers
     * must therefore handle null.
     */
    public static RecentCaloryLog readFirstLog(Cursor cursor, CaloryDatabaseHelper caloryDatabaseHelper) {
        // Stays null unless the count check passes, which is how an empty cursor becomes a null
        // result.
        RecentCaloryLog recentCaloryLog = null;
        if (cursor.getCount() > 0) {
            recentCaloryLog = new RecentCaloryLog();
            // Positions the cursor on row 0 whatever its earlier position; nothing later moves it.
            cursor.moveToFirst();
            // A do-while with a false condition runs its body exactly once, so this is a plain
            // block, not a loop. A moveToNext condition would not produce more objects; it would
            // only overwrite this one with later rows.
            do {
                // Every field is set from the first row.
                recentCaloryLog.setCaloryType(Integer.valueOf(cursor.getInt(cursor.getColumnIndex(caloryDatabaseHelper.caloryTypeColumn))));
                String string = cursor.getString(cursor.getColumnIndex(caloryDatabaseHelper.recentLogClient));
                q_2.k(string, "getString(...)");
                recentCaloryLog.setClient(string);
                String string2 = cursor.getString(cursor.getColumnIndex(caloryDatabaseHelper.recentLogColorName));
                q_2.k(string2, "getString(...)");
                recentCaloryLog.setColor_name(string2);
                recentCaloryLog.setDtMonth(Integer.valueOf(cursor.getInt(cursor.getColumnIndex(caloryDatabaseHelper.recentLogDtMonth))));
                String string3 = cursor.getString(cursor.getColumnIndex(caloryDatabaseHelper.recentLogDtString));
                q_2.k(string3, "getString(...)");
                recentCaloryLog.setDtString(string3);
                String str = caloryDatabaseHelper.fieldCaffeineColumn;
                recentCaloryLog.setField_caffeine(Double.valueOf(cursor.getDouble(cursor.getColumnIndex(str))));
                recentCaloryLog.setField_calcium(Double.valueOf(cursor.getDouble(cursor.getColumnIndex(caloryDatabaseHelper.fieldCalciumColumn))));
                recentCaloryLog.setField_carbs(Double.valueOf(cursor.getDouble(cursor.getColumnIndex(caloryDatabaseHelper.fieldCarbsColumn))));
                recentCaloryLog.setField_cholesterol(Double.valueOf(cursor.getDouble(cursor.getColumnIndex(caloryDatabaseHelper.fieldCholesterolColumn))));
                recentCaloryLog.setField_energy(Double.valueOf(cursor.getDouble(cursor.getColumnIndex(caloryDatabaseHelper.fieldEnergyColumn))));
                recentCaloryLog.setField_fat(Double.valueOf(cursor.getDouble(cursor.getColumnIndex(caloryDatabaseHelper.fieldFatColumn))));
                recentCaloryLog.setField_fatty_acids_monounsaturated(Double.valueOf(cursor.getDouble(cursor.getColumnIndex(caloryDatabaseHelper.fieldFattyAcidsMonounsaturatedColumn))));
                recentCaloryLog.setField_fatty_acids_polyunsaturated(Double.valueOf(cursor.getDouble(cursor.getColumnIndex(caloryDatabaseHelper.fieldFattyAcidsPolyunsaturatedColumn))));
                recentCaloryLog.setField_fatty_acids_saturated(Double.valueOf(cursor.getDouble(cursor.getColumnIndex(caloryDatabaseHelper.fieldFattyAcidsSaturatedColumn))));
                recentCaloryLog.setField_fatty_acids_total_trans(Double.valueOf(cursor.getDouble(cursor.getColumnIndex(caloryDatabaseHelper.fieldFattyAcidsTotalTransColumn))));
                recentCaloryLog.setField_fibre(Double.valueOf(cursor.getDouble(cursor.getColumnIndex(caloryDatabaseHelper.fieldFibreColumn))));
                recentCaloryLog.setField_folate(Double.valueOf(cursor.getDouble(cursor.getColumnIndex(caloryDatabaseHelper.fieldFolateColumn))));
                recentCaloryLog.setField_iron(Double.valueOf(cursor.getDouble(cursor.getColumnIndex(caloryDatabaseHelper.fieldIronColumn))));
                recentCaloryLog.setField_magnesium(Double.valueOf(cursor.getDouble(cursor.getColumnIndex(caloryDatabaseHelper.fieldMagnesiumColumn))));
                recentCaloryLog.setField_niacin(Double.valueOf(cursor.getDouble(cursor.getColumnIndex(caloryDatabaseHelper.fieldNiacinColumn))));
                recentCaloryLog.setField_phosphorus(Double.valueOf(cursor.getDouble(cursor.getColumnIndex(caloryDatabaseHelper.fieldPhosphorusColumn))));
                recentCaloryLog.setField_potassium(Double.valueOf(cursor.getDouble(cursor.getColumnIndex(caloryDatabaseHelper.fieldPotassiumColumn))));
                recentCaloryLog.setField_riboflavin(Double.valueOf(cursor.getDouble(cursor.getColumnIndex(caloryDatabaseHelper.fieldRiboflavinColumn))));
                recentCaloryLog.setField_sodium(Double.valueOf(cursor.getDouble(cursor.getColumnIndex(caloryDatabaseHelper.fieldSodiumColumn))));
                recentCaloryLog.setField_sugar(Double.valueOf(cursor.getDouble(cursor.getColumnIndex(caloryDatabaseHelper.fieldSugarColumn))));
                recentCaloryLog.setField_added_sugars(Double.valueOf(cursor.getDouble(cursor.getColumnIndex(caloryDatabaseHelper.fieldAddedSugarsColumn))));
                recentCaloryLog.setField_thiamin(Double.valueOf(cursor.getDouble(cursor.getColumnIndex(caloryDatabaseHelper.fieldThiaminColumn))));
                recentCaloryLog.setField_vitamin_E(Double.valueOf(cursor.getDouble(cursor.getColumnIndex(caloryDatabaseHelper.fieldVitaminEColumn))));
                recentCaloryLog.setField_vitaminA(Double.valueOf(cursor.getDouble(cursor.getColumnIndex(caloryDatabaseHelper.fieldVitaminAColumn))));
                recentCaloryLog.setField_vitaminA_IU(Double.valueOf(cursor.getDouble(cursor.getColumnIndex(caloryDatabaseHelper.fieldVitaminAIUColumn))));
                recentCaloryLog.setField_vitaminB6(Double.valueOf(cursor.getDouble(cursor.getColumnIndex(caloryDatabaseHelper.fieldVitaminB6Column))));
                recentCaloryLog.setField_vitaminB12(Double.valueOf(cursor.getDouble(cursor.getColumnIndex(caloryDatabaseHelper.fieldVitaminB12Column))));
                recentCaloryLog.setField_vitaminC(Double.valueOf(cursor.getDouble(cursor.getColumnIndex(caloryDatabaseHelper.fieldVitaminCColumn))));
                recentCaloryLog.setField_vitaminD(Double.valueOf(cursor.getDouble(cursor.getColumnIndex(caloryDatabaseHelper.fieldVitaminDColumn))));
                recentCaloryLog.setField_vitaminD_D2_plus_D3(Double.valueOf(cursor.getDouble(cursor.getColumnIndex(caloryDatabaseHelper.fieldVitaminDD2PlusD3Column))));
                recentCaloryLog.setField_vitaminK(Double.valueOf(cursor.getDouble(cursor.getColumnIndex(caloryDatabaseHelper.fieldVitaminKColumn))));
                recentCaloryLog.setField_water(Double.valueOf(cursor.getDouble(cursor.getColumnIndex(caloryDatabaseHelper.fieldWaterColumn))));
                recentCaloryLog.setField_zinc(Double.valueOf(cursor.getDouble(cursor.getColumnIndex(caloryDatabaseHelper.fieldZincColumn))));
                recentCaloryLog.setField_protein(Double.valueOf(cursor.getDouble(cursor.getColumnIndex(caloryDatabaseHelper.fieldProteinColumn))));
                String string4 = cursor.getString(cursor.getColumnIndex(caloryDatabaseHelper.foodNameColumn));
                q_2.k(string4, "getString(...)");
                recentCaloryLog.setFood_name(string4);
                recentCaloryLog.setFoodType(Integer.valueOf(cursor.getInt(cursor.getColumnIndex(caloryDatabaseHelper.foodTypeColumn))));
                recentCaloryLog.setGoalValue(Double.valueOf(cursor.getDouble(cursor.getColumnIndex(caloryDatabaseHelper.goalValueColumn))));
                // The health UUID is mapped here as in readLogs. The field list matches readLogs
                // one for one, so a column added to one mapper needs adding to the other.
                String string5 = cursor.getString(cursor.getColumnIndex(caloryDatabaseHelper.healthUUIDColumn));
                q_2.k(string5, "getString(...)");
                recentCaloryLog.setHealthUUID(string5);
                String string6 = cursor.getString(cursor.getColumnIndex(caloryDatabaseHelper.iconNameColumn));
                q_2.k(string6, "getString(...)");
                recentCaloryLog.setIconName(string6);
                String string7 = cursor.getString(cursor.getColumnIndex(caloryDatabaseHelper.recentLogLastUpdatedDate));
                q_2.k(string7, "getString(...)");
                recentCaloryLog.setLastUpdatedDate(string7);
                recentCaloryLog.setMealCategory(Integer.valueOf(cursor.getInt(cursor.getColumnIndex(caloryDatabaseHelper.mealCategoryColumn))));
                String string8 = cursor.getString(cursor.getColumnIndex(caloryDatabaseHelper.ndbnoColumn));
                q_2.k(string8, "getString(...)");
                recentCaloryLog.setNdbno(string8);
                String string9 = cursor.getString(cursor.getColumnIndex(caloryDatabaseHelper.noteColumn));
                q_2.k(string9, "getString(...)");
                recentCaloryLog.setNote(string9);
                String string10 = cursor.getString(cursor.getColumnIndex(caloryDatabaseHelper.recentLogPlateUniqueId));
                q_2.k(string10, "getString(...)");
                recentCaloryLog.setPlate_uniqueId(string10);
                String string11 = cursor.getString(cursor.getColumnIndex(caloryDatabaseHelper.plateFoodUniqueIdColumn));
                q_2.k(string11, "getString(...)");
                recentCaloryLog.setPlateFoodUniqueId(string11);
                String string12 = cursor.getString(cursor.getColumnIndex(caloryDatabaseHelper.plateNameColumn));
                q_2.k(string12, "getString(...)");
                recentCaloryLog.setPlateName(string12);
                String string13 = cursor.getString(cursor.getColumnIndex(caloryDatabaseHelper.recordIdColumn));
                q_2.k(string13, "getString(...)");
                recentCaloryLog.setRecord_id(string13);
                String string14 = cursor.getString(cursor.getColumnIndex(caloryDatabaseHelper.recordNameColumn));
                q_2.k(string14, "getString(...)");
                recentCaloryLog.setRecord_name(string14);
                String string15 = cursor.getString(cursor.getColumnIndex(caloryDatabaseHelper.servingSizeColumn));
                q_2.k(string15, "getString(...)");
                recentCaloryLog.setServingSize(string15);
                recentCaloryLog.setServingSize_eqv(Double.valueOf(cursor.getDouble(cursor.getColumnIndex(caloryDatabaseHelper.servingSizeEqvColumn))));
                String string16 = cursor.getString(cursor.getColumnIndex(caloryDatabaseHelper.servingSizeEunitColumn));
                q_2.k(string16, "getString(...)");
                recentCaloryLog.setServingSize_eunit(string16);
                recentCaloryLog.setServingSize_qty(Double.valueOf(cursor.getDouble(cursor.getColumnIndex(caloryDatabaseHelper.servingSizeQtyColumn))));
                String string17 = cursor.getString(cursor.getColumnIndex(caloryDatabaseHelper.sourceColumn));
                q_2.k(string17, "getString(...)");
                recentCaloryLog.setSource(string17);
                String string18 = cursor.getString(cursor.getColumnIndex(caloryDatabaseHelper.recentLogTimestamp));
                q_2.k(string18, "getString(...)");
                recentCaloryLog.setTimestamp(string18);
                String string19 = cursor.getString(cursor.getColumnIndex(caloryDatabaseHelper.recentLogUniqueId));
                q_2.k(string19, "getString(...)");
                recentCaloryLog.setUniqueId(string19);
                recentCaloryLog.setUsedQuantity(Double.valueOf(cursor.getDouble(cursor.getColumnIndex(caloryDatabaseHelper.usedQuantityColumn))));
                recentCaloryLog.setArchived(cursor.getInt(cursor.getColumnIndex(caloryDatabaseHelper.archivedColumn)) == 1);
                recentCaloryLog.setAddedSugarsMigrated(cursor.getInt(cursor.getColumnIndex(caloryDatabaseHelper.addedSugarsMigratedColumn)) == 1);
                recentCaloryLog.setHealthKitSync(cursor.getInt(cursor.getColumnIndex(caloryDatabaseHelper.healthKitSyncColumn)) == 1);
                recentCaloryLog.setUseageCount(Integer.valueOf(cursor.getInt(cursor.getColumnIndex(caloryDatabaseHelper.usageCountColumn))));
                recentCaloryLog.setSummary(cursor.getInt(cursor.getColumnIndex(caloryDatabaseHelper.summaryColumn)) == 1);
                // The cloud flags are decoded so a caller can tell whether the row currently meets
                // the loadUnsyncedLogs selection.
                recentCaloryLog.setCloudKitSync(cursor.getInt(cursor.getColumnIndex(caloryDatabaseHelper.cloudKitSyncColumn)) == 1);
                recentCaloryLog.setCloudKitUpdate(cursor.getInt(cursor.getColumnIndex(caloryDatabaseHelper.cloudKitUpdateColumn)) == 1);
            } while (false);
            // Reached only when the cursor had rows, after the first row has been read.
            cursor.close();
        }
        // Returns either the filled object or null. The object is created and filled inside the
        // same branch, so no half-filled object is returned.
        return recentCaloryLog;
    }

    // Copies a logged food into a new recent-log entry and inserts it.
    public static void addFromCaloryLog(CaloryLog caloryLog, CaloryApplication caloryApplication) {
        // Starts from a fresh RecentCaloryLog. Any property not set below, such as the health
        // UUID, the health sync flag, the record id and the note, is written by saveLog with
        // whatever the new object's getters return.
        RecentCaloryLog recentCaloryLog = new RecentCaloryLog();
        // Raises the usage count by one from the new object's starting value. No existing row is
        // looked up, so earlier counts for the same food are not carried over.
        recentCaloryLog.setUsageCount(recentCaloryLog.getUsageCount() + 1);
        recentCaloryLog.setPlateName(caloryLog.getPlateName());
        // A fresh random UUID is made on every call, and nothing here looks for an entry made from
        // the same CaloryLog. Calling this twice for one log therefore asks saveLog to insert a
        // second row.
        String uniqueId = UUID.randomUUID().toString();
        q_2.k(uniqueId, "toString(...)");
        recentCaloryLog.setUniqueId(uniqueId);
        // The record name embeds the new id, for example RecentCaloryLog.(<uuid>) with the UUID
        // text inside the parentheses. It is set after setUniqueId because it reads the id back
        // from the object.
        recentCaloryLog.setRecord_name("RecentCaloryLog.(" + recentCaloryLog.getUniqueId() + ")");
        // Timestamp, date string and month come from the source log, while the last-updated value
        // below is set fresh.
        recentCaloryLog.setTimestamp(caloryLog.getTimestamp());
        recentCaloryLog.setDtString(caloryLog.getDtString());
        recentCaloryLog.setDtMonth(caloryLog.getDtMonth());
        // The last-updated value comes from DateHelper.getCurrentDateTimeString() rather than from
        // the source log. loadUnsyncedLogs sorts on this column, so new entries fall into that
        // order by when they were made here.
        recentCaloryLog.setLastUpdatedDate(DateHelper.getCurrentDateTimeString());
        recentCaloryLog.setArchived(caloryLog.isArchived());
        // Added-sugars migrated is forced to true whatever the source holds, while archived and
        // summary are copied from the source.
        recentCaloryLog.setAddedSugarsMigrated(true);
        recentCaloryLog.setColor_name(caloryLog.getColor_name());
        recentCaloryLog.setIconName(caloryLog.getIconName());
        recentCaloryLog.setGoalValue(caloryLog.getGoalValue());
        recentCaloryLog.setSummary(caloryLog.isSummary());
        recentCaloryLog.setClient(caloryLog.getClient());
        recentCaloryLog.setSource(caloryLog.getSource());
        // Calory type is set to the fixed value 1 rather than copied from the source log.
        recentCaloryLog.setCaloryType(1);
        // Every nutrient is copied field by field. A nutrient added to the models needs a line
        // here, in saveLog, and in all three readers.
        recentCaloryLog.setField_caffeine(caloryLog.getField_caffeine());
        recentCaloryLog.setField_calcium(caloryLog.getField_calcium());
        recentCaloryLog.setField_carbs(caloryLog.getField_carbs());
        recentCaloryLog.setField_cholesterol(caloryLog.getField_cholesterol());
        recentCaloryLog.setField_energy(caloryLog.getField_energy());
        recentCaloryLog.setField_fat(caloryLog.getField_fat());
        recentCaloryLog.setField_fatty_acids_monounsaturated(caloryLog.getField_fatty_acids_monounsaturated());
        recentCaloryLog.setField_fatty_acids_polyunsaturated(caloryLog.getField_fatty_acids_polyunsaturated());
        recentCaloryLog.setField_fatty_acids_saturated(caloryLog.getField_fatty_acids_saturated());
        recentCaloryLog.setField_fatty_acids_total_trans(caloryLog.getField_fatty_acids_total_trans());
        recentCaloryLog.setField_fibre(caloryLog.getField_fibre());
        recentCaloryLog.setField_folate(caloryLog.getField_folate());
        recentCaloryLog.setField_iron(caloryLog.getField_iron());
        recentCaloryLog.setField_magnesium(caloryLog.getField_magnesium());
        recentCaloryLog.setField_niacin(caloryLog.getField_niacin());
        recentCaloryLog.setField_phosphorus(caloryLog.getField_phosphorus());
        recentCaloryLog.setField_potassium(caloryLog.getField_potassium());
        recentCaloryLog.setField_riboflavin(caloryLog.getField_riboflavin());
        recentCaloryLog.setField_sodium(caloryLog.getField_sodium());
        recentCaloryLog.setField_sugar(caloryLog.getField_sugar());
        recentCaloryLog.setField_added_sugars(caloryLog.getField_added_sugars());
        recentCaloryLog.setField_thiamin(caloryLog.getField_thiamin());
        recentCaloryLog.setField_vitamin_E(caloryLog.getField_vitamin_E());
        recentCaloryLog.setField_vitaminA(caloryLog.getField_vitaminA());
        recentCaloryLog.setField_vitaminA_IU(caloryLog.getField_vitaminA_IU());
        recentCaloryLog.setField_vitaminB6(caloryLog.getField_vitaminB6());
        recentCaloryLog.setField_vitaminB12(caloryLog.getField_vitaminB12());
        recentCaloryLog.setField_vitaminC(caloryLog.getField_vitaminC());
        recentCaloryLog.setField_vitaminD(caloryLog.getField_vitaminD());
        recentCaloryLog.setField_vitaminD_D2_plus_D3(caloryLog.getField_vitaminD_D2_plus_D3());
        recentCaloryLog.setField_vitaminK(caloryLog.getField_vitaminK());
        recentCaloryLog.setField_water(caloryLog.getField_water());
        recentCaloryLog.setField_zinc(caloryLog.getField_zinc());
        recentCaloryLog.setField_protein(caloryLog.getField_protein());
        recentCaloryLog.setFood_name(caloryLog.getFood_name());
        recentCaloryLog.setNdbno(caloryLog.getNdbno());
        // The new entry's plate food unique id is the source log's own unique id, which ties the
        // recent entry back to that log. The entry's own unique id remains the new UUID.
        recentCaloryLog.setPlateFoodUniqueId(caloryLog.getUniqueId());
        recentCaloryLog.setServingSize(caloryLog.getServingSize());
        recentCaloryLog.setServingSize_eqv(caloryLog.getServingSize_eqv());
        recentCaloryLog.setServingSize_eunit(caloryLog.getServingSize_eunit());
        recentCaloryLog.setServingSize_qty(caloryLog.getServingSize_qty());
        // The plate unique id is copied from the source log's plate id, which is a separate value
        // from the link set above.
        recentCaloryLog.setPlate_uniqueId(caloryLog.getPlate_uniqueId());
        recentCaloryLog.setUsedQuantity(caloryLog.getUsedQuantity());
        recentCaloryLog.setFoodType(caloryLog.getFoodType());
        recentCaloryLog.setMealCategory(caloryLog.getMealCategory());
        // Sync false together with update true meets both halves of the loadUnsyncedLogs
        // condition. The new row stays selectable there until other code changes these flags.
        recentCaloryLog.setCloudKitSync(false);
        recentCaloryLog.setCloudKitUpdate(true);
        // Passing false selects saveLog's insert path, which adds the new unique id as a column of
        // the row.
        saveLog(caloryApplication, recentCaloryLog, false);
    }
}

/*
 * Stores, reads and updates rows of the food-log table through the database helper held by the
 * application object. It converts between cursor rows, ContentValues and CaloryLog or
 * CaloryLogFirebase objects. Read methods build a SQL string and, apart from getPendingLogs, hand
 * it to queryLogs, which maps each row column by column. Batch writes run inside one SQLite
 * transaction and either insert new rows or update existing ones matched on the unique-id column.
 * The sync columns tie the methods together: writers set logIsCloudKitSync, logIsCloudKitUpdate
 * and isHealthConnectSync, and getPendingLogs and getSyncQuery select rows by those same values,
 * while creating and posting a log from a food is handed to tasks launched on a CaloryLogDb used
 * as a coroutine scope.
 */
package app.data;

import android.content.ContentValues;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import com.ralvotia.calory.model.caloryLog.CaloryLog;
import com.ralvotia.calory.model.caloryLog.CaloryLogFirebase;
import com.ralvotia.calory.model.foodmodel.FoodModel;
import com.ralvotia.calory.model.mealtype.MealType;
import com.ralvotia.calory.utils.CaloryApplication;

import app.async.CoroutineUtils;
import app.billing.DateHelper;
import app.billing.FatSecretUtils;
import app.calory.util.AppStore;
import app.calory.util.CaloryUtils;
import app.healthconnect.RecordType;
import app.ui.log.ActionDispatcher;
import app.ui.log.FoodLogCreator;

import java.util.ArrayList;
import java.util.Date;

/**
 * A final class whose members are mostly static; instances serve as coroutine scopes passed to
 * CoroutineUtils.launch, either the shared SharedInstances.store or the receiver of
 * createLogFromFood and postLog.
 */
public final class CaloryLogDb {

    /**
     * Returns the non-archived log rows for one day, as an empty list rather than null when
     * nothing matches. With isQuckAdd set, the meal category is ignored and only logCaloryType 3
     * rows match; otherwise only logCaloryType 1 rows whose logMealCategory equals mealCategory
     * match.
     */
    public static ArrayList<CaloryLog> getLogsForMealOrDate(CaloryApplication appData, int mealCategory, String selectedDate, boolean isQuckAdd) {

        // A writable handle is taken even though this method only reads.
        SQLiteDatabase database = appData.getDbManager().getWritableDatabase();
        String selectQuery = null;

        CaloryDatabaseHelper dbManager = appData.getDbManager();
        if (isQuckAdd) {
            // selectedDate goes through sqlEscapeString, which wraps it in single quotes and
            // doubles any quote inside, so a value such as O'x becomes 'O''x' and cannot end the
            // literal early; the numeric filters are written straight into the SQL.
            selectQuery = "SELECT * from " + dbManager.logFoodTable + " WHERE " + dbManager.logDtString + " = " + DatabaseUtils.sqlEscapeString(selectedDate) + " AND " + dbManager.logIsArchived + " = 0 AND " + dbManager.logCaloryType + " = 3";
        } else {
            // mealCategory is an int, so concatenating it cannot add quotes or keywords; with
            // mealCategory 2 the clause reads logMealCategory = 2 followed by the date test.
            selectQuery = "SELECT * from " + dbManager.logFoodTable + " WHERE " + dbManager.logMealCategory + " = " + mealCategory + " AND " + dbManager.logDtString + " = " + DatabaseUtils.sqlEscapeString(selectedDate) + " AND " + dbManager.logIsArchived + " = 0" + " AND " + dbManager.logCaloryType + " = 1";
        }

        // queryLogs runs the statement and closes the cursor, so nothing here needs cleanup.
        return queryLogs(database, dbManager, selectQuery);
    }

    /**
     * Entry point for saving one CaloryLog. The three boolean flags are first normalised against
     * defaultsMask, then the database, the helper, an empty ContentValues, the log and the flags
     * are handed to CaloryLogInsertTask; this method body writes no row itself.
     */
    public static void saveLog(CaloryApplication application, CaloryLog logobj, boolean fromHealthKit, boolean updatedFromFirebase, boolean WithHKUpdate, int defaultsMask) {
        CaloryLogDb scope = SharedInstances.store;
        // Set bits in defaultsMask reset the matching flags to false
        if ((defaultsMask & 4) != 0) {
            fromHealthKit = false;
        }
        // Worked example: defaultsMask 12 (binary 1100) has bits 4 and 8 set, so fromHealthKit and
        // updatedFromFirebase become false while WithHKUpdate keeps the value passed in; bits 1
        // and 2 are not tested and have no effect.
        if ((defaultsMask & 8) != 0) {
            updatedFromFirebase = false;
        }
        // 0x10 is 16, the fifth bit; a mask of 28 (4 + 8 + 16) forces all three flags to false.
        if ((defaultsMask & 0x10) != 0) {
            WithHKUpdate = false;
        }
        // The database and its helper are fetched on the calling thread and passed into the task,
        // so the task works with the same helper instance the synchronous methods here use.
        SQLiteDatabase database = application.getDbManager().getWritableDatabase();
        CaloryDatabaseHelper dbManager = application.getDbManager();
        // The ContentValues is passed empty, alongside logobj itself.
        ContentValues values = new ContentValues();
        // Runs on the shared SharedInstances.store scope, not on a CaloryLogDb created per
        // call.
        CoroutineUtils.launch(scope, new CaloryLogInsertTask(
                values, dbManager, logobj, fromHealthKit, database, WithHKUpdate, updatedFromFirebase, application
        ));
    }


    /**
     * Returns every non-archived log row regardless of date, meal or logCaloryType, in whatever
     * order SQLite yields, since the query has no ORDER BY.
     */
    public static ArrayList<CaloryLog> getActiveLogs() {
        CaloryApplication companion = CaloryApplication.instance;
        // The application comes from the static getAppInstance helper rather than from a
        // parameter, so callers need not supply one.
        CaloryApplication application = FatSecretUtils.getAppInstance();
        SQLiteDatabase database = application.getDbManager().getWritableDatabase();
        CaloryDatabaseHelper databaseHelper = application.getDbManager();

        String selectQuery = "SELECT  * FROM " +
                databaseHelper.logFoodTable
                + " WHERE " + databaseHelper.logIsArchived + " = 0";
        // With no date bound the result can hold every live row in the table.
        return queryLogs(database, databaseHelper, selectQuery);
    }

    /**
     * Returns rows whose logDtString lies between startDate and endDate inclusive, using text
     * comparison, so the stored strings must be in a form whose text order matches date order.
     * Unlike the other date readers, archived rows are not filtered out here.
     */
    public static ArrayList<CaloryLog> getLogsBetweenDates(String startDate, String endDate, CaloryApplication appData) {
        SQLiteDatabase database = appData.getDbManager().getWritableDatabase();
        CaloryDatabaseHelper dbHelper = appData.getDbManager();

        // The upper bound gets a trailing space before escaping. A row equal to endDate still
        // compares below endDate plus a space and is kept, while a value that extends endDate with
        // any character above a space, such as endDate followed by 1, sorts after the bound and is
        // left out. String.valueOf turns a null startDate into the text null, and a null endDate
        // becomes the text null followed by a space.
        String selectQuery = "SELECT * from " +
                dbHelper.logFoodTable + " WHERE " +
                dbHelper.logDtString + " BETWEEN " + DatabaseUtils.sqlEscapeString(String.valueOf(startDate))
                + " AND " + DatabaseUtils.sqlEscapeString(endDate + " ");
        // An inverted range, with startDate after endDate, matches nothing and yields an empty
        // list.
        return queryLogs(database, dbHelper, selectQuery);

    }

    /**
     * Returns the non-archived rows for exactly one day string, of every logCaloryType, whereas
     * getLogsForMealOrDate also filters by type and meal.
     */
    public static ArrayList<CaloryLog> getLogsForDate(String date, CaloryApplication appData) {

        SQLiteDatabase database = appData.getDbManager().getWritableDatabase();
        CaloryDatabaseHelper dbHelper = appData.getDbManager();

        // The comparison is exact equality, so a stored value with extra characters, such as an
        // appended time part, does not match.
        String selectQuery = "SELECT * from " + dbHelper.logFoodTable + " WHERE  " + dbHelper.logDtString + " = " + DatabaseUtils.sqlEscapeString(String.valueOf(date)) + " AND " + dbHelper.logIsArchived + " = 0";
        return queryLogs(database, dbHelper, selectQuery);
    }

    /**
     * Looks up one row by logUniqueId, archived or not. The result is never null: when no row
     * matches, a freshly constructed CaloryLog is returned, so callers must inspect its fields to
     * tell a miss from a hit. If several rows share the id, the first row SQLite returns is used,
     * and with no ORDER BY that choice is not fixed.
     */
    public static CaloryLog getLogByUniqueId(String uniqueId, CaloryApplication appData) {

        SQLiteDatabase database = appData.getDbManager().getWritableDatabase();
        CaloryDatabaseHelper dbHelper = appData.getDbManager();

        // The id is escaped with sqlEscapeString, so quotes inside it are doubled rather than
        // ending the literal.
        String selectQuery = "SELECT * from " + dbHelper.logFoodTable +
                " WHERE " + dbHelper.logUniqueId + " = " + DatabaseUtils.sqlEscapeString(uniqueId);
        ArrayList<CaloryLog> logList = queryLogs(database, dbHelper, selectQuery);

        CaloryLog myLog;
        // get(0) is reached only behind this size check, so an empty result never indexes the
        // list.
        if (logList.size() > 0) {
            myLog = (CaloryLog) logList.get(0);
        } else {
            myLog = new CaloryLog();
        }
        return myLog;
    }

    /**
     * Builds, but does not run, the SELECT for rows not yet pushed to Health Connect for one
     * record type: isHealthConnectSync 0, non-archived, oldest logTimestamp first, at most 1000
     * rows. Any record type other than the two handled gives an empty string, which callers have
     * to check before running it.
     */
    public static String getSyncQuery(CaloryApplication appData, RecordType recordType) {

        String selectQuery = "";
        CaloryDatabaseHelper dbManager = appData.getDbManager();

        if (recordType == RecordType.NUTRITION_TYPE) {
            // Nutrition rows are logCaloryType 1, the same type getLogsForMealOrDate reads for
            // meal lists.
            selectQuery = "SELECT  * FROM " + dbManager.logFoodTable + " WHERE " + dbManager.isHealthConnectSync + " = 0 AND " + dbManager.logCaloryType + " = 1 AND " + dbManager.logIsArchived + " = 0 ORDER BY " + dbManager.logTimestamp + " ASC Limit 1000";
        } else if (recordType == RecordType.WATER_TYPE) {
            // Water rows are logCaloryType 3, the quick-add type, and also need logFieldWater of
            // at most 100000, so a row holding 100001 is never offered. With ascending order and
            // the limit, a backlog of 2500 rows drains over three batches of 1000, 1000 and 500,
            // provided each batch is marked synced in between.
            selectQuery = "SELECT  * FROM " + dbManager.logFoodTable + " WHERE " + dbManager.isHealthConnectSync + " = 0 AND " + dbManager.logCaloryType + " = 3 AND " + dbManager.logFieldWater + " <= 100000 AND " + dbManager.logIsArchived + " = 0" + " ORDER BY " + dbManager.logTimestamp + " ASC Limit 1000";
        }

        // Returned unexecuted; running it is left to the caller.
        return selectQuery;

    }

    /**
     * Fetches rows of one kind whose healthConnectUuid is in listIds, newest first, archived ones
     * included. listIds is inserted into the SQL unchanged, so it must already be a complete
     * parenthesised list of quoted values such as ('a','b'); an empty string or unquoted ids would
     * give invalid SQL.
     */
    public static ArrayList<CaloryLog> getLogsForIds(String listIds, RecordType recordType) {

        CaloryApplication companion = CaloryApplication.instance;
        CaloryApplication application = FatSecretUtils.getAppInstance();

        SQLiteDatabase database = application.getDbManager().getWritableDatabase();
        CaloryDatabaseHelper dbManager = application.getDbManager();

        String selectQuery = "";
        // Only NUTRITION_TYPE selects logCaloryType 1; every other RecordType, not just
        // WATER_TYPE, falls into the type-3 branch, whereas getSyncQuery returns an empty query
        // for unhandled types.
        if (recordType == RecordType.NUTRITION_TYPE) {
            selectQuery = "SELECT  * FROM " + dbManager.logFoodTable + " WHERE " + dbManager.logCaloryType + " = 1 AND " + dbManager.healthConnectUuid + " in " + listIds + " ORDER BY " + dbManager.logTimestamp + " DESC";
        } else {
            selectQuery = "SELECT  * FROM " + dbManager.logFoodTable + " WHERE " + dbManager.logCaloryType + " = 3 AND " + dbManager.healthConnectUuid + " in " + listIds + " ORDER BY " + dbManager.logTimestamp + " DESC";
        }

        // A syntax error from a malformed listIds surfaces as an exception from rawQuery inside
        // queryLogs.
        return queryLogs(database, dbManager, selectQuery);
    }

    /**
     * Collects up to 50 rows flagged as not yet synced (logIsCloudKitSync 0) or as updated
     * (logIsCloudKitUpdate 1), oldest timestamp first. Archived rows are included, so rows
     * archived by markLogsSynced, which also sets logIsCloudKitUpdate to 1, show up here too.
     */
    public static ArrayList<CaloryLogFirebase> getPendingLogs(CaloryApplication appData) {

        SQLiteDatabase database = appData.getDbManager().getWritableDatabase();
        CaloryDatabaseHelper dbHelper = appData.getDbManager();


        // Because of the OR, a row with logIsCloudKitSync 1 and logIsCloudKitUpdate 1 still
        // qualifies; only a row with 1 and 0 is excluded.
        String selectQuery = "SELECT  * FROM "
                + dbHelper.logFoodTable + " WHERE "
                + dbHelper.logIsCloudKitSync + " = 0 OR " + dbHelper.logIsCloudKitUpdate + " = 1 ORDER BY " + dbHelper.logTimestamp + " ASC Limit 50";

        // Filled in cursor order, which is the oldest-first order of the query.
        ArrayList<CaloryLogFirebase> foodlogs = new ArrayList<CaloryLogFirebase>();

        // The mapping below mirrors queryLogs but targets CaloryLogFirebase; logHealthUuid,
        // logHealthKitSync, logIsCloudKitSync and logIsCloudKitUpdate are not copied onto it.
        Cursor cursor = database.rawQuery(selectQuery, null);
        // With zero rows the loop is skipped and an empty list is returned; moveToFirst runs only
        // after getCount confirms a row, so the do-while never reads from an empty cursor.
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {
                CaloryLogFirebase _firebaseLog = new CaloryLogFirebase();

                // getColumnIndex returns -1 for a name missing from the result set, so each helper
                // column name used below must exist in the table for the getters to succeed.
                _firebaseLog.setCaloryType(cursor.getInt(cursor.getColumnIndex(dbHelper.logCaloryType)));
                _firebaseLog.setClient(cursor.getString(cursor.getColumnIndex(dbHelper.logClient)));
                String color_name = cursor.getString(cursor.getColumnIndex(dbHelper.logColorName));
                _firebaseLog.setColor_name(color_name);
                _firebaseLog.setDtMonth(cursor.getInt(cursor.getColumnIndex(dbHelper.logDtMonth)));
                _firebaseLog.setDtString(cursor.getString(cursor.getColumnIndex(dbHelper.logDtString)));
                _firebaseLog.setField_caffeine(cursor.getDouble(cursor.getColumnIndex(dbHelper.logFieldCaffeine)));
                _firebaseLog.setField_calcium(cursor.getDouble(cursor.getColumnIndex(dbHelper.logFieldCalcium)));
                _firebaseLog.setField_carbs(cursor.getDouble(cursor.getColumnIndex(dbHelper.logFieldCarbs)));
                _firebaseLog.setField_cholesterol(cursor.getDouble(cursor.getColumnIndex(dbHelper.logFieldCholesterol)));
                _firebaseLog.setField_energy(cursor.getDouble(cursor.getColumnIndex(dbHelper.logFieldEnergy)));
                _firebaseLog.setField_fat(cursor.getDouble(cursor.getColumnIndex(dbHelper.logFieldFat)));
                _firebaseLog.setField_fatty_acids_monounsaturated(cursor.getDouble(cursor.getColumnIndex(dbHelper.logFieldFattyAcidsMonounsaturated)));
                _firebaseLog.setField_fatty_acids_polyunsaturated(cursor.getDouble(cursor.getColumnIndex(dbHelper.logFieldFattyAcidsPolyunsaturated)));
                _firebaseLog.setField_fatty_acids_saturated(cursor.getDouble(cursor.getColumnIndex(dbHelper.logFieldFattyAcidsSaturated)));
                _firebaseLog.setField_fatty_acids_total_trans(cursor.getDouble(cursor.getColumnIndex(dbHelper.logFieldFattyAcidsTotalTrans)));
                _firebaseLog.setField_fibre(cursor.getDouble(cursor.getColumnIndex(dbHelper.logFieldFibre)));
                _firebaseLog.setField_folate(cursor.getDouble(cursor.getColumnIndex(dbHelper.logFieldFolate)));
                _firebaseLog.setField_iron(cursor.getDouble(cursor.getColumnIndex(dbHelper.logFieldIron)));
                _firebaseLog.setField_magnesium(cursor.getDouble(cursor.getColumnIndex(dbHelper.logFieldMagnesium)));
                _firebaseLog.setField_niacin(cursor.getDouble(cursor.getColumnIndex(dbHelper.logFieldNiacin)));
                _firebaseLog.setField_phosphorus(cursor.getDouble(cursor.getColumnIndex(dbHelper.logFieldPhosphorus)));
                _firebaseLog.setField_potassium(cursor.getDouble(cursor.getColumnIndex(dbHelper.logFieldPotassium)));
                _firebaseLog.setField_riboflavin(cursor.getDouble(cursor.getColumnIndex(dbHelper.logFieldRiboflavin)));
                _firebaseLog.setField_sodium(cursor.getDouble(cursor.getColumnIndex(dbHelper.logFieldSodium)));
                _firebaseLog.setField_sugar(cursor.getDouble(cursor.getColumnIndex(dbHelper.logFieldSugar)));
                _firebaseLog.setField_added_sugars(cursor.getDouble(cursor.getColumnIndex(dbHelper.logFieldAddedSugars)));
                _firebaseLog.setField_thiamin(cursor.getDouble(cursor.getColumnIndex(dbHelper.logFieldThiamin)));
                _firebaseLog.setField_vitamin_E(cursor.getDouble(cursor.getColumnIndex(dbHelper.logFieldVitaminE)));
                _firebaseLog.setField_vitaminA(cursor.getDouble(cursor.getColumnIndex(dbHelper.logFieldVitaminA)));
                _firebaseLog.setField_vitaminA_IU(cursor.getDouble(cursor.getColumnIndex(dbHelper.logFieldVitaminAIu)));
                _firebaseLog.setField_vitaminB6(cursor.getDouble(cursor.getColumnIndex(dbHelper.logFieldVitaminB6)));
                _firebaseLog.setField_vitaminB12(cursor.getDouble(cursor.getColumnIndex(dbHelper.logFieldVitaminB12)));
                _firebaseLog.setField_vitaminC(cursor.getDouble(cursor.getColumnIndex(dbHelper.logFieldVitaminC)));
                _firebaseLog.setField_vitaminD(cursor.getDouble(cursor.getColumnIndex(dbHelper.logFieldVitaminD)));
                _firebaseLog.setField_vitaminD_D2_plus_D3(cursor.getDouble(cursor.getColumnIndex(dbHelper.logFieldVitaminDD2Plus)));
                _firebaseLog.setField_vitaminK(cursor.getDouble(cursor.getColumnIndex(dbHelper.logFieldVitaminK)));
                _firebaseLog.setField_water(cursor.getDouble(cursor.getColumnIndex(dbHelper.logFieldWater)));
                _firebaseLog.setField_zinc(cursor.getDouble(cursor.getColumnIndex(dbHelper.logFieldZinc)));
                _firebaseLog.setField_protein(cursor.getDouble(cursor.getColumnIndex(dbHelper.logFieldProtein)));
                String food_name = cursor.getString(cursor.getColumnIndex(dbHelper.logFoodNameValue));
                _firebaseLog.setFood_name(food_name);
                _firebaseLog.setFoodType(cursor.getInt(cursor.getColumnIndex(dbHelper.logFoodTypeValue)));
                // Goal columns are copied as stored; nothing is written back to the table by this
                // method.
                _firebaseLog.setGoalValue(cursor.getDouble(cursor.getColumnIndex(dbHelper.logGoalValue)));
                _firebaseLog.setGoalValueCaffeine(cursor.getDouble(cursor.getColumnIndex(dbHelper.logGoalValueCaffeine)));
                _firebaseLog.setGoalValueCarbs(cursor.getDouble(cursor.getColumnIndex(dbHelper.logGoalValueCarbs)));
                _firebaseLog.setGoalValueCholesterol(cursor.getDouble(cursor.getColumnIndex(dbHelper.logGoalValueCholesterol)));
                _firebaseLog.setGoalValueFat(cursor.getDouble(cursor.getColumnIndex(dbHelper.logGoalValueFat)));
                _firebaseLog.setGoalValueFiber(cursor.getDouble(cursor.getColumnIndex(dbHelper.logGoalValueFiber)));
                _firebaseLog.setGoalValueIron(cursor.getDouble(cursor.getColumnIndex(dbHelper.logGoalValueIron)));
                _firebaseLog.setGoalValueNetCarbs(cursor.getDouble(cursor.getColumnIndex(dbHelper.logGoalValueNetCarbs)));
                _firebaseLog.setGoalValuePotassium(cursor.getDouble(cursor.getColumnIndex(dbHelper.logGoalValuePotassium)));
                _firebaseLog.setGoalValueProteins(cursor.getDouble(cursor.getColumnIndex(dbHelper.logGoalValueProteins)));
                _firebaseLog.setGoalValueSodium(cursor.getDouble(cursor.getColumnIndex(dbHelper.logGoalValueSodium)));
                _firebaseLog.setGoalValueSugar(cursor.getDouble(cursor.getColumnIndex(dbHelper.logGoalValueSugar)));
                _firebaseLog.setGoalValueVitaminC(cursor.getDouble(cursor.getColumnIndex(dbHelper.logGoalValueVitaminC)));
                _firebaseLog.setGoalValueVitaminD(cursor.getDouble(cursor.getColumnIndex(dbHelper.logGoalValueVitaminD)));
                _firebaseLog.setGoalValueWater(cursor.getDouble(cursor.getColumnIndex(dbHelper.logGoalValueWater)));
                _firebaseLog.setGoalValueCalcium(cursor.getDouble(cursor.getColumnIndex(dbHelper.logGoalValueCalcium)));
                String icon_name = cursor.getString(cursor.getColumnIndex(dbHelper.logIconName));
                _firebaseLog.setIconName(icon_name);
                String last_updated_date = cursor.getString(cursor.getColumnIndex(dbHelper.logLastUpdatedDate));
                _firebaseLog.setLastUpdatedDate(last_updated_date);
                _firebaseLog.setMealCategory(cursor.getInt(cursor.getColumnIndex(dbHelper.logMealCategory)));
                String ndbno = cursor.getString(cursor.getColumnIndex(dbHelper.logNdbno));
                _firebaseLog.setNdbno(ndbno);
                String ids = cursor.getString(cursor.getColumnIndex(dbHelper.logNixItemId));
                _firebaseLog.setNix_item_id(ids);
                String note = cursor.getString(cursor.getColumnIndex(dbHelper.logNote));
                _firebaseLog.setNote(note);
                String plate_uniqueId = cursor.getString(cursor.getColumnIndex(dbHelper.logPlateUniqueId));
                _firebaseLog.setPlate_uniqueId(plate_uniqueId);
                String plate_name = cursor.getString(cursor.getColumnIndex(dbHelper.logPlateFoodUniqueId));
                _firebaseLog.setPlateFoodUniqueId(plate_name);

                String plateName = cursor.getString(cursor.getColumnIndex(dbHelper.logPlateName));
                _firebaseLog.setPlateName(plateName);

                String record_id = cursor.getString(cursor.getColumnIndex(dbHelper.logRecordId));
                _firebaseLog.setRecord_id(record_id);
                String record_name = cursor.getString(cursor.getColumnIndex(dbHelper.logRecordName));
                _firebaseLog.setRecord_name(record_name);
                String serving_size = cursor.getString(cursor.getColumnIndex(dbHelper.logServingSize));
                _firebaseLog.setServingSize(serving_size);
                _firebaseLog.setServingSize_eqv(cursor.getDouble(cursor.getColumnIndex(dbHelper.logServingSizeEqv)));
                String servingSize_eunit = cursor.getString(cursor.getColumnIndex(dbHelper.logServingSizeEunit));
                _firebaseLog.setServingSize_eunit(servingSize_eunit);
                _firebaseLog.setServingSize_qty(cursor.getDouble(cursor.getColumnIndex(dbHelper.logServingSizeQty)));
                String source = cursor.getString(cursor.getColumnIndex(dbHelper.logSource));
                _firebaseLog.setSource(source);
                String timestamp = cursor.getString(cursor.getColumnIndex(dbHelper.logTimestamp));
                _firebaseLog.setTimestamp(timestamp);
                String unique_id = cursor.getString(cursor.getColumnIndex(dbHelper.logUniqueId));
                _firebaseLog.setUniqueId(unique_id);
                _firebaseLog.setUsedQuantity(cursor.getDouble(cursor.getColumnIndex(dbHelper.logUsedQuantity)));
                // Flags are stored as integers and only the value 1 maps to true, so 0 or any
                // other number reads as false.
                _firebaseLog.setArchived(cursor.getInt(cursor.getColumnIndex(dbHelper.logIsArchived)) == 1);
                _firebaseLog.setBurnedCalorie(cursor.getInt(cursor.getColumnIndex(dbHelper.logIsBurnedCalorie)) == 1);
                _firebaseLog.setSummary(cursor.getInt(cursor.getColumnIndex(dbHelper.logIsSummary)) == 1);
                _firebaseLog.setBurnedCalorie(cursor.getInt(cursor.getColumnIndex(dbHelper.logIsBurnedCalorie)) == 1);


                String dataOrigin = cursor.getString(cursor.getColumnIndex(dbHelper.healthConnectDataOrigin));
                _firebaseLog.setHealthConnectDataOrigin(dataOrigin);
                String healthConnectUUID = cursor.getString(cursor.getColumnIndex(dbHelper.healthConnectUuid));
                _firebaseLog.setHealthConnectUUID(healthConnectUUID);
                // isHealthConnectSync is passed through as an int rather than turned into a
                // boolean like the flags above.
                _firebaseLog.setHealthConnectSync(cursor.getInt(cursor.getColumnIndex(dbHelper.isHealthConnectSync)));


                foodlogs.add(_firebaseLog);
            } while (cursor.moveToNext());
        }
        // Closed once every row has been read out, so the returned list stays usable afterwards.
        if (cursor != null) {
            cursor.close();
        }

        return foodlogs;
    }


    /**
     * Returns, in input order, the logs whose timestamp lies strictly before the moment the method
     * started; the input list is left unchanged. Each stored timestamp is first normalised by
     * CaloryUtils.formatTimestamp and then parsed with the yyyy-MM-dd HH:mm:ss pattern, so the two
     * helpers must agree on that layout.
     */
    public static ArrayList<CaloryLog> filterPastLogs(ArrayList<CaloryLog> logs) {
        ArrayList<CaloryLog> pastLogs = new ArrayList<CaloryLog>();
        // Taking the current time once means every log is compared with the same instant, even if
        // the loop crosses a second boundary.
        final Date currentDate = new Date();

        for (CaloryLog log : logs) {
            CaloryUtils dateHelper = DateHelper.dateHelper;
            String formattedTimestmp = CaloryUtils.formatTimestamp(log.getTimestamp());

            Date logTimestmp = CaloryUtils.parseDate(formattedTimestmp, "yyyy-MM-dd HH:mm:ss");
            // before is strict, so a log stamped at exactly the captured instant is not counted as
            // past.
            if (logTimestmp.before(currentDate)) {
                pastLogs.add(log);
            }
        }

        // An empty input gives an empty list.
        return pastLogs;
    }

    /**
     * Writes a batch of logs in one transaction. With fromHealthKit set, every log updates the
     * existing row whose logUniqueId matches; otherwise every log is inserted as a new row. The
     * mode is fixed for the whole call, which matters because one ContentValues is reused for
     * every row.
     */
    public static void upsertLogs(CaloryApplication appData, ArrayList<CaloryLog> logList, boolean fromHealthKit) {

        CaloryDatabaseHelper dbHelper = appData.getDbManager();

        SQLiteDatabase database = dbHelper.getWritableDatabase();
        // Paired with endTransaction in the finally block; the changes persist only if
        // setTransactionSuccessful has run first.
        database.beginTransaction();

        try {
            // put replaces a key's value, and every iteration writes the same key set for the
            // chosen mode, so no value from an earlier log survives into the next row.
            ContentValues values = new ContentValues();

            for (CaloryLog log : logList) {
                // Columns here are addressed through the helper's getter methods, while saveLogs
                // and queryLogs use its fields; both forms must name the same columns for rows to
                // read back correctly.
                values.put(dbHelper.getLogCaloryTypeName(), log.getCaloryType());
                values.put(dbHelper.getLogClientName(), log.getClient());
                values.put(dbHelper.getLogColorNameName(), log.getColor_name());
                values.put(dbHelper.getLogDtMonthName(), log.getDtMonth());
                values.put(dbHelper.getLogDtStringName(), log.getDtString());
                values.put(dbHelper.getLogFieldCaffeineName(), log.getField_caffeine());
                values.put(dbHelper.getLogFieldCalciumName(), log.getField_calcium());
                values.put(dbHelper.getLogFieldCarbsName(), log.getField_carbs());
                values.put(dbHelper.getLogFieldCholesterolName(), log.getField_cholesterol());
                values.put(dbHelper.getLogFieldEnergyName(), log.getField_energy());
                values.put(dbHelper.getLogFieldFatName(), log.getField_fat());
                values.put(dbHelper.getLogFieldFattyAcidsMonounsaturatedName(), log.getField_fatty_acids_monounsaturated());
                values.put(dbHelper.getLogFieldFattyAcidsPolyunsaturatedName(), log.getField_fatty_acids_polyunsaturated());
                values.put(dbHelper.getLogFieldFattyAcidsSaturatedName(), log.getField_fatty_acids_saturated());
                values.put(dbHelper.getLogFieldFattyAcidsTotalTransName(), log.getField_fatty_acids_total_trans());
                values.put(dbHelper.getLogFieldFibreName(), log.getField_fibre());
                values.put(dbHelper.getLogFieldFolateName(), log.getField_folate());
                values.put(dbHelper.getLogFieldIronName(), log.getField_iron());
                values.put(dbHelper.getLogFieldMagnesiumName(), log.getField_magnesium());
                values.put(dbHelper.getLogFieldNiacinName(), log.getField_niacin());
                values.put(dbHelper.getLogFieldPhosphorusName(), log.getField_phosphorus());
                values.put(dbHelper.getLogFieldPotassiumName(), log.getField_potassium());
                values.put(dbHelper.getLogFieldProteinName(), log.getField_protein());
                values.put(dbHelper.getLogFieldRiboflavinName(), log.getField_riboflavin());
                values.put(dbHelper.getLogFieldSodiumName(), log.getField_sodium());
                values.put(dbHelper.getLogFieldSugarName(), log.getField_sugar());
                values.put(dbHelper.getLogFieldAddedSugarsName(), log.getField_added_sugars());
                values.put(dbHelper.getLogFieldThiaminName(), log.getField_thiamin());
                values.put(dbHelper.getLogFieldVitaminEName(), log.getField_vitamin_E());
                values.put(dbHelper.getLogFieldVitaminAName(), log.getField_vitaminA());
                values.put(dbHelper.getLogFieldVitaminAIuName(), log.getField_vitaminA_IU());
                values.put(dbHelper.getLogFieldVitaminB6Name(), log.getField_vitaminB6());
                values.put(dbHelper.getLogFieldVitaminB12Name(), log.getField_vitaminB12());
                values.put(dbHelper.getLogFieldVitaminCName(), log.getField_vitaminC());
                values.put(dbHelper.getLogFieldVitaminDName(), log.getField_vitaminD());
                values.put(dbHelper.getLogFieldVitaminDD2PlusName(), log.getField_vitaminD_D2_plus_D3());
                values.put(dbHelper.getLogFieldVitaminKName(), log.getField_vitaminK());
                values.put(dbHelper.getLogFieldWaterName(), log.getField_water());
                values.put(dbHelper.getLogFieldZincName(), log.getField_zinc());
                values.put(dbHelper.getLogFoodNameName(), log.getFood_name());
                values.put(dbHelper.getLogIconNameName(), log.getIconName());
                values.put(dbHelper.getLogFoodTypeName(), log.getFoodType());

                // logHealthUuid and logHealthKitSync are written here but are not among the fields
                // getPendingLogs copies.
                values.put(dbHelper.getLogHealthUuidName(), log.getHealthUUID());
                values.put(dbHelper.getLogLastUpdatedDateName(), log.getLastUpdatedDate());
                values.put(dbHelper.getLogMealCategoryName(), log.getMealCategory());
                values.put(dbHelper.getLogNdbnoName(), log.getNdbno());
                values.put(dbHelper.getLogNixItemIdName(), log.getNix_item_id());
                values.put(dbHelper.getLogNoteName(), log.getNote());
                values.put(dbHelper.getLogPlateUniqueIdName(), log.getPlate_uniqueId());
                values.put(dbHelper.getLogPlateFoodUniqueIdName(), log.getPlateFoodUniqueId());

                values.put(dbHelper.getLogPlateNameName(), log.getPlateName());


                values.put(dbHelper.getLogRecordIdName(), log.getRecord_id());
                values.put(dbHelper.getLogRecordNameName(), log.getRecord_name());
                values.put(dbHelper.getLogServingSizeName(), log.getServingSize());
                values.put(dbHelper.getLogServingSizeEqvName(), log.getServingSize_eqv());
                values.put(dbHelper.getLogServingSizeEunitName(), log.getServingSize_eunit());
                values.put(dbHelper.getLogServingSizeQtyName(), log.getServingSize_qty());
                values.put(dbHelper.getLogSourceName(), log.getSource());
                values.put(dbHelper.getLogTimestampName(), log.getTimestamp());
                values.put(dbHelper.getLogUsedQuantityName(), log.getUsedQuantity());
                // Booleans are written as 1 or 0, matching the == 1 test queryLogs uses when
                // reading them back.
                values.put(dbHelper.getLogIsArchivedName(), log.isArchived() ? 1 : 0);
                values.put(dbHelper.getLogIsSummaryName(), log.isSummary() ? 1 : 0);
                values.put(dbHelper.getLogIsBurnedCalorieName(), log.isBurnedCalorie() ? 1 : 0);
                values.put(dbHelper.getLogHealthKitSyncName(), log.getHealthKitSync() ? 1 : 0);
                values.put(dbHelper.getLogIsCloudKitSyncName(), log.isCloudKitSync() ? 1 : 0);
                values.put(dbHelper.getLogIsCloudKitUpdateName(), log.isCloudKitUpdate() ? 1 : 0);


                values.put(dbHelper.getHealthConnectUuidName(), log.getHealthConnectUUID());
                values.put(dbHelper.getHealthConnectDataOriginName(), log.getHealthConnectDataOrigin());
                // isHealthConnectSync is copied as the log returns it, without the 1/0 conversion
                // used for the boolean flags.
                values.put(dbHelper.getIsHealthConnectSyncName(), log.isHealthConnectSync());
                // Update mode leaves the goal-value columns and the unique id out of values, so an
                // existing row keeps its stored goals; a log whose unique id matches no row
                // changes nothing, and no row is created for it.
                if (fromHealthKit) {
                    // The unique id is bound as a ? argument, so it needs no escaping.
                    database.update(dbHelper.getLogFoodTableName(), values, dbHelper.getLogUniqueIdName() + "=?", new String[]{log.getUniqueId()});
                } else {
                    // Only new rows receive the goal values the log carries.
                    values.put(dbHelper.getLogGoalValueName(), log.getGoalValue());
                    values.put(dbHelper.getLogGoalValueCaffeineName(), log.getGoalValueCaffeine());
                    values.put(dbHelper.getLogGoalValueCarbsName(), log.getGoalValueCarbs());
                    values.put(dbHelper.getLogGoalValueCholesterolName(), log.getGoalValueCholesterol());
                    values.put(dbHelper.getLogGoalValueFatName(), log.getGoalValueFat());
                    values.put(dbHelper.getLogGoalValueFiberName(), log.getGoalValueFiber());
                    values.put(dbHelper.getLogGoalValueIronName(), log.getGoalValueIron());
                    values.put(dbHelper.getLogGoalValueNetCarbsName(), log.getGoalValueNetCarbs());
                    values.put(dbHelper.getLogGoalValuePotassiumName(), log.getGoalValuePotassium());
                    values.put(dbHelper.getLogGoalValueProteinsName(), log.getGoalValueProteins());
                    values.put(dbHelper.getLogGoalValueSodiumName(), log.getGoalValueSodium());
                    values.put(dbHelper.getLogGoalValueSugarName(), log.getGoalValueSugar());
                    values.put(dbHelper.getLogGoalValueVitaminCName(), log.getGoalValueVitaminC());
                    values.put(dbHelper.getLogGoalValueVitaminDName(), log.getGoalValueVitaminD());
                    values.put(dbHelper.logGoalValueWater, log.getGoalValueWater());
                    values.put(dbHelper.getLogGoalValueCalciumName(), log.getGoalValueCalcium());

                    // The unique id is put only for inserts; in update mode it serves solely as
                    // the WHERE argument.
                    values.put(dbHelper.getLogUniqueIdName(), log.getUniqueId());


                    // insert reports a failure such as a constraint conflict by returning -1
                    // rather than throwing, so a rejected row does not stop the loop or roll back
                    // the other rows.
                    database.insert(dbHelper.getLogFoodTableName(), null, values);
                }
            }


            // Reached only when the loop finishes without an exception. An exception goes to the
            // catch block and skips this call, so endTransaction rolls back every row written in
            // this call while the method itself returns normally.
            database.setTransactionSuccessful();
        } catch (Exception e) {

        } finally {
            // Runs on every path; without a prior setTransactionSuccessful it discards the batch.
            database.endTransaction();
        }
    }

    /**
     * Same batch write as upsertLogs, but column names come from the helper's fields and the
     * goal-value columns are written in both modes, so updates also overwrite the goals stored on
     * the matching row.
     */
    public static void saveLogs(CaloryApplication appData, ArrayList<CaloryLog> logList, boolean isFromHealthKit) {

        CaloryDatabaseHelper dbHelper = appData.getDbManager();

        SQLiteDatabase database = dbHelper.getWritableDatabase();
        database.beginTransaction();

        // Failures propagate to the caller after the transaction is ended
        try {
            // Reused across logs; both branches write the same keys on every pass, with the unique
            // id added only in insert mode, so nothing carries over between rows.
            ContentValues values = new ContentValues();

            for (CaloryLog log : logList) {
                values.put(dbHelper.logCaloryType, log.getCaloryType());
                values.put(dbHelper.logClient, log.getClient());
                values.put(dbHelper.logColorName, log.getColor_name());
                values.put(dbHelper.logDtMonth, log.getDtMonth());
                values.put(dbHelper.logDtString, log.getDtString());
                values.put(dbHelper.logFieldCaffeine, log.getField_caffeine());
                values.put(dbHelper.logFieldCalcium, log.getField_calcium());
                values.put(dbHelper.logFieldCarbs, log.getField_carbs());
                values.put(dbHelper.logFieldCholesterol, log.getField_cholesterol());
                values.put(dbHelper.logFieldEnergy, log.getField_energy());
                values.put(dbHelper.logFieldFat, log.getField_fat());
                values.put(dbHelper.logFieldFattyAcidsMonounsaturated, log.getField_fatty_acids_monounsaturated());
                values.put(dbHelper.logFieldFattyAcidsPolyunsaturated, log.getField_fatty_acids_polyunsaturated());
                values.put(dbHelper.logFieldFattyAcidsSaturated, log.getField_fatty_acids_saturated());
                values.put(dbHelper.logFieldFattyAcidsTotalTrans, log.getField_fatty_acids_total_trans());
                values.put(dbHelper.logFieldFibre, log.getField_fibre());
                values.put(dbHelper.logFieldFolate, log.getField_folate());
                values.put(dbHelper.logFieldIron, log.getField_iron());
                values.put(dbHelper.logFieldMagnesium, log.getField_magnesium());
                values.put(dbHelper.logFieldNiacin, log.getField_niacin());
                values.put(dbHelper.logFieldPhosphorus, log.getField_phosphorus());
                values.put(dbHelper.logFieldPotassium, log.getField_potassium());
                values.put(dbHelper.logFieldProtein, log.getField_protein());
                values.put(dbHelper.logFieldRiboflavin, log.getField_riboflavin());
                values.put(dbHelper.logFieldSodium, log.getField_sodium());
                values.put(dbHelper.logFieldSugar, log.getField_sugar());
                values.put(dbHelper.logFieldAddedSugars, log.getField_added_sugars());
                values.put(dbHelper.logFieldThiamin, log.getField_thiamin());
                values.put(dbHelper.logFieldVitaminE, log.getField_vitamin_E());
                values.put(dbHelper.logFieldVitaminA, log.getField_vitaminA());
                values.put(dbHelper.logFieldVitaminAIu, log.getField_vitaminA_IU());
                values.put(dbHelper.logFieldVitaminB6, log.getField_vitaminB6());
                values.put(dbHelper.logFieldVitaminB12, log.getField_vitaminB12());
                values.put(dbHelper.logFieldVitaminC, log.getField_vitaminC());
                values.put(dbHelper.logFieldVitaminD, log.getField_vitaminD());
                values.put(dbHelper.logFieldVitaminDD2Plus, log.getField_vitaminD_D2_plus_D3());
                values.put(dbHelper.logFieldVitaminK, log.getField_vitaminK());
                values.put(dbHelper.logFieldWater, log.getField_water());
                values.put(dbHelper.logFieldZinc, log.getField_zinc());
                values.put(dbHelper.logFoodNameValue, log.getFood_name());
                values.put(dbHelper.logIconName, log.getIconName());
                values.put(dbHelper.logFoodTypeValue, log.getFoodType());

                // Goal values are put before the branch, so in update mode they replace whatever
                // goals the matching row held.
                values.put(dbHelper.logGoalValue, log.getGoalValue());
                values.put(dbHelper.logGoalValueCaffeine, log.getGoalValueCaffeine());
                values.put(dbHelper.logGoalValueCarbs, log.getGoalValueCarbs());
                values.put(dbHelper.logGoalValueCholesterol, log.getGoalValueCholesterol());
                values.put(dbHelper.logGoalValueFat, log.getGoalValueFat());
                values.put(dbHelper.logGoalValueFiber, log.getGoalValueFiber());
                values.put(dbHelper.logGoalValueIron, log.getGoalValueIron());
                values.put(dbHelper.logGoalValueNetCarbs, log.getGoalValueNetCarbs());
                values.put(dbHelper.logGoalValuePotassium, log.getGoalValuePotassium());
                values.put(dbHelper.logGoalValueProteins, log.getGoalValueProteins());
                values.put(dbHelper.logGoalValueSodium, log.getGoalValueSodium());
                values.put(dbHelper.logGoalValueSugar, log.getGoalValueSugar());
                values.put(dbHelper.logGoalValueVitaminC, log.getGoalValueVitaminC());
                values.put(dbHelper.logGoalValueVitaminD, log.getGoalValueVitaminD());
                values.put(dbHelper.logGoalValueWater, log.getGoalValueWater());
                values.put(dbHelper.logGoalValueCalcium, log.getGoalValueCalcium());

                values.put(dbHelper.logHealthUuid, log.getHealthUUID());
                values.put(dbHelper.logLastUpdatedDate, log.getLastUpdatedDate());
                values.put(dbHelper.logMealCategory, log.getMealCategory());
                values.put(dbHelper.logNdbno, log.getNdbno());
                values.put(dbHelper.logNixItemId, log.getNix_item_id());
                values.put(dbHelper.logNote, log.getNote());
                values.put(dbHelper.logPlateUniqueId, log.getPlate_uniqueId());
                values.put(dbHelper.logPlateFoodUniqueId, log.getPlateFoodUniqueId());
                values.put(dbHelper.logPlateName, log.getPlateName());
                values.put(dbHelper.logRecordId, log.getRecord_id());
                values.put(dbHelper.logRecordName, log.getRecord_name());
                values.put(dbHelper.logServingSize, log.getServingSize());
                values.put(dbHelper.logServingSizeEqv, log.getServingSize_eqv());
                values.put(dbHelper.logServingSizeEunit, log.getServingSize_eunit());
                values.put(dbHelper.logServingSizeQty, log.getServingSize_qty());
                values.put(dbHelper.logSource, log.getSource());
                values.put(dbHelper.logTimestamp, log.getTimestamp());

                values.put(dbHelper.logUsedQuantity, log.getUsedQuantity());
                // Stored as 1 or 0 to match the == 1 checks when read back.
                values.put(dbHelper.logIsArchived, log.isArchived() ? 1 : 0);
                values.put(dbHelper.logIsSummary, log.isSummary() ? 1 : 0);
                values.put(dbHelper.logIsBurnedCalorie, log.isBurnedCalorie() ? 1 : 0);
                values.put(dbHelper.logHealthKitSync, log.getHealthKitSync() ? 1 : 0);
                values.put(dbHelper.logIsCloudKitSync, log.isCloudKitSync() ? 1 : 0);
                values.put(dbHelper.logIsCloudKitUpdate, log.isCloudKitUpdate() ? 1 : 0);


                values.put(dbHelper.healthConnectUuid, log.getHealthConnectUUID());

                values.put(dbHelper.healthConnectDataOrigin, log.getHealthConnectDataOrigin());
                values.put(dbHelper.isHealthConnectSync, log.isHealthConnectSync());

                // isFromHealthKit applies to the whole batch: every log is either updated by
                // unique id or inserted.
                if (isFromHealthKit) {
                    database.update(dbHelper.logFoodTable, values, dbHelper.logUniqueId + " = ?", new String[]{log.getUniqueId()});
                } else {
                    values.put(dbHelper.logUniqueId, log.getUniqueId());
                    // As in upsertLogs, a rejected insert returns -1 without throwing and leaves
                    // the rest of the batch in place.
                    database.insert(dbHelper.logFoodTable, null, values);
                }
            }

            // An exception thrown in the loop skips this line, so endTransaction discards the
            // whole batch before the exception leaves the method.
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Runs a SELECT over the log table and maps each row to a CaloryLog; it is the shared reader
     * behind the getters above. The query must return every column named below, which SELECT *
     * does; a narrower column list would make getColumnIndex return -1 and the getters fail. An
     * empty result gives an empty list, never null.
     */
    public static ArrayList<CaloryLog> queryLogs(SQLiteDatabase database, CaloryDatabaseHelper dbHelper, String query) {

        // No selection arguments are passed, so any value in query must already be escaped by the
        // caller, as the getters do with sqlEscapeString.
        Cursor cursor = database.rawQuery(query, null);
        ArrayList<CaloryLog> logList = new ArrayList<CaloryLog>();

        if (cursor != null && cursor.getCount() > 0) {
            // moveToFirst runs only after getCount confirms at least one row, so the do-while
            // reads the first row before advancing.
            cursor.moveToFirst();
            do {
                CaloryLog _log = new CaloryLog();
                _log.setCaloryType(cursor.getInt(cursor.getColumnIndex(dbHelper.logCaloryType)));
                _log.setClient(cursor.getString(cursor.getColumnIndex(dbHelper.logClient)));
                String color_name = cursor.getString(cursor.getColumnIndex(dbHelper.logColorName));
                _log.setColor_name(color_name);
                _log.setDtMonth(cursor.getInt(cursor.getColumnIndex(dbHelper.logDtMonth)));
                String dt_string = cursor.getString(cursor.getColumnIndex(dbHelper.logDtString));
                _log.setDtString(dt_string);
                _log.setField_caffeine(cursor.getDouble(cursor.getColumnIndex(dbHelper.logFieldCaffeine)));
                _log.setField_calcium(cursor.getDouble(cursor.getColumnIndex(dbHelper.logFieldCalcium)));
                _log.setField_carbs(cursor.getDouble(cursor.getColumnIndex(dbHelper.logFieldCarbs)));
                _log.setField_cholesterol(cursor.getDouble(cursor.getColumnIndex(dbHelper.logFieldCholesterol)));
                _log.setField_energy(cursor.getDouble(cursor.getColumnIndex(dbHelper.logFieldEnergy)));
                _log.setField_fat(cursor.getDouble(cursor.getColumnIndex(dbHelper.logFieldFat)));
                _log.setField_fatty_acids_monounsaturated(cursor.getDouble(cursor.getColumnIndex(dbHelper.logFieldFattyAcidsMonounsaturated)));
                _log.setField_fatty_acids_polyunsaturated(cursor.getDouble(cursor.getColumnIndex(dbHelper.logFieldFattyAcidsPolyunsaturated)));
                _log.setField_fatty_acids_saturated(cursor.getDouble(cursor.getColumnIndex(dbHelper.logFieldFattyAcidsSaturated)));
                _log.setField_fatty_acids_total_trans(cursor.getDouble(cursor.getColumnIndex(dbHelper.logFieldFattyAcidsTotalTrans)));
                _log.setField_fibre(cursor.getDouble(cursor.getColumnIndex(dbHelper.logFieldFibre)));
                _log.setField_folate(cursor.getDouble(cursor.getColumnIndex(dbHelper.logFieldFolate)));
                _log.setField_iron(cursor.getDouble(cursor.getColumnIndex(dbHelper.logFieldIron)));
                _log.setField_magnesium(cursor.getDouble(cursor.getColumnIndex(dbHelper.logFieldMagnesium)));
                _log.setField_niacin(cursor.getDouble(cursor.getColumnIndex(dbHelper.logFieldNiacin)));
                _log.setField_phosphorus(cursor.getDouble(cursor.getColumnIndex(dbHelper.logFieldPhosphorus)));
                _log.setField_potassium(cursor.getDouble(cursor.getColumnIndex(dbHelper.logFieldPotassium)));
                _log.setField_riboflavin(cursor.getDouble(cursor.getColumnIndex(dbHelper.logFieldRiboflavin)));
                _log.setField_sodium(cursor.getDouble(cursor.getColumnIndex(dbHelper.logFieldSodium)));
                _log.setField_sugar(cursor.getDouble(cursor.getColumnIndex(dbHelper.logFieldSugar)));
                _log.setField_added_sugars(cursor.getDouble(cursor.getColumnIndex(dbHelper.logFieldAddedSugars)));
                _log.setField_thiamin(cursor.getDouble(cursor.getColumnIndex(dbHelper.logFieldThiamin)));
                _log.setField_vitamin_E(cursor.getDouble(cursor.getColumnIndex(dbHelper.logFieldVitaminE)));
                _log.setField_vitaminA(cursor.getDouble(cursor.getColumnIndex(dbHelper.logFieldVitaminA)));
                _log.setField_vitaminA_IU(cursor.getDouble(cursor.getColumnIndex(dbHelper.logFieldVitaminAIu)));
                _log.setField_vitaminB6(cursor.getDouble(cursor.getColumnIndex(dbHelper.logFieldVitaminB6)));
                _log.setField_vitaminB12(cursor.getDouble(cursor.getColumnIndex(dbHelper.logFieldVitaminB12)));
                _log.setField_vitaminC(cursor.getDouble(cursor.getColumnIndex(dbHelper.logFieldVitaminC)));
                _log.setField_vitaminD(cursor.getDouble(cursor.getColumnIndex(dbHelper.logFieldVitaminD)));
                _log.setField_vitaminD_D2_plus_D3(cursor.getDouble(cursor.getColumnIndex(dbHelper.logFieldVitaminDD2Plus)));
                _log.setField_vitaminK(cursor.getDouble(cursor.getColumnIndex(dbHelper.logFieldVitaminK)));
                _log.setField_water(cursor.getDouble(cursor.getColumnIndex(dbHelper.logFieldWater)));
                _log.setField_zinc(cursor.getDouble(cursor.getColumnIndex(dbHelper.logFieldZinc)));
                _log.setField_protein(cursor.getDouble(cursor.getColumnIndex(dbHelper.logFieldProtein)));
                String food_name = cursor.getString(cursor.getColumnIndex(dbHelper.logFoodNameValue));
                _log.setFood_name(food_name);
                _log.setFoodType(cursor.getInt(cursor.getColumnIndex(dbHelper.logFoodTypeValue)));
                // Goal values are read back for every row, including rows updated by upsertLogs,
                // which kept their previously stored goals.
                _log.setGoalValue(cursor.getDouble(cursor.getColumnIndex(dbHelper.logGoalValue)));
                _log.setGoalValueCaffeine(cursor.getDouble(cursor.getColumnIndex(dbHelper.logGoalValueCaffeine)));
                _log.setGoalValueCarbs(cursor.getDouble(cursor.getColumnIndex(dbHelper.logGoalValueCarbs)));
                _log.setGoalValueCholesterol(cursor.getDouble(cursor.getColumnIndex(dbHelper.logGoalValueCholesterol)));
                _log.setGoalValueFat(cursor.getDouble(cursor.getColumnIndex(dbHelper.logGoalValueFat)));
                _log.setGoalValueFiber(cursor.getDouble(cursor.getColumnIndex(dbHelper.logGoalValueFiber)));
                _log.setGoalValueIron(cursor.getDouble(cursor.getColumnIndex(dbHelper.logGoalValueIron)));
                _log.setGoalValueNetCarbs(cursor.getDouble(cursor.getColumnIndex(dbHelper.logGoalValueNetCarbs)));
                _log.setGoalValuePotassium(cursor.getDouble(cursor.getColumnIndex(dbHelper.logGoalValuePotassium)));
                _log.setGoalValueProteins(cursor.getDouble(cursor.getColumnIndex(dbHelper.logGoalValueProteins)));
                _log.setGoalValueSodium(cursor.getDouble(cursor.getColumnIndex(dbHelper.logGoalValueSodium)));
                _log.setGoalValueSugar(cursor.getDouble(cursor.getColumnIndex(dbHelper.logGoalValueSugar)));
                _log.setGoalValueVitaminC(cursor.getDouble(cursor.getColumnIndex(dbHelper.logGoalValueVitaminC)));
                _log.setGoalValueVitaminD(cursor.getDouble(cursor.getColumnIndex(dbHelper.logGoalValueVitaminD)));
                _log.setGoalValueWater(cursor.getDouble(cursor.getColumnIndex(dbHelper.logGoalValueWater)));
                _log.setGoalValueCalcium(cursor.getDouble(cursor.getColumnIndex(dbHelper.logGoalValueCalcium)));
                // logHealthUuid is read here, although getPendingLogs leaves it out.
                String healthUUID = cursor.getString(cursor.getColumnIndex(dbHelper.logHealthUuid));
                _log.setHealthUUID(healthUUID);
                String icon_name = cursor.getString(cursor.getColumnIndex(dbHelper.logIconName));
                _log.setIconName(icon_name);
                String last_updated_date = cursor.getString(cursor.getColumnIndex(dbHelper.logLastUpdatedDate));
                _log.setLastUpdatedDate(last_updated_date);
                _log.setMealCategory(cursor.getInt(cursor.getColumnIndex(dbHelper.logMealCategory)));
                String ndbno = cursor.getString(cursor.getColumnIndex(dbHelper.logNdbno));
                _log.setNdbno(ndbno);
                String ids = cursor.getString(cursor.getColumnIndex(dbHelper.logNixItemId));
                _log.setNix_item_id(ids);
                String note = cursor.getString(cursor.getColumnIndex(dbHelper.logNote));
                _log.setNote(note);
                String plate_uniqueId = cursor.getString(cursor.getColumnIndex(dbHelper.logPlateUniqueId));
                _log.setPlate_uniqueId(plate_uniqueId);
                String plateFoodUniqueId = cursor.getString(cursor.getColumnIndex(dbHelper.logPlateFoodUniqueId));
                _log.setPlateFoodUniqueId(plateFoodUniqueId);
                String plateName = cursor.getString(cursor.getColumnIndex(dbHelper.logPlateName));
                _log.setPlateName(plateName);
                String record_id = cursor.getString(cursor.getColumnIndex(dbHelper.logRecordId));
                _log.setRecord_id(record_id);
                String record_name = cursor.getString(cursor.getColumnIndex(dbHelper.logRecordName));
                _log.setRecord_name(record_name);
                String serving_size = cursor.getString(cursor.getColumnIndex(dbHelper.logServingSize));
                _log.setServingSize(serving_size);
                _log.setServingSize_eqv(cursor.getDouble(cursor.getColumnIndex(dbHelper.logServingSizeEqv)));
                String servingSize_eunit = cursor.getString(cursor.getColumnIndex(dbHelper.logServingSizeEunit));
                _log.setServingSize_eunit(servingSize_eunit);
                _log.setServingSize_qty(cursor.getDouble(cursor.getColumnIndex(dbHelper.logServingSizeQty)));
                String source = cursor.getString(cursor.getColumnIndex(dbHelper.logSource));
                _log.setSource(source);
                String timestamp = cursor.getString(cursor.getColumnIndex(dbHelper.logTimestamp));
                _log.setTimestamp(timestamp);
                String unique_id = cursor.getString(cursor.getColumnIndex(dbHelper.logUniqueId));
                _log.setUniqueId(unique_id);
                _log.setUsedQuantity(cursor.getDouble(cursor.getColumnIndex(dbHelper.logUsedQuantity)));
                String healthConnectDataOrigin = cursor.getString(cursor.getColumnIndex(dbHelper.healthConnectDataOrigin));
                _log.setHealthConnectDataOrigin(healthConnectDataOrigin);
                String healthConnectUUID = cursor.getString(cursor.getColumnIndex(dbHelper.healthConnectUuid));
                _log.setHealthConnectUUID(healthConnectUUID);
                // Read as a raw int, so values other than 0 or 1 come through unchanged.
                _log.setHealthConnectSync(cursor.getInt(cursor.getColumnIndex(dbHelper.isHealthConnectSync)));

                // Every boolean flag uses == 1, so 0 and any other number both read as false,
                // matching the 1/0 the save methods write.
                _log.setArchived(cursor.getInt(cursor.getColumnIndex(dbHelper.logIsArchived)) == 1);
                _log.setHealthKitSync(cursor.getInt(cursor.getColumnIndex(dbHelper.logHealthKitSync)) == 1);

                _log.setBurnedCalorie(cursor.getInt(cursor.getColumnIndex(dbHelper.logIsBurnedCalorie)) == 1);
                _log.setSummary(cursor.getInt(cursor.getColumnIndex(dbHelper.logIsSummary)) == 1);
                _log.setBurnedCalorie(cursor.getInt(cursor.getColumnIndex(dbHelper.logIsBurnedCalorie)) == 1);
                // These two flags are the ones getPendingLogs selects on.
                _log.setCloudKitSync(cursor.getInt(cursor.getColumnIndex(dbHelper.logIsCloudKitSync)) == 1);
                _log.setCloudKitUpdate(cursor.getInt(cursor.getColumnIndex(dbHelper.logIsCloudKitUpdate)) == 1);
                logList.add(_log);
            } while (cursor.moveToNext());
        }
        // Closed once all rows have been copied into CaloryLog objects.
        if (cursor != null) {
            cursor.close();
        }

        return logList;
    }

    /**
     * For each id in hkLogIds, updates the rows whose healthConnectUuid equals it: they become
     * archived, get logIsCloudKitSync 0 and logIsCloudKitUpdate 1, and have logTimestamp set to
     * now. Archived rows drop out of the readers that filter on logIsArchived = 0, while the flags
     * make them eligible for getPendingLogs.
     */
    public static void markLogsSynced(ArrayList<String> hkLogIds) {
        CaloryApplication companion = CaloryApplication.instance;
        CaloryApplication application = FatSecretUtils.getAppInstance();
        SQLiteDatabase database = application.getDbManager().getWritableDatabase();
        CaloryDatabaseHelper dbManager = application.getDbManager();

        // One transaction covers all ids; an empty list commits nothing.
        database.beginTransaction();

        try {
            ContentValues dataToInsert = new ContentValues();

            // An id matching several rows updates all of them; an id matching none changes
            // nothing.
            for (String uuid : hkLogIds) {
                String[] whereArgs = new String[]{uuid};
                // The same four keys are put on every pass, so reusing dataToInsert leaves no
                // stale values.
                dataToInsert.put(dbManager.logIsCloudKitSync, 0);
                dataToInsert.put(dbManager.logIsCloudKitUpdate, 1);
                dataToInsert.put(dbManager.logIsArchived, 1);

                CaloryUtils dateHelper = DateHelper.dateHelper;
                // The time string is taken per id, so rows in a large batch may get slightly
                // different timestamps.
                dataToInsert.put(dbManager.logTimestamp, CaloryUtils.getCurrentDateTimeString());

                database.update(dbManager.logFoodTable, dataToInsert, dbManager.healthConnectUuid + " = ?", whereArgs);
            }

            // An exception in the loop goes to the catch block and skips this commit, so
            // endTransaction undoes every update from this call; the method still returns
            // normally.
            database.setTransactionSuccessful();
        } catch (Exception e) {

        } finally {
            // Runs on every path, so the transaction is always closed.
            database.endTransaction();
        }
    }

    /**
     * Marks the one log row whose logUniqueId equals waterUUID as synced to Health Connect and
     * stores healthConnectUUID in its healthConnectUuid column. The same update sets
     * logIsCloudKitSync 0 and logIsCloudKitUpdate 1 and refreshes logLastUpdatedDate, so
     * getSyncQuery stops returning the row while getPendingLogs picks it up. This is a single
     * update outside any transaction.
     */
    public static void markHealthConnectSynced(String healthConnectUUID, String waterUUID) {
        CaloryApplication companion = CaloryApplication.instance;
        CaloryApplication application = FatSecretUtils.getAppInstance();
        SQLiteDatabase database = application.getDbManager().getWritableDatabase();
        CaloryDatabaseHelper dbManager = application.getDbManager();

        ContentValues dataToInsert = new ContentValues();
        // isHealthConnectSync 1 keeps the row out of getSyncQuery's results from now on.
        dataToInsert.put(dbManager.isHealthConnectSync, 1);
        dataToInsert.put(dbManager.healthConnectUuid, healthConnectUUID);
        // The data-origin column receives a fixed string rather than a value taken from the
        // record.
        dataToInsert.put(dbManager.healthConnectDataOrigin, "com.example.calory");
        dataToInsert.put(dbManager.logIsCloudKitSync, 0);
        dataToInsert.put(dbManager.logIsCloudKitUpdate, 1);

        CaloryUtils dateHelper = DateHelper.dateHelper;
        // logLastUpdatedDate gets the current time in the form CaloryUtils.formatDate produces.
        String lastUpdatedDate = CaloryUtils.formatDate(new Date());
        dataToInsert.put(dbManager.logLastUpdatedDate, lastUpdatedDate);

        String whereClause = dbManager.logUniqueId + " = ?";
        // Bound as a ? argument, so waterUUID needs no escaping.
        String[] whereArgs = new String[]{waterUUID};


        // When waterUUID matches no row, the update affects zero rows and nothing changes.
        database.update(dbManager.logFoodTable, dataToInsert, whereClause, whereArgs);
    }

    /**
     * Rewrites every column of each given log, goal values included, onto the row with the same
     * logUniqueId, then records isGoalValueMigrated in the application preferences. Rows are only
     * updated, never inserted, and the unique id itself is not rewritten.
     */
    public static void migrateGoalValues(CaloryApplication appData, ArrayList<CaloryLog> logList) {

        // getWritableDb is used here, while the other methods call getWritableDatabase.
        SQLiteDatabase database = appData.getDbManager().getWritableDb();
        CaloryDatabaseHelper dbHelper = appData.getDbManager();

        database.beginTransaction();

        try {
            // Reused across logs; every pass puts the same keys, so no column value carries over
            // from one log to the next.
            ContentValues values = new ContentValues();

            for (CaloryLog log : logList) {
                values.put(dbHelper.getLogCaloryTypeName(), log.getCaloryType());
                values.put(dbHelper.getLogClientName(), log.getClient());
                values.put(dbHelper.getLogColorNameName(), log.getColor_name());
                values.put(dbHelper.getLogDtMonthName(), log.getDtMonth());
                values.put(dbHelper.getLogDtStringName(), log.getDtString());
                values.put(dbHelper.getLogFieldCaffeineName(), log.getField_caffeine());
                values.put(dbHelper.getLogFieldCalciumName(), log.getField_calcium());
                values.put(dbHelper.getLogFieldCarbsName(), log.getField_carbs());
                values.put(dbHelper.getLogFieldCholesterolName(), log.getField_cholesterol());
                values.put(dbHelper.getLogFieldEnergyName(), log.getField_energy());
                values.put(dbHelper.getLogFieldFatName(), log.getField_fat());
                values.put(dbHelper.getLogFieldFattyAcidsMonounsaturatedName(), log.getField_fatty_acids_monounsaturated());
                values.put(dbHelper.getLogFieldFattyAcidsPolyunsaturatedName(), log.getField_fatty_acids_polyunsaturated());
                values.put(dbHelper.getLogFieldFattyAcidsSaturatedName(), log.getField_fatty_acids_saturated());
                values.put(dbHelper.getLogFieldFattyAcidsTotalTransName(), log.getField_fatty_acids_total_trans());
                values.put(dbHelper.getLogFieldFibreName(), log.getField_fibre());
                values.put(dbHelper.getLogFieldFolateName(), log.getField_folate());
                values.put(dbHelper.getLogFieldIronName(), log.getField_iron());
                values.put(dbHelper.getLogFieldMagnesiumName(), log.getField_magnesium());
                values.put(dbHelper.getLogFieldNiacinName(), log.getField_niacin());
                values.put(dbHelper.getLogFieldPhosphorusName(), log.getField_phosphorus());
                values.put(dbHelper.getLogFieldPotassiumName(), log.getField_potassium());
                values.put(dbHelper.getLogFieldProteinName(), log.getField_protein());
                values.put(dbHelper.getLogFieldRiboflavinName(), log.getField_riboflavin());
                values.put(dbHelper.getLogFieldSodiumName(), log.getField_sodium());
                values.put(dbHelper.getLogFieldSugarName(), log.getField_sugar());
                values.put(dbHelper.getLogFieldAddedSugarsName(), log.getField_added_sugars());
                values.put(dbHelper.getLogFieldThiaminName(), log.getField_thiamin());
                values.put(dbHelper.getLogFieldVitaminEName(), log.getField_vitamin_E());
                values.put(dbHelper.getLogFieldVitaminAName(), log.getField_vitaminA());
                values.put(dbHelper.getLogFieldVitaminAIuName(), log.getField_vitaminA_IU());
                values.put(dbHelper.getLogFieldVitaminB6Name(), log.getField_vitaminB6());
                values.put(dbHelper.getLogFieldVitaminB12Name(), log.getField_vitaminB12());
                values.put(dbHelper.getLogFieldVitaminCName(), log.getField_vitaminC());
                values.put(dbHelper.getLogFieldVitaminDName(), log.getField_vitaminD());
                values.put(dbHelper.getLogFieldVitaminDD2PlusName(), log.getField_vitaminD_D2_plus_D3());
                values.put(dbHelper.getLogFieldVitaminKName(), log.getField_vitaminK());
                values.put(dbHelper.getLogFieldWaterName(), log.getField_water());
                values.put(dbHelper.getLogFieldZincName(), log.getField_zinc());
                values.put(dbHelper.getLogFoodNameName(), log.getFood_name());
                values.put(dbHelper.getLogIconNameName(), log.getIconName());
                values.put(dbHelper.getLogFoodTypeName(), log.getFoodType());
                values.put(dbHelper.getLogGoalValueName(), log.getGoalValue());
                values.put(dbHelper.getLogGoalValueCaffeineName(), log.getGoalValueCaffeine());
                values.put(dbHelper.getLogGoalValueCarbsName(), log.getGoalValueCarbs());
                values.put(dbHelper.getLogGoalValueCholesterolName(), log.getGoalValueCholesterol());
                values.put(dbHelper.getLogGoalValueFatName(), log.getGoalValueFat());
                values.put(dbHelper.getLogGoalValueFiberName(), log.getGoalValueFiber());
                values.put(dbHelper.getLogGoalValueIronName(), log.getGoalValueIron());
                values.put(dbHelper.getLogGoalValueNetCarbsName(), log.getGoalValueNetCarbs());
                values.put(dbHelper.getLogGoalValuePotassiumName(), log.getGoalValuePotassium());
                values.put(dbHelper.getLogGoalValueProteinsName(), log.getGoalValueProteins());
                values.put(dbHelper.getLogGoalValueSodiumName(), log.getGoalValueSodium());
                values.put(dbHelper.getLogGoalValueSugarName(), log.getGoalValueSugar());
                values.put(dbHelper.getLogGoalValueVitaminCName(), log.getGoalValueVitaminC());
                values.put(dbHelper.getLogGoalValueVitaminDName(), log.getGoalValueVitaminD());
                values.put(dbHelper.logGoalValueWater, log.getGoalValueWater());
                values.put(dbHelper.getLogGoalValueCalciumName(), log.getGoalValueCalcium());

                // The Health Connect uuid, data origin and sync flags are copied from each log as
                // well, so the rewrite keeps the row's sync state as the log holds it.
                values.put(dbHelper.getHealthConnectUuidName(), log.getHealthConnectUUID());
                values.put(dbHelper.getLogHealthUuidName(), log.getHealthUUID());
                values.put(dbHelper.getLogLastUpdatedDateName(), log.getLastUpdatedDate());
                values.put(dbHelper.getLogMealCategoryName(), log.getMealCategory());
                values.put(dbHelper.getLogNdbnoName(), log.getNdbno());
                values.put(dbHelper.getLogNixItemIdName(), log.getNix_item_id());
                values.put(dbHelper.getLogNoteName(), log.getNote());
                values.put(dbHelper.getLogPlateUniqueIdName(), log.getPlate_uniqueId());
                values.put(dbHelper.getLogPlateFoodUniqueIdName(), log.getPlateFoodUniqueId());
                values.put(dbHelper.getLogPlateNameName(), log.getPlateName());
                values.put(dbHelper.getLogRecordIdName(), log.getRecord_id());
                values.put(dbHelper.getLogRecordNameName(), log.getRecord_name());
                values.put(dbHelper.getLogServingSizeName(), log.getServingSize());
                values.put(dbHelper.getLogServingSizeEqvName(), log.getServingSize_eqv());
                values.put(dbHelper.getLogServingSizeEunitName(), log.getServingSize_eunit());
                values.put(dbHelper.getLogServingSizeQtyName(), log.getServingSize_qty());
                values.put(dbHelper.getLogSourceName(), log.getSource());
                values.put(dbHelper.getLogTimestampName(), log.getTimestamp());
                values.put(dbHelper.getLogUsedQuantityName(), log.getUsedQuantity());
                values.put(dbHelper.getLogIsArchivedName(), log.isArchived() ? 1 : 0);
                values.put(dbHelper.getLogIsSummaryName(), log.isSummary() ? 1 : 0);
                values.put(dbHelper.getLogIsBurnedCalorieName(), log.isBurnedCalorie() ? 1 : 0);
                values.put(dbHelper.getLogHealthKitSyncName(), log.getHealthKitSync() ? 1 : 0);
                values.put(dbHelper.getLogIsCloudKitSyncName(), log.isCloudKitSync() ? 1 : 0);
                values.put(dbHelper.getLogIsCloudKitUpdateName(), log.isCloudKitUpdate() ? 1 : 0);

                values.put(dbHelper.getHealthConnectDataOriginName(), log.getHealthConnectDataOrigin());
                values.put(dbHelper.getIsHealthConnectSyncName(), log.isHealthConnectSync());

                // Matched by unique id bound as ?; a log with no matching row is passed over,
                // since update inserts nothing.
                String whereClause = dbHelper.getLogUniqueIdName() + " = ?";
                String[] whereArgs = new String[]{log.getUniqueId()};

                database.update(dbHelper.getLogFoodTableName(), values, whereClause, whereArgs);
            }


            // The flag is reached only when every update in the loop returned without throwing; an
            // exception skips it.
            SharedPreferences prefs = appData.prefs;

            SharedPreferences.Editor editor = prefs.edit();
            editor.putBoolean("isGoalValueMigrated", true);
            // apply is not part of the SQLite transaction, so the preference and the database rows
            // are committed separately.
            editor.apply();


            // An exception in the loop or the preference code goes to the catch block and skips
            // this commit, so endTransaction discards every update; the method returns normally.
            database.setTransactionSuccessful();
        } catch (Exception e) {

        } finally {
            database.endTransaction();
        }
    }

    /**
     * Starts creating a log for a food in the given meal by launching a FoodLogCreator on the
     * shared SharedInstances.store scope with the arguments forwarded; this method writes nothing
     * itself.
     */
    public static void logFood(FoodModel food, MealType mealtype,
                               CaloryApplication appData,
                               Date date, String dateString, String lastUpdateDate) {
        CaloryLogDb scope = SharedInstances.store;
        // Arguments reach FoodLogCreator in a different order from this method's parameters:
        // dateString and lastUpdateDate come before date, followed by a fixed false.
        CoroutineUtils.launch(scope, new FoodLogCreator(food, mealtype, appData, dateString, lastUpdateDate, date, false));
    }

/**
 * Builds a new CaloryLog from a FoodModel and meal type and hands it to postLog together with
 * uniqueId. Nutrient fields, serving data and identifiers are copied from food, the date fields
 * come from date and dateString, and the remaining fields are fixed defaults. uniqueId is not set
 * on the log here; it is only passed on to postLog.
 */
public final void createLogFromFood(String uniqueId, FoodModel food, MealType mealtype,
                                    CaloryApplication appData,
                                    Date date, String dateString, String lastUpdateDate) {

    // A fresh log object; fields not set below keep the constructor's values.
    CaloryLog logObj = new CaloryLog();
    logObj.setPlateName("");


    // The record name embeds whatever getUniqueId returns on the freshly constructed log, since
    // nothing here has set an id; for an id abc the name reads CaloryLog.(abc!).
    logObj.setRecord_name("CaloryLog.(" + logObj.getUniqueId() + "!)");

    // Date.toString uses its own fixed layout with day name, month name, time, zone and year, not
    // yyyy-MM-dd HH:mm:ss, so filterPastLogs passes such timestamps through formatTimestamp before
    // parsing.
    String dateTimeStamp = date.toString();


    // dateString is stored separately as the day key the date queries, such as getLogsForDate,
    // compare against.
    logObj.setTimestamp(dateTimeStamp);
    logObj.setDtString(dateString);
    CaloryUtils dateHelper = DateHelper.dateHelper;
    // The month comes from date's epoch milliseconds, independently of dateString, so the two must
    // describe the same day for the month and day columns to agree.
    int month = CaloryUtils.getMonthOfTime(date.getTime());
    logObj.setDtMonth(month);

    logObj.setLastUpdatedDate(lastUpdateDate);


    // New logs start unarchived, so they appear in the readers that filter on logIsArchived = 0.
    logObj.setArchived(false);
    logObj.setColor_name("");
    logObj.setIconName("");
    // The goal stored on the log is the suggested goal at creation time, not a value taken from
    // food.
    logObj.setGoalValue(AppStore.getSuggestedGoal(appData));
    logObj.setSummary(false);
    // Client and source are fixed strings for every log this method creates.
    logObj.setClient("Android");
    logObj.setSource("Calory");


    // logCaloryType comes from the food and decides which readers see the log: 1 for meal lists
    // and nutrition sync, 3 for quick-add and water sync.
    logObj.setCaloryType(food.getCaloryType());
    logObj.setField_caffeine(food.getField_caffeine());
    logObj.setField_calcium(food.getField_calcium());
    logObj.setField_carbs(food.getField_carbs());
    logObj.setField_cholesterol(food.getField_cholesterol());
    logObj.setField_energy(food.getField_energy());
    logObj.setField_fat(food.getField_fat());
    logObj.setField_fatty_acids_monounsaturated(food.getField_fatty_acids_monounsaturated());
    logObj.setField_fatty_acids_polyunsaturated(food.getField_fatty_acids_polyunsaturated());
    logObj.setField_fatty_acids_saturated(food.getField_fatty_acids_saturated());
    logObj.setField_fatty_acids_total_trans(food.getField_fatty_acids_total_trans());
    logObj.setField_fibre(food.getField_fibre());
    logObj.setField_folate(food.getField_folate());
    logObj.setField_iron(food.getField_iron());
    logObj.setField_magnesium(food.getField_magnesium());
    logObj.setField_niacin(food.getField_niacin());
    logObj.setField_phosphorus(food.getField_phosphorus());
    logObj.setField_potassium(food.getField_potassium());
    logObj.setField_riboflavin(food.getField_riboflavin());
    logObj.setField_sodium(food.getField_sodium());
    logObj.setField_sugar(food.getField_sugar());
    logObj.setField_added_sugars(food.getField_added_sugars());
    logObj.setField_thiamin(food.getField_thiamin());
    logObj.setField_vitamin_E(food.getField_vitamin_E());
    logObj.setField_vitaminA(food.getField_vitaminA());
    logObj.setField_vitaminA_IU(food.getField_vitaminA_IU());
    logObj.setField_vitaminB6(food.getField_vitaminB6());
    logObj.setField_vitaminB12(food.getField_vitaminB12());
    logObj.setField_vitaminC(food.getField_vitaminC());

    logObj.setField_vitaminD(food.getField_vitaminD());
    logObj.setField_vitaminD_D2_plus_D3(food.getField_vitaminD_D2_plus_D3());
    logObj.setField_vitaminK(food.getField_vitaminK());
    logObj.setField_water(food.getField_water());
    logObj.setField_zinc(food.getField_zinc());
    logObj.setField_protein(food.getField_protein());

    // A non-empty brand is appended in parentheses: food name Oats with brand Store gives Oats
    // (Store). getBrand_name must not return null, since length is called on it.
    if (food.getBrand_name().length() > 0) {
        logObj.setFood_name(food.getFood_name() + " (" + food.getBrand_name() + ")");
    } else {
        logObj.setFood_name(food.getFood_name());
    }

    logObj.setNdbno(food.getNdbno());


    // The food's own unique id goes into the plate-food column of the log.
    logObj.setPlateFoodUniqueId(food.getUniqueId());
    logObj.setServingSize(food.getServingSize());
    logObj.setServingSize_eqv(food.getServingSize_eqv());
    logObj.setServingSize_eunit(food.getServingSize_eunit());
    logObj.setServingSize_qty(food.getServingSize_qty());
    logObj.setPlate_uniqueId(food.getPlate_uniqueId());

    // usedQuantity is copied as is; the nutrient values above are copied without being scaled by
    // it.
    logObj.setUsedQuantity(food.getUsedQuantity());
    logObj.setFoodType(food.getFoodType());
    // The meal category comes from mealtype, not from food.
    logObj.setMealCategory(mealtype.getMeal_category());

    // logIsCloudKitSync false with logIsCloudKitUpdate true are the values getPendingLogs selects
    // on, so once saved the new log is eligible for it.
    logObj.setCloudKitSync(false);
    logObj.setCloudKitUpdate(true);
    logObj.setHealthKitSync(false);
    logObj.setNote(food.getNote());
    logObj.setBurnedCalorie(false);
    logObj.setNix_item_id(food.getNix_item_id());


    // The health flag is passed as false for logs built from a food.
    postLog(logObj, appData, uniqueId, false);
}

    /**
     * Launches an ActionDispatcher with the log, application, id and flag, using this instance as
     * the scope rather than SharedInstances.store, which the static methods use.
     */
    public final void postLog(CaloryLog logObj, CaloryApplication application, String uniqueId, boolean isFromHealth) {
        CoroutineUtils.launch(this, new ActionDispatcher(logObj, application, uniqueId, isFromHealth));
    }
}

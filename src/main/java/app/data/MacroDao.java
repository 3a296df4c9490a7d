/*
 * Stores and reads macro rows in the app's SQLite macro table, using the table and column names
 * that CaloryDatabaseHelper supplies. Inserts write every field and updates write a subset matched
 * by unique id. The read methods build SQL text, and most of them share queryMacros to turn rows
 * into MacroObject values. getUnsyncedMacros instead builds MacroObjectFirebase values from the
 * rows whose cloud flags mark them as not yet pushed. Booleans are stored as integers 1 and 0 and
 * read back by comparing with 1. setupMacros uses three preference flags to pick between launching
 * the first-run setup and running the later migrations.
 */
package app.data;

import android.content.ContentValues;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import com.ralvotia.calory.model.macro.MacroObject;
import com.ralvotia.calory.model.macro.MacroObjectFirebase;
import com.ralvotia.calory.utils.CaloryApplication;

import app.background.BackgroundTask;
import app.billing.FatSecretUtils;
import app.billing.MacroUtils;
import app.calory.tasks.DefaultDataSetup;
import app.calory.util.CaloryUtils;
import async.CoroutineUtils;
import kotlin.jvm.internal.Intrinsics;
import preferences.PreferenceStore;
import unnamed.MacroType;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * All members are static except setupMacros, which passes this instance to CoroutineUtils.launch,
 * so only that method needs a MacroDao object.
 */
public final class MacroDao {

    /**
     * Adds one row per list element, each with its own insert call. Every element must be a
     * MacroObject, or the cast throws ClassCastException. An empty list writes nothing.
     */
    public static void insertMacros(CaloryApplication caloryApplication, ArrayList arrayList) {
        SQLiteDatabase writableDatabase = caloryApplication.getDbManager().getWritableDatabase();
        CaloryDatabaseHelper dbManager = caloryApplication.getDbManager();
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            MacroObject macroObject = (MacroObject) it.next();
            ContentValues contentValues = new ContentValues();
            String macroName = macroObject.getMacroName();
            contentValues.put(dbManager.macroName, macroName);
            Double goalValue = macroObject.getGoalValue();
            contentValues.put(dbManager.macroGoalValue, goalValue);
            String lastUpdatedDate = macroObject.getLastUpdatedDate();
            contentValues.put(dbManager.macroLastUpdatedDate, lastUpdatedDate);
            String record_id = macroObject.getRecord_id();
            contentValues.put(dbManager.macroRecordId, record_id);
            String record_name = macroObject.getRecord_name();
            contentValues.put(dbManager.macroRecordName, record_name);
            Integer sortedOrder = macroObject.getSortedOrder();
            contentValues.put(dbManager.macroSortedOrder, sortedOrder);
            Integer macroType = macroObject.getMacroType();
            contentValues.put(dbManager.macroType, macroType);
            String uniqueId = macroObject.getUniqueId();
            contentValues.put(dbManager.macroUniqueId, uniqueId);
            // num starts at 1 and is reset to 0 below when the macro is not archived, so the
            // archived column gets the same 1/0 encoding as the flags above it. For example,
            // archived true stores 1 and archived false stores 0.
            Integer num = 1;
            contentValues.put(dbManager.macroIsCloudKitSync, Integer.valueOf(macroObject.isCloudKitSync() ? 1 : 0));
            contentValues.put(dbManager.macroIsCloudKitUpdate, Integer.valueOf(macroObject.isCloudKitUpdate() ? 1 : 0));
            contentValues.put(dbManager.macroIsEnabled, Integer.valueOf(macroObject.isEnabled() ? 1 : 0));
            if (!macroObject.isArchived()) {
                num = 0;
            }
            contentValues.put(dbManager.macroIsArchived, num);
            String color = macroObject.getColor();
            contentValues.put(dbManager.macroColor, color);
            String macroOtherSettings = macroObject.getMacroOtherSettings();
            contentValues.put(dbManager.macroOtherSettings, macroOtherSettings);
            // Throws NullPointerException if the helper returned no database; the check runs on
            // every pass of the loop, before each insert.
            Intrinsics.checkNotNull(writableDatabase);
            writableDatabase.insert(dbManager.macroObjectTable, null, contentValues);
        }
    }

    // Macros that were never synced or have pending updates
    public static ArrayList getUnsyncedMacros(CaloryApplication caloryApplication) {
        // Builds the list the cloud sync pushes. Rows are returned in whatever order SQLite
        // yields, since there is no ORDER BY.
        SQLiteDatabase writableDatabase = caloryApplication.getDbManager().getWritableDatabase();
        CaloryDatabaseHelper dbManager = caloryApplication.getDbManager();
        ArrayList arrayList = new ArrayList();
        StringBuilder sb = new StringBuilder("SELECT  * FROM ");
        String str = dbManager.macroObjectTable;
        sb.append(str);
        sb.append(" WHERE ");
        String str2 = dbManager.macroIsCloudKitSync;
        sb.append(str2);
        // The OR matches rows never synced and rows synced but edited since. For example, sync=1
        // with update=1 is included, while sync=1 with update=0 is left out.
        sb.append(" = 0 OR ");
        String str3 = dbManager.macroIsCloudKitUpdate;
        sb.append(str3);
        sb.append(" = 1");
        String sb2 = sb.toString();
        Intrinsics.checkNotNull(writableDatabase);
        Cursor rawQuery = writableDatabase.rawQuery(sb2, null);
        // The cursor starts before the first row, so moveToFirst is needed before the do/while
        // reads anything. An empty result skips the loop and returns an empty list.
        if (rawQuery != null && rawQuery.getCount() > 0) {
            rawQuery.moveToFirst();
            do {
                MacroObjectFirebase macroObjectFirebase = new MacroObjectFirebase();
                String string = rawQuery.getString(rawQuery.getColumnIndex(dbManager.macroName));
                // Kotlin null check: a SQL NULL in this column throws instead of being stored.
                // Unique id, below, is the only text column copied without this check.
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                macroObjectFirebase.setMacroName(string);
                String string2 = rawQuery.getString(rawQuery.getColumnIndex(dbManager.macroLastUpdatedDate));
                Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                macroObjectFirebase.setLastUpdatedDate(string2);
                macroObjectFirebase.setSortedOrder(rawQuery.getInt(rawQuery.getColumnIndex(dbManager.macroSortedOrder)));
                macroObjectFirebase.setEnabled(rawQuery.getInt(rawQuery.getColumnIndex(dbManager.macroIsEnabled)) == 1);
                macroObjectFirebase.setUniqueId(rawQuery.getString(rawQuery.getColumnIndex(dbManager.macroUniqueId)));
                String string3 = rawQuery.getString(rawQuery.getColumnIndex(dbManager.macroColor));
                Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
                macroObjectFirebase.setColor(string3);
                macroObjectFirebase.setMacroType(rawQuery.getInt(rawQuery.getColumnIndex(dbManager.macroType)));
                macroObjectFirebase.setGoalValue(rawQuery.getDouble(rawQuery.getColumnIndex(dbManager.macroGoalValue)));
                String string4 = rawQuery.getString(rawQuery.getColumnIndex(dbManager.macroRecordName));
                Intrinsics.checkNotNullExpressionValue(string4, "getString(...)");
                macroObjectFirebase.setRecord_name(string4);
                String string5 = rawQuery.getString(rawQuery.getColumnIndex(dbManager.macroOtherSettings));
                Intrinsics.checkNotNullExpressionValue(string5, "getString(...)");
                macroObjectFirebase.setMacroOtherSettings(string5);
                // Record id and the two cloud flags are not copied onto the MacroObjectFirebase;
                // only the fields set above reach it.
                macroObjectFirebase.setArchived(rawQuery.getInt(rawQuery.getColumnIndex(dbManager.macroIsArchived)) == 1);
                arrayList.add(macroObjectFirebase);
            } while (rawQuery.moveToNext());
        }
        if (rawQuery != null) {
            rawQuery.close();
        }
        return arrayList;
    }


    /**
     * Gets its database from FatSecretUtils.getAppInstance rather than from a parameter. It
     * returns a list holding zero or one macro because of the LIMIT.
     */
    public static ArrayList<MacroObject> getMacroByUniqueId(String str) {
        CaloryApplication caloryApplication = CaloryApplication.instance;
        CaloryApplication appInstance = FatSecretUtils.getAppInstance();
        SQLiteDatabase writableDatabase = appInstance.getDbManager().getWritableDatabase();
        CaloryDatabaseHelper dbManager = appInstance.getDbManager();
        StringBuilder sb = new StringBuilder("SELECT  * FROM ");
        String str2 = dbManager.macroObjectTable;
        sb.append(str2);
        sb.append(" WHERE ");
        String str3 = dbManager.macroUniqueId;
        sb.append(str3);
        sb.append(" = ");
        // sqlEscapeString wraps the value in single quotes and doubles any quote inside it, so the
        // id is compared as a string literal. String.valueOf turns a null id into the text "null".
        sb.append(DatabaseUtils.sqlEscapeString(String.valueOf(str)));
        sb.append(" LIMIT 1");
        String sb2 = sb.toString();
        Intrinsics.checkNotNull(writableDatabase);
        return queryMacros(writableDatabase, dbManager, sb2);
    }

    /**
     * Returns every row, including disabled and archived ones, sorted by sortedOrder from lowest
     * to highest.
     */
    public static ArrayList getAllMacros(CaloryApplication caloryApplication) {
        Intrinsics.checkNotNullParameter(caloryApplication, "appData");
        SQLiteDatabase writableDatabase = caloryApplication.getDbManager().getWritableDatabase();
        CaloryDatabaseHelper dbManager = caloryApplication.getDbManager();
        StringBuilder sb = new StringBuilder("SELECT * from ");
        String str = dbManager.macroObjectTable;
        sb.append(str);
        sb.append(" ORDER BY ");
        String str2 = dbManager.macroSortedOrder;
        sb.append(str2);
        sb.append(" ASC");
        String sb2 = sb.toString();
        Intrinsics.checkNotNull(writableDatabase);
        return queryMacros(writableDatabase, dbManager, sb2);
    }

    /**
     * Keeps only rows that are enabled and not archived, in sortedOrder order. For example, a row
     * with enabled=1 and archived=1 is excluded.
     */
    public static ArrayList<MacroObject> getActiveMacros(CaloryApplication caloryApplication) {
        Intrinsics.checkNotNullParameter(caloryApplication, "appData");
        SQLiteDatabase writableDatabase = caloryApplication.getDbManager().getWritableDatabase();
        CaloryDatabaseHelper dbManager = caloryApplication.getDbManager();
        StringBuilder sb = new StringBuilder("SELECT * from ");
        String str = dbManager.macroObjectTable;
        sb.append(str);
        sb.append(" WHERE ");
        String str2 = dbManager.macroIsEnabled;
        sb.append(str2);
        sb.append(" = 1 ");
        String str3 = dbManager.macroIsArchived;
        // The spacing around AND relies on the trailing space left by " = 1 ", giving "... = 1
        // AND archived = 0 ORDER BY ...".
        sb.append(" AND " + str3 + " = 0");
        sb.append(" ORDER BY ");
        String str4 = dbManager.macroSortedOrder;
        sb.append(str4);
        sb.append(" ASC");
        String sb2 = sb.toString();
        Intrinsics.checkNotNull(writableDatabase);
        return queryMacros(writableDatabase, dbManager, sb2);
    }

    /**
     * Runs any SELECT over the macro table and maps each row into a new MacroObject with all
     * stored fields, including the cloud flags. The caller's SQL decides filtering and order. A
     * null or empty cursor yields an empty list, and the cursor is closed once reading ends.
     */
    public static ArrayList queryMacros(SQLiteDatabase sQLiteDatabase, CaloryDatabaseHelper dbManager, String str) {
        ArrayList arrayList = new ArrayList();
        String str2 = str;
        Cursor rawQuery = sQLiteDatabase.rawQuery(str2, null);
        if (rawQuery != null) {
            if (rawQuery.getCount() > 0) {
                rawQuery.moveToFirst();
                do {
                    MacroObject macroObject = new MacroObject();
                    macroObject.setGoalValue(rawQuery.getDouble(rawQuery.getColumnIndex(dbManager.macroGoalValue)));
                    macroObject.setUniqueId(rawQuery.getString(rawQuery.getColumnIndex(dbManager.macroUniqueId)));
                    // Each text column read with a Kotlin null check throws on SQL NULL. Unique id
                    // is read without one, so it may come back null.
                    String string = rawQuery.getString(rawQuery.getColumnIndex(dbManager.macroRecordName));
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    macroObject.setRecord_name(string);
                    macroObject.setCloudKitSync(rawQuery.getInt(rawQuery.getColumnIndex(dbManager.macroIsCloudKitSync)) == 1);
                    macroObject.setCloudKitUpdate(rawQuery.getInt(rawQuery.getColumnIndex(dbManager.macroIsCloudKitUpdate)) == 1);
                    macroObject.setEnabled(rawQuery.getInt(rawQuery.getColumnIndex(dbManager.macroIsEnabled)) == 1);
                    macroObject.setArchived(rawQuery.getInt(rawQuery.getColumnIndex(dbManager.macroIsArchived)) == 1);
                    String string2 = rawQuery.getString(rawQuery.getColumnIndex(dbManager.macroLastUpdatedDate));
                    Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                    macroObject.setLastUpdatedDate(string2);
                    String string3 = rawQuery.getString(rawQuery.getColumnIndex(dbManager.macroRecordId));
                    Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
                    macroObject.setRecord_id(string3);
                    String string4 = rawQuery.getString(rawQuery.getColumnIndex(dbManager.macroColor));
                    Intrinsics.checkNotNullExpressionValue(string4, "getString(...)");
                    macroObject.setColor(string4);
                    String string5 = rawQuery.getString(rawQuery.getColumnIndex(dbManager.macroOtherSettings));
                    Intrinsics.checkNotNullExpressionValue(string5, "getString(...)");
                    macroObject.setMacroOtherSettings(string5);
                    String string6 = rawQuery.getString(rawQuery.getColumnIndex(dbManager.macroName));
                    Intrinsics.checkNotNullExpressionValue(string6, "getString(...)");
                    macroObject.setMacroName(string6);
                    macroObject.setMacroType(rawQuery.getInt(rawQuery.getColumnIndex(dbManager.macroType)));
                    macroObject.setSortedOrder(rawQuery.getInt(rawQuery.getColumnIndex(dbManager.macroSortedOrder)));
                    arrayList.add(macroObject);
                } while (rawQuery.moveToNext());
            }
            rawQuery.close();
        }
        return arrayList;
    }

    /**
     * Writes only last-updated date, goal, enabled, color, both cloud flags and other settings.
     * Name, type, sorted order, archived state and record id/name keep their stored values. The
     * row is matched on unique id through a bound ? argument; if no row has that id, nothing
     * changes.
     */
    public static void updateMacro(CaloryApplication caloryApplication, MacroObject macroObject) {
        Intrinsics.checkNotNullParameter(caloryApplication, "appData");
        Intrinsics.checkNotNullParameter(macroObject, "macroObject");
        SQLiteDatabase writableDatabase = caloryApplication.getDbManager().getWritableDatabase();
        CaloryDatabaseHelper dbManager = caloryApplication.getDbManager();
        ContentValues contentValues = new ContentValues();
        String lastUpdatedDate = macroObject.getLastUpdatedDate();
        contentValues.put(dbManager.macroLastUpdatedDate, lastUpdatedDate);
        Double goalValue = macroObject.getGoalValue();
        contentValues.put(dbManager.macroGoalValue, goalValue);
        contentValues.put(dbManager.macroIsEnabled, Integer.valueOf(macroObject.isEnabled() ? 1 : 0));
        String color = macroObject.getColor();
        contentValues.put(dbManager.macroColor, color);
        contentValues.put(dbManager.macroIsCloudKitUpdate, Integer.valueOf(macroObject.isCloudKitUpdate() ? 1 : 0));
        String macroOtherSettings = macroObject.getMacroOtherSettings();
        contentValues.put(dbManager.macroOtherSettings, macroOtherSettings);
        contentValues.put(dbManager.macroIsCloudKitSync, Integer.valueOf(macroObject.isCloudKitSync() ? 1 : 0));
        Intrinsics.checkNotNull(writableDatabase);
        StringBuilder sb = new StringBuilder();
        String str = dbManager.macroUniqueId;
        sb.append(str);
        sb.append(" = ?");
        String sb2 = sb.toString();
        String uniqueId = macroObject.getUniqueId();
        writableDatabase.update(dbManager.macroObjectTable, contentValues, sb2, new String[]{uniqueId});
    }

    // Creates the default macros on first run, otherwise runs the flagged one-time migrations
    public final void setupMacros(CaloryApplication caloryApplication) {
        // Reads three independent preference flags. The first-run check returns early, so the
        // migrations below never run in the same call that launches default setup.
        Intrinsics.checkNotNullParameter(caloryApplication, "appData");
        SharedPreferences sharedPreferences = caloryApplication.prefs;
        Intrinsics.checkNotNull(sharedPreferences);
        if (!sharedPreferences.getBoolean("isDefaultMacroCreated", false)) {
            // DefaultDataSetup gets the application and the number 2; this method does not set
            // isDefaultMacroCreated itself.
            CoroutineUtils.launch(this, new DefaultDataSetup(2, caloryApplication));
            return;
        }
        SharedPreferences sharedPreferences2 = caloryApplication.prefs;
        Intrinsics.checkNotNull(sharedPreferences2);
        if (!sharedPreferences2.getBoolean("isMacroColorMigrated", false)) {
            // Recolors every stored macro, disabled and archived ones included, with the color of
            // its MacroType.
            Iterator it = getAllMacros(caloryApplication).iterator();
            while (it.hasNext()) {
                MacroObject macroObject = (MacroObject) it.next();
                MacroType.Companion macroObjectType = MacroType.Companion;
                int macroType = macroObject.getMacroType();
                macroObjectType.getClass();
                macroObject.setColor(MacroType.macroType(macroType).getColor());
                macroObject.setLastUpdatedDate(CaloryUtils.getCurrentDateTimeString());
                // Sets the cloud update flag and a new timestamp so getUnsyncedMacros picks each
                // recolored row up on the next sync. This works because updateMacro writes both
                // flag columns.
                macroObject.setCloudKitUpdate(true);
                updateMacro(caloryApplication, macroObject);
            }
            // The flag is written only after the loop finishes. If an update throws partway, the
            // flag stays false and the whole recoloring runs again on the next call.
            PreferenceStore.putBoolean(caloryApplication.prefs, "isMacroColorMigrated", true);
        }
        SharedPreferences sharedPreferences4 = caloryApplication.prefs;
        Intrinsics.checkNotNull(sharedPreferences4);
        if (!sharedPreferences4.getBoolean("isAdditionalMacroAdded", false)) {
            // Builds a list with MacroUtils.createDefaultMacros(true) and hands it, with the
            // application, to BackgroundTask(10, ...). This method never writes
            // isAdditionalMacroAdded, so the branch repeats on every call until something else
            // sets that flag.
            ArrayList macros = MacroUtils.createDefaultMacros(true);
            CoroutineUtils.launch(this, new BackgroundTask(10, caloryApplication, macros));
        }
    }

}

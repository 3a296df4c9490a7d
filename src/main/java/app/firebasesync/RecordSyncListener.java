/*
 * Marks local SQLite rows as synced once an asynchronous Task ends. The constructor picks one of
 * seven tables through tableIndex and supplies the records whose rows should change. When the task
 * succeeded, onComplete walks those records and finds each row by its unique id. It sets that
 * table's sync flag to 1 and its update flag to 0. Whether or not the task succeeded, onComplete
 * then calls callback.onProcessCompleted with the stored result, so the caller's sequence moves on
 * after a failure too, with the rows left as they were.
 */
package app.firebasesync;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import app.billing.FatSecretUtils;

import app.calory.util.AppStore;
import app.calory.util.CaloryUtils;

import app.data.CaloryDatabaseHelper;
import app.data.Defaults;
import app.data.MacroConstants;
import app.data.MacroSpecConstants;
import app.data.MacroTypeConstants;

import com.ralvotia.calory.model.macro.MacroObjectFirebase;
import com.ralvotia.calory.model.mealtype.MealTypeFirebase;
import com.ralvotia.calory.model.myfood.MyFoodFirebase;
import com.ralvotia.calory.model.plate.PlateFirebase;
import com.ralvotia.calory.model.plateFood.PlateFoodFirebase;
import com.ralvotia.calory.model.reminder.ReminderModelFirebase;
import com.ralvotia.calory.model.waterPreset.WaterPreseFirebase;
import com.ralvotia.calory.utils.CaloryApplication;
import com.google.android.gms.internal.ads.a_2;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.util.ArrayList;

/**
 * Marks the uploaded records of one table as synced in the local database once the
 * upload task has succeeded, then hands control back to the callback.
 */
public final class RecordSyncListener implements OnCompleteListener<Void> {
    /**
     * Records whose rows get marked. Every element must be the model type that tableIndex selects
     * in onComplete, or the cast there throws ClassCastException. Rows for earlier elements stay
     * updated, and the callback is never reached.
     */
    public final ArrayList<Object> items;
    /**
     * Told once per onComplete call, after any updates, through onProcessCompleted.
     */
    public final SettingsHolder callback;
    /**
     * Handed back unchanged to the callback and not read for anything else here.
     */
    public final SyncProcessType result;
    /**
     * Selects the table: 0 meal types, 1 reminders, 2 my foods, 3 water presets, 4 macro objects,
     * 5 plates, and any other value, negative ones included, the plate food table.
     */
    public final int tableIndex;

    /**
     * Stores the arguments as given. The list is kept by reference, so changing it before the task
     * finishes changes which rows get marked.
     */
    public RecordSyncListener(ArrayList arrayList, SettingsHolder settingsHolder, SyncProcessType syncProcessType, int i) {
        tableIndex = i;
        this.items = arrayList;
        this.callback = settingsHolder;
        this.result = syncProcessType;
    }

    @Override
    public final void onComplete(Task<Void> task) {
        // Every case repeats the same steps with different model classes and column names. A new
        // table needs its own case, because an unlisted index silently falls to the plate food
        // default instead of failing.
        switch (tableIndex) {
            case 0:

                // On failure nothing is written, so the rows keep their current flag values.
                if (task.isSuccessful()) {
                    // The size is read once. An empty list means no updates, and the callback
                    // still runs.
                    int size = items.size();
                    for (int i = 0; i < size; i++) {
                        CaloryApplication caloryApplication = CaloryApplication.instance;
                        CaloryApplication appInstance = FatSecretUtils.getAppInstance();
                        // The database is fetched again for each item. Each update runs as its own
                        // statement with no transaction around the loop, so a crash midway leaves
                        // only the earlier rows marked.
                        SQLiteDatabase writableDatabase = appInstance.getDbManager().getWritableDatabase();
                        CaloryDatabaseHelper dbManager = appInstance.getDbManager();
                        CaloryUtils caloryUtils = MacroConstants.defaultSpec;
                        String[] strArr = new String[1];
                        // The meal type's unique id becomes the only bound argument for the ?
                        // placeholder in the where clause.
                        strArr[0] = ((MealTypeFirebase) items.get(i)).getMeal_uniqueId();

                        ContentValues contentValues = new ContentValues();

                        // The sync flag is set to 1 and the update flag is cleared to 0 in the
                        // same write.
                        contentValues.put(dbManager.mealIsCloudKitSync, 1);
                        contentValues.put(dbManager.mealIsCloudkitUpdate, 0);
                        String str = dbManager.mealUniqueId;
                        StringBuilder sb = new StringBuilder();
                        // Changes every row whose unique id column equals the id. A row with no
                        // match is skipped without error, and an id listed twice just writes the
                        // same values twice.
                        writableDatabase.update(dbManager.mealTypeTable, contentValues, a_2.h(sb, str, " = ?"), strArr);
                    }
                }
                // Sits after the if, so it is reached on success and failure alike.
                this.callback.onProcessCompleted(this.result);

                break;
            // Reminder records: items must hold ReminderModelFirebase objects, matched on the
            // reminder unique id column.
            case 1:
                if (task.isSuccessful()) {
                    int size = items.size();
                    for (int i = 0; i < size; i++) {
                        CaloryApplication caloryApplication2 = CaloryApplication.instance;
                        CaloryApplication appInstance2 = FatSecretUtils.getAppInstance();
                        SQLiteDatabase writableDatabase2 = appInstance2.getDbManager().getWritableDatabase();
                        CaloryDatabaseHelper dbManager2 = appInstance2.getDbManager();
                        CaloryUtils caloryUtils = Defaults.defaultSettings;
                        String[] strArr2 = new String[1];
                        strArr2[0] = ((ReminderModelFirebase) items.get(i)).getUniqueId();

                        ContentValues contentValues2 = new ContentValues();

                        contentValues2.put(dbManager2.reminderIsCloudKitSync, 1);
                        contentValues2.put(dbManager2.reminderIsCloudKitUpdate, 0);
                        String str2 = dbManager2.reminderUniqueId;
                        StringBuilder sb2 = new StringBuilder();
                        writableDatabase2.update(dbManager2.reminderTable, contentValues2, a_2.h(sb2, str2, " = ?"), strArr2);
                    }
                }
                this.callback.onProcessCompleted(this.result);

                break;
            // My food records: items must hold MyFoodFirebase objects, written to the my foods
            // table.
            case 2:

                if (task.isSuccessful()) {
                    int size = items.size();
                    for (int i = 0; i < size; i++) {
                        CaloryApplication caloryApplication3 = CaloryApplication.instance;
                        CaloryApplication appInstance3 = FatSecretUtils.getAppInstance();
                        SQLiteDatabase writableDatabase3 = appInstance3.getDbManager().getWritableDatabase();
                        CaloryDatabaseHelper dbManager3 = appInstance3.getDbManager();
                        AppStore appStore3 = MacroSpecConstants.spec;
                        String[] strArr3 = new String[1];
                        strArr3[0] = ((MyFoodFirebase) items.get(i)).getUniqueId();

                        ContentValues contentValues3 = new ContentValues();

                        contentValues3.put(dbManager3.myFoodCloudKitSync, 1);
                        contentValues3.put(dbManager3.myFoodCloudKitUpdate, 0);
                        String str3 = dbManager3.myFoodUniqueId;
                        StringBuilder sb3 = new StringBuilder();
                        writableDatabase3.update(dbManager3.myFoodsTable, contentValues3, a_2.h(sb3, str3, " = ?"), strArr3);
                    }
                }
                this.callback.onProcessCompleted(this.result);

                break;
            // Water preset records: items must hold WaterPreseFirebase objects.
            case 3:
                if (task.isSuccessful()) {
                    int size = items.size();
                    for (int i = 0; i < size; i++) {
                        CaloryApplication caloryApplication4 = CaloryApplication.instance;
                        CaloryApplication appInstance4 = FatSecretUtils.getAppInstance();
                        SQLiteDatabase writableDatabase4 = appInstance4.getDbManager().getWritableDatabase();
                        CaloryDatabaseHelper dbManager4 = appInstance4.getDbManager();
                        String[] strArr4 = new String[1];
                        strArr4[0] = ((WaterPreseFirebase) items.get(i)).getUniqueId();

                        ContentValues contentValues4 = new ContentValues();

                        contentValues4.put(dbManager4.waterPresetIsCloudKitSync, 1);
                        contentValues4.put(dbManager4.waterPresetIsCloudKitUpdate, 0);
                        String str4 = dbManager4.waterPresetUniqueId;
                        StringBuilder sb4 = new StringBuilder();
                        writableDatabase4.update(dbManager4.waterPresetTable, contentValues4, a_2.h(sb4, str4, " = ?"), strArr4);
                    }
                }
                this.callback.onProcessCompleted(this.result);

                break;
            // Macro object records: items must hold MacroObjectFirebase objects.
            case 4:
                if (task.isSuccessful()) {
                    int size = items.size();
                    for (int i = 0; i < size; i++) {
                        CaloryApplication caloryApplication5 = CaloryApplication.instance;
                        CaloryApplication appInstance5 = FatSecretUtils.getAppInstance();
                        SQLiteDatabase writableDatabase5 = appInstance5.getDbManager().getWritableDatabase();
                        CaloryDatabaseHelper dbManager5 = appInstance5.getDbManager();
                        String[] strArr5 = new String[1];
                        strArr5[0] = ((MacroObjectFirebase) items.get(i)).getUniqueId();

                        ContentValues contentValues5 = new ContentValues();

                        contentValues5.put(dbManager5.macroIsCloudKitSync, 1);
                        contentValues5.put(dbManager5.macroIsCloudKitUpdate, 0);
                        String str5 = dbManager5.macroUniqueId;
                        StringBuilder sb5 = new StringBuilder();
                        writableDatabase5.update(dbManager5.macroObjectTable, contentValues5, a_2.h(sb5, str5, " = ?"), strArr5);
                    }
                }
                this.callback.onProcessCompleted(this.result);

                // return acts the same as break here, since nothing follows the switch.
                return;
            // Plate records: items must hold PlateFirebase objects.
            case 5:
                if (task.isSuccessful()) {
                    int size = items.size();
                    for (int i = 0; i < size; i++) {
                        CaloryApplication caloryApplication6 = CaloryApplication.instance;
                        CaloryApplication appInstance6 = FatSecretUtils.getAppInstance();
                        SQLiteDatabase writableDatabase6 = appInstance6.getDbManager().getWritableDatabase();
                        CaloryDatabaseHelper dbManager6 = appInstance6.getDbManager();
                        String[] strArr6 = new String[1];
                        strArr6[0] = ((PlateFirebase) items.get(i)).getUniqueId();

                        ContentValues contentValues6 = new ContentValues();

                        contentValues6.put(dbManager6.plateIsCloudKitSync, 1);
                        contentValues6.put(dbManager6.plateIsCloudKitUpdate, 0);
                        String str6 = dbManager6.plateUniqueId;
                        StringBuilder sb6 = new StringBuilder();
                        writableDatabase6.update(dbManager6.plateTable, contentValues6, a_2.h(sb6, str6, " = ?"), strArr6);
                    }
                }
                this.callback.onProcessCompleted(this.result);

                break;
            // Reached for 6 and any other unlisted index. Items must hold PlateFoodFirebase
            // objects, and the logFood flag and id columns are written in the plate food table.
            default:
                if (task.isSuccessful()) {
                    int size = items.size();
                    for (int i = 0; i < size; i++) {
                        CaloryApplication caloryApplication7 = CaloryApplication.instance;
                        CaloryApplication appInstance7 = FatSecretUtils.getAppInstance();
                        SQLiteDatabase writableDatabase7 = appInstance7.getDbManager().getWritableDatabase();
                        CaloryDatabaseHelper dbManager7 = appInstance7.getDbManager();
                        CaloryUtils caloryUtils2 = MacroTypeConstants.typeSpec;
                        String[] strArr7 = new String[1];
                        strArr7[0] = ((PlateFoodFirebase) items.get(i)).getUniqueId();

                        ContentValues contentValues7 = new ContentValues();

                        contentValues7.put(dbManager7.logFoodIsCloudKitSync, 1);
                        contentValues7.put(dbManager7.logFoodIsCloudKitUpdate, 0);
                        String str7 = dbManager7.logFoodUniqueId;
                        StringBuilder sb7 = new StringBuilder();
                        writableDatabase7.update(dbManager7.plateFoodTable, contentValues7, a_2.h(sb7, str7, " = ?"), strArr7);
                    }
                }
                this.callback.onProcessCompleted(this.result);
        }
    }
}

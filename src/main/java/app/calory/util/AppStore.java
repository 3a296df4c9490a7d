/*
 * Keeps the app's settings and its stored weight, fasting and custom-food records behind static
 * helpers. Settings go through application.prefs (SharedPreferences) with a default for every
 * missing key, and records go through raw SQLite on the database from getDbManager(), with table
 * and column names taken from CaloryDatabaseHelper fields. Records carry two cloud flags,
 * isCloudKitSync and isCloudKitUpdate: rows with sync 0 or update 1 are gathered for upload by
 * collectPendingUploads and getFastingFirebaseModels, and syncItems merges downloaded records back
 * by unique id, letting a pending local edit win unless the download is newer. Weight writes can
 * be mirrored into Health Connect through appData.healthConnectModel. The instance field type
 * picks the branch in the few instance methods: 18 means the custom-food table and any other value
 * the weight-log table, while onFeatureToggled reacts to 6, 8, 9, 10 and everything else.
 */
package app.calory.util;

import android.content.ContentValues;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.util.Log;

import action.DelayedAction;

import app.billing.FatSecretUtils;
import app.billing.NutritionConstants;
import billing.RefreshSignal;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import kotlin.collections.CollectionsKt;

import com.facebook.b0_2;
import com.ralvotia.calory.R;
import com.ralvotia.calory.model.fasting.FastingLogDataModel;
import com.ralvotia.calory.model.fasting.FastingLogFirebaseModel;
import com.ralvotia.calory.model.fasting.FastingOtherSettings;
import com.ralvotia.calory.model.foodmodel.ScanLabelModel;
import com.ralvotia.calory.model.healthConnect.HealthConnectModel;
import com.ralvotia.calory.model.history.graphmodel.LineChartModel;
import com.ralvotia.calory.model.myfood.MyFood;
import com.ralvotia.calory.model.myfood.MyFoodFirebase;
import com.ralvotia.calory.model.weightLog.WeightLog;
import com.ralvotia.calory.model.weightLog.WeightLogFirebase;
import com.ralvotia.calory.utils.CaloryApplication;

import app.tasks.NutritionComparator;

import registry.ComposeStateFactory;

import startup.CoroutineLauncher;

import crash.CrashReporter;

import app.data.CaloryDatabaseHelper;

import app.dispatch2.DispatchRunnable;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import launcher.TaskLauncher;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.analytics2.FastingPlan;

import kotlin.jvm.functions.Function1;
import kotlin.text.MatchResult;
import kotlin.text.Regex;

import app.nutrition.scan.MatchValueReferenceKt;
import nutrition.NutrientKey;

import kotlin.collections.CollectionsKt;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

import settings.FeatureCallback;
import settings.SettingsFetcher;
import settings.SettingsResponse;

import app.state.SharedRegistry;
import app.state.TextListHolder;

import store.Record2;
import store.SharedState;

import strings.LocalizedStrings;

import suggest.SuggestionEvent;
import suggest.SuggestionRegistry;

import unnamed.CaloryUnit;
import unnamed.HeightUnit;
import unnamed.MacroType;
import unnamed.WeightUnit;

/**
 * Implements FeatureCallback so an instance can be handed to code that calls onFeatureToggled;
 * most members are static and ignore type entirely.
 */
public final class AppStore implements FeatureCallback {
    /**
     * Branch selector read by resetSyncFlags, syncItems, collectPendingUploads and
     * onFeatureToggled; it is public and mutable, so changing it after construction switches which
     * table or action those methods use.
     */
    public int type;

    /**
     * Stores type exactly as given, with no range check; a value that no switch case names falls
     * to that switch's default branch, so for example AppStore(3).syncItems works on weight logs.
     */
    public AppStore(int type) {
        super();
        this.type = type;
    }

    // Types 13..29 keep their value, every other type becomes 0.
    public AppStore(int i, int i2) {
        // Example: (18, 0) yields type 18, the custom-food branch; (30, 0) and (12, 0) both yield
        // 0, which every switch here sends to its default branch.
        this(i >= 13 && i <= 29 ? i : 0);
    }

    /**
     * Empty string when no gender has been saved; the stored text is returned unchanged, with no
     * check against a fixed set of values.
     */
    public static final String getGender(CaloryApplication application) {
        SharedPreferences prefs = application.prefs;
        return prefs.getString("gender", "");
    }

    /**
     * Marks the main screen for refresh before writing the theme values. The two settings go
     * through separate editors; apply() updates the in-memory preferences at once and writes to
     * disk in the background, so a read right after this call already sees the new color.
     */
    public static final void saveThemeColor(CaloryApplication application, String colorId, boolean isThemeChange) {
        setMainRefresh(application, true);
        SharedPreferences prefs = application.prefs;
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("isThemeChange", isThemeChange);
        editor.apply();
        SharedPreferences prefs2 = application.prefs;
        SharedPreferences.Editor editor2 = prefs2.edit();
        editor2.putString("themeColorId", colorId);
        editor2.apply();
    }

    /**
     * Holds the last sync error text saved by setGoogleSyncErrorMessage; empty when none was
     * saved.
     */
    public static final String getGoogleSyncErrorMessage(CaloryApplication application) {
        SharedPreferences prefs = application.prefs;
        return prefs.getString("google_sync_errorMessage", "");
    }

    /**
     * Stored as raw text with no unit or number check; the unit lives separately under heightUnit.
     */
    public static final void setHeight(String height, CaloryApplication application) {
        SharedPreferences prefs = application.prefs;
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("height", height);
        editor.apply();
    }

    /**
     * Falls back to HeightUnit.cm.value when nothing is saved.
     */
    public static final String getHeightUnit(CaloryApplication application) {
        SharedPreferences prefs = application.prefs;
        return prefs.getString("heightUnit", HeightUnit.cm.value);
    }

    /**
     * The argument named firsttime is the name that gets stored; getUserName reads it back and
     * returns empty text until this has run.
     */
    public static final void setUserName(String firsttime, CaloryApplication application) {
        SharedPreferences prefs = application.prefs;
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("user_name", firsttime);
        editor.apply();
    }

    /**
     * Haptics count as on until a false value is stored under hapticOnOff.
     */
    public static final boolean isHapticEnabled(CaloryApplication application) {
        SharedPreferences prefs = application.prefs;
        return prefs.getBoolean("hapticOnOff", true);
    }

    /**
     * Saved as text under weight; getWeight2 reads it, and getLatestWeight falls back to it when
     * no weight log gives a positive value.
     */
    public static final void setWeight(String weight, CaloryApplication application) {
        SharedPreferences prefs = application.prefs;
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("weight", weight);
        editor.apply();
    }

    /**
     * Off by default; setMacroTrackingEnabled writes the same key.
     */
    public static final boolean isMacroTrackingEnabled(CaloryApplication application) {
        SharedPreferences prefs = application.prefs;
        return prefs.getBoolean("isMacroTrackingEnabled", false);
    }

    /**
     * Stored as free text under weight_goal; getWeightGoal and weightGoal return it, empty when
     * unset.
     */
    public static final void setWeightGoal(String weight_goal, CaloryApplication application) {
        SharedPreferences prefs = application.prefs;
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("weight_goal", weight_goal);
        editor.apply();
    }

    /**
     * False until something stores isManualGoal; no method of this class writes that key.
     */
    public static final boolean isManualGoal(CaloryApplication application) {
        SharedPreferences prefs = application.prefs;
        return prefs.getBoolean("isManualGoal", false);
    }

    /*
     * The profile and settings values under the names the settings, profile and selection screens
     * read them by (they were prefs.UserPrefs and prefs.AppPreferences there).
     */
    public static final int getCalorieGoal(CaloryApplication application) {
        // Reads suggested_goal, so an unset goal comes back as 0; setSuggestedGoal writes it.
        return getSuggestedGoal(application);
    }

    public static final String getWeight(CaloryApplication application) {
        // Same value as getWeight2: the saved profile weight text, empty when unset.
        return getWeight2(application);
    }

    public static final String getEnergyUnit(CaloryApplication application) {
        // The calorie unit text, CaloryUnit.kcal's value when unset.
        return getCalorieUnit(application);
    }

    public static final int getWeekStartIndex(CaloryApplication application) {
        // The weekstart value, 0 when unset; weekStart below returns the same value.
        return getWeekStart(application);
    }

    public static final boolean isGoogleSyncEnabled(CaloryApplication application) {
        // The isGoogleSync flag, false until setGoogleSync stores true.
        return isGoogleSync(application);
    }

    public static final boolean isMaterialYouEnabled(CaloryApplication application) {
        // False on any device below Android 12 whatever was saved, because isMaterialUEnabled
        // checks the version before reading the setting.
        return isMaterialUEnabled(application);
    }

    public static final int getDarkModeSetting(CaloryApplication application) {
        // darkModeIndex, 2 when unset; theme() below returns the same value.
        return getDarkModeIndex(application);
    }

    public static final boolean isFastingTrackerEnabled(CaloryApplication application) {
        // Fasting tracker flag, on by default.
        return isFastingTracker(application);
    }

    public static final boolean isDefaultHomeLayout(CaloryApplication application) {
        // homescreenLayout flag, true by default.
        return isHomescreenLayout(application);
    }

    public static final void setThemeColor(CaloryApplication application, String colorId, boolean isThemeChange) {
        // Same writes as saveThemeColor, including setting the main-refresh flag.
        saveThemeColor(application, colorId, isThemeChange);
    }

    public static final String gender(CaloryApplication application) {
        return getGender(application);
    }

    public static final String activityLevel(CaloryApplication application) {
        // activity_level text, empty when unset; setActivityLevel writes it.
        return getActivityLevel(application);
    }

    public static final String weightGoal(CaloryApplication application) {
        return getWeightGoal(application);
    }

    public static final String weightUnit(CaloryApplication application) {
        return getWeightUnit(application);
    }

    public static final String weeklyTarget(CaloryApplication application) {
        // Reads the pace key and returns "0" when unset; setPace writes the same key.
        return getPace(application);
    }

    public static final int weekStart(CaloryApplication application) {
        return getWeekStart(application);
    }

    public static final int theme(CaloryApplication application) {
        return getDarkModeIndex(application);
    }

    /** Runs a weight-log query (BaseActivity's Health Connect weight sync) and returns its rows. */
    public static final ArrayList<WeightLog> queryFoods(SQLiteDatabase db, CaloryDatabaseHelper fDataBase, String selectQuery) {
        // Passes the caller's SQL straight to readWeightLogs, so it must select every weight-log
        // column that method reads, as SELECT * on the weight-log table does.
        return readWeightLogs(db, fDataBase, selectQuery);
    }

    /** Whether Health Connect is in use: available and its permissions granted. */
    public static final boolean isHealthConnectOpen(CaloryApplication app) {
        return app.isHealthConnectEnabled();
    }

    /**
     * Turns every row of a raw query into a WeightLog. Each column is found by name with
     * getColumnIndex, so the query must return all the columns read below; a null or empty cursor
     * gives an empty list.
     */
    public static final ArrayList<WeightLog> readWeightLogs(SQLiteDatabase db, CaloryDatabaseHelper fDataBase, String selectQuery) {
        ArrayList<WeightLog> weightLogList = new ArrayList<>();
        // No bind arguments are passed, so any value inside selectQuery must already be written
        // into the text, which the callers here do with DatabaseUtils.sqlEscapeString.
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor != null && cursor.getCount() > 0) {
            // moveToFirst followed by a do-while is valid here only because the count check above
            // guarantees at least one row.
            cursor.moveToFirst();
            do {
                WeightLog weightLog = new WeightLog();
                String string = cursor.getString(cursor.getColumnIndex(fDataBase.weightLogUniqueId));
                weightLog.setUniqueId(string);
                weightLog.setDtMonth(cursor.getInt(cursor.getColumnIndex(fDataBase.weightLogDtMonth)));
                String string2 = cursor.getString(cursor.getColumnIndex(fDataBase.weightLogDtString));
                weightLog.setDtString(string2);
                String string3 = cursor.getString(cursor.getColumnIndex(fDataBase.weightLogLastUpdatedDate));
                weightLog.setLastUpdateDate(string3);
                String string4 = cursor.getString(cursor.getColumnIndex(fDataBase.weightLogTimestamp));
                weightLog.setTimestamp(string4);
                String string5 = cursor.getString(cursor.getColumnIndex(fDataBase.weightLogRecordId));
                weightLog.setRecordId(string5);
                String string6 = cursor.getString(cursor.getColumnIndex(fDataBase.weightLogRecordName));
                weightLog.setRecordName(string6);
                weightLog.setWeight(cursor.getDouble(cursor.getColumnIndex(fDataBase.weightLogWeight)));
                boolean z = false;
                // Flag columns are stored as integers and only 1 reads as true, so 0 or any other
                // stored number gives false.
                weightLog.setArchived(cursor.getInt(cursor.getColumnIndex(fDataBase.weightLogIsArchived)) == 1);
                weightLog.setCloudKitSync(cursor.getInt(cursor.getColumnIndex(fDataBase.weightLogIsCloudKitSync)) == 1);
                if (cursor.getInt(cursor.getColumnIndex(fDataBase.weightLogIsCloudKitUpdate)) == 1) {
                    z = true;
                }
                weightLog.setCloudKitUpdate(z);
                // The Health Connect sync column is copied as its integer, not turned into a
                // boolean like the flags above.
                weightLog.setHealthConnectSync(cursor.getInt(cursor.getColumnIndex(fDataBase.weightLogIsHealthConnectSync)));
                String string7 = cursor.getString(cursor.getColumnIndex(fDataBase.weightLogHealthConnectUuid));
                weightLog.setHealthConnectUUID(string7);
                String string8 = cursor.getString(cursor.getColumnIndex(fDataBase.weightLogHealthConnectDataOrigin));
                weightLog.setHealthConnectDataOrigin(string8);
                weightLogList.add(weightLog);
            } while (cursor.moveToNext());
        }
        // Closed on both the empty and the filled path; the returned list holds plain objects that
        // no longer depend on the cursor.
        if (cursor != null) {
            cursor.close();
        }
        return weightLogList;
    }

    /**
     * The isMaterialU setting is read only on Android 12 or later, where an unset key counts as
     * on.
     */
    public static final boolean isMaterialUEnabled(CaloryApplication application) {
        boolean isEnabled;
        if (CaloryApplication.isAndroid12OrLater()) {
            SharedPreferences prefs = application.prefs;
            isEnabled = prefs.getBoolean("isMaterialU", true);
        } else {
            isEnabled = false;
        }
        return isEnabled;
    }

    public static final void setWeightTarget(String weight_target, CaloryApplication application) {
        SharedPreferences prefs = application.prefs;
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("weight_target", weight_target);
        editor.apply();
    }

    /**
     * red_circle flag, false when unset; no method of this class writes it.
     */
    public static final boolean isRedCircle(CaloryApplication application) {
        SharedPreferences prefs = application.prefs;
        return prefs.getBoolean("red_circle", false);
    }

    /**
     * convertWeightUnit compares this text with WeightUnit.kg.value, so any other stored text
     * makes it apply the 2.205 factor.
     */
    public static final void setWeightUnit(String weightUnit, CaloryApplication application) {
        SharedPreferences prefs = application.prefs;
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("weightUnit", weightUnit);
        editor.apply();
    }

    /**
     * tutorial_finish flag, false until something stores true.
     */
    public static final boolean isTutorialFinished(CaloryApplication application) {
        SharedPreferences prefs = application.prefs;
        return prefs.getBoolean("tutorial_finish", false);
    }

    /**
     * Maps the saved sound name, a localized display string, to a key by comparing it with each
     * sound string resource in turn; the first match wins. Example: with the default name, the
     * sound_GlassNew text, the checks run past Celeste, Cello, Chord Chime and Confirm and return
     * glass_new. A name that matches no resource falls back to celeste.
     */
    public static final String getSoundKey(CaloryApplication application) {
        String str = getSoundName(application);
        // Celeste is tested first and is also the fallback, so key starts as celeste and the chain
        // below runs only when that first test fails.
        boolean zMatchesResource = LocalizedStrings.matchesResource(application, R.string.sound_Celeste, str);
        String key = "celeste";
        if (!zMatchesResource) {
            if (LocalizedStrings.matchesResource(application, R.string.sound_Cello, str)) {
                key = "cello";
            } else if (LocalizedStrings.matchesResource(application, R.string.sound_ChordChime, str)) {
                key = "chord_chime";
            } else if (LocalizedStrings.matchesResource(application, R.string.sound_Confirm, str)) {
                key = "confirm";
            } else if (LocalizedStrings.matchesResource(application, R.string.sound_GlassNew, str)) {
                key = "glass_new";
            } else if (LocalizedStrings.matchesResource(application, R.string.sound_Harp_Hi, str)) {
                key = "harp_hi";
            } else if (LocalizedStrings.matchesResource(application, R.string.sound_HarpLong, str)) {
                key = "harp_long";
            } else if (LocalizedStrings.matchesResource(application, R.string.sound_MarimbaCello, str)) {
                key = "marimba_cello";
            } else if (LocalizedStrings.matchesResource(application, R.string.sound_MarimbaHi, str)) {
                key = "marimba_hi";
            } else if (LocalizedStrings.matchesResource(application, R.string.sound_MarimbaMelody, str)) {
                key = "marimba_melody";
            } else if (LocalizedStrings.matchesResource(application, R.string.sound_Party, str)) {
                key = "party";
            } else if (LocalizedStrings.matchesResource(application, R.string.sound_Pipe, str)) {
                key = "pipe";
            } else if (LocalizedStrings.matchesResource(application, R.string.sound_PipeDoorbell, str)) {
                key = "pipe_doorbell";
            } else if (LocalizedStrings.matchesResource(application, R.string.sound_Vibe, str)) {
                key = "vibe";
            } else if (LocalizedStrings.matchesResource(application, R.string.sound_Welcome, str)) {
                key = "welcome";
            } else if (LocalizedStrings.matchesResource(application, R.string.sound_Welcome2, str)) {
                key = "welcome_2";
            }
        }
        return key;
    }

    /**
     * Water tracking is off by default.
     */
    public static final boolean isWaterTrackingEnabled(CaloryApplication application) {
        SharedPreferences prefs = application.prefs;
        return prefs.getBoolean("isWaterTrackingEnabled", false);
    }

    /**
     * Marks weight logs, looked up by Health Connect UUID rather than unique id, as archived and
     * needing a cloud update, with the last-update time set to now. All rows change in one
     * transaction: an exception skips setTransactionSuccessful, so endTransaction rolls every row
     * back, and the empty catch keeps the exception from reaching the caller. An empty list
     * commits an empty transaction.
     */
    public static final void markWeightLogsSynced(ArrayList<String> arrayList) {
        CaloryApplication appData = FatSecretUtils.getAppInstance();
        SQLiteDatabase db = appData.getDbManager().getWritableDatabase();
        CaloryDatabaseHelper fDataBase = appData.getDbManager();
        db.beginTransaction();
        try {
            // One ContentValues serves every row; the same three keys are overwritten on each
            // pass, so no value from an earlier row carries into a later one.
            ContentValues data = new ContentValues();
            int size = arrayList.size();
            for (int i = 0; i < size; i++) {
                String[] args = {arrayList.get(i)};
                data.put(fDataBase.weightLogIsCloudKitUpdate, 1);
                data.put(fDataBase.weightLogIsArchived, 1);
                // Taken per row, so rows updated in one call can carry slightly different times.
                String strGetCurrentDateTimeString = CaloryUtils.getCurrentDateTimeString();
                data.put(fDataBase.weightLogLastUpdatedDate, strGetCurrentDateTimeString);
                // Matches on the Health Connect UUID column; several rows sharing a UUID are all
                // updated, and a UUID with no row changes nothing.
                db.update(fDataBase.weightLogTable, data, fDataBase.weightLogHealthConnectUuid + " = ?", args);
            }
            db.setTransactionSuccessful();
        } catch (Exception e) {
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Returns the custom foods whose unique id equals uniqueId, archived ones included, as a
     * possibly empty list. The id is quoted with sqlEscapeString because queryMyFoods runs the SQL
     * without bind arguments.
     */
    public static final ArrayList<MyFood> getMyFoodsByUniqueId(String uniqueId, CaloryApplication appData) {
        appData.getDbManager().getWritableDatabase();
        CaloryDatabaseHelper fDataBase = appData.getDbManager();
        String query = "SELECT * from " + fDataBase.myFoodsTable + " WHERE  " + fDataBase.myFoodsUniqueId + " = "
                + DatabaseUtils.sqlEscapeString(uniqueId) + " ";
        return queryMyFoods(query, appData);
    }

    /**
     * Rewrites an existing fasting log, found by unique id, with the model's values and a
     * last-update time of now, then starts a sync and re-initialises reminders. It writes the same
     * columns as saveFastingLog with isUpdate true; the unique id itself is never changed, and an
     * id with no row updates nothing while the sync and reminder calls still run.
     */
    public static final void updateFastingLog(FastingLogDataModel fTime, CaloryApplication appData) {
        CaloryDatabaseHelper fDataBase = appData.getDbManager();
        SQLiteDatabase db = fDataBase.getWritableDatabase();
        ContentValues data = new ContentValues();
        // An open fast, one with no end time, is stored as empty text; readFastingLogs and
        // getFastingFirebaseModels turn empty text back into a null end time.
        String string = fTime.getEndTime() == null ? "" : CaloryUtils.formatDate("yyyy-MM-dd HH:mm:ss", fTime.getEndTime());
        data.put(fDataBase.planEndTime, string);
        String strGetCurrentDateTimeString = CaloryUtils.getCurrentDateTimeString();
        // A fresh last-update time places this row in the order getFastingFirebaseModels uses,
        // which sorts pending logs by that column oldest first.
        data.put(fDataBase.planLastUpdatedDate, strGetCurrentDateTimeString);
        Double fastDuration = fTime.getFastDuration();
        data.put(fDataBase.planFastDuration, fastDuration);
        String otherSettings = fTime.getOtherSettings();
        data.put(fDataBase.planOtherSettings, otherSettings);
        Integer num = fTime.isArchived() ? 1 : 0;
        data.put(fDataBase.planIsArchived, num);
        Integer num2 = fTime.isCloudKitSync() ? 1 : 0;
        data.put(fDataBase.planIsCloudKitSync, num2);
        Integer num3 = fTime.isCloudKitUpdate() ? 1 : 0;
        data.put(fDataBase.planIsCloudKitUpdate, num3);
        Integer planType = fTime.getPlanType();
        data.put(fDataBase.planType, planType);
        String startTime = CaloryUtils.formatDate("yyyy-MM-dd HH:mm:ss", fTime.getStartTime());
        data.put(fDataBase.planStartTime, startTime);
        String timestamp = CaloryUtils.formatDate("yyyy-MM-dd HH:mm:ss", fTime.getTimeStamp());
        data.put(fDataBase.planTimestamp, timestamp);
        String whereClause = fDataBase.planUniqueId + " = ?";
        String[] args = {fTime.getUniqueId()};
        db.update(fDataBase.fastingLogTable, data, whereClause, args);
        // Runs after the update, so whatever the sync and the reminder setup read from the table
        // already includes the change.
        CaloryApplication.startSync();
        appData.initReminderManager();
    }

    /**
     * Notifications count as on until setNotificationEnabled stores false.
     */
    public static final boolean isNotificationEnabled(CaloryApplication application) {
        SharedPreferences prefs = application.prefs;
        return prefs.getBoolean("isNotificationEnabled", true);
    }

    /**
     * Starts a new, unpooled thread on each call and returns at once; the work is DispatchRunnable
     * with selector 14 on appData and foodEntry, and the caller gets no result or completion
     * signal from here.
     */
    public static final void runInBackground(MacroType foodEntry, CaloryApplication appData) {
        new Thread(new DispatchRunnable(14, appData, foodEntry)).start();
    }

    /**
     * Builds one ScanLabelModel per nutrient key, in the order getNutrientKeys returns them, each
     * with its label and a starting value of 0.0.
     */
    public static final ArrayList<ScanLabelModel> getScanLabels() {
        ArrayList<ScanLabelModel> scanLabels = new ArrayList<>();
        // The unchecked cast expects getNutrientKeys to hold NutrientKey elements; any other
        // element type fails here with a ClassCastException.
        for (NutrientKey sl : (ArrayList<NutrientKey>) CaloryUtils.getNutrientKeys()) {
            scanLabels.add(new ScanLabelModel(sl.getLabel(), 0.0d));
        }
        return scanLabels;
    }

    /**
     * Records that the weight log with unique id weightId has a Health Connect copy: sets the sync
     * column to 1, stores the Health Connect UUID, stores com.ralvotia.calory as the data origin
     * and stamps the update time. The cloud flags are left alone, so this change by itself does
     * not queue the row for upload.
     */
    public static final void updateHealthConnectUuid(String healthConnectUUID, String weightId) {
        CaloryApplication appData = FatSecretUtils.getAppInstance();
        SQLiteDatabase db = appData.getDbManager().getWritableDatabase();
        CaloryDatabaseHelper fDataBase = appData.getDbManager();
        ContentValues data = new ContentValues();
        data.put(fDataBase.weightLogIsHealthConnectSync, 1);
        data.put(fDataBase.weightLogHealthConnectUuid, healthConnectUUID);
        data.put(fDataBase.weightLogHealthConnectDataOrigin, "com.ralvotia.calory");
        String strGetCurrentDateTimeString = CaloryUtils.getCurrentDateTimeString();
        data.put(fDataBase.weightLogLastUpdatedDate, strGetCurrentDateTimeString);
        String whereClause = fDataBase.weightLogUniqueId + " = ?";
        String[] strArr = {weightId};
        db.update(fDataBase.weightLogTable, data, whereClause, strArr);
    }

    /**
     * Weight-change pace as text, "0" when unset.
     */
    public static final String getPace(CaloryApplication application) {
        SharedPreferences prefs = application.prefs;
        return prefs.getString("pace", "0");
    }

    /**
     * Next sort position for a new custom food: the largest sortOrder in the table plus one,
     * archived rows included. Example: stored orders 1, 4 and 7 give 8.
     */
    public static final int getNextSortOrder(CaloryApplication appData) {
        SQLiteDatabase db = appData.getDbManager().getWritableDatabase();
        CaloryDatabaseHelper fDataBase = appData.getDbManager();
        String sortColumn = fDataBase.myFoodsSortOrder;
        String query = "SELECT MAX(" + sortColumn + ") AS " + sortColumn + " FROM " + fDataBase.myFoodsTable;
        Cursor cursor = db.rawQuery(query, null);
        // Starts at 0 so that a missing cursor still yields 1.
        int sortOrder = 0;
        if (cursor != null) {
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                // MAX() without GROUP BY returns a single row, so this loop body runs once.
                do {
                    sortOrder = cursor.getInt(cursor.getColumnIndex(sortColumn));
                } while (cursor.moveToNext());
            }
            cursor.close();
        }
        sortOrder++;
        return sortOrder;
    }

    /** A weight log written back from Health Connect: updateWeightLog with its defaults (kept, no Health Connect follow-up). */
    public final void updateWeight(WeightLog weightLog, CaloryApplication appData) {
        updateWeightLog(this, weightLog, appData, false, 4);
    }

    // Flag 4 forces isDeleted to false; flag 8 enables the Health Connect follow-up after the update.
    public static void updateWeightLog(AppStore appStore, WeightLog weightLog, CaloryApplication appData, boolean isDeleted, int flags) {
        // Worked combinations: flags 12 from syncItems force isDeleted false and push an update to
        // Health Connect; 8 from upsertWeightLog keeps the caller's isDeleted and runs the Health
        // Connect step; 4 from updateWeight writes the database row only.
        if ((flags & 4) != 0) {
            isDeleted = false;
        }
        boolean syncHealthConnect = (flags & 8) != 0;
        SQLiteDatabase db = appData.getDbManager().getWritableDatabase();
        CaloryDatabaseHelper fDataBase = appData.getDbManager();
        // Every column except the unique id is rewritten from weightLog, so the row ends up
        // exactly as the object holds it, including fields the caller never set.
        ContentValues data = new ContentValues();
        String dtString = weightLog.getDtString();
        data.put(fDataBase.weightLogDtString, dtString);
        Integer dtMonth = weightLog.getDtMonth();
        data.put(fDataBase.weightLogDtMonth, dtMonth);
        // The healkitUUID and healthKitSync columns are written here too, although readWeightLogs
        // does not read them back into a WeightLog.
        String healkitUUID = weightLog.getHealkitUUID();
        data.put(fDataBase.weightLogHealthKitUuid, healkitUUID);
        String lastUpdateDate = weightLog.getLastUpdateDate();
        data.put(fDataBase.weightLogLastUpdatedDate, lastUpdateDate);
        String recordId = weightLog.getRecordId();
        data.put(fDataBase.weightLogRecordId, recordId);
        String recordName = weightLog.getRecordName();
        data.put(fDataBase.weightLogRecordName, recordName);
        Integer num = weightLog.getHealthKitSync() ? 1 : 0;
        data.put(fDataBase.weightLogHealthKitSync, num);
        Integer num2 = weightLog.isArchived() ? 1 : 0;
        data.put(fDataBase.weightLogIsArchived, num2);
        Integer num3 = weightLog.isCloudKitSync() ? 1 : 0;
        data.put(fDataBase.weightLogIsCloudKitSync, num3);
        Integer num4 = weightLog.isCloudKitUpdate() ? 1 : 0;
        data.put(fDataBase.weightLogIsCloudKitUpdate, num4);
        String timestamp = weightLog.getTimestamp();
        data.put(fDataBase.weightLogTimestamp, timestamp);
        Double weight = weightLog.getWeight();
        data.put(fDataBase.weightLogWeight, weight);
        String healthConnectUUID = weightLog.getHealthConnectUUID();
        data.put(fDataBase.weightLogHealthConnectUuid, healthConnectUUID);
        Integer healthConnectSync = weightLog.isHealthConnectSync();
        data.put(fDataBase.weightLogIsHealthConnectSync, healthConnectSync);
        String healthConnectDataOrigin = weightLog.getHealthConnectDataOrigin();
        data.put(fDataBase.weightLogHealthConnectDataOrigin, healthConnectDataOrigin);
        String whereClause = fDataBase.weightLogUniqueId + " = ?";
        String[] strArr = {weightLog.getUniqueId()};
        // Matches on unique id; when no row matches, nothing is written and no insert follows.
        db.update(fDataBase.weightLogTable, data, whereClause, strArr);
        // The Health Connect step runs only when bit 8 was set and, below, only when Health
        // Connect is available with a model in place.
        if (syncHealthConnect) {
            if (isDeleted) {
                String strHealthConnectUUID = weightLog.getHealthConnectUUID();
                // A deleted log removes its Health Connect record by UUID; an empty UUID skips the
                // delete.
                if (appData.isHealthConnectAvailable() && appData.healthConnectModel != null && strHealthConnectUUID.length() > 0) {
                    HealthConnectModel healthConnectModel = appData.healthConnectModel;
                    healthConnectModel.deleteWeightLog(strHealthConnectUUID);
                }
            } else if (appData.isHealthConnectAvailable() && appData.healthConnectModel != null && !(weightLog.getWeight() > 1000.0d)) {
                HealthConnectModel healthConnectModel2 = appData.healthConnectModel;
                healthConnectModel2.updateWeightRecords(weightLog);
            }
        }
    }

    /**
     * The default is the localized sound_GlassNew text, so getSoundKey and getSoundResId resolve
     * an unset choice to glass_new.
     */
    public static final String getSoundName(CaloryApplication application) {
        SharedPreferences prefs = application.prefs;
        return prefs.getString("sound_name", application.getResources().getString(R.string.sound_GlassNew));
    }

    /**
     * Stored as a float, 8.0 when unset, and widened to double on return; setCustomPlanDuration
     * writes it, also when saveFastingLogs finds custom hours.
     */
    public static final double getCustomPlanDuration(CaloryApplication appData) {
        SharedPreferences prefs = appData.prefs;
        return prefs.getFloat("customPlanDuration", 8.0f);
    }

    /**
     * 0 means no suggested goal has been stored.
     */
    public static final int getSuggestedGoal(CaloryApplication application) {
        SharedPreferences prefs = application.prefs;
        return prefs.getInt("suggested_goal", 0);
    }

    /**
     * A stored themeColorId wins whenever one exists; only the default changes. With displayCheck
     * true the default is purple; otherwise it is system when isMaterialUEnabled is true (Android
     * 12 or later with the setting on) and purple when not. Example: nothing stored on Android 11
     * with displayCheck false gives purple.
     */
    public static final String getThemeColorId(CaloryApplication application, boolean displayCheck) {
        if (displayCheck) {
            SharedPreferences prefs = application.prefs;
            return prefs.getString("themeColorId", "purple");
        } else if (isMaterialUEnabled(application)) {
            SharedPreferences prefs2 = application.prefs;
            return prefs2.getString("themeColorId", "system");
        } else {
            SharedPreferences prefs3 = application.prefs;
            return prefs3.getString("themeColorId", "purple");
        }
    }

    /**
     * Height text as setHeight stored it, empty when unset.
     */
    public static final String getHeight(CaloryApplication application) {
        SharedPreferences prefs = application.prefs;
        return prefs.getString("height", "");
    }

    public static final String getUserName(CaloryApplication application) {
        SharedPreferences prefs = application.prefs;
        return prefs.getString("user_name", "");
    }

    /**
     * Profile weight text, empty when unset; getLatestWeight parses it as its last fallback.
     */
    public static final String getWeight2(CaloryApplication application) {
        SharedPreferences prefs = application.prefs;
        return prefs.getString("weight", "");
    }

    /**
     * The weekstart value, 0 when unset.
     */
    public static final int getWeekStart(CaloryApplication application) {
        SharedPreferences prefs = application.prefs;
        return prefs.getInt("weekstart", 0);
    }

    public static final String getWeightGoal(CaloryApplication application) {
        SharedPreferences prefs = application.prefs;
        return prefs.getString("weight_goal", "");
    }

    /**
     * Unset returns the text "0.0f"; Java's Double.parseDouble and Float.parseFloat both accept
     * the trailing f and read it as 0.0.
     */
    public static final String getWeightTarget(CaloryApplication application) {
        SharedPreferences prefs = application.prefs;
        return prefs.getString("weight_target", "0.0f");
    }

    /**
     * Defaults to WeightUnit.kg.value, which makes convertWeightUnit skip the 2.205 factor.
     */
    public static final String getWeightUnit(CaloryApplication application) {
        SharedPreferences prefs = application.prefs;
        return prefs.getString("weightUnit", WeightUnit.kg.value);
    }

    /**
     * Advances shared counters only while stepCount lies above dayCount and at most 225 past it:
     * maxCount climbs by one per call up to 175, after that minCount climbs up to 50, and then
     * calls change nothing. Example: with dayCount 100, stepCount 200 qualifies, while 100 and 326
     * do not.
     */
    public static final void adjustCounters() {
        if (NutritionConstants.stepCount > NutritionConstants.dayCount && NutritionConstants.stepCount <= NutritionConstants.dayCount + 225) {
            int maxCount = NutritionConstants.maxCount;
            if (maxCount < 175) {
                maxCount++;
                NutritionConstants.maxCount = maxCount;
            } else {
                int minCount = NutritionConstants.minCount;
                if (minCount < 50) {
                    minCount++;
                    NutritionConstants.minCount = minCount;
                }
            }
        }
    }

    /**
     * Keeps the logs whose timestamp is strictly before now, in their given order; one Date is
     * taken up front so every log is compared with the same instant, and a log stamped at or after
     * that instant is dropped.
     */
    public static final ArrayList<WeightLog> filterPastLogs(ArrayList<WeightLog> arrayList) {
        ArrayList<WeightLog> listItems = new ArrayList<>();
        Date now = new Date();
        for (WeightLog weightLog : arrayList) {
            // The timestamp is normalised by formatTimestamp and parsed with a pattern that has no
            // fraction of a second, so each log is compared at whole-second precision.
            if (CaloryUtils.parseDate(CaloryUtils.formatTimestamp(weightLog.getTimestamp()), "yyyy-MM-dd HH:mm:ss").before(now)) {
                listItems.add(weightLog);
            }
        }
        return listItems;
    }

    /**
     * Inserts a fasting log or, with isUpdate true, rewrites the row with the same unique id, then
     * starts a sync and re-initialises reminders. The last-update time is set to now on every
     * call, unlike saveFastingLogs, which stores each model's own time.
     */
    public static final void saveFastingLog(FastingLogDataModel fTime, CaloryApplication appData, boolean isUpdate) {
        CaloryDatabaseHelper fDataBase = appData.getDbManager();
        SQLiteDatabase db = fDataBase.getWritableDatabase();
        ContentValues data = new ContentValues();
        String string = fTime.getEndTime() == null ? "" : CaloryUtils.formatDate("yyyy-MM-dd HH:mm:ss", fTime.getEndTime());
        data.put(fDataBase.planEndTime, string);
        String strGetCurrentDateTimeString = CaloryUtils.getCurrentDateTimeString();
        data.put(fDataBase.planLastUpdatedDate, strGetCurrentDateTimeString);
        Double fastDuration = fTime.getFastDuration();
        data.put(fDataBase.planFastDuration, fastDuration);
        String otherSettings = fTime.getOtherSettings();
        data.put(fDataBase.planOtherSettings, otherSettings);
        Integer num = fTime.isArchived() ? 1 : 0;
        data.put(fDataBase.planIsArchived, num);
        Integer num2 = fTime.isCloudKitSync() ? 1 : 0;
        data.put(fDataBase.planIsCloudKitSync, num2);
        Integer num3 = fTime.isCloudKitUpdate() ? 1 : 0;
        data.put(fDataBase.planIsCloudKitUpdate, num3);
        Integer planType = fTime.getPlanType();
        data.put(fDataBase.planType, planType);
        String startTime = CaloryUtils.formatDate("yyyy-MM-dd HH:mm:ss", fTime.getStartTime());
        data.put(fDataBase.planStartTime, startTime);
        String timestamp = CaloryUtils.formatDate("yyyy-MM-dd HH:mm:ss", fTime.getTimeStamp());
        data.put(fDataBase.planTimestamp, timestamp);
        String uniqueIdColumn = fDataBase.planUniqueId;
        String table = fDataBase.fastingLogTable;
        // The unique id is written only on insert; on update it is the match key and stays
        // unchanged.
        if (isUpdate) {
            db.update(table, data, uniqueIdColumn + " = ?", new String[]{fTime.getUniqueId()});
        } else {
            data.put(uniqueIdColumn, fTime.getUniqueId());
            // SQLiteDatabase.insert reports a failed insert by returning -1 rather than by
            // throwing.
            db.insert(table, null, data);
        }
        CaloryApplication.startSync();
        appData.initReminderManager();
    }

    /**
     * Writes a batch of fasting logs, all inserts or all updates, inside one transaction and
     * without starting a sync. Each model keeps its own last-update time. Any exception skips
     * setTransactionSuccessful, so the whole batch rolls back, and with no catch here it then
     * reaches the caller.
     */
    public static final void saveFastingLogs(CaloryApplication appData, ArrayList<FastingLogDataModel> fastingLogModels, boolean isUpdate) {
        SQLiteDatabase db = appData.getDbManager().getWritableDatabase();
        CaloryDatabaseHelper fDataBase = appData.getDbManager();
        db.beginTransaction();
        try {
            // Reused across models; every column is overwritten on each pass, and the unique id is
            // put only in insert mode, where each pass sets it again.
            ContentValues data = new ContentValues();
            for (FastingLogDataModel fastingLogModel : fastingLogModels) {
                // A null end time becomes empty text, the open-fast form that the readers here
                // turn back into null.
                String string = fastingLogModel.getEndTime() == null ? "" : CaloryUtils.formatDate("yyyy-MM-dd HH:mm:ss", fastingLogModel.getEndTime());
                data.put(fDataBase.planEndTime, string);
                String strFormatDate = CaloryUtils.formatDate("yyyy-MM-dd HH:mm:ss", fastingLogModel.getLastUpdatedDate());
                data.put(fDataBase.planLastUpdatedDate, strFormatDate);
                data.put(fDataBase.planFastDuration, Double.valueOf(fastingLogModel.getFastDuration()));
                data.put(fDataBase.planOtherSettings, fastingLogModel.getOtherSettings());
                data.put(fDataBase.planIsArchived, Integer.valueOf(fastingLogModel.isArchived() ? 1 : 0));
                data.put(fDataBase.planIsCloudKitSync, Integer.valueOf(fastingLogModel.isCloudKitSync() ? 1 : 0));
                data.put(fDataBase.planIsCloudKitUpdate, Integer.valueOf(fastingLogModel.isCloudKitUpdate() ? 1 : 0));
                data.put(fDataBase.planType, Integer.valueOf(fastingLogModel.getPlanType()));
                data.put(fDataBase.planStartTime, CaloryUtils.formatDate("yyyy-MM-dd HH:mm:ss", fastingLogModel.getStartTime()));
                data.put(fDataBase.planTimestamp, CaloryUtils.formatDate("yyyy-MM-dd HH:mm:ss", fastingLogModel.getTimeStamp()));
                String uniqueIdColumn = fDataBase.planUniqueId;
                Double customHours = null;
                String table = fDataBase.fastingLogTable;
                if (isUpdate) {
                    db.update(table, data, uniqueIdColumn + " = ?", new String[]{fastingLogModel.getUniqueId()});
                } else {
                    data.put(uniqueIdColumn, fastingLogModel.getUniqueId());
                    db.insert(table, null, data);
                }
                // For an open log of plan type 4 with non-empty settings text, the custom hours
                // found in those settings become the stored custom plan duration; closed logs and
                // other plan types leave it alone. If a batch holds several such logs, the last
                // one processed sets the value.
                if (fastingLogModel.getEndTime() == null) {
                    int planType2 = fastingLogModel.getPlanType();
                    if (planType2 == 4) {
                        if (fastingLogModel.getOtherSettings().length() > 0) {
                            customHours = ((FastingOtherSettings) new com.google.gson.j_2()
                                    .b(FastingOtherSettings.class, fastingLogModel.getOtherSettings())).getCustomHours();
                        }
                        if (customHours != null) {
                            // Narrowed to float for storage: 16.5 hours stays exact, while a value
                            // with more than about seven significant digits loses some of them.
                            setCustomPlanDuration((float) customHours.doubleValue(), appData);
                        }
                    }
                }
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Inserts a custom food or, with isUpdate true, rewrites the row with the same unique id from
     * every field of myFood. Unlike the fasting savers it does not stamp a new last-update time;
     * the model's own value is stored. isSync true starts a sync afterwards, and syncItems passes
     * false while merging downloads.
     */
    public static final void saveMyFood(MyFood myFood, CaloryApplication appData, boolean isUpdate, boolean isSync) {
        SQLiteDatabase db = appData.getDbManager().getWritableDatabase();
        CaloryDatabaseHelper fDataBase = appData.getDbManager();
        ContentValues data = new ContentValues();
        String barcode = myFood.getBarcode();
        data.put(fDataBase.myFoodsBarcode, barcode);
        String brand_name = myFood.getBrand_name();
        data.put(fDataBase.myFoodsBrandName, brand_name);
        Double fieldCaffeine = myFood.getField_caffeine();
        data.put(fDataBase.myFoodsFieldCaffeine, fieldCaffeine);
        Double fieldCalcium = myFood.getField_calcium();
        data.put(fDataBase.myFoodsFieldCalcium, fieldCalcium);
        Double fieldCarbs = myFood.getField_carbs();
        data.put(fDataBase.myFoodsFieldCarbs, fieldCarbs);
        Double fieldCholesterol = myFood.getField_cholesterol();
        data.put(fDataBase.myFoodsFieldCholesterol, fieldCholesterol);
        Double fieldEnergy = myFood.getField_energy();
        data.put(fDataBase.myFoodsFieldEnergy, fieldEnergy);
        Double fieldFat = myFood.getField_fat();
        data.put(fDataBase.myFoodsFieldFat, fieldFat);
        Double fieldFattyAcidsMonounsaturated = myFood.getField_fatty_acids_monounsaturated();
        data.put(fDataBase.myFoodsFieldFattyAcidsMonounsaturated, fieldFattyAcidsMonounsaturated);
        Double fieldFattyAcidsPolyunsaturated = myFood.getField_fatty_acids_polyunsaturated();
        data.put(fDataBase.myFoodsFieldFattyAcidsPolyunsaturated, fieldFattyAcidsPolyunsaturated);
        Double fieldFattyAcidsSaturated = myFood.getField_fatty_acids_saturated();
        data.put(fDataBase.myFoodsFieldFattyAcidsSaturated, fieldFattyAcidsSaturated);
        Double fieldFattyAcidsTotalTrans = myFood.getField_fatty_acids_total_trans();
        data.put(fDataBase.myFoodsFieldFattyAcidsTotalTrans, fieldFattyAcidsTotalTrans);
        Double fieldFibre = myFood.getField_fibre();
        data.put(fDataBase.myFoodsFieldFibre, fieldFibre);
        Double fieldFolate = myFood.getField_folate();
        data.put(fDataBase.myFoodsFieldFolate, fieldFolate);
        Double fieldIron = myFood.getField_iron();
        data.put(fDataBase.myFoodsFieldIron, fieldIron);
        Double fieldMagnesium = myFood.getField_magnesium();
        data.put(fDataBase.myFoodsFieldMagnesium, fieldMagnesium);
        Double fieldNiacin = myFood.getField_niacin();
        data.put(fDataBase.myFoodsFieldNiacin, fieldNiacin);
        Double fieldPhosphorus = myFood.getField_phosphorus();
        data.put(fDataBase.myFoodsFieldPhosphorus, fieldPhosphorus);
        Double fieldPotassium = myFood.getField_potassium();
        data.put(fDataBase.myFoodsFieldPotassium, fieldPotassium);
        Double fieldProtein = myFood.getField_protein();
        data.put(fDataBase.myFoodsFieldProtein, fieldProtein);
        Double fieldRiboflavin = myFood.getField_riboflavin();
        data.put(fDataBase.myFoodsFieldRiboflavin, fieldRiboflavin);
        Double fieldSodium = myFood.getField_sodium();
        data.put(fDataBase.myFoodsFieldSodium, fieldSodium);
        Double fieldSugar = myFood.getField_sugar();
        data.put(fDataBase.myFoodsFieldSugar, fieldSugar);
        Double fieldAddedSugars = myFood.getField_added_sugars();
        data.put(fDataBase.myFoodsFieldAddedSugars, fieldAddedSugars);
        Double fieldThiamin = myFood.getField_thiamin();
        data.put(fDataBase.myFoodsFieldThiamin, fieldThiamin);
        Double fieldVitaminE = myFood.getField_vitamin_E();
        data.put(fDataBase.myFoodsFieldVitaminE, fieldVitaminE);
        Double fieldVitaminA = myFood.getField_vitaminA();
        data.put(fDataBase.myFoodsFieldVitaminA, fieldVitaminA);
        Double fieldVitaminAIU = myFood.getField_vitaminA_IU();
        data.put(fDataBase.myFoodsFieldVitaminAIu, fieldVitaminAIU);
        Double fieldVitaminB6 = myFood.getField_vitaminB6();
        data.put(fDataBase.myFoodsFieldVitaminB6, fieldVitaminB6);
        Double fieldVitaminB12 = myFood.getField_vitaminB12();
        data.put(fDataBase.myFoodsFieldVitaminB12, fieldVitaminB12);
        Double fieldVitaminC = myFood.getField_vitaminC();
        data.put(fDataBase.myFoodsFieldVitaminC, fieldVitaminC);
        Double fieldVitaminD = myFood.getField_vitaminD();
        data.put(fDataBase.myFoodsFieldVitaminD, fieldVitaminD);
        Double fieldVitaminD2D3 = myFood.getField_vitaminD_D2_plus_D3();
        data.put(fDataBase.myFoodsFieldVitaminDD2Plus, fieldVitaminD2D3);
        Double fieldVitaminK = myFood.getField_vitaminK();
        data.put(fDataBase.myFoodsFieldVitaminK, fieldVitaminK);
        Double fieldWater = myFood.getField_water();
        data.put(fDataBase.myFoodsFieldWater, fieldWater);
        Double fieldZinc = myFood.getField_zinc();
        data.put(fDataBase.myFoodsFieldZinc, fieldZinc);
        String food_name = myFood.getFood_name();
        data.put(fDataBase.myFoodsFoodName, food_name);
        String foodIdentifier = myFood.getFoodIdentifier();
        data.put(fDataBase.myFoodsFoodIdentifier, foodIdentifier);
        Integer foodSourceType = myFood.getFoodSourceType();
        data.put(fDataBase.myFoodsFoodSourceType, foodSourceType);
        Integer foodType = myFood.getFoodType();
        data.put(fDataBase.myFoodsFoodType, foodType);
        String iconName = myFood.getIconName();
        data.put(fDataBase.myFoodsIconName, iconName);
        Integer num = myFood.isArchived() ? 1 : 0;
        data.put(fDataBase.myFoodsIsArchived, num);
        Integer num2 = myFood.isAddedSugarsMigrated() ? 1 : 0;
        data.put(fDataBase.myFoodsIsAddedSugarsMigrated, num2);
        Integer num3 = myFood.isCloudKitSync() ? 1 : 0;
        data.put(fDataBase.myFoodsIsCloudKitSync, num3);
        Integer num4 = myFood.isCloudKitUpdate() ? 1 : 0;
        data.put(fDataBase.myFoodsIsCloudKitUpdate, num4);
        String lastUpdatedDate = myFood.getLastUpdatedDate();
        data.put(fDataBase.myFoodsLastUpdatedDate, lastUpdatedDate);
        String note = myFood.getNote();
        data.put(fDataBase.myFoodsNote, note);
        String recordName = myFood.getRecordName();
        data.put(fDataBase.myFoodsRecordName, recordName);
        String servingSize = myFood.getServingSize();
        data.put(fDataBase.myFoodsServingSize, servingSize);
        Double servingSize_eqv = myFood.getServingSize_eqv();
        data.put(fDataBase.myFoodsServingSizeEqv, servingSize_eqv);
        String servingSize_eunit = myFood.getServingSize_eunit();
        data.put(fDataBase.myFoodsServingSizeEunit, servingSize_eunit);
        Double servingSize_qty = myFood.getServingSize_qty();
        data.put(fDataBase.myFoodsServingSizeQty, servingSize_qty);
        Integer sortOrder = myFood.getSortOrder();
        data.put(fDataBase.myFoodsSortOrder, sortOrder);
        String timestamp = myFood.getTimestamp();
        data.put(fDataBase.myFoodsTimestamp, timestamp);
        Double version = myFood.getVersion();
        data.put(fDataBase.myFoodsVersion, version);
        // The unique id is the match key on update and is written as a column only on insert.
        String uniqueIdColumn = fDataBase.myFoodsUniqueId;
        String table = fDataBase.myFoodsTable;
        if (isUpdate) {
            db.update(table, data, uniqueIdColumn + " = ?", new String[]{myFood.getUniqueId()});
        } else {
            data.put(uniqueIdColumn, myFood.getUniqueId());
            db.insert(table, null, data);
        }
        if (isSync) {
            CaloryApplication.startSync();
        }
    }

    public static final boolean isHomescreenLayout(CaloryApplication application) {
        SharedPreferences prefs = application.prefs;
        return prefs.getBoolean("homescreenLayout", true);
    }

    public static final boolean isFastingTracker(CaloryApplication appData) {
        SharedPreferences prefs = appData.prefs;
        return prefs.getBoolean("isFastingTracker", true);
    }

    /**
     * Converts a kcal amount into toUnit: kj multiplies by 4.184, and kcal, an unrecognised unit
     * or null return the value unchanged. Example: 500 kcal to kj gives 2092.0. Both units are
     * matched against toString() of the enum constants, and Objects.equals makes a null toUnit
     * fall through without an exception.
     */
    public static final double convertCalories(double value, String toUnit) {
        if (Objects.equals(toUnit, CaloryUnit.kcal.toString())) {
            return value;
        }
        return Objects.equals(toUnit, CaloryUnit.kj.toString()) ? value * 4.184d : value;
    }

    public static final boolean isGoogleSync(CaloryApplication application) {
        SharedPreferences prefs = application.prefs;
        return prefs.getBoolean("isGoogleSync", false);
    }

    /**
     * Any non-positive input, and NaN, returns 0.0; otherwise the value is divided by 1000, so
     * 2500 g gives 2.5 kg.
     */
    public static final double convertGramsToKilograms(double grams) {
        return grams > 0.0d ? grams / 1000 : 0.0d;
    }

    /**
     * True when at least one non-archived custom food has this identifier. String.valueOf turns a
     * null identifier into the text null, which is then matched like any other identifier. Only
     * the row count is read, so the cursor is closed right after.
     */
    public static final boolean existsFoodWithIdentifier(String foodIdentifier, CaloryApplication application) {
        SQLiteDatabase db = application.getDbManager().getWritableDatabase();
        CaloryDatabaseHelper fDataBase = application.getDbManager();
        String query = "SELECT * FROM " + fDataBase.myFoodsTable + " WHERE " + fDataBase.myFoodsFoodIdentifier + " = "
                + DatabaseUtils.sqlEscapeString(String.valueOf(foodIdentifier)) + "  AND " + fDataBase.myFoodsIsArchived + " = '0' ";
        Cursor cursor = db.rawQuery(query, null);
        boolean exists = cursor != null && cursor.getCount() > 0;
        if (cursor != null) {
            cursor.close();
        }
        return exists;
    }

    /**
     * Formats a weight, first converting it to the user's unit with convertWeightUnit when isGram
     * is true; whole numbers lose their decimal part. Examples: 70.0 gives "70", 70.25 gives
     * "70.25", and NaN gives "0" because weightInt becomes 0 and the difference test on NaN is
     * false.
     */
    public static final String formatWeight(double value, CaloryApplication appData, boolean isGram) {
        if (isGram) {
            value = convertWeightUnit(value, appData);
        }
        int weightInt = Double.isNaN(value) ? 0 : (int) value;
        if (Math.abs(value - weightInt) > 0.0d) {
            return "" + value;
        }
        return "" + weightInt;
    }

    /**
     * Rounds to two places when the stored unit is kg, and for any other unit multiplies by 2.205
     * first. The input is cast to float and multiplied in float, so 70 becomes about 154.35, and
     * large or very precise inputs lose digits beyond float precision.
     */
    public static final double convertWeightUnit(double weight, CaloryApplication app) {
        if (!Objects.equals(getWeightUnit(app), WeightUnit.kg.value)) {
            return CaloryUtils.roundTo(2, (float) weight * 2.205f);
        }
        return CaloryUtils.roundTo(2, weight);
    }

    /**
     * Reads fastingPlanId, 1 when unset, and maps it through planFromIndex; setFastingPlanId
     * stores the plan's id field under the same key.
     */
    public static final FastingPlan getFastingPlan(CaloryApplication appData) {
        SharedPreferences prefs = appData.prefs;
        int planId = prefs.getInt("fastingPlanId", 1);
        return FatSecretUtils.planFromIndex(planId);
    }

    /**
     * Same name matching as getSoundKey, in the same order, but returning the raw sound resource
     * instead of a key; the two chains have to stay in step so that a sound's key and its resource
     * agree. An unmatched name plays celeste.
     */
    public static final int getSoundResId(CaloryApplication application) {
        String str = getSoundName(application);
        boolean zMatchesResource = LocalizedStrings.matchesResource(application, R.string.sound_Celeste, str);
        int i = R.raw.celeste;
        if (!zMatchesResource) {
            if (LocalizedStrings.matchesResource(application, R.string.sound_Cello, str)) {
                i = R.raw.cello;
            } else if (LocalizedStrings.matchesResource(application, R.string.sound_ChordChime, str)) {
                i = R.raw.chord_chime;
            } else if (LocalizedStrings.matchesResource(application, R.string.sound_Confirm, str)) {
                i = R.raw.confirm;
            } else if (LocalizedStrings.matchesResource(application, R.string.sound_GlassNew, str)) {
                i = R.raw.glass_new;
            } else if (LocalizedStrings.matchesResource(application, R.string.sound_Harp_Hi, str)) {
                i = R.raw.harp_hi;
            } else if (LocalizedStrings.matchesResource(application, R.string.sound_HarpLong, str)) {
                i = R.raw.harp_long;
            } else if (LocalizedStrings.matchesResource(application, R.string.sound_MarimbaCello, str)) {
                i = R.raw.marimba_cello;
            } else if (LocalizedStrings.matchesResource(application, R.string.sound_MarimbaHi, str)) {
                i = R.raw.marimba_hi;
            } else if (LocalizedStrings.matchesResource(application, R.string.sound_MarimbaMelody, str)) {
                i = R.raw.marimba_melody;
            } else if (LocalizedStrings.matchesResource(application, R.string.sound_Party, str)) {
                i = R.raw.party;
            } else if (LocalizedStrings.matchesResource(application, R.string.sound_Pipe, str)) {
                i = R.raw.pipe;
            } else if (LocalizedStrings.matchesResource(application, R.string.sound_PipeDoorbell, str)) {
                i = R.raw.pipe_doorbell;
            } else if (LocalizedStrings.matchesResource(application, R.string.sound_Vibe, str)) {
                i = R.raw.vibe;
            } else if (LocalizedStrings.matchesResource(application, R.string.sound_Welcome, str)) {
                i = R.raw.welcome;
            } else if (LocalizedStrings.matchesResource(application, R.string.sound_Welcome2, str)) {
                i = R.raw.welcome_2;
            }
        }
        return i;
    }

    /**
     * Feet are turned into inches and added to the inch value, then multiplied by 2.54 and rounded
     * to two places. Example: 5 ft 10 in gives 70 in and 177.8 cm, returned as text. Empty or
     * non-numeric input throws NumberFormatException from parseDouble.
     */
    public static final String convertFeetInchToCm(String heightvalueFeet, String heightValueInch) {
        double inchesFromFeet = Double.parseDouble(heightvalueFeet) * 12;
        double totalInches = Double.parseDouble(heightValueInch) + inchesFromFeet;
        // The double total passes through its text form into Float.parseFloat, so the
        // multiplication by 2.54 happens in float precision.
        return String.valueOf(CaloryUtils.roundTo(2, Float.parseFloat(String.valueOf(totalInches)) * 2.54f));
    }

    public static final void setActivityLevel(String activityLevel, CaloryApplication application) {
        SharedPreferences prefs = application.prefs;
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("activity_level", activityLevel);
        editor.apply();
    }

    /**
     * Collects the fasting logs waiting for upload, those never synced or flagged for update,
     * oldest last-update first and without a row limit. An empty end time becomes null, and the
     * cloud flags themselves are not copied into the models.
     */
    public static final ArrayList<FastingLogFirebaseModel> getFastingFirebaseModels(CaloryApplication appData) {
        CaloryDatabaseHelper fDataBase = appData.getDbManager();
        SQLiteDatabase db = fDataBase.getWritableDatabase();
        String lastUpdatedColumn = fDataBase.planLastUpdatedDate;
        String query = "SELECT  * FROM " + fDataBase.fastingLogTable + " WHERE " + fDataBase.planIsCloudKitSync + " = 0 OR "
                + fDataBase.planIsCloudKitUpdate + " = 1 ORDER BY " + lastUpdatedColumn + " ASC";
        ArrayList<FastingLogFirebaseModel> fastingLogList = new ArrayList<>();
        Cursor cursor = db.rawQuery(query, null);
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {
                String string = cursor.getString(cursor.getColumnIndex(fDataBase.planEndTime));
                Date dateFromString;
                if (string != null && string.length() != 0) {
                    dateFromString = CaloryUtils.parseDate(string, "yyyy-MM-dd HH:mm:ss");
                } else {
                    dateFromString = null;
                }
                double fastDuration = cursor.getDouble(cursor.getColumnIndex(fDataBase.planFastDuration));
                boolean z = cursor.getInt(cursor.getColumnIndex(fDataBase.planIsArchived)) == 1;
                String string2 = cursor.getString(cursor.getColumnIndex(lastUpdatedColumn));
                Date dateFromString2 = CaloryUtils.parseDate(string2, "yyyy-MM-dd HH:mm:ss");
                String string3 = cursor.getString(cursor.getColumnIndex(fDataBase.planOtherSettings));
                int i = cursor.getInt(cursor.getColumnIndex(fDataBase.planType));
                String string4 = cursor.getString(cursor.getColumnIndex(fDataBase.planStartTime));
                Date dateFromString3 = CaloryUtils.parseDate(string4, "yyyy-MM-dd HH:mm:ss");
                String string5 = cursor.getString(cursor.getColumnIndex(fDataBase.planTimestamp));
                Date dateFromString4 = CaloryUtils.parseDate(string5, "yyyy-MM-dd HH:mm:ss");
                String string6 = cursor.getString(cursor.getColumnIndex(fDataBase.planUniqueId));
                fastingLogList.add(new FastingLogFirebaseModel(dateFromString, fastDuration, z, dateFromString2, string3, i,
                        dateFromString3, dateFromString4, string6, null));
            } while (cursor.moveToNext());
        }
        if (cursor != null) {
            cursor.close();
        }
        return fastingLogList;
    }

    public static final void setBirthDate(String birth_date, CaloryApplication application) {
        SharedPreferences prefs = application.prefs;
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("birth_date", birth_date);
        editor.apply();
    }

    public static final void setDarkModeIndex(int darkModeIndex, CaloryApplication application) {
        SharedPreferences prefs = application.prefs;
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("darkModeIndex", darkModeIndex);
        editor.apply();
    }

    /**
     * pStr is pasted into the SQL unchanged, so it must already be a bracketed list of escaped
     * values such as ('a','b'), the form syncItems builds with sqlEscapeString.
     */
    public static final ArrayList<FastingLogDataModel> getFastingLogsByUniqueIds(String pStr, CaloryApplication appData) {
        SQLiteDatabase db = appData.getDbManager().getWritableDatabase();
        CaloryDatabaseHelper fDataBase = appData.getDbManager();
        String selectQuery = "SELECT *  FROM " + fDataBase.fastingLogTable + " WHERE " + fDataBase.planUniqueId + " in " + pStr + " ";
        return readFastingLogs(db, fDataBase, selectQuery);
    }

    /**
     * Runs raw SQL and builds one MyFood per row. Every column below is looked up by name, so the
     * query must return all of them, as SELECT * on the custom-food table does; a null or empty
     * cursor gives an empty list.
     */
    public static final ArrayList<MyFood> queryMyFoods(String sqlString, CaloryApplication appData) {
        SQLiteDatabase db = appData.getDbManager().getWritableDatabase();
        CaloryDatabaseHelper fDataBase = appData.getDbManager();
        Cursor cursor = db.rawQuery(sqlString, null);
        ArrayList<MyFood> foodList = new ArrayList<>();
        if (cursor != null) {
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                do {
                    MyFood myFood = new MyFood();
                    String string = cursor.getString(cursor.getColumnIndex(fDataBase.myFoodsBarcode));
                    myFood.setBarcode(string);
                    String string2 = cursor.getString(cursor.getColumnIndex(fDataBase.myFoodsBrandName));
                    myFood.setBrand_name(string2);
                    myFood.setField_caffeine(cursor.getDouble(cursor.getColumnIndex(fDataBase.myFoodsFieldCaffeine)));
                    myFood.setField_calcium(cursor.getDouble(cursor.getColumnIndex(fDataBase.myFoodsFieldCalcium)));
                    myFood.setField_carbs(cursor.getDouble(cursor.getColumnIndex(fDataBase.myFoodsFieldCarbs)));
                    myFood.setField_cholesterol(cursor.getDouble(cursor.getColumnIndex(fDataBase.myFoodsFieldCholesterol)));
                    myFood.setField_energy(cursor.getDouble(cursor.getColumnIndex(fDataBase.myFoodsFieldEnergy)));
                    myFood.setField_fat(cursor.getDouble(cursor.getColumnIndex(fDataBase.myFoodsFieldFat)));
                    myFood.setField_fatty_acids_monounsaturated(cursor.getDouble(cursor.getColumnIndex(fDataBase.myFoodsFieldFattyAcidsMonounsaturated)));
                    myFood.setField_fatty_acids_polyunsaturated(cursor.getDouble(cursor.getColumnIndex(fDataBase.myFoodsFieldFattyAcidsPolyunsaturated)));
                    myFood.setField_fatty_acids_saturated(cursor.getDouble(cursor.getColumnIndex(fDataBase.myFoodsFieldFattyAcidsSaturated)));
                    myFood.setField_fatty_acids_total_trans(cursor.getDouble(cursor.getColumnIndex(fDataBase.myFoodsFieldFattyAcidsTotalTrans)));
                    myFood.setField_fibre(cursor.getDouble(cursor.getColumnIndex(fDataBase.myFoodsFieldFibre)));
                    myFood.setField_folate(cursor.getDouble(cursor.getColumnIndex(fDataBase.myFoodsFieldFolate)));
                    myFood.setField_iron(cursor.getDouble(cursor.getColumnIndex(fDataBase.myFoodsFieldIron)));
                    myFood.setField_magnesium(cursor.getDouble(cursor.getColumnIndex(fDataBase.myFoodsFieldMagnesium)));
                    myFood.setField_niacin(cursor.getDouble(cursor.getColumnIndex(fDataBase.myFoodsFieldNiacin)));
                    myFood.setField_phosphorus(cursor.getDouble(cursor.getColumnIndex(fDataBase.myFoodsFieldPhosphorus)));
                    myFood.setField_potassium(cursor.getDouble(cursor.getColumnIndex(fDataBase.myFoodsFieldPotassium)));
                    myFood.setField_protein(cursor.getDouble(cursor.getColumnIndex(fDataBase.myFoodsFieldProtein)));
                    myFood.setField_riboflavin(cursor.getDouble(cursor.getColumnIndex(fDataBase.myFoodsFieldRiboflavin)));
                    myFood.setField_sodium(cursor.getDouble(cursor.getColumnIndex(fDataBase.myFoodsFieldSodium)));
                    myFood.setField_sugar(cursor.getDouble(cursor.getColumnIndex(fDataBase.myFoodsFieldSugar)));
                    myFood.setField_added_sugars(cursor.getDouble(cursor.getColumnIndex(fDataBase.myFoodsFieldAddedSugars)));
                    myFood.setField_thiamin(cursor.getDouble(cursor.getColumnIndex(fDataBase.myFoodsFieldThiamin)));
                    myFood.setField_vitamin_E(cursor.getDouble(cursor.getColumnIndex(fDataBase.myFoodsFieldVitaminE)));
                    myFood.setField_vitaminA(cursor.getDouble(cursor.getColumnIndex(fDataBase.myFoodsFieldVitaminA)));
                    myFood.setField_vitaminA_IU(cursor.getDouble(cursor.getColumnIndex(fDataBase.myFoodsFieldVitaminAIu)));
                    myFood.setField_vitaminB6(cursor.getDouble(cursor.getColumnIndex(fDataBase.myFoodsFieldVitaminB6)));
                    myFood.setField_vitaminB12(cursor.getDouble(cursor.getColumnIndex(fDataBase.myFoodsFieldVitaminB12)));
                    myFood.setField_vitaminC(cursor.getDouble(cursor.getColumnIndex(fDataBase.myFoodsFieldVitaminC)));
                    myFood.setField_vitaminD(cursor.getDouble(cursor.getColumnIndex(fDataBase.myFoodsFieldVitaminD)));
                    myFood.setField_vitaminD_D2_plus_D3(cursor.getDouble(cursor.getColumnIndex(fDataBase.myFoodsFieldVitaminDD2Plus)));
                    myFood.setField_vitaminK(cursor.getDouble(cursor.getColumnIndex(fDataBase.myFoodsFieldVitaminK)));
                    myFood.setField_water(cursor.getDouble(cursor.getColumnIndex(fDataBase.myFoodsFieldWater)));
                    myFood.setField_zinc(cursor.getDouble(cursor.getColumnIndex(fDataBase.myFoodsFieldZinc)));
                    String string3 = cursor.getString(cursor.getColumnIndex(fDataBase.myFoodsFoodName));
                    myFood.setFood_name(string3);
                    String string4 = cursor.getString(cursor.getColumnIndex(fDataBase.myFoodsFoodIdentifier));
                    myFood.setFoodIdentifier(string4);
                    myFood.setFoodType(cursor.getInt(cursor.getColumnIndex(fDataBase.myFoodsFoodType)));
                    myFood.setFoodSourceType(cursor.getInt(cursor.getColumnIndex(fDataBase.myFoodsFoodSourceType)));
                    String string5 = cursor.getString(cursor.getColumnIndex(fDataBase.myFoodsIconName));
                    myFood.setIconName(string5);
                    String string6 = cursor.getString(cursor.getColumnIndex(fDataBase.myFoodsLastUpdatedDate));
                    myFood.setLastUpdatedDate(string6);
                    String string7 = cursor.getString(cursor.getColumnIndex(fDataBase.myFoodsNote));
                    myFood.setNote(string7);
                    String string8 = cursor.getString(cursor.getColumnIndex(fDataBase.myFoodsRecordName));
                    myFood.setRecordName(string8);
                    String string9 = cursor.getString(cursor.getColumnIndex(fDataBase.myFoodsServingSize));
                    myFood.setServingSize(string9);
                    myFood.setServingSize_eqv(cursor.getDouble(cursor.getColumnIndex(fDataBase.myFoodsServingSizeEqv)));
                    String string10 = cursor.getString(cursor.getColumnIndex(fDataBase.myFoodsServingSizeEunit));
                    myFood.setServingSize_eunit(string10);
                    myFood.setServingSize_qty(cursor.getDouble(cursor.getColumnIndex(fDataBase.myFoodsServingSizeQty)));
                    myFood.setSortOrder(cursor.getInt(cursor.getColumnIndex(fDataBase.myFoodsSortOrder)));
                    String string11 = cursor.getString(cursor.getColumnIndex(fDataBase.myFoodsTimestamp));
                    myFood.setTimestamp(string11);
                    String string12 = cursor.getString(cursor.getColumnIndex(fDataBase.myFoodsUniqueId));
                    myFood.setUniqueId(string12);
                    myFood.setVersion(cursor.getDouble(cursor.getColumnIndex(fDataBase.myFoodsVersion)));
                    boolean z = false;
                    // Each flag reads as true only when its column holds 1.
                    myFood.setArchived(cursor.getInt(cursor.getColumnIndex(fDataBase.myFoodsIsArchived)) == 1);
                    myFood.setAddedSugarsMigrated(cursor.getInt(cursor.getColumnIndex(fDataBase.myFoodsIsAddedSugarsMigrated)) == 1);
                    myFood.setCloudKitSync(cursor.getInt(cursor.getColumnIndex(fDataBase.myFoodsIsCloudKitSync)) == 1);
                    if (cursor.getInt(cursor.getColumnIndex(fDataBase.myFoodsIsCloudKitUpdate)) == 1) {
                        z = true;
                    }
                    myFood.setCloudKitUpdate(z);
                    foodList.add(myFood);
                } while (cursor.moveToNext());
            }
            cursor.close();
        }
        return foodList;
    }

    /**
     * Weight points for a chart between startDate and endDate inclusive, non-archived only,
     * reduced to one row per day string or, with isMonthlyData, per month value. BETWEEN compares
     * the stored text, so the bounds must be written in the same form as the stored day strings
     * for the range to be right. The inner query orders rows newest first before the outer GROUP
     * BY, and the result is then re-sorted with NutritionComparator(14).
     */
    public static final ArrayList<LineChartModel> getWeightChartData(CaloryApplication appData, String startDate, String endDate, boolean isMonthlyData) {
        ArrayList<LineChartModel> weightLogList = new ArrayList<>();
        SQLiteDatabase db = appData.getDbManager().getWritableDatabase();
        CaloryDatabaseHelper fDataBase = appData.getDbManager();
        String dtMonthColumn = fDataBase.weightLogDtMonth;
        String dtStringColumn = fDataBase.weightLogDtString;
        String groupBy = isMonthlyData ? dtMonthColumn : dtStringColumn;
        String weightColumn = fDataBase.weightLogWeight;
        String timestampColumn = fDataBase.weightLogTimestamp;
        String query = "SELECT * from (SELECT " + dtStringColumn + ", " + weightColumn + ", " + dtMonthColumn + ", " + timestampColumn
                + " FROM " + fDataBase.weightLogTable + " WHERE " + fDataBase.weightLogIsArchived + " = 0 AND " + dtStringColumn
                + " BETWEEN " + DatabaseUtils.sqlEscapeString(startDate) + " AND " + DatabaseUtils.sqlEscapeString(endDate)
                + " ORDER BY " + timestampColumn + " DESC ) as sub GROUP BY " + groupBy;
        Cursor cursor = db.rawQuery(query, null);
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {
                LineChartModel weightLog = new LineChartModel();
                String string = cursor.getString(cursor.getColumnIndex(dtStringColumn));
                weightLog.setDtString(string);
                weightLog.setWeight(cursor.getDouble(cursor.getColumnIndex(weightColumn)));
                String string2 = cursor.getString(cursor.getColumnIndex(timestampColumn));
                weightLog.setTimestamp(string2);
                weightLogList.add(weightLog);
            } while (cursor.moveToNext());
        }
        if (cursor != null) {
            cursor.close();
        }
        // sortedWith returns a new list, which is copied into an ArrayList to match the return
        // type.
        List sorted = CollectionsKt.sortedWith(weightLogList, new NutritionComparator(14));
        return new ArrayList<>((Collection) sorted);
    }

    /**
     * Reads fasting logs from a caller's raw query, each column found by name, so the query must
     * return every plan column used here. Empty end text becomes a null end time; the other dates
     * are parsed with yyyy-MM-dd HH:mm:ss, the pattern the save methods format with.
     */
    public static final ArrayList<FastingLogDataModel> readFastingLogs(SQLiteDatabase db, CaloryDatabaseHelper fDataBase, String query) {
        ArrayList<FastingLogDataModel> fastingLogList = new ArrayList<>();
        Cursor cursor = db.rawQuery(query, null);
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {
                String string = cursor.getString(cursor.getColumnIndex(fDataBase.planEndTime));
                Date dateFromString;
                if (string != null && string.length() != 0) {
                    dateFromString = CaloryUtils.parseDate(string, "yyyy-MM-dd HH:mm:ss");
                } else {
                    dateFromString = null;
                }
                double fastDuration = cursor.getDouble(cursor.getColumnIndex(fDataBase.planFastDuration));
                boolean isArchived = cursor.getInt(cursor.getColumnIndex(fDataBase.planIsArchived)) == 1;
                boolean isCloudKitSync = cursor.getInt(cursor.getColumnIndex(fDataBase.planIsCloudKitSync)) == 1;
                boolean isCloudKitUpdate = cursor.getInt(cursor.getColumnIndex(fDataBase.planIsCloudKitUpdate)) == 1;
                String string2 = cursor.getString(cursor.getColumnIndex(fDataBase.planLastUpdatedDate));
                Date dateFromString2 = CaloryUtils.parseDate(string2, "yyyy-MM-dd HH:mm:ss");
                String string3 = cursor.getString(cursor.getColumnIndex(fDataBase.planOtherSettings));
                int planType = cursor.getInt(cursor.getColumnIndex(fDataBase.planType));
                String string4 = cursor.getString(cursor.getColumnIndex(fDataBase.planStartTime));
                Date dateFromString3 = CaloryUtils.parseDate(string4, "yyyy-MM-dd HH:mm:ss");
                String string5 = cursor.getString(cursor.getColumnIndex(fDataBase.planTimestamp));
                Date dateFromString4 = CaloryUtils.parseDate(string5, "yyyy-MM-dd HH:mm:ss");
                String string6 = cursor.getString(cursor.getColumnIndex(fDataBase.planUniqueId));
                fastingLogList.add(new FastingLogDataModel(dateFromString, fastDuration, isArchived, isCloudKitSync, isCloudKitUpdate,
                        dateFromString2, string3, planType, dateFromString3, dateFromString4, string6, null));
            } while (cursor.moveToNext());
        }
        if (cursor != null) {
            cursor.close();
        }
        return fastingLogList;
    }

    /**
     * Non-archived weight logs of one day, newest timestamp first; upsertWeightLog relies on this
     * order and treats index 0 as the record to keep.
     */
    public static final ArrayList<WeightLog> getWeightLogsByDate(String dtString, CaloryApplication appData) {
        SQLiteDatabase db = appData.getDbManager().getWritableDatabase();
        CaloryDatabaseHelper fDataBase = appData.getDbManager();
        String selectQuery = "SELECT * FROM " + fDataBase.weightLogTable + " WHERE " + fDataBase.weightLogIsArchived + " = 0 AND "
                + fDataBase.weightLogDtString + " = " + DatabaseUtils.sqlEscapeString(dtString) + " ORDER BY "
                + fDataBase.weightLogTimestamp + " DESC";
        return readWeightLogs(db, fDataBase, selectQuery);
    }

    /**
     * Stores the plan's id field, which getFastingPlan reads back through planFromIndex.
     */
    public static final void setFastingPlanId(FastingPlan planId, CaloryApplication appData) {
        SharedPreferences prefs = appData.prefs;
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("fastingPlanId", planId.id);
        editor.apply();
    }

    /**
     * Finds a weight to use for startDate in three steps. First, the non-archived logs dated on or
     * before startDate, re-sorted with NutritionComparator(15), give the first one's weight. If
     * that is not positive, a second query on weightLogTable through the weightTimestamp,
     * weightArchived, weightDtString and weightValue columns gives its first row's weight. If that
     * second query returns no rows, the saved profile weight text is parsed instead.
     */
    public static final double getLatestWeight(CaloryApplication appData, String startDate, boolean isBackTest) {
        SQLiteDatabase db = appData.getDbManager().getWritableDatabase();
        CaloryDatabaseHelper fDataBase = appData.getDbManager();
        ArrayList<LineChartModel> weightLogList = new ArrayList<>();
        String dtStringColumn = fDataBase.weightLogDtString;
        // The <= compares the stored day text with the escaped startDate as text, so both must use
        // the same date form.
        String query = "SELECT * from " + fDataBase.weightLogTable + " WHERE " + dtStringColumn + " <= "
                + DatabaseUtils.sqlEscapeString(startDate) + "  AND " + fDataBase.weightLogIsArchived + " = 0";
        Cursor cursor = db.rawQuery(query, null);
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {
                LineChartModel weightLog = new LineChartModel();
                String string = cursor.getString(cursor.getColumnIndex(dtStringColumn));
                weightLog.setDtString(string);
                weightLog.setWeight(cursor.getDouble(cursor.getColumnIndex(fDataBase.weightLogWeight)));
                String string2 = cursor.getString(cursor.getColumnIndex(fDataBase.weightLogTimestamp));
                weightLog.setTimestamp(string2);
                weightLogList.add(weightLog);
            } while (cursor.moveToNext());
            cursor.close();
        }
        List sortedWith = CollectionsKt.sortedWith(weightLogList, new NutritionComparator(15));
        double weight;
        if (!sortedWith.isEmpty()) {
            weight = ((LineChartModel) sortedWith.get(0)).getWeight();
        } else {
            weight = 0.0d;
        }
        // Written as not greater than zero, so 0, a negative value and NaN all fall through to the
        // next source.
        if (!(weight > 0.0d)) {
            SQLiteDatabase db1 = appData.getDbManager().getWritableDatabase();
            CaloryDatabaseHelper fDataBase1 = appData.getDbManager();
            ArrayList<LineChartModel> weightLogList1 = new ArrayList<>();
            String timestampColumn = fDataBase1.weightTimestamp;
            String archivedColumn = fDataBase1.weightArchived;
            String dtStringColumn1 = fDataBase1.weightDtString;
            String table = fDataBase1.weightLogTable;
            // With isBackTest, every non-archived row is taken, ordered by date() of its day text
            // ascending, so the first row is the earliest; otherwise rows are grouped to one per
            // day from an inner list ordered newest timestamp first, and the first row returned is
            // used.
            String selectQuery = isBackTest
                    ? "SELECT * from " + table + " WHERE " + archivedColumn + " = 0  ORDER BY date(" + dtStringColumn1 + ") ASC"
                    : "SELECT * from (SELECT * FROM " + table + " WHERE " + archivedColumn + " = 0 ORDER BY " + timestampColumn
                    + " DESC ) as sub GROUP BY " + dtStringColumn1;
            Cursor cursorOld = db1.rawQuery(selectQuery, null);
            if (cursorOld != null && cursorOld.getCount() > 0) {
                cursorOld.moveToFirst();
                do {
                    LineChartModel weightLog2 = new LineChartModel();
                    String string = cursorOld.getString(cursorOld.getColumnIndex(dtStringColumn1));
                    weightLog2.setDtString(string);
                    weightLog2.setWeight(cursorOld.getDouble(cursorOld.getColumnIndex(fDataBase1.weightValue)));
                    String string2 = cursorOld.getString(cursorOld.getColumnIndex(timestampColumn));
                    weightLog2.setTimestamp(string2);
                    weightLogList1.add(weightLog2);
                } while (cursorOld.moveToNext());
                cursorOld.close();
            }
            if (!weightLogList1.isEmpty()) {
                weight = weightLogList1.get(0).getWeight();
            } else {
                String weight2 = getWeight2(appData);
                // formatWeightOrDefault decides the text that gets parsed; anything it returns
                // that is not a number makes parseDouble throw NumberFormatException.
                weight = Double.parseDouble(CaloryUtils.formatWeightOrDefault(weight2, true));
            }
        }
        return weight;
    }

    /**
     * Saved under calory_firebase_authId; getFirebaseAuthId returns it, empty when unset.
     */
    public static final void setFirebaseAuthId(String authId, CaloryApplication application) {
        SharedPreferences prefs = application.prefs;
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("calory_firebase_authId", authId);
        editor.apply();
    }

    /**
     * Non-archived custom foods sorted by name, read through the application object from
     * getAppInstance() rather than one passed in.
     */
    public static final ArrayList<MyFood> getActiveMyFoods() {
        CaloryApplication appData = FatSecretUtils.getAppInstance();
        CaloryDatabaseHelper fDataBase = appData.getDbManager();
        String query = "SELECT * FROM " + fDataBase.myFoodsTable + " WHERE " + fDataBase.myFoodsIsArchived + " = 0 ORDER BY "
                + fDataBase.myFoodsFoodName + " ASC";
        return queryMyFoods(query, appData);
    }

    public static final void setGender(String gender, CaloryApplication application) {
        SharedPreferences prefs = application.prefs;
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("gender", gender);
        editor.apply();
    }

    public static final String getActivityLevel(CaloryApplication application) {
        SharedPreferences prefs = application.prefs;
        return prefs.getString("activity_level", "");
    }

    public static final void setGoogleSync(CaloryApplication application, boolean isGoogleSync) {
        SharedPreferences prefs = application.prefs;
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("isGoogleSync", isGoogleSync);
        editor.apply();
    }

    /**
     * Weight logs not yet copied to Health Connect: non-archived, sync column 0, oldest first, at
     * most 1000 rows, after which filterPastLogs drops any stamped at or after the current moment.
     * The limit applies before that filter, so a call can return fewer than 1000 logs while more
     * are waiting.
     */
    public static final ArrayList<WeightLog> getUnsyncedWeightLogs() {
        CaloryApplication appData = FatSecretUtils.getAppInstance();
        SQLiteDatabase db = appData.getDbManager().getWritableDatabase();
        CaloryDatabaseHelper fDataBase = appData.getDbManager();
        String query = "SELECT  * FROM " + fDataBase.weightLogTable + " WHERE " + fDataBase.weightLogIsHealthConnectSync + " = 0 AND "
                + fDataBase.weightLogIsArchived + " = 0 ORDER BY " + fDataBase.weightLogTimestamp + " ASC Limit 1000";
        return filterPastLogs(readWeightLogs(db, fDataBase, query));
    }

    public static final void setGoogleSyncErrorMessage(String errorMessage, CaloryApplication application) {
        SharedPreferences prefs = application.prefs;
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("google_sync_errorMessage", errorMessage);
        editor.apply();
    }

    public static final List<String> extractNumbers(String str) {
        try {
            // Returns each run of digits as text: "12g of 3" gives ["12", "3"]. There is no sign
            // or decimal point, so "1.5" gives ["1", "5"] and "-3" gives ["3"]. Any exception
            // returns an empty list.
            Sequence<MatchResult> matches = new Regex("[0-9]+").findAll(str, 0);
            Function1<MatchResult, String> transform = MatchValueReferenceKt.getMatchValueReference();
            // toList walks the lazy sequence here, inside the try, so an exception raised while
            // matching is caught as well and yields the empty list.
            return SequencesKt.toList(SequencesKt.map(matches, transform));
        } catch (Exception e) {
            return CollectionsKt.emptyList();
        }
    }

    public static final void setHeightUnit(String heightUnit, CaloryApplication application) {
        SharedPreferences prefs = application.prefs;
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("heightUnit", heightUnit);
        editor.apply();
    }

    public static final String getBirthDate(CaloryApplication application) {
        SharedPreferences prefs = application.prefs;
        return prefs.getString("birth_date", "");
    }

    /** After a macro's goal or switch is edited, the main screen reloads its macro rows when it shows again. */
    public static final void checkMacroStateChange(CaloryApplication application, com.ralvotia.calory.model.macro.MacroObject macro) {
        setMainRefresh(application, true);
    }

    /**
     * saveThemeColor, setSuggestedGoal and checkMacroStateChange all set this flag to true through
     * this method.
     */
    public static final void setMainRefresh(CaloryApplication application, boolean isMainRefresh) {
        SharedPreferences prefs = application.prefs;
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("isMainRefresh", isMainRefresh);
        editor.apply();
    }

    /**
     * Defaults to CaloryUnit.kcal.value when nothing is stored.
     */
    public static final String getCalorieUnit(CaloryApplication application) {
        SharedPreferences prefs = application.prefs;
        return prefs.getString("calorieUnit", CaloryUnit.kcal.value);
    }

    public static final void setSyncQuotaExceeded(CaloryApplication application, boolean isSyncQuotaExceeded) {
        SharedPreferences prefs = application.prefs;
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("is_sync_quota_exceeded", isSyncQuotaExceeded);
        editor.apply();
    }

    /**
     * 2 when unset; setDarkModeIndex writes the same key.
     */
    public static final int getDarkModeIndex(CaloryApplication application) {
        SharedPreferences prefs = application.prefs;
        return prefs.getInt("darkModeIndex", 2);
    }

    public static final void setPace(String pace, CaloryApplication application) {
        SharedPreferences prefs = application.prefs;
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("pace", pace);
        editor.apply();
    }

    // Copies the content behind the uri into the app's files directory under its display name.
    public static File copyUriToFile(CaloryApplication application, Uri uri) {
        // The copy lands directly in the app's private files directory, not in a subfolder.
        String path = application.getFilesDir().getPath();
        char separatorChar = File.separatorChar;
        Cursor cursor = application.getContentResolver().query(uri, null, null, null, null);
        // _display_name is the display-name column offered for openable content; the first row's
        // value names the copy.
        int columnIndex = cursor.getColumnIndex("_display_name");
        cursor.moveToFirst();
        // getName keeps only the last path segment, so the copy is written straight into the files
        // directory even if the display name holds separators; a null name becomes the file name
        // null.
        String displayName = new File(String.valueOf(cursor.getString(columnIndex))).getName();
        cursor.close();
        // An existing file with that name is replaced, since FileOutputStream truncates it on
        // open.
        File file = new File(path + separatorChar + displayName);
        try (InputStream inputStream = application.getContentResolver().openInputStream(uri)) {
            // A null stream throws here; the outer catch prints it and the method still returns
            // the File, which then has not been written.
            Objects.requireNonNull(inputStream);
            try (FileOutputStream outputStream = new FileOutputStream(file)) {
                // Copies in 4 KiB chunks until read returns -1 at the end of the stream; a read of
                // 0 also stops the loop.
                byte[] buffer = new byte[4096];
                while (true) {
                    int read = inputStream.read(buffer);
                    if (read <= 0) {
                        break;
                    }
                    outputStream.write(buffer, 0, read);
                }
                outputStream.flush();
            } catch (Exception e) {
                // A write failure is printed rather than thrown, so the returned file may hold
                // only part of the content.
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The File is returned after the copy attempt whether the copy finished or not, so callers
        // cannot tell a full copy from a failed one by the return value.
        return file;
    }

    /**
     * Stored as a float; getCustomPlanDuration reads it back, 8.0 when never set.
     */
    public static final void setCustomPlanDuration(float duration, CaloryApplication appData) {
        SharedPreferences prefs = appData.prefs;
        SharedPreferences.Editor editor = prefs.edit();
        editor.putFloat("customPlanDuration", duration);
        editor.apply();
    }

    public static final String getFirebaseAuthId(CaloryApplication application) {
        SharedPreferences prefs = application.prefs;
        return prefs.getString("calory_firebase_authId", "");
    }

    public static final void setSuggestedGoal(int suggestedGoal, CaloryApplication application) {
        // A new goal marks the main screen for refresh, as a macro's or the theme's change does.
        setMainRefresh(application, true);
        SharedPreferences prefs = application.prefs;
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("suggested_goal", suggestedGoal);
        editor.apply();
    }

    /**
     * Flags every row of one table, with no WHERE clause, as unsynced and needing an update, so
     * the next collectPendingUploads returns all of them: the custom-food table for type 18, the
     * weight-log table otherwise. Weight uploads are read 50 at a time, so a large weight table
     * takes several passes to drain.
     */
    public final void resetSyncFlags() {
        switch (this.type) {
            case 18: {
                CaloryApplication appData = FatSecretUtils.getAppInstance();
                SQLiteDatabase db = appData.getDbManager().getWritableDatabase();
                CaloryDatabaseHelper fDataBase = appData.getDbManager();
                // compileStatement plus execute runs the UPDATE directly; the number of rows
                // changed is not read.
                db.compileStatement("UPDATE " + fDataBase.myFoodsTable + " SET  " + fDataBase.myFoodsIsCloudKitUpdate + " = 1 , "
                        + fDataBase.myFoodsIsCloudKitSync + " = 0").execute();
                return;
            }
            default: {
                CaloryApplication appData = FatSecretUtils.getAppInstance();
                SQLiteDatabase db = appData.getDbManager().getWritableDatabase();
                CaloryDatabaseHelper fDataBase = appData.getDbManager();
                db.compileStatement("UPDATE " + fDataBase.weightLogTable + " SET  " + fDataBase.weightLogIsCloudKitUpdate + " = 1 , "
                        + fDataBase.weightLogIsCloudKitSync + " = 0").execute();
                return;
            }
        }
    }

    @Override
    public final void onFeatureToggled(boolean enabled) {
        // Every branch acts only when enabled is true; a call with false returns without changing
        // anything.
        switch (this.type) {
            case 6:
                if (enabled) {
                    // Nothing is scheduled unless b0_2.a() returns true. AppStore(8) and
                    // AppStore(9) are instances whose onFeatureToggled takes the case 8 and case 9
                    // branches below.
                    if (b0_2.a()) {
                        ComposeStateFactory.schedule(new CaloryUtils(7), 6);
                        ComposeStateFactory.schedule(new AppStore(8), 5);
                        ComposeStateFactory.schedule(new CaloryUtils(8), 7);
                        ComposeStateFactory.schedule(new AppStore(9), 10);
                    }
                }
                return;
            case 8:
                if (enabled) {
                    // The enabled flag is set before the fetch, so it stays true even if the fetch
                    // or the parsing fails.
                    SharedState.enabled = true;
                    try {
                        CoroutineLauncher.launch();
                        // A null response, or a null or empty rawJson, leaves entries as they
                        // were; JSON that fails to parse throws before the clear below, so entries
                        // also stay in that case.
                        SettingsResponse settings = SettingsFetcher.fetch(com.facebook.k_2.c, false);
                        if (settings != null) {
                            String rawJson = settings.rawJson;
                            if (rawJson != null && !rawJson.isEmpty()) {
                                JSONObject json = new JSONObject(rawJson);
                                // Cleared before the rebuild; if a later key throws, for example
                                // because its value is not an object, the catch below ends the
                                // loop with entries holding only what had been added so far.
                                SharedState.entries.clear();
                                Iterator<String> it = json.keys();
                                while (it.hasNext()) {
                                    String key = it.next();
                                    JSONObject paramObject = json.getJSONObject(key);
                                    if (paramObject != null) {
                                        // Only keys whose object holds a restrictive_param object
                                        // produce an entry, and that entry's items map the
                                        // object's keys to their string values. Example:
                                        // {"k1":{"restrictive_param":{"a":"x"}},"k2":{}} leaves
                                        // one Record2 titled k1 with items {a=x}.
                                        JSONObject restrictiveParam = paramObject.optJSONObject("restrictive_param");
                                        HashMap<String, String> paramsMap = new HashMap<>();
                                        // info is built for every key but added to entries only
                                        // inside the branch below.
                                        Record2 info = new Record2();
                                        info.title = key;
                                        info.items = paramsMap;
                                        if (restrictiveParam != null) {
                                            HashMap<String, String> params = new HashMap<>();
                                            Iterator<String> it2 = restrictiveParam.keys();
                                            while (it2.hasNext()) {
                                                String pKey = it2.next();
                                                String pValue = restrictiveParam.optString(pKey);
                                                // optString yields text for each present key, so
                                                // values that are numbers or booleans are stored as
                                                // their string form.
                                                if (pValue != null) {
                                                    params.put(pKey, pValue);
                                                }
                                            }
                                            info.items = params;
                                            SharedState.entries.add(info);
                                        }
                                    }
                                }
                            }
                        }
                    } catch (Exception e) {
                    }
                }
                return;
            case 9:
                if (enabled) {
                    // Set before the lock is taken and the fetch runs, so it is true even when the
                    // fetch fails.
                    SharedRegistry.enabled = true;
                    // Parsing happens while holding the SharedRegistry class lock, so two case 9
                    // callbacks cannot rebuild entries at the same time.
                    synchronized (SharedRegistry.class) {
                        try {
                            CoroutineLauncher.launch();
                            SettingsResponse settings2 = SettingsFetcher.fetch(com.facebook.k_2.c, false);
                            if (settings2 != null) {
                                String rawJson2 = settings2.rawJson;
                                // An empty rawJson skips the rebuild and keeps entries as they
                                // were.
                                if (!rawJson2.isEmpty()) {
                                    JSONObject json2 = new JSONObject(rawJson2);
                                    // entries is cleared here, but uniqueKeys is only added to, so
                                    // keys marked deprecated in earlier responses stay in it.
                                    SharedRegistry.entries.clear();
                                    Iterator<String> it3 = json2.keys();
                                    while (it3.hasNext()) {
                                        String key2 = it3.next();
                                        JSONObject eventObject = json2.getJSONObject(key2);
                                        if (eventObject != null) {
                                            // A key marked is_deprecated_event goes into
                                            // uniqueKeys and gets no entry; every other key gets a
                                            // TextListHolder, with an empty list when
                                            // deprecated_param is missing. Example:
                                            // {"e1":{"is_deprecated_event":true},"e2":{"deprecated_param":["p"]}}
                                            // adds e1 to uniqueKeys and one entry e2 with [p].
                                            if (eventObject.optBoolean("is_deprecated_event")) {
                                                SharedRegistry.uniqueKeys.add(key2);
                                                continue;
                                            }
                                            JSONArray params2 = eventObject.optJSONArray("deprecated_param");
                                            ArrayList<String> paramsArray = new ArrayList<>();
                                            TextListHolder paramsDeprecated = new TextListHolder();
                                            paramsDeprecated.label = key2;
                                            paramsDeprecated.items = paramsArray;
                                            if (params2 != null) {
                                                ArrayList<String> paramsArray2;
                                                try {
                                                    paramsArray2 = new ArrayList<>();
                                                    for (int i = 0; i < params2.length(); i++) {
                                                        paramsArray2.add(params2.getString(i));
                                                    }
                                                } catch (JSONException e2) {
                                                    // A bad array element throws JSONException, and the
                                                    // list for that key becomes empty rather than partly
                                                    // filled.
                                                    paramsArray2 = new ArrayList<>();
                                                }
                                                paramsDeprecated.items = paramsArray2;
                                            }
                                            SharedRegistry.entries.add(paramsDeprecated);
                                        }
                                    }
                                }
                            }
                        } catch (Exception e3) {
                        }
                    }
                }
                return;
            case 10:
                // Subscribes a DelayedAction built on this instance with selector 19 to the
                // registry's SUGGEST_EVENT entry.
                if (enabled) {
                    ((SuggestionEvent) SuggestionRegistry.events.get("SUGGEST_EVENT")).subscribe(new DelayedAction(this, 19));
                }
                return;
            default:
                if (enabled) {
                    // The CrashReporter class lock makes the check and the install below one step,
                    // so concurrent enables cannot both install a handler.
                    synchronized (CrashReporter.class) {
                        if (b0_2.a()) {
                            CrashReporter.install();
                        }
                        // A handler that is already set is kept and only a warning is logged, so
                        // repeated enables do not wrap the reporter inside itself.
                        if (CrashReporter.handler != null) {
                            Log.w("k9.b", "Already enabled!");
                        } else {
                            // The current default handler is passed to the new CrashReporter,
                            // which then replaces it as the process-wide default.
                            Thread.UncaughtExceptionHandler crashHandler = Thread.getDefaultUncaughtExceptionHandler();
                            CrashReporter.handler = new CrashReporter(crashHandler);
                            Thread.setDefaultUncaughtExceptionHandler(CrashReporter.handler);
                        }
                    }
                }
                return;
        }
    }

    /**
     * Hands this instance and RefreshSignal.instance to TaskLauncher.launch; computeSteps calls it
     * once its counters have their final values.
     */
    public final void scheduleRefresh() {
        TaskLauncher.launch(this, RefreshSignal.instance);
    }

    /**
     * Writes an incoming weight log so that its day keeps one active record. If the day already
     * has logs, the newest takes every incoming value except its own unique id, record id and
     * record name, and each older one is archived and flagged for cloud update; both go through
     * updateWeightLog with the Health Connect step on. If the day has none, the incoming log is
     * inserted under its own unique id. Example: a day holding A (newest) and B becomes A with the
     * incoming weight, and B archived.
     */
    public final void upsertWeightLog(WeightLog weightLog, CaloryApplication appData) {
        ArrayList<WeightLog> weightListByDate = getWeightLogsByDate(weightLog.getDtString(), appData);
        if (weightListByDate.size() > 0) {
            int size = weightListByDate.size();
            for (int i = 0; i < size; i++) {
                WeightLog item = weightListByDate.get(i);
                boolean isDeleted;
                // Index 0 is the newest log of the day because getWeightLogsByDate orders by
                // timestamp descending.
                if (i == 0) {
                    item.setLastUpdateDate(weightLog.getLastUpdateDate());
                    item.setTimestamp(weightLog.getTimestamp());
                    item.setDtString(weightLog.getDtString());
                    item.setDtMonth(weightLog.getDtMonth());
                    item.setArchived(weightLog.isArchived());
                    item.setCloudKitSync(weightLog.isCloudKitSync());
                    item.setCloudKitUpdate(weightLog.isCloudKitUpdate());
                    item.setWeight(weightLog.getWeight());
                    item.setHealkitUUID(weightLog.getHealkitUUID());
                    item.setHealthKitSync(weightLog.getHealthKitSync());
                    item.setHealthConnectUUID(weightLog.getHealthConnectUUID());
                    item.setHealthConnectDataOrigin(weightLog.getHealthConnectDataOrigin());
                    item.setHealthConnectSync(weightLog.isHealthConnectSync());
                    // isDeleted false makes updateWeightLog send this record to Health Connect as
                    // an update.
                    isDeleted = false;
                } else {
                    // Older logs of the day are archived, marked unsynced and pending update so
                    // collectPendingUploads picks up the archive, and their Health Connect copy is
                    // deleted when they have a UUID.
                    isDeleted = true;
                    item.setArchived(true);
                    item.setCloudKitSync(false);
                    item.setCloudKitUpdate(true);
                    item.setLastUpdateDate(weightLog.getLastUpdateDate());
                }
                // Flag 8 keeps isDeleted as set above and turns on the Health Connect step.
                updateWeightLog(this, item, appData, isDeleted, 8);
            }
        } else {
            // The insert leaves out the Health Connect UUID, sync and data-origin columns;
            // updateHealthConnectUuid and updateWeightLog are the methods here that write them.
            SQLiteDatabase db = appData.getDbManager().getWritableDatabase();
            CaloryDatabaseHelper fDataBase = appData.getDbManager();
            ContentValues data = new ContentValues();
            String dtString = weightLog.getDtString();
            data.put(fDataBase.weightLogDtString, dtString);
            Integer dtMonth = weightLog.getDtMonth();
            data.put(fDataBase.weightLogDtMonth, dtMonth);
            String uniqueId = weightLog.getUniqueId();
            data.put(fDataBase.weightLogUniqueId, uniqueId);
            String healkitUUID = weightLog.getHealkitUUID();
            data.put(fDataBase.weightLogHealthKitUuid, healkitUUID);
            String lastUpdateDate = weightLog.getLastUpdateDate();
            data.put(fDataBase.weightLogLastUpdatedDate, lastUpdateDate);
            String recordId = weightLog.getRecordId();
            data.put(fDataBase.weightLogRecordId, recordId);
            String recordName = weightLog.getRecordName();
            data.put(fDataBase.weightLogRecordName, recordName);
            Integer num = weightLog.getHealthKitSync() ? 1 : 0;
            data.put(fDataBase.weightLogHealthKitSync, num);
            Integer num2 = weightLog.isArchived() ? 1 : 0;
            data.put(fDataBase.weightLogIsArchived, num2);
            Integer num3 = weightLog.isCloudKitSync() ? 1 : 0;
            data.put(fDataBase.weightLogIsCloudKitSync, num3);
            Integer num4 = weightLog.isCloudKitUpdate() ? 1 : 0;
            data.put(fDataBase.weightLogIsCloudKitUpdate, num4);
            String timestamp = weightLog.getTimestamp();
            data.put(fDataBase.weightLogTimestamp, timestamp);
            Double weight = weightLog.getWeight();
            data.put(fDataBase.weightLogWeight, weight);
            db.insert(appData.getDbManager().weightLogTable, null, data);
            // The Health Connect insert is skipped when Health Connect is unavailable, no model is
            // set, or the weight is above 1000.
            if (appData.isHealthConnectAvailable() && appData.healthConnectModel != null && !(weightLog.getWeight() > 1000.0d)) {
                HealthConnectModel healthConnectModel = appData.healthConnectModel;
                healthConnectModel.insertWeightData(weightLog);
            }
        }
    }

    // Counts how many circles of radius d1 fit on concentric rings inside radius d2, then updates the shared counters.
    public final void computeSteps(double d, double d1, double d2, float f) {
        double two = 2;
        double dCircle = two * 3.14;
        double dDiameter = two * d1;
        // Number of diameters that fit along the ring's circumference, using 3.14 for pi. Example
        // with d1 = 1 and d2 = 5: 2 · 3.14 · 5 / 2 = 15.7, floored to 15.
        double dFloor = Math.floor(dCircle * d2 / dDiameter);
        // With an angle of 0 the first centre sits at (d2, 0), and the second centre lies one step
        // of 2 · 3.14 / dFloor further round the ring.
        double dAngle = 0 * 3.14 / dFloor;
        double dCos = Math.cos(dAngle) * d2;
        double dSin = Math.sin(dAngle) * d2;
        double dStep = dCircle / dFloor;
        double dCos2 = Math.cos(dStep) * d2;
        double dSin2 = Math.sin(dStep) * d2;
        // When the chord between two neighbouring centres is shorter than one diameter the circles
        // would overlap, so one fewer is counted. For d2 = 5 the chord with 15 centres is about
        // 2.08, at least 2, so i stays 15; for d2 = 1 the chord with 3 centres is about 1.73, so i
        // drops to 2.
        int i = (int) (Math.pow(Math.pow(dCos - dCos2, 2.0d) + Math.pow(dSin - dSin2, 2.0d), 0.5d) < dDiameter ? dFloor - 1 : dFloor);
        // The loop adds i + 1 to weekCount because it increments before comparing i2 with i; for
        // d2 = 5 that is 16.
        if (i >= 0) {
            int i2 = 0;
            while (true) {
                // weekCount is not reset in this method, so counts add to whatever it already
                // held; starting from 0 with d1 = 1 and d2 = 5, the three rings add 16, 10 and 3
                // for a total of 29.
                NutritionConstants.weekCount++;
                if (i2 == i) {
                    break;
                }
                i2++;
            }
        }
        // The next ring inward has a radius one diameter smaller; recursion continues while that
        // radius is still at least d1, so d2 = 5 goes on to 3 and then 1, and stops there because
        // 1 − 2 is below 1.
        double d5 = d2 - dDiameter;
        if (d5 >= d1) {
            computeSteps(d, d1, d5, f);
        } else {
            float f1 = 1.0f;
            // Only this branch pre-increments weekCount, adding one more circle when the innermost
            // radius is larger than a diameter; for d2 = 1 with a diameter of 2 the other branch
            // runs.
            if (d2 > dDiameter) {
                NutritionConstants.pageSize = (int) (++NutritionConstants.weekCount * f);
                // For f above 1, pageSize becomes weekCount plus twice the extra fraction: with
                // weekCount 29 and f 1.5 it is 29 + 29 = 58, while dayCount stays 29 because f1
                // remains 1. For f at most 1, say 0.5, pageSize and dayCount both become 14.
                if (f > 1.0f) {
                    int weekCount = NutritionConstants.weekCount;
                    NutritionConstants.pageSize = (int) (weekCount * 1.0f) + (int) (weekCount * (f - 1.0f) * 2);
                } else {
                    f1 = f;
                }
                NutritionConstants.dayCount = (int) (NutritionConstants.weekCount * f1);
                NutritionConstants.monthCount = 0;
                // scheduleRefresh runs once per outermost call, since only the innermost level of
                // the recursion reaches one of these two branches.
                scheduleRefresh();
            } else {
                NutritionConstants.pageSize = (int) (NutritionConstants.weekCount * f);
                if (f > 1.0f) {
                    int weekCount = NutritionConstants.weekCount;
                    NutritionConstants.pageSize = (int) (weekCount * 1.0f) + (int) (weekCount * (f - 1.0f) * 2);
                } else {
                    f1 = f;
                }
                NutritionConstants.dayCount = (int) (NutritionConstants.weekCount * f1);
                NutritionConstants.monthCount = 0;
                scheduleRefresh();
            }
        }
    }

    /**
     * Merges records downloaded from the cloud into the local table for this type: custom foods
     * for 18, weight logs otherwise. Local rows with the same unique ids are read in one IN query;
     * each incoming record then replaces its local row when that row has no pending update or is
     * older, is skipped when the local edit is newer, and is inserted when no row matches. A
     * refresh_data local broadcast follows only when isUpdate is true and something was written.
     */
    public final void syncItems(CaloryApplication appData, ArrayList list, boolean isUpdate) {
        ArrayList insertList = list;
        switch (this.type) {
            case 18: {
                if (list.size() > 0) {
                    // The IN list is built from escaped ids, so ids a and b give ('a','b'); an
                    // empty input list skips all of this.
                    StringBuilder builder = new StringBuilder("(");
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        if (i != 0) {
                            builder.append(",");
                        }
                        builder.append(DatabaseUtils.sqlEscapeString(String.valueOf(((MyFood) list.get(i)).getUniqueId())));
                    }
                    String array = builder.append(")").toString();
                    CaloryApplication appData2 = FatSecretUtils.getAppInstance();
                    appData2.getDbManager().getWritableDatabase();
                    CaloryDatabaseHelper fDataBase = appData2.getDbManager();
                    ArrayList myFoodsArray = queryMyFoods("SELECT  * FROM " + fDataBase.myFoodsTable + " WHERE "
                            + fDataBase.myFoodsUniqueId + " in " + array, appData2);
                    ArrayList newList = new ArrayList<>();
                    ArrayList updateList = new ArrayList<>();
                    // When none of the incoming ids exists locally, the list is inserted as it
                    // came, without the flag changes made below, so each record keeps the sync
                    // flags it arrived with.
                    if (myFoodsArray.size() != 0) {
                        int incomingCount = list.size();
                        int i = 0;
                        while (i < incomingCount) {
                            MyFood myFoodFB = (MyFood) list.get(i);
                            int localCount = myFoodsArray.size();
                            int j = 0;
                            while (true) {
                                if (j < localCount) {
                                    // j scans the local rows for the same unique id; a hit handles
                                    // the record and ends the scan, and reaching the end of the
                                    // list means the record is new.
                                    if (!Objects.equals(myFoodFB.getUniqueId(), ((MyFood) myFoodsArray.get(j)).getUniqueId())) {
                                        j++;
                                        continue;
                                    }
                                    MyFood item = (MyFood) myFoodsArray.get(j);
                                    // The local row has no pending edit, so the download wins
                                    // outright and is stored as synced with nothing left to
                                    // upload.
                                    if (!item.isCloudKitUpdate()) {
                                        myFoodFB.setCloudKitSync(true);
                                        myFoodFB.setCloudKitUpdate(false);
                                        updateList.add(myFoodFB);
                                        // Once a record has been applied its local row is removed,
                                        // so a second incoming record with the same id finds no
                                        // match and is treated as new.
                                        myFoodsArray.remove(j);
                                    } else {
                                        // With a pending local edit the download wins only if its
                                        // last-update time is strictly later; equal times or an
                                        // older download leave the local row in place to be
                                        // uploaded. Example: a download stamped 10:05 against a
                                        // local 10:00 is applied, one stamped 09:55 is dropped.
                                        Date date = CaloryUtils.parseDateFlexible(myFoodFB.getLastUpdatedDate());
                                        Date date2 = CaloryUtils.parseDateFlexible(item.getLastUpdatedDate());
                                        if (date.after(date2)) {
                                            myFoodFB.setCloudKitSync(true);
                                            myFoodFB.setCloudKitUpdate(false);
                                            updateList.add(myFoodFB);
                                            myFoodsArray.remove(j);
                                        }
                                    }
                                } else {
                                    myFoodFB.setCloudKitSync(true);
                                    myFoodFB.setCloudKitUpdate(false);
                                    newList.add(myFoodFB);
                                }
                                // Moves on to the next incoming record however this one was
                                // handled; the break leaves the scan loop.
                                i++;
                                break;
                            }
                        }
                        insertList = newList;
                    }
                    boolean inserted;
                    if (insertList.size() > 0) {
                        int insertCount = insertList.size();
                        for (int k = 0; k < insertCount; k++) {
                            // Inserted with isSync false, so merging does not start a sync for
                            // each record.
                            saveMyFood((MyFood) insertList.get(k), appData, false, false);
                        }
                        inserted = true;
                    } else {
                        inserted = false;
                    }
                    if (updateList.size() > 0) {
                        int updateCount = updateList.size();
                        for (int k = 0; k < updateCount; k++) {
                            saveMyFood((MyFood) updateList.get(k), appData, true, false);
                        }
                    } else if (!inserted) {
                        // Nothing was inserted or updated, so no broadcast is sent either.
                        return;
                    }
                    if (isUpdate) {
                        // Sent through LocalBroadcastManager, so only receivers registered in this
                        // process for refresh_data get it.
                        LocalBroadcastManager.getInstance(appData).sendBroadcast(new Intent("refresh_data"));
                    }
                }
                return;
            }
            default: {
                if (list.size() > 0) {
                    StringBuilder builder2 = new StringBuilder("(");
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        if (i != 0) {
                            builder2.append(",");
                        }
                        builder2.append(DatabaseUtils.sqlEscapeString(String.valueOf(((WeightLog) list.get(i)).getUniqueId())));
                    }
                    String array2 = builder2.append(")").toString();
                    CaloryApplication appData2 = FatSecretUtils.getAppInstance();
                    SQLiteDatabase db = appData2.getDbManager().getWritableDatabase();
                    CaloryDatabaseHelper fDataBase = appData2.getDbManager();
                    String selectQuery = "SELECT  * FROM " + fDataBase.weightLogTable + " WHERE " + fDataBase.weightLogUniqueId + " in " + array2;
                    ArrayList weightLogsArray = readWeightLogs(db, fDataBase, selectQuery);
                    ArrayList newList2 = new ArrayList<>();
                    ArrayList updateList2 = new ArrayList<>();
                    if (weightLogsArray.size() != 0) {
                        int incomingCount = list.size();
                        int i = 0;
                        while (i < incomingCount) {
                            WeightLog weightLog = (WeightLog) list.get(i);
                            int localCount = weightLogsArray.size();
                            int j = 0;
                            while (true) {
                                if (j < localCount) {
                                    if (!Objects.equals(weightLog.getUniqueId(), ((WeightLog) weightLogsArray.get(j)).getUniqueId())) {
                                        j++;
                                        continue;
                                    }
                                    WeightLog logItem = (WeightLog) weightLogsArray.get(j);
                                    if (!logItem.isCloudKitUpdate()) {
                                        weightLog.setCloudKitSync(true);
                                        weightLog.setCloudKitUpdate(false);
                                        updateList2.add(weightLog);
                                        weightLogsArray.remove(j);
                                    } else {
                                        Date date3 = CaloryUtils.parseDateFlexible(weightLog.getLastUpdateDate());
                                        Date date4 = CaloryUtils.parseDateFlexible(logItem.getLastUpdateDate());
                                        if (date3.after(date4)) {
                                            weightLog.setCloudKitSync(true);
                                            weightLog.setCloudKitUpdate(false);
                                            updateList2.add(weightLog);
                                            weightLogsArray.remove(j);
                                        }
                                    }
                                } else {
                                    weightLog.setCloudKitSync(true);
                                    weightLog.setCloudKitUpdate(false);
                                    newList2.add(weightLog);
                                }
                                i++;
                                break;
                            }
                        }
                        insertList = newList2;
                    }
                    boolean inserted2;
                    if (insertList.size() > 0) {
                        int insertCount = insertList.size();
                        for (int k = 0; k < insertCount; k++) {
                            // New weight logs go through upsertWeightLog, so a download for a day
                            // that already has a log merges into that log instead of adding a
                            // second active one.
                            upsertWeightLog((WeightLog) insertList.get(k), appData);
                        }
                        inserted2 = true;
                    } else {
                        inserted2 = false;
                    }
                    if (updateList2.size() > 0) {
                        int updateCount = updateList2.size();
                        for (int k = 0; k < updateCount; k++) {
                            // Flags 12: bit 4 forces isDeleted false and bit 8 pushes the update
                            // on to Health Connect.
                            updateWeightLog(this, (WeightLog) updateList2.get(k), appData, false, 12);
                        }
                    } else if (!inserted2) {
                        return;
                    }
                    if (isUpdate) {
                        LocalBroadcastManager.getInstance(appData).sendBroadcast(new Intent("refresh_data"));
                    }
                }
                return;
            }
        }
    }

    /** The rows of this type waiting for upload ([collectPendingUploads]), as the cloud sync names it. */
    public final ArrayList getPendingItems(CaloryApplication app) {
        return collectPendingUploads(app);
    }

    /**
     * Reads the rows of this type waiting for upload, those never synced or flagged for update.
     * Type 18 reads the custom-food table through the myFood* helper fields and returns
     * MyFoodFirebase objects with no limit or order; any other type returns up to 50
     * WeightLogFirebase objects, oldest last-update first. The cloud flags themselves are not
     * copied into the returned objects.
     */
    public final ArrayList collectPendingUploads(CaloryApplication app) {
        switch (this.type) {
            case 18: {
                SQLiteDatabase db1 = app.getDbManager().getWritableDatabase();
                CaloryDatabaseHelper fDataBase1 = app.getDbManager();
                String query = "SELECT  * FROM " + fDataBase1.myFoodTable + " WHERE " + fDataBase1.myFoodCloudKitSync + " = 0 OR "
                        + fDataBase1.myFoodCloudKitUpdate + " = 1";
                Cursor cursor1 = db1.rawQuery(query, null);
                ArrayList<MyFoodFirebase> myFoodList = new ArrayList<>();
                if (cursor1 != null) {
                    if (cursor1.getCount() > 0) {
                        cursor1.moveToFirst();
                        do {
                            MyFoodFirebase elementFB = new MyFoodFirebase();
                            String string = cursor1.getString(cursor1.getColumnIndex(fDataBase1.myFoodBarcode));
                            elementFB.setBarcode(string);
                            String string2 = cursor1.getString(cursor1.getColumnIndex(fDataBase1.myFoodBrandName));
                            elementFB.setBrand_name(string2);
                            elementFB.setField_caffeine(cursor1.getDouble(cursor1.getColumnIndex(fDataBase1.myFoodCaffeine)));
                            elementFB.setField_calcium(cursor1.getDouble(cursor1.getColumnIndex(fDataBase1.myFoodCalcium)));
                            elementFB.setField_carbs(cursor1.getDouble(cursor1.getColumnIndex(fDataBase1.myFoodCarbs)));
                            elementFB.setField_cholesterol(cursor1.getDouble(cursor1.getColumnIndex(fDataBase1.myFoodCholesterol)));
                            elementFB.setField_energy(cursor1.getDouble(cursor1.getColumnIndex(fDataBase1.myFoodEnergy)));
                            elementFB.setField_fat(cursor1.getDouble(cursor1.getColumnIndex(fDataBase1.myFoodFat)));
                            elementFB.setField_fatty_acids_monounsaturated(cursor1.getDouble(cursor1.getColumnIndex(fDataBase1.myFoodFattyAcidsMonounsaturated)));
                            elementFB.setField_fatty_acids_polyunsaturated(cursor1.getDouble(cursor1.getColumnIndex(fDataBase1.myFoodFattyAcidsPolyunsaturated)));
                            elementFB.setField_fatty_acids_saturated(cursor1.getDouble(cursor1.getColumnIndex(fDataBase1.myFoodFattyAcidsSaturated)));
                            elementFB.setField_fatty_acids_total_trans(cursor1.getDouble(cursor1.getColumnIndex(fDataBase1.myFoodFattyAcidsTotalTrans)));
                            elementFB.setField_fibre(cursor1.getDouble(cursor1.getColumnIndex(fDataBase1.myFoodFibre)));
                            elementFB.setField_folate(cursor1.getDouble(cursor1.getColumnIndex(fDataBase1.myFoodFolate)));
                            elementFB.setField_iron(cursor1.getDouble(cursor1.getColumnIndex(fDataBase1.myFoodIron)));
                            elementFB.setField_magnesium(cursor1.getDouble(cursor1.getColumnIndex(fDataBase1.myFoodMagnesium)));
                            elementFB.setField_niacin(cursor1.getDouble(cursor1.getColumnIndex(fDataBase1.myFoodNiacin)));
                            elementFB.setField_phosphorus(cursor1.getDouble(cursor1.getColumnIndex(fDataBase1.myFoodPhosphorus)));
                            elementFB.setField_potassium(cursor1.getDouble(cursor1.getColumnIndex(fDataBase1.myFoodPotassium)));
                            elementFB.setField_protein(cursor1.getDouble(cursor1.getColumnIndex(fDataBase1.myFoodProtein)));
                            elementFB.setField_riboflavin(cursor1.getDouble(cursor1.getColumnIndex(fDataBase1.myFoodRiboflavin)));
                            elementFB.setField_sodium(cursor1.getDouble(cursor1.getColumnIndex(fDataBase1.myFoodSodium)));
                            elementFB.setField_sugar(cursor1.getDouble(cursor1.getColumnIndex(fDataBase1.myFoodSugar)));
                            elementFB.setField_added_sugars(cursor1.getDouble(cursor1.getColumnIndex(fDataBase1.myFoodAddedSugars)));
                            elementFB.setField_thiamin(cursor1.getDouble(cursor1.getColumnIndex(fDataBase1.myFoodThiamin)));
                            elementFB.setField_vitamin_E(cursor1.getDouble(cursor1.getColumnIndex(fDataBase1.myFoodVitaminE)));
                            elementFB.setField_vitaminA(cursor1.getDouble(cursor1.getColumnIndex(fDataBase1.myFoodVitaminA)));
                            elementFB.setField_vitaminA_IU(cursor1.getDouble(cursor1.getColumnIndex(fDataBase1.myFoodVitaminAIu)));
                            elementFB.setField_vitaminB6(cursor1.getDouble(cursor1.getColumnIndex(fDataBase1.myFoodVitaminB6)));
                            elementFB.setField_vitaminB12(cursor1.getDouble(cursor1.getColumnIndex(fDataBase1.myFoodVitaminB12)));
                            elementFB.setField_vitaminC(cursor1.getDouble(cursor1.getColumnIndex(fDataBase1.myFoodVitaminC)));
                            elementFB.setField_vitaminD(cursor1.getDouble(cursor1.getColumnIndex(fDataBase1.myFoodVitaminD)));
                            elementFB.setField_vitaminD_D2_plus_D3(cursor1.getDouble(cursor1.getColumnIndex(fDataBase1.myFoodVitaminDD2PlusD3)));
                            elementFB.setField_vitaminK(cursor1.getDouble(cursor1.getColumnIndex(fDataBase1.myFoodVitaminK)));
                            elementFB.setField_water(cursor1.getDouble(cursor1.getColumnIndex(fDataBase1.myFoodWater)));
                            elementFB.setField_zinc(cursor1.getDouble(cursor1.getColumnIndex(fDataBase1.myFoodZinc)));
                            String string3 = cursor1.getString(cursor1.getColumnIndex(fDataBase1.myFoodName));
                            elementFB.setFood_name(string3);
                            String string4 = cursor1.getString(cursor1.getColumnIndex(fDataBase1.myFoodIdentifier));
                            elementFB.setFoodIdentifier(string4);
                            elementFB.setFoodType(cursor1.getInt(cursor1.getColumnIndex(fDataBase1.myFoodType)));
                            elementFB.setFoodSourceType(cursor1.getInt(cursor1.getColumnIndex(fDataBase1.myFoodSourceType)));
                            String string5 = cursor1.getString(cursor1.getColumnIndex(fDataBase1.myFoodIconName));
                            elementFB.setIconName(string5);
                            String string6 = cursor1.getString(cursor1.getColumnIndex(fDataBase1.myFoodLastUpdatedDate));
                            elementFB.setLastUpdatedDate(string6);
                            String string7 = cursor1.getString(cursor1.getColumnIndex(fDataBase1.myFoodNote));
                            elementFB.setNote(string7);
                            String string8 = cursor1.getString(cursor1.getColumnIndex(fDataBase1.myFoodRecordName));
                            elementFB.setRecordName(string8);
                            String string9 = cursor1.getString(cursor1.getColumnIndex(fDataBase1.myFoodServingSize));
                            elementFB.setServingSize(string9);
                            elementFB.setServingSize_eqv(cursor1.getDouble(cursor1.getColumnIndex(fDataBase1.myFoodServingSizeEqv)));
                            String string10 = cursor1.getString(cursor1.getColumnIndex(fDataBase1.myFoodServingSizeEunit));
                            elementFB.setServingSize_eunit(string10);
                            elementFB.setServingSize_qty(cursor1.getDouble(cursor1.getColumnIndex(fDataBase1.myFoodServingSizeQty)));
                            elementFB.setSortOrder(cursor1.getInt(cursor1.getColumnIndex(fDataBase1.myFoodSortOrder)));
                            String string11 = cursor1.getString(cursor1.getColumnIndex(fDataBase1.myFoodTimestamp));
                            elementFB.setTimestamp(string11);
                            String string12 = cursor1.getString(cursor1.getColumnIndex(fDataBase1.myFoodUniqueId));
                            elementFB.setUniqueId(string12);
                            elementFB.setVersion(cursor1.getDouble(cursor1.getColumnIndex(fDataBase1.myFoodVersion)));
                            elementFB.setArchived(cursor1.getInt(cursor1.getColumnIndex(fDataBase1.myFoodArchived)) == 1);
                            elementFB.setAddedSugarsMigrated(cursor1.getInt(cursor1.getColumnIndex(fDataBase1.myFoodAddedSugarsMigrated)) == 1);
                            myFoodList.add(elementFB);
                        } while (cursor1.moveToNext());
                    }
                    cursor1.close();
                }
                return myFoodList;
            }
            default: {
                SQLiteDatabase db = app.getDbManager().getWritableDatabase();
                CaloryDatabaseHelper fDataBase = app.getDbManager();
                String lastUpdateColumn = fDataBase.weightLogLastUpdatedDate;
                // The limit of 50 means a larger backlog is uploaded over several calls, oldest
                // edits first.
                String selectQuery = "SELECT  * FROM " + fDataBase.weightLogTable + " WHERE " + fDataBase.weightLogIsCloudKitSync
                        + " = 0 OR " + fDataBase.weightLogIsCloudKitUpdate + " = 1 ORDER BY " + lastUpdateColumn + " ASC Limit 50";
                ArrayList<WeightLogFirebase> weightLogList = new ArrayList<>();
                Cursor cursor = db.rawQuery(selectQuery, null);
                if (cursor != null && cursor.getCount() > 0) {
                    cursor.moveToFirst();
                    do {
                        WeightLogFirebase element = new WeightLogFirebase();
                        String string13 = cursor.getString(cursor.getColumnIndex(fDataBase.weightLogUniqueId));
                        element.setUniqueId(string13);
                        element.setDtMonth(cursor.getInt(cursor.getColumnIndex(fDataBase.weightLogDtMonth)));
                        String string14 = cursor.getString(cursor.getColumnIndex(fDataBase.weightLogDtString));
                        element.setDtString(string14);
                        String string15 = cursor.getString(cursor.getColumnIndex(lastUpdateColumn));
                        element.setLastUpdateDate(string15);
                        String string16 = cursor.getString(cursor.getColumnIndex(fDataBase.weightLogTimestamp));
                        element.setTimestamp(string16);
                        element.setWeight(cursor.getDouble(cursor.getColumnIndex(fDataBase.weightLogWeight)));
                        element.setArchived(cursor.getInt(cursor.getColumnIndex(fDataBase.weightLogIsArchived)) == 1);
                        element.setHealthConnectSync(cursor.getInt(cursor.getColumnIndex(fDataBase.weightLogIsHealthConnectSync)));
                        String string17 = cursor.getString(cursor.getColumnIndex(fDataBase.weightLogHealthConnectUuid));
                        element.setHealthConnectUUID(string17);
                        String string18 = cursor.getString(cursor.getColumnIndex(fDataBase.weightLogHealthConnectDataOrigin));
                        element.setHealthConnectDataOrigin(string18);
                        weightLogList.add(element);
                    } while (cursor.moveToNext());
                }
                if (cursor != null) {
                    cursor.close();
                }
                return weightLogList;
            }
        }
    }

    /**
     * Writes the key isMacroTrackingEnabled reads, where unset means off.
     */
    public static final void setMacroTrackingEnabled(CaloryApplication application, boolean enabled) {
        SharedPreferences.Editor editor = application.prefs.edit();
        editor.putBoolean("isMacroTrackingEnabled", enabled);
        editor.apply();
    }

    /**
     * Writes the key isNotificationEnabled reads, where unset means on.
     */
    public static final void setNotificationEnabled(CaloryApplication application, boolean enabled) {
        SharedPreferences.Editor editor = application.prefs.edit();
        editor.putBoolean("isNotificationEnabled", enabled);
        editor.apply();
    }

    /**
     * Read from a boolean resource, so the answer follows the resource qualifiers of the current
     * device configuration.
     */
    public static final boolean isTablet(CaloryApplication application) {
        return application.getResources().getBoolean(R.bool.isTablet);
    }

    /** Exact reminder alarms need the user's permission from Android 12 on. */
    public static final boolean canScheduleReminders(CaloryApplication application) {
        // Below API level 31 there is no exact-alarm permission to check, so this returns true.
        if (android.os.Build.VERSION.SDK_INT < 31) {
            return true;
        }
        // From API level 31 on, AlarmManager reports whether the app may schedule exact alarms,
        // and that answer is returned as is.
        android.app.AlarmManager alarmManager = (android.app.AlarmManager) application.getSystemService(android.content.Context.ALARM_SERVICE);
        return alarmManager.canScheduleExactAlarms();
    }
}

/*
 * Runs one of several one-off jobs on a thread of its own, chosen by kind, with payload holding
 * that job's input. Each typed constructor sets the kind matching its argument type and starts the
 * thread at once, while the (int, Object) constructor leaves starting to its caller. Most jobs
 * make the thread a Looper thread, do their work while holding the payload's monitor, and then
 * loop. The cloud and profile sync jobs keep a running flag on the shared payload, checked and set
 * under its lock, so an overlapping request only records a pending resync instead of starting
 * twice.
 */
package worker;

import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Looper;
import android.util.Log;

import async.CoroutineUtils;

import app.billing.DateHelper;
import app.billing.FatSecretUtils;
import app.billing.MacroUtils;
import app.billing.OfferManager;

import com.ralvotia.calory.model.caloryLog.CaloryLog;
import com.ralvotia.calory.utils.CaloryApplication;
import com.google.android.gms.internal.ads_identifier.zzi;

import app.data.CaloryLogDb;
import app.data.Defaults;
import app.data.MacroConstants;
import app.data.MacroDao;
import app.data.PlateDao;
import app.data.PlateSeeder;
import app.data.SharedInstances;
import app.data.WaterPresetStore;

import app.sync.WearDataSender;

import app.firebasesync.CloudSyncManager;
import app.firebasesync.SettingsHolder;
import app.firebasesync.SyncProcessType;

import app.healthconnect.HealthConnectSyncManager;
import app.healthconnect.RecordType;

import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import migration.GoalMigrationArgs;

import app.background.task.FastingReminder;

import reporting.ReportSender;

import app.calory.tasks.DefaultDataSetup;

import unnamed.MacroType;

import app.calory.util.CaloryUtils;

public final class BackgroundTask extends Thread {
    /**
     * Job selector read by run(); the payload's runtime type must match what that case casts it
     * to, or run() throws ClassCastException.
     */
    public final int kind;
    public final Object payload;

    public BackgroundTask(AppInitArgs args) {
        kind = 1;
        payload = args;
        // Each typed constructor starts the thread itself, so run() may already be executing
        // before the caller holds the reference.
        start();
    }

    public BackgroundTask(ReminderArgs args) {
        kind = 2;
        payload = args;
        start();
    }

    public BackgroundTask(DatabaseInitArgs args) {
        kind = 0;
        payload = args;
        start();
    }

    /**
     * Does not start the thread, so the caller must call start(). It is the only constructor that
     * reaches kind 8, whose payload is a Map of String to String, and the default report job,
     * whose payload is a String.
     */
    public BackgroundTask(int kind, Object payload) {
        super();
        this.kind = kind;
        this.payload = payload;
    }

    /**
     * Schedules the fasting reminder for the app under the args' lock, then keeps the thread
     * looping.
     */
    private void initDatabase() {
        // Prepared before the work runs, so any Handler created during it without an explicit
        // Looper binds to this thread's queue.
        Looper.prepare();
        DatabaseInitArgs dbInitArgs = (DatabaseInitArgs) payload;
        // The payload's monitor is held only for the work and released before loop(), which blocks
        // until this looper quits.
        synchronized (dbInitArgs) {
            FastingReminder.scheduleReminder(dbInitArgs.app);
        }
        Looper.loop();
    }

    private void initApp() {
        Looper.prepare();
        AppInitArgs appInitArgs = (AppInitArgs) payload;
        synchronized (appInitArgs) {
            CaloryUtils caloryUtils = MacroConstants.defaultSpec;
            // Seeding order is meal types, default reminders, plates, default water presets, then
            // macros; the plate and water steps are handed to CoroutineUtils rather than run
            // inline.
            CaloryUtils.seedMealTypes(appInitArgs.app);
            CaloryUtils caloryUtils2 = Defaults.defaultSettings;
            CaloryUtils.Companion.seedDefaultReminders(appInitArgs.app);
            PlateDao dao = SharedInstances.settings;
            CaloryApplication appData = appInitArgs.app;
            Intrinsics.checkNotNullParameter(appData, "appData");
            CoroutineUtils.doAsyncResult(dao, new PlateSeeder(appData));
            WaterPresetStore dao2 = SharedInstances.tracker;
            CaloryApplication appData2 = appInitArgs.app;
            Intrinsics.checkNotNullParameter(appData2, "appData");
            SharedPreferences sharedPrefs = appData2.prefs;
            Intrinsics.checkNotNull(sharedPrefs);
            // Water presets are seeded only while the isDefaultWaterCreated preference is false,
            // which is also its value when the key is absent.
            boolean waterCreated = sharedPrefs.getBoolean("isDefaultWaterCreated", false);
            if (!waterCreated) {
                CoroutineUtils.doAsync(dao2, new DefaultDataSetup(11, appData2));
            }
            SharedInstances.cache.setupMacros(appInitArgs.app);
        }
        Looper.loop();
    }

    /**
     * The work done under ReminderArgs is OfferManager.refreshOffers for the app with the flag
     * false.
     */
    private void scheduleReminders() {
        Looper.prepare();
        ReminderArgs reminderArgs = (ReminderArgs) payload;
        synchronized (reminderArgs) {
            OfferManager.refreshOffers(reminderArgs.app, false);
        }
        Looper.loop();
    }

    private void processFoodLogs() {
        Looper.prepare();
        CloudSyncManager cloudSyncManager = (CloudSyncManager) payload;
        synchronized (cloudSyncManager) {
            // Checked and set under the manager's lock, so of two overlapping requests only one
            // initializes Firebase and deletes the food-log process data, and the other only marks
            // pendingResync.
            if (cloudSyncManager.isResetting) {
                cloudSyncManager.pendingResync = true;
            } else {
                cloudSyncManager.isResetting = true;
                cloudSyncManager.initFirebase();
                // If initFirebase yields no reference, isResetting is cleared so a later request can
                // start.
                if (cloudSyncManager.userCollection == null) {
                    cloudSyncManager.isResetting = false;
                } else {
                    cloudSyncManager.deleteProcessData(SyncProcessType.foodLogProcess);
                }
            }
        }
        // Exceptions escaping the loop are logged and the running flag is cleared.
        try {
            Looper.loop();
        } catch (Exception e) {
            Log.e("BackgroundTask", "Food log sync failed", e);
            synchronized (cloudSyncManager) {
                cloudSyncManager.isResetting = false;
            }
        }
    }

    @Override
    public final void run() {
        // Kinds 0 to 3 delegate to the private methods, 4 to 8 are handled inline, and any other
        // kind sends payload as a report.
        switch (kind) {
            case 0:
                initDatabase();
                break;
            case 1:
                initApp();
                break;
            case 2:
                scheduleReminders();
                break;
            case 3:
                processFoodLogs();
                break;
            case 4:
                Looper.prepare();
                SettingsHolder settingsHolder = (SettingsHolder) payload;
                synchronized (settingsHolder) {
                    // Same guard as the food-log job, keyed on isSyncRunning: an overlapping
                    // request only records pendingResync, and a missing user root reference clears
                    // the flag at once.
                    if (settingsHolder.isSyncRunning) {
                        settingsHolder.pendingResync = true;
                    } else {
                        settingsHolder.isSyncRunning = true;
                        settingsHolder.initFirebase();
                        if (settingsHolder.getUserRootReference() == null) {
                            settingsHolder.isSyncRunning = false;
                        } else {
                            settingsHolder.fetchFromLastUniqueId(SyncProcessType.profileProcess);
                        }
                    }
                }
                // An exception thrown out of a queued message ends the loop here; the flag is
                // cleared under the lock so the next request can start.
                try {
                    Looper.loop();
                    break;
                } catch (Exception e) {
                    Log.e("BackgroundTask", "Profile sync failed", e);
                    synchronized (settingsHolder) {
                        settingsHolder.isSyncRunning = false;
                    }
                    break;
                }
            case 5:
                Looper.prepare();
                HealthConnectSyncManager healthConnectSyncManager = (HealthConnectSyncManager) payload;
                synchronized (healthConnectSyncManager) {
                    // Unlike jobs 3 and 4, an overlapping request is not queued: the else branch
                    // quits this thread's looper, so loop() below returns at once and the thread
                    // ends.
                    if (!healthConnectSyncManager.syncing) {
                        // All three has-more flags and errorMessage are reset before a new sync
                        // begins.
                        healthConnectSyncManager.nutritionHasMore = false;
                        healthConnectSyncManager.waterHasMore = false;
                        healthConnectSyncManager.weightHasMore = false;
                        // The listener only decides whether the start is logged.
                        boolean z = healthConnectSyncManager.listener != null;
                        if (z) {
                            Log.d("Calory: HealConnect", "SYNC PROCESS START");
                        }
                        healthConnectSyncManager.syncing = true;
                        healthConnectSyncManager.errorMessage = "";
                        // Falls back to the global application when none was set; the model and
                        // repository are then reloaded from it on every sync.
                        if (healthConnectSyncManager.application == null) {
                            CaloryApplication caloryApplication = CaloryApplication.instance;
                            healthConnectSyncManager.application = FatSecretUtils.getAppInstance();
                        }
                        CaloryApplication caloryApplication2 = healthConnectSyncManager.application;
                        Intrinsics.checkNotNull(caloryApplication2);
                        healthConnectSyncManager.healthConnectModel = caloryApplication2.healthConnectModel;
                        CaloryApplication caloryApplication3 = healthConnectSyncManager.application;
                        Intrinsics.checkNotNull(caloryApplication3);
                        healthConnectSyncManager.syncRepository = caloryApplication3.dataManager;
                        healthConnectSyncManager.fetchHealthConnectData(RecordType.NUTRITION_TYPE);
                    } else {
                        Looper.myLooper().quit();
                    }
                }
                Looper.loop();
                break;
            case 6:
                Looper.prepare();
                GoalMigrationArgs migrationArgs = (GoalMigrationArgs) payload;
                synchronized (migrationArgs) {
                    // Each active log has every goal field rewritten from one macro list, read
                    // once before the loop, and is stamped with the current date text and
                    // last-updated time and marked for cloud update.
                    ArrayList caloryLogArrayList = CaloryLogDb.getActiveLogs();
                    ArrayList updatedList = new ArrayList();
                    if (caloryLogArrayList.size() > 0) {
                        Iterator<CaloryLog> it = caloryLogArrayList.iterator();
                        ArrayList array = MacroDao.getAllMacros((CaloryApplication) migrationArgs.application);
                        while (it.hasNext()) {
                            CaloryLog caloryLog = it.next();
                            caloryLog.setGoalValueCaffeine(MacroUtils.getGoalValue(array, MacroType.caffeine));
                            caloryLog.setGoalValueCalcium(MacroUtils.getGoalValue(array, MacroType.Calcium));
                            caloryLog.setGoalValueCarbs(MacroUtils.getGoalValue(array, MacroType.carbohydrates));
                            caloryLog.setGoalValueFat(MacroUtils.getGoalValue(array, MacroType.fat));
                            caloryLog.setGoalValueCholesterol(MacroUtils.getGoalValue(array, MacroType.cholesterol));
                            caloryLog.setGoalValueFiber(MacroUtils.getGoalValue(array, MacroType.fiber));
                            caloryLog.setGoalValueIron(MacroUtils.getGoalValue(array, MacroType.iron));
                            caloryLog.setGoalValueNetCarbs(MacroUtils.getGoalValue(array, MacroType.netCarbohydrates));
                            caloryLog.setGoalValuePotassium(MacroUtils.getGoalValue(array, MacroType.potassium));
                            caloryLog.setGoalValueProteins(MacroUtils.getGoalValue(array, MacroType.proteins));
                            caloryLog.setGoalValueSodium(MacroUtils.getGoalValue(array, MacroType.sodium));
                            caloryLog.setGoalValueSugar(MacroUtils.getGoalValue(array, MacroType.sugar));
                            caloryLog.setGoalValueVitaminC(MacroUtils.getGoalValue(array, MacroType.VitaminC));
                            caloryLog.setGoalValueVitaminD(MacroUtils.getGoalValue(array, MacroType.VitaminD));
                            caloryLog.setGoalValueWater(MacroUtils.getGoalValue(array, MacroType.water));
                            String timestamp = new Date().toString();
                            Intrinsics.checkNotNullExpressionValue(timestamp, "toString(...)");
                            caloryLog.setTimestamp(timestamp);
                            CaloryUtils caloryUtils = DateHelper.utils;
                            caloryLog.setLastUpdatedDate(CaloryUtils.currentDateTime());
                            caloryLog.setCloudKitUpdate(true);
                            updatedList.add(caloryLog);
                        }
                        CaloryApplication caloryApplication4 = (CaloryApplication) migrationArgs.application;
                        // All rewritten logs go to migrateGoalValues in a single call.
                        CaloryLogDb.migrateGoalValues(caloryApplication4, updatedList);
                    } else {
                        // With no active logs there is nothing to rewrite, so the migration is
                        // marked done directly; apply() writes the preference asynchronously.
                        CaloryApplication application = (CaloryApplication) migrationArgs.application;
                        Intrinsics.checkNotNullParameter(application, "application");
                        SharedPreferences sharedPrefs2 = application.prefs;
                        Intrinsics.checkNotNull(sharedPrefs2);
                        SharedPreferences.Editor editor = sharedPrefs2.edit();
                        editor.putBoolean("isGoalValueMigrated", true);
                        editor.apply();
                    }
                }
                Looper.loop();
                break;
            case 7:
                Looper.prepare();
                WearDataSender wearDataSender = (WearDataSender) payload;
                synchronized (wearDataSender) {
                    // Two wear jobs sharing the same sender never overlap inside sendAppData.
                    wearDataSender.sendAppData();
                }
                Looper.loop();
                break;
            // Kind 8 and the default case run once without a Looper, so the thread ends as soon as
            // they return.
            case 8:
                // Pings the URL built from the given query parameters
                Map map = (Map) payload;
                // Each map entry is appended as an encoded query parameter to the fixed ping
                // endpoint; keys and values must be Strings.
                Uri.Builder builder = Uri.parse("https://pagead2.googlesyndication.com/pagead/gen_204?id=gmob-apps").buildUpon();
                for (String key : (Set<String>) map.keySet()) {
                    builder.appendQueryParameter(key, (String) map.get(key));
                }
                String string = builder.build().toString();
                try {
                    // zzi.zza in the outer finally runs after every outcome, including each caught
                    // exception.
                    zzi.zzb(263);
                    HttpURLConnection httpURLConnection = (HttpURLConnection) new URL(string).openConnection();
                    try {
                        int responseCode = httpURLConnection.getResponseCode();
                        // Only 2xx counts as success; any other code is logged, not retried or
                        // thrown.
                        if (responseCode < 200 || responseCode >= 300) {
                            Log.w("HttpUrlPinger", "Received non-success response code " + responseCode + " from pinging URL: " + string);
                        }
                    } finally {
                        // Disconnect runs even when getResponseCode throws.
                        httpURLConnection.disconnect();
                    }
                } catch (IndexOutOfBoundsException e2) {
                    Log.w("HttpUrlPinger", "Error while parsing ping URL: " + string + ". " + e2.getMessage(), e2);
                } catch (IOException e3) {
                    Log.w("HttpUrlPinger", "Error while pinging URL: " + string + ". " + e3.getMessage(), e3);
                } catch (RuntimeException e4) {
                    Log.w("HttpUrlPinger", "Error while pinging URL: " + string + ". " + e4.getMessage(), e4);
                } finally {
                    zzi.zza();
                }
                break;
            default:
                // Any other kind casts payload to a String and passes it to a new ReportSender.
                new ReportSender(null).send((String) payload);
                break;
        }
    }

    public BackgroundTask(WearDataSender wearDataSender) {
        kind = 7;
        payload = wearDataSender;
        start();
    }

    public BackgroundTask(CloudSyncManager cloudSyncManager) {
        kind = 3;
        payload = cloudSyncManager;
        start();
    }

    public BackgroundTask(SettingsHolder settingsHolder) {
        kind = 4;
        payload = settingsHolder;
        start();
    }

    public BackgroundTask(HealthConnectSyncManager healthConnectSyncManager) {
        kind = 5;
        payload = healthConnectSyncManager;
        start();
    }

    public BackgroundTask(GoalMigrationArgs migrationArgs) {
        kind = 6;
        payload = migrationArgs;
        start();
    }
}

/*
 * Runs a staged sync between the local logs and Health Connect, one RecordType at a time:
 * advanceSync goes from nutrition to water to weight, and a type's pending local records are
 * uploaded through uploadPending before the chain moves on. Fetching and uploading are handed to
 * HealthConnectModel, with this object passed as the SyncCallback. processServerPage and
 * onChangesFetched choose the next step when results arrive. pageToken, the three hasMore flags
 * and the isHealthKitFullSync preference carry state between steps. Once weight has nothing
 * pending, the preference is set, syncing is cleared and the listener learns whether more data
 * remains.
 */
package app.healthconnect;

import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import kotlin.NoWhenBranchMatchedException;
import androidx.health.connect.client.response.ChangesResponse;

import com.ralvotia.calory.activity.MainActivity;
import com.ralvotia.calory.model.healthConnect.HealthConnectModel;
import com.ralvotia.calory.utils.CaloryApplication;

import app.billing.FatSecretUtils;

import app.calory.util.AppStore;

import app.calory.util.CaloryUtils;

import app.data.CaloryDatabaseHelper;

import app.data.CaloryLogDb;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class HealthConnectSyncManager implements SyncCallback {
    public static HealthConnectSyncManager instance;
    public CaloryApplication application;
    public HealthConnectModel healthConnectModel;
    public SyncListener listener;
    /**
     * Token from the latest processServerPage call. advanceSync clears it before moving to a new
     * type, and resumeSync uploads instead of fetching when it is empty.
     */
    public String pageToken;
    public HealthConnectRepository syncRepository;
    /**
     * Cleared at the end of the weight step in advanceSync.
     */
    public boolean syncing;
    /**
     * Per-type flags written by onChangesFetched. processServerPage also sets waterHasMore for
     * whichever type returned server records, and advanceSync reports true to the listener if any
     * flag is set.
     */
    public boolean waterHasMore;
    public boolean nutritionHasMore;
    public boolean weightHasMore;
    /** The last sync's error text, cleared when a sync starts. */
    public String errorMessage = "";

    /** The Health Connect client wrapper, under the name BaseActivity sets it by. */
    public HealthConnectRepository getHealthConnectClient() {
        return syncRepository;
    }

    public void setHealthConnectClient(HealthConnectRepository client) {
        this.syncRepository = client;
    }

    /**
     * Returns true when at least one local log of the type survives the filterPastLogs step. With
     * checkLocalRecords false it returns false without opening the database. Ordinals 0 and 1 use
     * the query CaloryLogDb.getSyncQuery builds for the type, ordinal 2 builds a weight query, and
     * any other ordinal throws NoWhenBranchMatchedException.
     */
    public static boolean hasPendingLocalRecords(RecordType recordType, boolean checkLocalRecords) {
        int ordinal = recordType.ordinal();
        if (ordinal != 0 && ordinal != 1) {
            if (ordinal != 2) {
                throw new NoWhenBranchMatchedException();
            }
            if (checkLocalRecords) {
                CaloryApplication appInstance = FatSecretUtils.getAppInstance();
                SQLiteDatabase sqLiteDatabase = appInstance.getDbManager().getWritableDatabase();
                CaloryDatabaseHelper calorydbManager = appInstance.getDbManager();
                // Selects weight rows whose Health Connect sync flag and archived flag are both 0,
                // oldest first, capped at 1000 rows.
                String sql = new StringBuilder("SELECT  * FROM ").append(calorydbManager.weightLogTable).append(" WHERE ").append(calorydbManager.weightLogIsHealthConnectSync).append(" = 0 AND ").append(calorydbManager.weightLogIsArchived).append(" = 0 ORDER BY ").append(calorydbManager.weightLogTimestamp).append(" ASC Limit 1000").toString();
                Cursor rawQuery = sqLiteDatabase.rawQuery(sql, null);
                // The count comes from the logs AppStore.readWeightLogs returns for the same SQL;
                // the rawQuery cursor is only opened and closed.
                int size = AppStore.filterPastLogs(AppStore.readWeightLogs(sqLiteDatabase, calorydbManager, sql)).size();
                rawQuery.close();
                if (size > 0) {
                    return true;
                }
            }
            return false;
        }
        if (checkLocalRecords) {
            CaloryApplication appInstance = FatSecretUtils.getAppInstance();
            SQLiteDatabase sqLiteDatabase = appInstance.getDbManager().getWritableDatabase();
            CaloryDatabaseHelper calorydbManager = appInstance.getDbManager();
            String syncQuery = CaloryLogDb.getSyncQuery(appInstance, recordType);
            Cursor rawQuery = sqLiteDatabase.rawQuery(syncQuery, null);
            int size = CaloryLogDb.filterPastLogs(CaloryLogDb.queryLogs(sqLiteDatabase, calorydbManager, syncQuery)).size();
            rawQuery.close();
            if (size > 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Chooses the fetch mode from the isHealthKitFullSync preference. Before the first full sync
     * it requests a dated window together with the current pageToken; afterwards it asks only for
     * Health Connect changes for the type. checkNotNull throws if application, its prefs or
     * healthConnectModel is null.
     */
    public final void fetchHealthConnectData(RecordType recordType) {
        CaloryApplication caloryApplication = this.application;
        Intrinsics.checkNotNull(caloryApplication);
        SharedPreferences sharedPreferences = caloryApplication.prefs;
        Intrinsics.checkNotNull(sharedPreferences);
        if (!sharedPreferences.getBoolean("isHealthKitFullSync", false)) {
            // Read everything from the start of the day 30 days ago up to the end of today
            Date date = new Date();
            Calendar startCalendar = Calendar.getInstance();
            startCalendar.setTime(date);
            startCalendar.add(Calendar.DAY_OF_YEAR, -30);
            Date startDate = startCalendar.getTime();
            Calendar startOfDay = Calendar.getInstance();
            startOfDay.setTime(startDate);
            startOfDay.set(Calendar.HOUR_OF_DAY, 0);
            startOfDay.set(Calendar.MINUTE, 0);
            startOfDay.set(Calendar.SECOND, 0);
            // Example: run at 14:20, the start becomes 00:00:00 thirty days earlier and the end
            // becomes 23:59:59 today, both formatted by CaloryUtils.formatDate.
            String dateMinus30Days = CaloryUtils.formatDate(startOfDay.getTime());
            Calendar endOfDay = Calendar.getInstance();
            endOfDay.setTime(date);
            endOfDay.set(Calendar.HOUR_OF_DAY, 23);
            endOfDay.set(Calendar.MINUTE, 59);
            endOfDay.set(Calendar.SECOND, 59);
            String dateString = CaloryUtils.formatDate(endOfDay.getTime());
            HealthConnectModel healthConnectModel = this.healthConnectModel;
            Intrinsics.checkNotNull(healthConnectModel);
            String token = this.pageToken;
            CaloryApplication currentApplication = this.application;
            Intrinsics.checkNotNull(currentApplication);
            healthConnectModel.fetchDataFromHealthConnect(dateMinus30Days, dateString, this, token, currentApplication, recordType);
            return;
        }
        HealthConnectModel healthConnectModel = this.healthConnectModel;
        Intrinsics.checkNotNull(healthConnectModel);
        CaloryApplication currentApplication = this.application;
        Intrinsics.checkNotNull(currentApplication);
        healthConnectModel.fetchHealthConnectChanges(currentApplication, this, recordType);
    }

    /**
     * Moves the sync on after a type's server data has been handled: pending local records are
     * uploaded first, and otherwise the next type is fetched. Only NUTRITION_TYPE, WATER_TYPE and
     * WEIGHT_TYPE do anything. checkLocalRecords false skips the pending check, so each step goes
     * straight on.
     */
    public final void advanceSync(RecordType syncProcessType, boolean checkLocalRecords) {
        if (syncProcessType == RecordType.NUTRITION_TYPE) {
            if (hasPendingLocalRecords(syncProcessType, checkLocalRecords)) {
                uploadPending(syncProcessType);
            } else {
                // Cleared so the next type's fetch starts without this type's token.
                this.pageToken = "";
                fetchHealthConnectData(RecordType.WATER_TYPE);
            }
        }
        if (syncProcessType == RecordType.WATER_TYPE) {
            if (hasPendingLocalRecords(syncProcessType, checkLocalRecords)) {
                uploadPending(syncProcessType);
                return;
            } else {
                this.pageToken = "";
                fetchHealthConnectData(RecordType.WEIGHT_TYPE);
                return;
            }
        }
        if (syncProcessType == RecordType.WEIGHT_TYPE) {
            if (hasPendingLocalRecords(syncProcessType, checkLocalRecords)) {
                uploadPending(syncProcessType);
                return;
            }
            // Weight is the last type: marking the full sync done makes later
            // fetchHealthConnectData calls ask only for changes.
            CaloryApplication caloryApplication = this.application;
            Intrinsics.checkNotNull(caloryApplication);
            Boolean bool = Boolean.TRUE;
            SharedPreferences sharedPreferences = caloryApplication.prefs;
            Intrinsics.checkNotNull(sharedPreferences);
            SharedPreferences.Editor edit = sharedPreferences.edit();
            Intrinsics.checkNotNull(bool);
            edit.putBoolean("isHealthKitFullSync", true);
            edit.apply();
            this.syncing = false;
            // A null listener just ends the sync. Any other listener must be a MainActivity, or
            // the cast throws ClassCastException.
            SyncListener syncListener = this.listener;
            if (syncListener != null) {
                // Reports false when no type reported more data, and true when at least one flag
                // is set.
                if (!this.waterHasMore && !this.nutritionHasMore && !this.weightHasMore) {
                    ((MainActivity) syncListener).onSyncFinished(false);
                    return;
                }
                ((MainActivity) syncListener).onSyncFinished(true);
            }
        }
    }

    /**
     * A non-empty pageToken fetches another page of the same type; an empty one sends the type's
     * pending local records instead.
     */
    public final void resumeSync(RecordType syncProcessType) {
        if (this.pageToken.length() > 0) {
            fetchHealthConnectData(syncProcessType);
        } else {
            uploadPending(syncProcessType);
        }
    }

    /**
     * Stores the token first so resumeSync can continue from it. If all three lists are empty it
     * goes straight to uploadPending. Otherwise only the list matching syncProcessType is passed
     * on: for example, WATER_TYPE with two hydration records calls processHydrationServerRecord
     * with those two. A null healthConnectModel ends the step with no call.
     */
    public final void processServerPage(List hydrationList, List nutritonList, List weightList, String pageToken, RecordType syncProcessType) {
        this.pageToken = pageToken;
        if (!hydrationList.isEmpty() || !nutritonList.isEmpty() || !weightList.isEmpty()) {
            this.waterHasMore = true;
            if (syncProcessType == RecordType.NUTRITION_TYPE) {
                HealthConnectModel healthConnectModel = this.healthConnectModel;
                if (healthConnectModel != null) {
                    CaloryApplication caloryApplication = this.application;
                    Intrinsics.checkNotNull(caloryApplication);
                    healthConnectModel.processNutritionServerRecord(nutritonList, caloryApplication, this, syncProcessType);
                    return;
                }
                return;
            }
            if (syncProcessType == RecordType.WATER_TYPE) {
                HealthConnectModel healthConnectModel = this.healthConnectModel;
                if (healthConnectModel != null) {
                    CaloryApplication caloryApplication = this.application;
                    Intrinsics.checkNotNull(caloryApplication);
                    healthConnectModel.processHydrationServerRecord(hydrationList, caloryApplication, this, syncProcessType);
                    return;
                }
                return;
            }
            if (syncProcessType == RecordType.WEIGHT_TYPE) {
                HealthConnectModel healthConnectModel = this.healthConnectModel;
                if (healthConnectModel != null) {
                    CaloryApplication caloryApplication = this.application;
                    Intrinsics.checkNotNull(caloryApplication);
                    healthConnectModel.processWeightServerRecord(weightList, caloryApplication, this, syncProcessType);
                    return;
                }
                return;
            }
            return;
        }
        uploadPending(syncProcessType);
    }

    /**
     * Stores hasMore by ordinal (0 nutritionHasMore, 1 waterHasMore, 2 weightHasMore; other
     * ordinals set none). With a response, its own hasMore() decides between fetching the next
     * batch of changes for the same type and uploading pending records. A null response hands over
     * to advanceSync.
     */
    public final void onChangesFetched(ChangesResponse changesResponse, boolean hasMore, RecordType syncProcessType, boolean checkLocalRecords) {
        int ordinal = syncProcessType.ordinal();
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal == 2) {
                    this.weightHasMore = hasMore;
                }
            } else {
                this.waterHasMore = hasMore;
            }
        } else {
            this.nutritionHasMore = hasMore;
        }
        if (changesResponse != null) {
            if (changesResponse.hasMore()) {
                HealthConnectModel healthConnectModel = this.healthConnectModel;
                Intrinsics.checkNotNull(healthConnectModel);
                CaloryApplication caloryApplication = this.application;
                Intrinsics.checkNotNull(caloryApplication);
                healthConnectModel.fetchHealthConnectChanges(caloryApplication, this, syncProcessType);
                return;
            }
            uploadPending(syncProcessType);
            return;
        }
        advanceSync(syncProcessType, checkLocalRecords);
    }

    /**
     * Passes the upload of local changes for the type to healthConnectModel, with this object as
     * callback; does nothing when the model is null.
     */
    public final void uploadPending(RecordType recordType) {
        HealthConnectModel healthConnectModel = this.healthConnectModel;
        if (healthConnectModel != null) {
            Intrinsics.checkNotNull(healthConnectModel);
            healthConnectModel.uploadLocalUpdates(this, recordType);
        }
    }
}

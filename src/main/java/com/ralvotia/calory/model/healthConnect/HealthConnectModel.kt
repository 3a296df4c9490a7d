/*
 * Connects the app's local calorie, water and weight logs with Health Connect from a ViewModel.
 * Most public methods launch a coroutine in viewModelScope and pass two blocks to
 * tryWithPermissionsCheck. That method picks the permission subset for the record type, asks the
 * repository whether it is granted, runs the work block or the fallback block, and records Done or
 * Error in Compose state. The three process…InsertOrUpdate methods take records read from Health
 * Connect and look them up locally through an escaped SQL IN list of their ids. They then split
 * the records into new and updated logs before writing them.
 */
package com.ralvotia.calory.model.healthConnect

import android.content.ContentValues
import android.database.DatabaseUtils
import android.os.RemoteException
import androidx.compose.runtime.mutableStateOf
import androidx.health.connect.client.PermissionController
import androidx.health.connect.client.permission.HealthPermission
import androidx.health.connect.client.records.HydrationRecord
import androidx.health.connect.client.records.NutritionRecord
import androidx.health.connect.client.records.WeightRecord
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.calory.util.AppStore
import app.data.CaloryLogDb
import app.data.Constants
import app.data.MacroDao
import app.healthconnect.HealthConnectRepository
import app.healthconnect.RecordType
import app.healthconnect.SyncCallback
import com.ralvotia.calory.model.caloryLog.CaloryLog
import com.ralvotia.calory.model.macro.MacroObject
import com.ralvotia.calory.model.weightLog.WeightLog
import com.ralvotia.calory.utils.CaloryApplication
import java.io.IOException
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * healthConnectManager is internal, and blocks such as GenerateHealthTokenBlock and
 * FetchChangesBlock are given this model as an argument.
 */
class HealthConnectModel(internal val healthConnectManager: HealthConnectRepository) : ViewModel() {

    /**
     * Compose state, so composables that read uiState recompose whenever setUiState replaces the
     * value. It stays Uninitialized until the first tryWithPermissionsCheck gets past its
     * permission query.
     */
    private val uiStateHolder = mutableStateOf<UiState>(UiState.Uninitialized)

    val uiState: UiState
        get() = uiStateHolder.value

    /**
     * All six read and write permissions for the three record types. initialload and
     * revokePermission check this full set, while tryWithPermissionsCheck checks only the pair for
     * one type.
     */
    val permissions = setOf(
        HealthPermission.getWritePermission(NutritionRecord::class),
        HealthPermission.getWritePermission(HydrationRecord::class),
        HealthPermission.getWritePermission(WeightRecord::class),
        HealthPermission.getReadPermission(WeightRecord::class),
        HealthPermission.getReadPermission(NutritionRecord::class),
        HealthPermission.getReadPermission(HydrationRecord::class)
    )

    /**
     * Read and write pair checked for RecordType.WATER_TYPE.
     */
    private val hydrationPermissions = setOf(
        HealthPermission.getWritePermission(HydrationRecord::class),
        HealthPermission.getReadPermission(HydrationRecord::class)
    )

    /**
     * Read and write pair checked for RecordType.NUTRITION_TYPE.
     */
    private val nutritionPermissions = setOf(
        HealthPermission.getWritePermission(NutritionRecord::class),
        HealthPermission.getReadPermission(NutritionRecord::class)
    )

    /**
     * Read and write pair checked for RecordType.WEIGHT_TYPE. Unlike the other two subsets, it is
     * public.
     */
    val weightPermissions = setOf(
        HealthPermission.getWritePermission(WeightRecord::class),
        HealthPermission.getReadPermission(WeightRecord::class)
    )

    /**
     * Starts false and becomes true only when a hasPermissions(permissions) call returns true for
     * the whole set.
     */
    var permissionsGranted = mutableStateOf(false)

    /**
     * Health Connect contract for an activity result launcher. It takes the permission strings to
     * request and returns the set the user granted.
     */
    val permissionsLauncher = PermissionController.createRequestPermissionResultContract()

    /**
     * Runs on viewModelScope's default dispatcher, unlike the fetch, insert-calory and upload
     * methods, which switch to Dispatchers.IO.
     */
    internal fun generateHealthToken(appData : CaloryApplication,syncProcessType:RecordType) {
        viewModelScope.launch {
            // With the permissions for syncProcessType, GenerateHealthTokenBlock runs with this
            // model and appData; otherwise GenerateHealthTokenDoneBlock runs.
            tryWithPermissionsCheck({GenerateHealthTokenBlock(this@HealthConnectModel,appData,syncProcessType).execute()},{GenerateHealthTokenDoneBlock().execute()},syncProcessType)
        }
    }

    /**
     * The only writer of uiStateHolder, called once per tryWithPermissionsCheck that reaches the
     * end of its inner try.
     */
    private fun setUiState(inState: UiState) {
        this.uiStateHolder.value = inState
    }

    /**
     * Runs [action1] when the permissions for [syncProcessType] are granted, else [action2].
     * Known failures of the action are kept as an error state; any other failure runs [action2].
     */
    private suspend fun tryWithPermissionsCheck(action1: suspend () -> Unit,action2: suspend () -> Unit, syncProcessType:RecordType) {
        // Any exception from hasPermissions skips both inner branches and lands in the outer
        // catch, which runs action2. So does any exception from the actions that is not one of the
        // four listed types.
        try {
            // The when has no else branch, so it must cover every RecordType value. A new
            // RecordType needs a branch here before this compiles.
            val permissionSet = when (syncProcessType) {
                RecordType.NUTRITION_TYPE -> nutritionPermissions
                RecordType.WATER_TYPE -> hydrationPermissions
                RecordType.WEIGHT_TYPE -> weightPermissions
            }
            // Suspends on the repository. Nothing has run yet if this throws.
            val hasPermissions = healthConnectManager.hasPermissions(permissionSet)
            // Done is kept unless one of the four caught exception types replaces it. Done is also
            // recorded when only action2 ran, so it means the chosen block finished, not that data
            // reached Health Connect.
            var inState: UiState = UiState.Done
            try {
                if (hasPermissions) {
                    action1()
                } else {
                    action2()
                }
            } catch (remoteException: RemoteException) {
                // Error gets a fresh random uuid, and uuid is part of the data class equality. Two
                // failures with the same exception therefore still produce unequal states.
                inState = UiState.Error(remoteException)
            } catch (securityException: SecurityException) {
                inState = UiState.Error(securityException)
            } catch (ioException: IOException) {
                inState = UiState.Error(ioException)
            } catch (illegalStateException: IllegalStateException) {
                inState = UiState.Error(illegalStateException)
            }
            setUiState(inState)
        } catch (e: Exception) {
            action2()
        }
    }

    /**
     * syncProcessType picks the permission pair, so a WATER_TYPE call checks hydration permissions
     * even though the method names nutrition.
     */
    fun deleteNutritionDataById(healthConnectId:String,syncProcessType:RecordType) {
        viewModelScope.launch {
            tryWithPermissionsCheck({deleteNutritionDataByIdFirst(healthConnectId,syncProcessType)},{deleteNutritionDataByIdSecond()},syncProcessType)
        }
    }

    /**
     * Always checks the weight permission pair, whatever type the id came from.
     */
    fun deleteWeightLog(healthConnectId:String) {
        viewModelScope.launch {
            tryWithPermissionsCheck({deleteWeightLogFirst(healthConnectId)},{deleteWeightLogSecond()},RecordType.WEIGHT_TYPE)
        }
    }

    /**
     * Inside launch, this is the launched coroutine's scope, and fetchDataLaunchBlock receives it
     * along with pageToken and the date strings. Without permission, fetchDataEmptyCallback
     * reports to the same listener.
     */
    fun fetchDataFromHealthConnect(startDateString: String, endDateString: String, listner: SyncCallback, pageToken: String, appData: CaloryApplication, processType: RecordType) {
        viewModelScope.launch(Dispatchers.IO) {
            tryWithPermissionsCheck({fetchDataLaunchBlock(processType,appData,startDateString,endDateString,pageToken,this,listner)},{fetchDataEmptyCallback(listner,processType)},processType)
        }
    }

    /**
     * Works on Dispatchers.IO. FetchChangesFailureBlock gets the listener, so the caller is
     * answered on both branches.
     */
    fun fetchHealthConnectChanges(appData: CaloryApplication, listner: SyncCallback,syncProcessType: RecordType) {
        viewModelScope.launch(Dispatchers.IO) {
            tryWithPermissionsCheck({FetchChangesBlock(syncProcessType,appData,this@HealthConnectModel,listner).execute()},{FetchChangesFailureBlock(listner,syncProcessType).execute()},syncProcessType)
        }
    }

    /**
     * Any exception is swallowed, leaving permissionsGranted at its previous value, which is false
     * before the first success.
     */
    fun initialload() {
        viewModelScope.launch {
            try {
                permissionsGranted.value = healthConnectManager.hasPermissions(permissions)
            } catch (_: Exception) {
            }
        }
    }

    /**
     * Runs on Dispatchers.IO, so InsertCaloryDataBlock does not run on the main thread.
     */
    fun insertCaloryData(logObj: CaloryLog,syncProcessType:RecordType) {
        viewModelScope.launch(Dispatchers.IO) {
            tryWithPermissionsCheck({InsertCaloryDataBlock(logObj,this@HealthConnectModel,syncProcessType).execute()},{InsertCaloryDataDoneBlock().execute()},syncProcessType)
        }
    }

    fun insertWeightData(logObj: WeightLog){
        viewModelScope.launch {
            tryWithPermissionsCheck({insertWeightToHealthConnect(logObj,this@HealthConnectModel)},{insertWeightCompletion()},RecordType.WEIGHT_TYPE)
        }
    }

    /**
     * Not permission-checked here. The inner call lists its arguments in another order, so it
     * binds to a different processHydrationServerRecord rather than recursing into this member.
     * Matching this member's parameter order would turn it into recursion.
     */
    fun processHydrationServerRecord(list: List<HydrationRecord>, appData: CaloryApplication, listner: SyncCallback, processType: RecordType) {
        viewModelScope.launch(Dispatchers.IO) {
            processHydrationServerRecord(processType,this@HealthConnectModel,list,appData,listner)
        }
    }

    /**
     * As with hydration, the inner call's argument order binds it to a different function, not to
     * this member.
     */
    fun processNutritionServerRecord(list: List<NutritionRecord>, appData: CaloryApplication, listner: SyncCallback, processType: RecordType) {
        viewModelScope.launch(Dispatchers.IO) {
            processNutritionServerRecord(processType,this@HealthConnectModel,list,appData,listner)
        }
    }

    /**
     * As with hydration, the inner call's argument order binds it to a different function, not to
     * this member.
     */
    fun processWeightServerRecord(list: List<WeightRecord>, appData: CaloryApplication, listner: SyncCallback, processType: RecordType) {
        viewModelScope.launch(Dispatchers.IO) {
            processWeightServerRecord(processType,this@HealthConnectModel,list,appData,listner)
        }
    }

    /**
     * Revokes all of this app's Health Connect permissions, then queries the full set again so
     * permissionsGranted reflects the revoke.
     */
    fun revokePermission() {
        viewModelScope.launch {
            healthConnectManager.getHealthConnectClient().permissionController.revokeAllPermissions()
            permissionsGranted.value = healthConnectManager.hasPermissions(permissions)
        }
    }

    fun updateNutritionRecords(caloryLog: CaloryLog,syncProcessType:RecordType) {
        viewModelScope.launch {
            // The inner updateNutritionRecords(caloryLog, model) has a different signature, so it
            // is another function, not this member.
            tryWithPermissionsCheck({updateNutritionRecords(caloryLog,this@HealthConnectModel)},{updateNutritionRecordsCompletion()},syncProcessType)
        }
    }

    fun updateWeightRecords(weightLog: WeightLog) {
        viewModelScope.launch {
            tryWithPermissionsCheck({updateWeightRecord(this@HealthConnectModel,weightLog)},{weightRecordDone()},RecordType.WEIGHT_TYPE)
        }
    }

    fun uploadLocalUpdates(listner: SyncCallback,syncProcessType: RecordType) {
        viewModelScope.launch(Dispatchers.IO) {
            // Inside the lambda, this is the launch scope, and runLocalUpdateUpload receives it.
            // Without permission, uploadNotGranted tells the listener.
            tryWithPermissionsCheck({runLocalUpdateUpload(this@HealthConnectModel,syncProcessType,this,listner)},{uploadNotGranted(syncProcessType,listner)},syncProcessType)
        }
    }

    /**
     * Looks up the given hydration records in the database by their Health Connect IDs; matching logs are updated, the rest are added as new logs.
     */
    internal fun processHydrationInsertOrUpdate(recordArray: List<HydrationRecord>, appData: CaloryApplication) {
        // Builds a parenthesised SQL list: sqlEscapeString quotes each id and doubles any embedded
        // quote. For example, ids a1 and b'2 give ('a1','b''2'), and an empty recordArray gives
        // ().
        var recordIds = ""
        recordIds = recordIds + "("
        for (i in recordArray.indices) {
            val record = recordArray[i]
            if (i != 0) {
                recordIds = recordIds + ","
            }
            recordIds = recordIds + DatabaseUtils.sqlEscapeString(record.metadata.id)
        }
        recordIds = "$recordIds)"
        // Must return a mutable list, because matched entries are removed from it below.
        val existingHydrationRecord = CaloryLogDb.getLogsForIds(recordIds, RecordType.WATER_TYPE)
        val newLogs = ArrayList<CaloryLog>()
        val updateLogs = ArrayList<CaloryLog>()
        // The cast throws ClassCastException if getAllMacros returns any list type other than
        // ArrayList.
        val macroList = MacroDao.getAllMacros(appData) as ArrayList<MacroObject>
        // Shortcut: with no stored matches, every record becomes a new log built from the macro
        // list.
        if (existingHydrationRecord.isEmpty()) {
            for (min in recordArray) {
                newLogs.add(CaloryLog.getCaloryObjFromHydration(min, appData,macroList))
            }
        } else {
            // Linear scan per record. After a match, removeAt drops that stored log so it pairs
            // with at most one record. The break stops the index loop before the removal shifts
            // later indices. For records [A, B] and stored [B], A becomes new and B updates stored
            // B. A second record with B's id would find nothing and also become new.
            for (min in recordArray) {
                var newLogFound = true
                for (j in existingHydrationRecord.indices) {
                    val existingCaloryLog = existingHydrationRecord[j]
                    if (min.metadata.id == existingCaloryLog.healthConnectUUID) {
                        newLogFound = false
                        updateLogs.add(CaloryLog.getCaloryObjFromHydration(min, appData,existingCaloryLog))
                        existingHydrationRecord.removeAt(j)
                        break
                    }
                }
                if (newLogFound) {
                    newLogs.add(CaloryLog.getCaloryObjFromHydration(min, appData,macroList))
                }
            }
        }
        // New and updated logs go to upsertLogs in two separate batches, told apart by the third
        // argument.
        if (newLogs.size > 0) {
            CaloryLogDb.upsertLogs(appData,newLogs,false)
        }
        if (updateLogs.size > 0) {
            CaloryLogDb.upsertLogs(appData,updateLogs,true)
        }
    }

    /**
     * Looks up the given nutrition records in the database by their Health Connect IDs; matching logs are updated, the rest are added as new logs.
     */
    internal fun processNutritionInsertOrUpdate(recordArray: List<NutritionRecord>, appData: CaloryApplication) {
        var recordIds = ""
        recordIds = recordIds + "("
        for (i in recordArray.indices) {
            val record = recordArray[i]
            if (i != 0) {
                recordIds = recordIds + ","
            }
            recordIds = recordIds + DatabaseUtils.sqlEscapeString(record.metadata.id)
        }
        recordIds = "$recordIds)"
        val existingNutritionRecord = CaloryLogDb.getLogsForIds(recordIds, RecordType.NUTRITION_TYPE)
        val newLogs = ArrayList<CaloryLog>()
        val updateLogs = ArrayList<CaloryLog>()
        val macroList = MacroDao.getAllMacros(appData) as ArrayList<MacroObject>
        // Same split as the hydration path. Updates use geCaloryObjFromNutrition, which takes the
        // stored log but not appData or the macro list.
        if (existingNutritionRecord.isEmpty()) {
            for (min in recordArray) {
                newLogs.add(CaloryLog.getCaloryObjFromNutrition(min, appData,macroList))
            }
        } else {
            for (min in recordArray) {
                var newLogFound = true
                for (j in existingNutritionRecord.indices) {
                    val existingCaloryLog = existingNutritionRecord[j]
                    // Each stored log is removed once matched, so a repeated id in recordArray is
                    // treated as new.
                    if (min.metadata.id == existingCaloryLog.healthConnectUUID) {
                        newLogFound = false
                        updateLogs.add(CaloryLog.geCaloryObjFromNutrition(min,existingCaloryLog))
                        existingNutritionRecord.removeAt(j)
                        break
                    }
                }
                if (newLogFound) {
                    newLogs.add(CaloryLog.getCaloryObjFromNutrition(min, appData,macroList))
                }
            }
        }
        if (newLogs.size > 0) {
            CaloryLogDb.upsertLogs(appData,newLogs,false)
        }
        if (updateLogs.size > 0) {
            CaloryLogDb.upsertLogs(appData,updateLogs,true)
        }
    }

    /**
     * Looks up the given weight records in the database by their Health Connect IDs; matching logs are updated, the rest are merged into the logs of the same date or inserted as new logs.
     */
    internal fun processWeightInsertOrUpdate(recordArray: List<WeightRecord>, appData: CaloryApplication) {
        var recordIds = ""
        recordIds = recordIds + "("
        for (i in recordArray.indices) {
            val record = recordArray[i]
            if (i != 0) {
                recordIds = recordIds + ","
            }
            recordIds = recordIds + DatabaseUtils.sqlEscapeString(record.metadata.id)
        }
        recordIds = recordIds + ")"
        val caloryAppData = Constants.sharedInstance
        val db = CaloryApplication.getInstance().dbManager
        // Raw query built from the dbManager's table and column names plus the escaped id list,
        // newest timestamp first.
        val existingWeightRecord = AppStore.readWeightLogs(db.writableDatabase,db,"SELECT  * FROM ${db.weightLogTable} WHERE  ${db.weightLogHealthConnectUuid} in $recordIds ORDER BY ${db.weightLogTimestamp} DESC")
        val newLogs = ArrayList<WeightLog>()
        val updateLogs = ArrayList<WeightLog>()
        if (existingWeightRecord.isEmpty()) {
            for (min in recordArray) {
                // New weight logs are built from the record alone, with no appData.
                newLogs.add(WeightLog.getWeightFromWeightRecord(min))
            }
        } else {
            for (min in recordArray) {
                var newLogFound = true
                for (j in existingWeightRecord.indices) {
                    val existingCaloryLog = existingWeightRecord[j]
                    if (min.metadata.id == existingCaloryLog.healthConnectUUID) {
                        newLogFound = false
                        // Updated logs merge the record into the matched stored log.
                        updateLogs.add(WeightLog.getWeightFromWeightRecord(min,existingCaloryLog, appData))
                        existingWeightRecord.removeAt(j)
                        break
                    }
                }
                if (newLogFound) {
                    newLogs.add(WeightLog.getWeightFromWeightRecord(min))
                }
            }
        }
        // Unmatched weights are not inserted directly. Each one first looks for stored logs with
        // the same dtString.
        if (newLogs.size > 0) {
            for (caloryObj in newLogs){
                caloryObj.let {
                    val caloryAppData = Constants.sharedInstance
                    // getWeightLogsByDate is keyed by the new log's dtString, so a record on a
                    // date that already has logs takes over the first of them.
                    val calorieLogs = AppStore.getWeightLogsByDate(caloryObj.dtString,appData)
                    if (calorieLogs.size > 0) {
                        // The first log of that date takes the new values, the others are archived
                        for (j in calorieLogs.indices) {
                            val log2 = calorieLogs[j]
                            // The first log gets the incoming values for every field listed.
                            // uniqueId, recordId and recordName are not copied, so the row keeps
                            // its own identity.
                            if (j == 0) {
                                log2.let {
                                    it.lastUpdateDate = caloryObj.lastUpdateDate
                                    it.timestamp = caloryObj.timestamp
                                    it.dtString = caloryObj.dtString
                                    it.dtMonth = caloryObj.dtMonth
                                    it.isArchived = caloryObj.isArchived
                                    it.isCloudKitSync = caloryObj.isCloudKitSync
                                    it.isCloudKitUpdate = caloryObj.isCloudKitUpdate
                                    it.weight = caloryObj.weight
                                    it.healkitUUID = caloryObj.healkitUUID
                                    it.healthKitSync = caloryObj.healthKitSync
                                    it.healthConnectUUID = caloryObj.healthConnectUUID
                                    it.healthConnectDataOrigin = caloryObj.healthConnectDataOrigin
                                    it.isHealthConnectSync = caloryObj.isHealthConnectSync
                                }
                            } else {
                                // Every other log of that date is archived and marked as needing a
                                // CloudKit update, with CloudKit sync cleared. For example, with
                                // three logs on the date, one is overwritten, two are archived,
                                // and updateWeight runs three times.
                                log2.let {
                                    it.isArchived = true
                                    it.isCloudKitSync = false
                                    it.isCloudKitUpdate = true
                                    it.lastUpdateDate = caloryObj.lastUpdateDate
                                }
                            }
                            caloryAppData.updateWeight(log2,appData)
                        }
                    }else{
                        // No log exists on that date, so the new weight is inserted as a fresh
                        // row. Booleans are stored as 1 or 0, except isHealthConnectSync, which
                        // uses ContentValues' Boolean overload.
                        val db = appData.dbManager
                        val editor =  db.writableDatabase
                        val values = ContentValues ()
                        values.put(db.weightLogDtString, caloryObj.dtString)
                        values.put(db.weightLogDtMonth , caloryObj.dtMonth)
                        values.put(db.weightLogUniqueId , caloryObj.uniqueId)
                        values.put(db.weightLogHealthKitUuid, caloryObj.healkitUUID)
                        values.put(db.weightLogLastUpdatedDate , caloryObj.lastUpdateDate)
                        values.put(db.weightLogRecordId , caloryObj.recordId)
                        values.put(db.weightLogRecordName , caloryObj.recordName)
                        values.put(db.weightLogHealthKitSync , if (caloryObj.healthKitSync) 1 else 0)
                        values.put(db.weightLogIsArchived , if (caloryObj.isArchived) 1 else 0)
                        values.put(db.weightLogIsCloudKitSync , if (caloryObj.isCloudKitSync) 1 else 0)
                        values.put(db.weightLogIsCloudKitUpdate , if (caloryObj.isCloudKitUpdate) 1 else 0)
                        values.put(db.weightLogTimestamp , caloryObj.timestamp)
                        values.put(db.weightLogWeight , caloryObj.weight)
                        values.put(db.weightLogHealthConnectUuid , caloryObj.healthConnectUUID)
                        values.put(db.weightLogHealthConnectDataOrigin , caloryObj.healthConnectDataOrigin)
                        values.put(db.weightLogIsHealthConnectSync , caloryObj.isHealthConnectSync)
                        editor.insert(db.weightLogTable, null, values)
                    }
                }
            }
        }
        // Records matched by Health Connect id are saved through updateWeight without the date
        // lookup.
        if (updateLogs.size > 0) {
            for (caloryObj in updateLogs){
                val caloryAppData = Constants.sharedInstance
                caloryAppData.updateWeight(caloryObj,appData)
            }
        }
    }

    /**
     * State exposed by uiState. Only Done and Error are ever set after creation.
     */
    sealed class UiState {
        object Uninitialized : UiState()
        object Done : UiState()
        data class Error(val exception: Throwable, val uuid: UUID = UUID.randomUUID()) :
            UiState()
    }

    companion object {
        /**
         * Mutable string keys, one per record type. Being var, they can be reassigned at runtime.
         */
        var nutritionTokenKey = "nutritionLastUpdatedToken"
        var weightTokenKey = "weightLastUpdatedToken"
        var waterTokenKey ="waterLastUpdatedToken"
    }

}

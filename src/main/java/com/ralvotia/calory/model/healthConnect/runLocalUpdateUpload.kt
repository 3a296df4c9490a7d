/*
 * Uploads local rows of one record type to Health Connect and writes the ids it returns back into
 * the local database. Ordinals 0 and 1 read rows from the log table through CaloryLogDb, narrowed
 * by filterPastLogs, while ordinal 2 reads unsynced weight logs from AppStore. Each insert helper
 * hands a map to a callback. The callback turns the map's non-empty entries into update models,
 * writes them in one transaction, and then posts advanceSync on the main dispatcher with a flag
 * saying whether the write held.
 */
package com.ralvotia.calory.model.healthConnect

import android.content.ContentValues
import android.util.Log
import com.ralvotia.calory.utils.CaloryApplication
import app.data.CaloryLogDb
import app.calory.util.AppStore
import app.healthconnect.HealthConnectSyncManager
import app.healthconnect.RecordType
import app.healthconnect.SyncCallback
import app.billing.DateHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Uploads locally updated records to Health Connect, then stores the returned
 * Health Connect ids on the matching local rows.
 */
suspend fun runLocalUpdateUpload(
    model: HealthConnectModel,
    syncProcessType: RecordType,
    scope: CoroutineScope,
    listner: SyncCallback,
) {
    try {
        Log.d("Calory: ", "Upload: Local Updates $syncProcessType")
        // Filled only inside the insert callback, then read by the loop that writes the rows.
        val list = arrayListOf<HealthConnectUpdateModel>()
        var hashMap: HashMap<String, String>? = null
        // The first two record types come from the log table, the third from the weight logs
        when (syncProcessType.ordinal) {
            // The branch is chosen by enum position, so reordering RecordType changes which table
            // a type uses. Any other ordinal falls to the empty else branch, which uploads nothing
            // and never calls advanceSync.
            0, 1 -> {
                val appDb = CaloryApplication.getAppInstance()
                val db = appDb.dbManager.writableDatabase
                val dbManager = appDb.dbManager
                val query = CaloryLogDb.getSyncQuery(appDb, syncProcessType)
                // queryLogs takes both the database handle and its manager, and filterPastLogs
                // then narrows those rows before the upload.
                val result = CaloryLogDb.filterPastLogs(CaloryLogDb.queryLogs(db, dbManager, query))

                app.healthconnect.insertCaloryLogs(
                    result, syncProcessType, model.healthConnectManager
                ) { res: HashMap<String, String> ->
                    hashMap = res
                    // Stays true when there is nothing to store, so an empty map still reports
                    // success.
                    var saved = true
                    if (res.size > 0) {
                        for (entry in hashMap!!.entries) {
                            val k = entry.key
                            val v = hashMap!![k]
                            // Entries whose value is null or empty get no update model, so their
                            // rows keep their old sync columns. For example, a map of three
                            // entries with one empty value gives two models and two row updates.
                            if (v != null && v.isNotEmpty()) {
                                list.add(
                                    HealthConnectUpdateModel(
                                        1,
                                        v,
                                        "com.ralvotia.calory",
                                        0,
                                        1,
                                        DateHelper.getCurrentDateTimeString(),
                                        k
                                    )
                                )
                            }
                        }

                        // Store the Health Connect ids on the local log rows
                        val app = CaloryApplication.getAppInstance()
                        val writableDatabase = app.dbManager.writableDatabase
                        val dbHelper = app.dbManager
                        // One transaction covers every row update, so either all ids are stored
                        // or, after a failure, none are.
                        writableDatabase.beginTransaction()
                        try {
                            // One ContentValues is reused for every row. Each pass overwrites the
                            // same six columns, so nothing carries over from the previous row.
                            val values = ContentValues()
                            for (i in 0 until list.size) {
                                val updateModel = list[i]
                                values.put(dbHelper.isHealthConnectSync, updateModel.isHealthConnectSync)
                                values.put(dbHelper.healthConnectUuid, updateModel.healthConnectUUID)
                                values.put(dbHelper.healthConnectDataOrigin, updateModel.healthConnectDataOrigin)
                                values.put(dbHelper.logIsCloudKitUpdate, updateModel.isCloudKitUpdate)
                                values.put(dbHelper.logIsCloudKitSync, updateModel.isCloudKitSync)
                                values.put(dbHelper.logLastUpdatedDate, updateModel.lastUpdatedDate)
                                // An id that matches no row updates zero rows without raising an
                                // error, so the transaction can still commit.
                                writableDatabase.update(
                                    dbHelper.logFoodTable,
                                    values,
                                    dbHelper.logUniqueId + " = ?",
                                    arrayOf(updateModel.waterLogUniqueId)
                                )
                            }
                            // Reached only if every update returned. Without it, endTransaction
                            // rolls back all rows.
                            writableDatabase.setTransactionSuccessful()
                        } catch (e: Exception) {
                            Log.e("Calory: ", "Storing Health Connect ids failed $syncProcessType", e)
                            // The failure is logged and reported through the flag rather than
                            // rethrown, so the outer catch never sees it.
                            saved = false
                        } finally {
                            // Runs after success and failure alike, so the connection never stays
                            // inside an open transaction.
                            writableDatabase.endTransaction()
                        }
                    }

                    // Runs even when the map is empty or the write was rolled back, and reports
                    // whether the ids were stored.
                    scope.launch(Dispatchers.Main) {
                        (listner as HealthConnectSyncManager).advanceSync(syncProcessType, saved)
                    }
                }
            }

            // Follows the same flow as the log branch, but reads from AppStore and writes the
            // weight table's own column names.
            2 -> {
                val result = AppStore.getUnsyncedWeightLogs()

                app.healthconnect.insertWeightLogs(
                    result, model.healthConnectManager
                ) { res: HashMap<String, String> ->
                    hashMap = res
                    // True unless the transaction below fails, so an empty map reports success
                    // here as well.
                    var saved = true
                    if (res.size > 0) {
                        for (entry in hashMap!!.entries) {
                            val k = entry.key
                            val v = hashMap!![k]
                            // Null or empty values are skipped, as in the log branch.
                            if (v != null && v.isNotEmpty()) {
                                list.add(
                                    HealthConnectUpdateModel(
                                        1,
                                        v,
                                        "com.ralvotia.calory",
                                        0,
                                        1,
                                        DateHelper.getCurrentDateTimeString(),
                                        k
                                    )
                                )
                            }
                        }

                        // Store the Health Connect ids on the local weight rows
                        val app = CaloryApplication.getAppInstance()
                        val writableDatabase = app.dbManager.writableDatabase
                        val dbHelper = app.dbManager
                        // All weight rows commit together or roll back together.
                        writableDatabase.beginTransaction()
                        try {
                            val values = ContentValues()
                            for (i in 0 until list.size) {
                                val updateModel = list[i]
                                values.put(dbHelper.weightLogIsHealthConnectSync, updateModel.isHealthConnectSync)
                                values.put(dbHelper.weightLogHealthConnectUuid, updateModel.healthConnectUUID)
                                values.put(dbHelper.weightLogHealthConnectDataOrigin, updateModel.healthConnectDataOrigin)
                                values.put(dbHelper.weightLogIsCloudKitUpdate, updateModel.isCloudKitUpdate)
                                values.put(dbHelper.weightLogIsCloudKitSync, updateModel.isCloudKitSync)
                                values.put(dbHelper.weightLogLastUpdatedDate, updateModel.lastUpdatedDate)
                                // Rows are matched on weightLogUniqueId, using the same model
                                // field the log branch uses.
                                writableDatabase.update(
                                    dbHelper.weightLogTable,
                                    values,
                                    dbHelper.weightLogUniqueId + " = ?",
                                    arrayOf(updateModel.waterLogUniqueId)
                                )
                            }
                            writableDatabase.setTransactionSuccessful()
                        } catch (e: Exception) {
                            Log.e("Calory: ", "Storing Health Connect ids failed $syncProcessType", e)
                            // Reported through advanceSync instead of being rethrown.
                            saved = false
                        } finally {
                            writableDatabase.endTransaction()
                        }
                    }

                    // Advances regardless of how many weight rows were stored, reporting whether the write succeeded.
                    scope.launch(Dispatchers.Main) {
                        (listner as HealthConnectSyncManager).advanceSync(syncProcessType, saved)
                    }
                }
            }

            else -> {}
        }
    } catch (e: Exception) {
        // Catches failures thrown while reading rows or starting the insert. It reports false so
        // the sync still moves on.
        Log.e("Calory: ", "Upload: Local Updates failed $syncProcessType", e)
        // Posted on the main dispatcher, like the callback paths, so the sync manager is always
        // called on the same dispatcher.
        scope.launch(Dispatchers.Main) {
            (listner as HealthConnectSyncManager).advanceSync(syncProcessType, false)
        }
    }
}

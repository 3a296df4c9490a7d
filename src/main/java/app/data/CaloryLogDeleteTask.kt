/*
 * Soft-deletes a food log row and then, in a second pass, removes its Health Connect record and
 * asks the app to reload and sync. The archive pass runs against the app's writable database and
 * then schedules a new instance built by the log-first constructor on the same scope. The Health
 * Connect step therefore only starts after the update call has returned. Each branch casts the
 * invoke argument to a different receiver type, so a caller must pass the type that matches the
 * mode.
 */
package app.data

import concurrency.CoroutineUtils
import app.error.AsyncScope
import android.content.ContentValues
import android.util.Log
import app.billing.DateHelper
import app.calory.util.CaloryUtils
import app.healthconnect.RecordType
import com.ralvotia.calory.model.caloryLog.CaloryLog
import com.ralvotia.calory.utils.CaloryApplication

// Mode 1 marks a log as archived; mode 0 then removes it from Health Connect and starts a sync.
class CaloryLogDeleteTask private constructor(
    val mode: Int,
    val application: CaloryApplication,
    val log: CaloryLog
) : Function1<Any, Unit> {
    /**
     * The argument order alone picks the mode: log first gives mode 0, the Health Connect and sync
     * pass.
     */
    constructor(log: CaloryLog, application: CaloryApplication) :
            this(0, application, log)

    /**
     * Application first gives mode 1, the archive pass that chains into mode 0.
     */
    constructor(application: CaloryApplication, log: CaloryLog) :
            this(1, application, log)

    override fun invoke(p1: Any) {
        when (mode) {
            0 -> {
                // Any other receiver type throws ClassCastException here, before anything is
                // deleted.
                p1 as CaloryLogDb
                val healthConnectSyncUUID = log.healthConnectUUID
                val caloryType = log.caloryType
                if (application.isHealthConnectAvailable()) {
                    // An empty UUID skips the Health Connect delete, but the reload and sync below
                    // still run.
                    if (healthConnectSyncUUID.isNotEmpty()) {
                        Log.d("Calory: ", "HealthConnectId:  $healthConnectSyncUUID")
                        // Only calory types 1 and 3 map to a Health Connect record type; a log of
                        // any other type keeps its Health Connect record.
                        when (caloryType) {
                            1 -> {
                                application.healthConnectModel!!.deleteNutritionDataById(
                                    healthConnectSyncUUID, RecordType.NUTRITION_TYPE
                                )
                            }
                            3 -> {
                                application.healthConnectModel!!.deleteNutritionDataById(
                                    healthConnectSyncUUID, RecordType.WATER_TYPE
                                )
                            }
                        }
                    }
                }
                // Reload and sync run whether or not Health Connect is available.
                CaloryUtils.reloadWithDelay(true)
                CaloryApplication.startSync()
            }
            else -> {
                p1 as AsyncScope
                var db = application.dbManager.writableDatabase
                val databaseHelper = application.dbManager
                var cv = ContentValues()
                // The row is kept and flagged, and the fresh update date and cloud update flag let
                // the next sync carry the change.
                cv.put(databaseHelper.logIsArchived, true)
                cv.put(
                    databaseHelper.logLastUpdatedDate,
                    CaloryUtils.getCurrentDateTimeString()
                )
                cv.put(databaseHelper.logIsCloudKitUpdate, true)
                // Rows are matched by uniqueId; if none match, nothing changes, yet mode 0 is
                // still scheduled.
                db.update(
                    databaseHelper.logFoodTable,
                    cv,
                    databaseHelper.logUniqueId + " = ?",
                    arrayOf<String?>(log.uniqueId)
                )
                CoroutineUtils.runInScope(p1, CaloryLogDeleteTask(log, application))
            }
        }
    }
}

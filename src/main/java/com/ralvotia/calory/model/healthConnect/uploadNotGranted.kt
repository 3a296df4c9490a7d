/*
 * Skips the upload for one record type and calls advanceSync with false, so the sync sequence
 * still moves past it.
 */
package com.ralvotia.calory.model.healthConnect

import android.util.Log
import app.healthconnect.HealthConnectSyncManager
import app.healthconnect.RecordType
import app.healthconnect.SyncCallback

suspend fun uploadNotGranted(syncProcessType: RecordType, listner: SyncCallback) {
    Log.d("Calory: Not Granted", " Upload Local Update: $syncProcessType")
    (listner as HealthConnectSyncManager).advanceSync(syncProcessType, false)
}

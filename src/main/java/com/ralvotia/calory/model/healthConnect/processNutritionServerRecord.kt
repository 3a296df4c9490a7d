/*
 * Applies the nutrition records to the model, then resumes the sync for this record type on the
 * Main dispatcher. The model call is a plain call made on the caller's thread, before the launch
 * happens.
 */
package com.ralvotia.calory.model.healthConnect

import android.util.Log
import androidx.health.connect.client.records.NutritionRecord
import com.ralvotia.calory.utils.CaloryApplication
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.healthconnect.HealthConnectSyncManager
import app.healthconnect.RecordType
import app.healthconnect.SyncCallback

fun CoroutineScope.processNutritionServerRecord(processType: RecordType, model: HealthConnectModel, list: List<NutritionRecord>, app: CaloryApplication, listener: SyncCallback){
    Log.d("Calory: ", "START PROCESS SERVER RECORD: "+ processType)
    try {
        model.processNutritionInsertOrUpdate(list, app)
    }catch (e: Exception){}
    
    // This runs even when processing threw, because that exception was caught and dropped above.
    launch(Dispatchers.Main) {
        (listener as HealthConnectSyncManager).resumeSync(processType)
    }
    
}

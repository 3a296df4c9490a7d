package com.ralvotia.calory.model.healthConnect

import app.healthconnect.RecordType

/**
 * Any exception from the delete is swallowed, so callers never learn whether the record was
 * removed.
 */
suspend fun HealthConnectModel.deleteNutritionDataByIdFirst(healthConnectId: String, syncProcessType: RecordType) {
    try {
        healthConnectManager.deleteRecordsByIds(healthConnectId, syncProcessType)
    }catch (e: Exception){}
}

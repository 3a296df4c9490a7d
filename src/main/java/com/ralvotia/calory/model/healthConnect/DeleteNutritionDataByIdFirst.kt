package com.ralvotia.calory.model.healthConnect

import app.healthconnect.RecordType

/**
 * A failed delete reaches the caller, whose permission check keeps it as an error state.
 */
suspend fun HealthConnectModel.deleteNutritionDataByIdFirst(healthConnectId: String, syncProcessType: RecordType) {
    try {
        healthConnectManager.deleteRecordsByIds(healthConnectId, syncProcessType)
    }catch (e: Exception){ throw e }
}

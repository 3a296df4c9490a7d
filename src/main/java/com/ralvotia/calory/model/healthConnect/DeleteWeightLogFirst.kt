package com.ralvotia.calory.model.healthConnect

/**
 * A failed delete reaches the caller, whose permission check keeps it as an error state.
 */
suspend fun HealthConnectModel.deleteWeightLogFirst(healthConnectId: String) {
    try {
        healthConnectManager.deleteNutritionRecordsByIds(healthConnectId)
    }catch (e: java.lang.Exception){ throw e }
}

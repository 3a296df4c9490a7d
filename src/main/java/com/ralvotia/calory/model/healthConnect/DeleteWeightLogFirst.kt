package com.ralvotia.calory.model.healthConnect

/**
 * Any exception from the delete is swallowed; callers get no failure signal.
 */
suspend fun HealthConnectModel.deleteWeightLogFirst(healthConnectId: String) {
    try {
        healthConnectManager.deleteNutritionRecordsByIds(healthConnectId)
    }catch (e: java.lang.Exception){}
}

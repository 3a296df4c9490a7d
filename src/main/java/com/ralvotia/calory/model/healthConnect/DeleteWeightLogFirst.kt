package com.ralvotia.calory.model.healthConnect

import androidx.health.connect.client.records.WeightRecord

/**
 * A failed delete reaches the caller, whose permission check keeps it as an error state.
 */
suspend fun HealthConnectModel.deleteWeightLogFirst(healthConnectId: String) {
    try {
        healthConnectManager.getHealthConnectClient().deleteRecords(WeightRecord::class, listOf(healthConnectId), emptyList())
    }catch (e: java.lang.Exception){ throw e }
}

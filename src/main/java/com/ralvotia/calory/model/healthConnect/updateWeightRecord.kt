package com.ralvotia.calory.model.healthConnect

import com.ralvotia.calory.model.weightLog.WeightLog
import app.billing.DateHelper
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

/**
 * Weight records dated at or after the current instant are skipped.
 */
suspend fun updateWeightRecord(model: HealthConnectModel, weight: WeightLog) {
    try {
        val dtFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
        val timestamp = DateHelper.formatTimestamp(weight.timestamp)

        if (timestamp.isNotEmpty()) {
            // A timestamp not matching this pattern throws here; the catch below passes it on, and
            // nothing is written.
            val localDateTime: LocalDateTime = LocalDateTime.parse(timestamp, dtFormatter)
            // The stored time is read as device-local wall time.
            val localZonedDate: ZonedDateTime =
                ZonedDateTime.of(localDateTime, ZoneId.systemDefault())

            // Only records that are not in the future are written to Health Connect
            if (localZonedDate.isBefore(ZonedDateTime.now())) {
                model.healthConnectManager.updateWeightLog(localZonedDate, weight)
            }
        }
    } catch (e: Exception) {
        throw e
    }
}

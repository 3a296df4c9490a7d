/*
 * Writes one weight log to Health Connect and saves the returned uuid through AppStore. The log's
 * timestamp is turned into text, then parsed back as a time in the device's time zone. Any
 * exception is swallowed, so the caller never learns whether the insert failed.
 */
package com.ralvotia.calory.model.healthConnect

import com.ralvotia.calory.model.weightLog.WeightLog
import app.calory.util.AppStore
import app.calory.util.CaloryUtils
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

suspend fun insertWeightToHealthConnect(logObj: WeightLog, model: HealthConnectModel) {
    try {
        val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
        val start = CaloryUtils.formatTimestamp(logObj.timestamp)
        // An empty formatted timestamp means nothing is parsed or inserted.
        if (start.length > 0) {
            val insertionStartRecord = ZonedDateTime.of(LocalDateTime.parse(start, formatter), ZoneId.systemDefault())

            // Only records that lie in the past are written
            if(!insertionStartRecord.isBefore(ZonedDateTime.now()))
                return
            //Inserting Weight Log
            val uuid = model.healthConnectManager.insertWeightLog(insertionStartRecord, logObj)
            // This is reached only after the insert returns, and it pairs the new uuid with the
            // log's uniqueId.
            AppStore.updateHealthConnectUuid(uuid, logObj.uniqueId)
        }
    } catch (e: Exception) {}
}

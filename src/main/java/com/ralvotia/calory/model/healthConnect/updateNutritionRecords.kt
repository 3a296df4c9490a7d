/*
 * Updates the Health Connect nutrition entry for one calorie log. The start is the log's timestamp
 * parsed in the device time zone, and the end is the start plus a random 0 to 59 seconds. Unlike
 * the weight insert, errors reach the caller.
 */
package com.ralvotia.calory.model.healthConnect

import com.ralvotia.calory.model.caloryLog.CaloryLog
import app.calory.util.CaloryUtils
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import kotlin.random.Random

// Update Nutrition records
suspend fun updateNutritionRecords(caloryLog: CaloryLog, model: HealthConnectModel) {
    // Any parse or update failure is passed on to the caller.
    try {
        val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
        var start = CaloryUtils.formatTimestamp(caloryLog.timestamp)

        if (start.length > 0) {
            // The text must match the yyyy-MM-dd HH:mm:ss pattern, or the parse throws and the
            // exception is rethrown.
            val insertionStartRecord = ZonedDateTime.of(LocalDateTime.parse(start, formatter), ZoneId.systemDefault())
            // The upper bound 60 is excluded, so a 12:00:00 start can give an end of 12:00:42 but
            // never 12:01:00.
            val insertionEndRecord = insertionStartRecord.plusSeconds(Random.nextLong(0, 60))

            if(!CaloryUtils.isAfterBoth(insertionEndRecord, insertionStartRecord))
                return
            //Updating Nutrition Log
            model.healthConnectManager.updateCaloryLog(insertionStartRecord, insertionEndRecord, caloryLog)
        }
    } catch (e: Exception) {
        throw e
    }
}

/*
 * Writes one calorie log to Health Connect as a one-second record, then stores the returned record
 * id against the log's uniqueId in CaloryLogDb. The log's timestamp is formatted to text and
 * parsed back in the device zone to get the start time.
 */
package com.ralvotia.calory.model.healthConnect

import app.calory.util.CaloryUtils
import app.billing.DateHelper
import app.data.CaloryLogDb
import app.healthconnect.RecordType
import com.ralvotia.calory.model.caloryLog.CaloryLog
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.concurrent.CancellationException
import android.util.Log

internal class InsertCaloryDataBlock(
    private val logObj: CaloryLog,
    private val model: HealthConnectModel,
    private val syncProcessType: RecordType
) {

    suspend fun execute() {
        try {
            val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")

            val durationStr: String =  DateHelper.formatTimestamp(logObj.timestamp)

            // An empty formatted timestamp ends execute without writing anything.
            if (durationStr.isEmpty()) return

            // The text is read as wall-clock time in the device zone. Text not matching yyyy-MM-dd
            // HH:mm:ss throws, and the exception is caught and logged.
            val start = ZonedDateTime.of(
                LocalDateTime.parse(durationStr, formatter),
                ZoneId.systemDefault()
            )
            // Example: a start of 08:15:30 gives an end of 08:15:31.
            val end = start.plusSeconds(1)

            // Returns without inserting when CaloryUtils.isAfterBoth rejects this end and start
            // pair.
            if (!CaloryUtils.isAfterBoth(end, start)) return

            val recordId = model.healthConnectManager.insertCaloryLog(start, end, logObj,syncProcessType)
            // Runs only after insertCaloryLog returns, so a log is linked only to a record that
            // was written.
            CaloryLogDb.markHealthConnectSynced(recordId, logObj.uniqueId)

        } catch (e: CancellationException) {
            // Cancellation is rethrown so that a cancelled coroutine stops instead of being logged
            // as a sync failure.
            throw e
        } catch (e: Exception) {
            Log.e("InsertCaloryDataBlock", "Health Connect sync failed for log ${logObj.uniqueId}", e)
        }
    }
}

/*
 * Sends calorie logs to Health Connect one at a time and reports which logs got a record. Each log
 * with a non-empty formatted timestamp gets a one-second interval in the system time zone. It
 * becomes a nutrition or water record, depending on type, and is inserted through the repository's
 * client. The first returned record id is stored under the log's uniqueId. The callback gets this
 * map once, after the loop.
 */
package app.healthconnect

import androidx.health.connect.client.records.Record
import app.calory.util.CaloryUtils as DateHelper
import app.calory.util.CaloryUtils
import com.ralvotia.calory.model.caloryLog.CaloryLog
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

/** Health Connect - RecordType: CaloryLog Insert */
suspend fun insertCaloryLogs(
    list: ArrayList<CaloryLog>,
    type: RecordType?,
    manager: HealthConnectRepository,
    block: ((data: HashMap<String, String>) -> Unit)
) {
    var errorExist = false
    var records: List<Record> = listOf()
    val hcMap = HashMap<String, String>()
    val f: DateTimeFormatter =
        DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
    for (log in list) {
        val ts = DateHelper.formatTimestamp(log.timestamp)
        if (ts.isNotEmpty()) {
            val startTime: ZonedDateTime =
                ZonedDateTime.of(LocalDateTime.parse(ts, f), ZoneId.systemDefault())
            // Each record spans exactly one second, starting at the logged time.
            val endTime: ZonedDateTime = startTime.plusSeconds(1)
            if (CaloryUtils.isAfterBoth(
                    endTime,
                    startTime
                )
            ) {
                // This is reset for every log, so a water log over the limit or an unhandled type
                // never re-sends the previous log's record.
                records = listOf()
                when (type) {
                    RecordType.NUTRITION_TYPE -> {
                        records = listOf(CaloryLog.getNutritionObj(log, startTime, endTime))
                    }

                    RecordType.WATER_TYPE -> {
                        // Water amounts above the limit get no record
                        if (!(log.field_water > 100000.0)) {
                            records = listOf(CaloryLog.getWaterObj(log, startTime, endTime))
                        }
                    }

                    else -> {}
                }
                try {
                    val response =
                        manager.getHealthConnectClient().insertRecords(records)
                    if (response.recordIdsList.isNotEmpty()) {
                        // At most one record is sent per call, so the first returned id is the one
                        // for this log.
                        hcMap[log.uniqueId] = response.recordIdsList[0]
                    }
                } catch (e: Exception) {
                    // The log stays unmapped and the loop moves on to the next log.
                    errorExist = true
                }
            }
        }
    }
    // Failed inserts leave their uniqueId unmapped; every inserted record is still reported.
    CaloryUtils.logMessage("LogList: InsertRecord HealthConnect Map: ${hcMap.size}")
    block.invoke(hcMap)

}

/*
 * Sends weight logs to Health Connect one insert per log and maps each log's uniqueId to the first
 * returned record id. Only logs with a non-empty formatted timestamp that lies before the current
 * time are sent. Both catch blocks rethrow CancellationException. Any other failure during an
 * insert skips only that log, while a failure outside it, such as a timestamp that fails to parse,
 * stops the loop. Either way, the callback receives the map built so far.
 */
package app.healthconnect

import app.calory.util.CaloryUtils as DateHelper
import com.ralvotia.calory.model.weightLog.WeightLog
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import kotlin.coroutines.cancellation.CancellationException

/** Health Connect - RecordType: WeightLog Insert */
suspend fun insertWeightLogs(
    list: ArrayList<WeightLog>, manager: HealthConnectRepository,
    block: ((data: HashMap<String, String>) -> Unit)
) {
    var errorExist = false
    val f: DateTimeFormatter =
        DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
    val hcMap = HashMap<String, String>()
    try {
        list.forEach { log ->
            val ts = DateHelper.formatTimestamp(log.timestamp)
            if (ts.isNotEmpty()) {
                val startTime: ZonedDateTime =
                    ZonedDateTime.of(LocalDateTime.parse(ts, f), ZoneId.systemDefault())
                // Logs dated now or later are skipped. Both sides are compared as instants, with
                // the log time read in the system time zone.
                if (startTime.isBefore(
                        ZonedDateTime.now()
                    )
                ) {
                    val records = listOf(WeightLog.getWeightObj(log, startTime))
                    try {
                        val response =
                            manager.getHealthConnectClient()
                                .insertRecords(records)
                        if (response.recordIdsList.isNotEmpty()) {
                            hcMap[log.uniqueId] = response.recordIdsList[0]
                        }
                    } catch (e: Exception) {
                        // Rethrowing lets a cancelled coroutine stop instead of carrying on with
                        // the remaining logs.
                        if (e is CancellationException) throw e
                        errorExist = true
                    }
                }
            }
        }
    } catch (e: Exception) {
        if (e is CancellationException) throw e
        // Any other failure ends the insert; logs inserted so far are still reported
    }
    // Failed inserts leave their uniqueId unmapped; every inserted record is still reported.
    block.invoke(hcMap)

}

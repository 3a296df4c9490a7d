/*
 * Wraps one Health Connect client for the app's food, water and weight logs: it inserts, updates,
 * deletes and reads NutritionRecord, HydrationRecord and WeightRecord entries, and keeps a changes
 * token per type in the application's preferences. Every call goes through the single lazily built
 * client tied to the given context. For change syncing, saveChangesTokens stores a fresh token per
 * type and getChanges later reads from it; getChanges gives null once the shared last-update date
 * is 28 or more days old. The paged read methods return one page at a time and drop records whose
 * origin is the app's own package. Insert and read failures come back as "" or empty results,
 * while update and delete failures are thrown.
 */
package app.healthconnect

import android.content.Context
import android.util.Log
import androidx.compose.runtime.Composable
import androidx.health.connect.client.HealthConnectClient
import androidx.health.connect.client.records.HydrationRecord
import androidx.health.connect.client.records.NutritionRecord
import androidx.health.connect.client.records.Record
import androidx.health.connect.client.records.WeightRecord
import androidx.health.connect.client.request.ChangesTokenRequest
import androidx.health.connect.client.request.ReadRecordsRequest
import androidx.health.connect.client.response.ChangesResponse
import androidx.health.connect.client.time.TimeRangeFilter
import androidx.lifecycle.viewmodel.compose.viewModel
import com.ralvotia.calory.model.caloryLog.CaloryLog
import com.ralvotia.calory.model.healthConnect.HealthConnectModel
import com.ralvotia.calory.model.healthConnect.HealthConnectViewModelFactory
import com.ralvotia.calory.model.weightLog.WeightLog
import com.ralvotia.calory.utils.CaloryApplication
import app.calory.util.CaloryUtils
import java.time.Duration
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Date
import kotlin.reflect.KClass

class HealthConnectRepository(val context: Context) {
    /**
     * Built on first use and then reused, so a repository that never touches Health Connect never
     * creates a client.
     */
    private val client by lazy { HealthConnectClient.getOrCreate(context) }

    /// Returns the [HealthConnectClient].
    fun getHealthConnectClient(): HealthConnectClient {
        // Every method below reaches the client through this getter rather than the field.
        return client
    }

    //Delete by records ids from Health Connect
    suspend fun deleteRecordsByIds(recordId: String, healthConnectFor: RecordType) {
        try {
            // WEIGHT_TYPE matches neither branch, so nothing is deleted for it. Delete failures
            // reach the caller.
            if (healthConnectFor == RecordType.NUTRITION_TYPE) {
                getHealthConnectClient().deleteRecords(recordType = NutritionRecord::class, recordIdsList = listOf(recordId), clientRecordIdsList = emptyList<String>())
            } else if (healthConnectFor == RecordType.WATER_TYPE) {
                getHealthConnectClient().deleteRecords(recordType = HydrationRecord::class, recordIdsList = listOf(recordId), clientRecordIdsList = emptyList<String>())
            }
        } catch (caught: Exception) {
            throw caught
        }
    }

    /**
     * Same as deleteRecordsByIds with NUTRITION_TYPE; only Health Connect record ids are matched,
     * never client record ids.
     */
    suspend fun deleteNutritionRecordsByIds(recordId: String) {
        try {
            getHealthConnectClient().deleteRecords(recordType = NutritionRecord::class, recordIdsList = listOf(recordId), clientRecordIdsList = emptyList<String>())
        } catch (caught: Exception) {
            throw caught
        }
    }

    //Save Token - Record Change
    suspend fun saveChangesTokens(appObject: CaloryApplication, healthConnectFor: RecordType) {
        // Errors are swallowed, so a failed token fetch leaves the previously saved token for that
        // type in place and the caller is not told. The shared lastUpdatedHealthTokenDate
        // preference read by daysSinceLastTokenUpdate is not touched here.
        try {
            var changesToken: String
            // Each branch asks for a token scoped to exactly one record class and saves it under
            // that type's own key, so the three tokens advance independently.
            when (healthConnectFor) {
                RecordType.NUTRITION_TYPE -> {
                    val request = ChangesTokenRequest(setOf(NutritionRecord::class))
                    changesToken = getHealthConnectClient().getChangesToken(request)
                    //NUTRITION TOKEN
                    appObject.saveToken(HealthConnectModel.nutritionTokenKey, changesToken)
                }

                RecordType.WATER_TYPE -> {
                    val request = ChangesTokenRequest(setOf(HydrationRecord::class))
                    changesToken = getHealthConnectClient().getChangesToken(request)
                    //WATER TOKEN
                    appObject.saveToken(HealthConnectModel.waterTokenKey, changesToken)
                }

                RecordType.WEIGHT_TYPE -> {
                    val request = ChangesTokenRequest(setOf(WeightRecord::class))
                    changesToken = getHealthConnectClient().getChangesToken(request)
                    //WEIGHT TOKEN
                    appObject.saveToken(HealthConnectModel.weightTokenKey, changesToken)
                }
            }
        } catch (caught: Exception) {
        }
    }

    //Get Record Changes
    suspend fun getChanges(appObject: CaloryApplication, healthConnectFor: RecordType):ChangesResponse? {
        try {
            // Only the preference key is chosen here; the token itself is read from preferences
            // further down.
            val changesToken: String = when (healthConnectFor) {
                RecordType.NUTRITION_TYPE -> {
                    HealthConnectModel.nutritionTokenKey
                }
                RecordType.WATER_TYPE -> {
                    HealthConnectModel.waterTokenKey
                }
                RecordType.WEIGHT_TYPE -> {
                    HealthConnectModel.weightTokenKey
                }
            }
            //Repeat data load after evry 28 days
            val daysSinceLast: Int = daysSinceLastTokenUpdate(appObject)
            if (daysSinceLast >= 28) {
                // Null is returned both here and on any failure, so a caller cannot tell a stale
                // token from an error.
                return null
            }

            // If no token was ever saved for this key, the request is made with whatever
            // getStringPref returns, and any resulting exception becomes null below.
            val token: String = appObject.getStringPref(changesToken)
            val response = getHealthConnectClient().getChanges(token)

            return response
        } catch (caught: Exception) {
            return null
        }
    }

    /**
     * An empty set gives true, since containsAll of nothing holds.
     */
    suspend fun hasPermissions(permissions: Set<String>): Boolean {
        val granted = getHealthConnectClient().permissionController.getGrantedPermissions()
        return granted.containsAll(permissions)
    }

    /** The permissions of the set that are not granted yet (empty when all are). */
    suspend fun checkPendingTypes(permissions: Set<String>): Set<String> {
        val granted = getHealthConnectClient().permissionController.getGrantedPermissions()
        // Keeps only the requested strings missing from the granted set; duplicates collapse in
        // toSet.
        return permissions.filterNot { it in granted }.toSet()
    }

    /** A new changes token for the record class of the type, as saveChangesTokens asks for it. */
    suspend fun getChangesToken(healthConnectFor: RecordType): String {
        // The same type-to-class mapping saveChangesTokens uses, but the token is returned and not
        // stored.
        val recordClass = when (healthConnectFor) {
            RecordType.NUTRITION_TYPE -> NutritionRecord::class
            RecordType.WATER_TYPE -> HydrationRecord::class
            RecordType.WEIGHT_TYPE -> WeightRecord::class
        }
        return getHealthConnectClient().getChangesToken(ChangesTokenRequest(setOf(recordClass)))
    }

    @Composable
    fun getHealthConnectModel(): HealthConnectModel {
        // viewModel scopes the instance to the current ViewModelStoreOwner, so repeated calls in
        // the same owner return the same model; the factory is only used when the model is first
        // created.
        return viewModel<HealthConnectModel>(
            factory = HealthConnectViewModelFactory(this)
        )
    }

    /** [getHealthConnectModel] as compiled code calls it, with its composer. */
    @Suppress("UNCHECKED_CAST")
    fun rememberHealthConnectModel(composer: androidx.compose.runtime.Composer): HealthConnectModel =
        ((@Composable { getHealthConnectModel() }) as (androidx.compose.runtime.Composer, Int) -> HealthConnectModel)(composer, 0)

    //Insert Standard Entry
    suspend fun insertCaloryLog(startTime: ZonedDateTime, endTime: ZonedDateTime, caloryLog: CaloryLog, recordType: RecordType): String {
        try {
            // For WEIGHT_TYPE neither branch runs, so the list stays empty and the method ends
            // with "".
            var recordsList = listOf<Record>()
            if (recordType == RecordType.NUTRITION_TYPE) {
                recordsList = listOf<Record>(CaloryLog.getNutritionObj(
                    caloryLog,
                    startTime,
                    endTime,
                ))
            } else if (recordType == RecordType.WATER_TYPE) {
                recordsList = listOf<Record>(CaloryLog.getWaterObj(
                    caloryLog,
                    startTime,
                    endTime,
                ))
            }

            // One record is sent, so the first id in the response is the id of that record.
            val response = getHealthConnectClient().insertRecords(recordsList)
            Log.d("Calory: HealthConnect", "Insert END: " + caloryLog.uniqueId ?: "")
            //Store return Ids
            if (response.recordIdsList.isNotEmpty()) {
                return  response.recordIdsList[0]
            }
            // "" is also the result on any exception, so an empty id means the record was not
            // stored or its id is unknown.
            return ""
        } catch (caught: Exception) {
           return ""
        }
    }

    /** Inserts a water entry as a hydration record with the one-second span that synced logs get; its record id, or "". */
    suspend fun insertHydrationLog(startTime: ZonedDateTime, caloryLog: CaloryLog): String =
        insertCaloryLog(startTime, startTime.plusSeconds(1), caloryLog, RecordType.WATER_TYPE)

    /** Every record of the class in the range, newest first, all pages read. */
    suspend fun <T : Record> readRecords(recordType: KClass<T>, timeRangeFilter: TimeRangeFilter): List<T> {
        // Collects pages until the response carries no page token, so the whole range is held in
        // memory at once and nothing here filters by origin.
        val records = ArrayList<T>()
        var pageToken: String? = null
        do {
            // The first request has a null page token; each later one passes the token from the
            // previous response, keeping the same filter and descending order.
            val request = ReadRecordsRequest(recordType, timeRangeFilter, ascendingOrder = false, pageToken = pageToken)
            val response = getHealthConnectClient().readRecords(request)
            records.addAll(response.records)
            pageToken = response.pageToken
        } while (pageToken != null)
        return records
    }

    //Insert Standard Entry
    suspend fun insertWeightLog(startTime: ZonedDateTime, weightLog: WeightLog): String {
        // Built outside the try, so an exception from getWeightObj reaches the caller, while
        // insert failures return "".
        val recordsList = listOf<Record>(WeightLog.getWeightObj(weightLog, startTime))
        try {
            val response = getHealthConnectClient().insertRecords(recordsList)
            Log.d("Calory: HealthConnect", "Insert END: " + weightLog.uniqueId ?: "")
            //Store return Ids
            if (response.recordIdsList.isNotEmpty()) {
                return  response.recordIdsList[0]
            }
            return ""
        } catch (caught: Exception) {
            return ""
        }
    }

    //Read reocrds from Health Connect
    suspend fun readHydrationRecords(startTime: Instant, endTime: Instant, pageToken: String): Pair<List<HydrationRecord>, String> {
        // Reads a single page; the caller passes "" for the first page and then each returned
        // token until "" comes back.
        var result: List<HydrationRecord>
        try {
            val request = if (pageToken.isEmpty()) {
                ReadRecordsRequest(
                    recordType = HydrationRecord::class,
                    timeRangeFilter = TimeRangeFilter.between(startTime, endTime),
                    ascendingOrder = false
                )
            } else {
                ReadRecordsRequest(
                    recordType = HydrationRecord::class, timeRangeFilter =
                    TimeRangeFilter.between(
                        startTime,
                        endTime
                    )
                    , ascendingOrder = false, pageToken = pageToken
                )
            }
            val response = getHealthConnectClient().readRecords(request)
            result = response.records
            // A null token on the last page becomes "", which matches the empty input that starts
            // a fresh read.
            val nextPageToken: String = response.pageToken.orEmpty()

            //Filter entries added through calory
            if (result.isNotEmpty()) {
                // The filter runs after paging, so a page can come back empty while its token is
                // still non-empty; callers must keep going until the token is "".
                result = result.filter { record ->
                record.metadata.dataOrigin.packageName != "com.ralvotia.calory"
                }
            }
            return Pair(ArrayList(result), nextPageToken)

        } catch (caught: Exception) {
        }
        // On failure the result looks the same as an empty last page, which ends a caller's paging
        // loop.
        return Pair(ArrayList<HydrationRecord>(), "")
    }

    //Read reocrds from Health Connect
    suspend fun readNutritionRecords(startTime: Instant, endTime: Instant, pageToken: String): Pair<List<NutritionRecord>, String> {
        // Same one-page contract as readHydrationRecords, newest first.
        var result: List<NutritionRecord>
        try {
            val request = if (pageToken.isEmpty()) {
                ReadRecordsRequest(
                    recordType = NutritionRecord::class,
                    timeRangeFilter = TimeRangeFilter.between(startTime, endTime),
                    ascendingOrder = false
                )
            } else {
                ReadRecordsRequest(
                    recordType = NutritionRecord::class, timeRangeFilter =
                    TimeRangeFilter.between(
                        startTime,
                        endTime
                    )
                    , ascendingOrder = false, pageToken = pageToken
                )
            }
            val response = getHealthConnectClient().readRecords(request)
            result = response.records
            val nextPageToken: String = response.pageToken.orEmpty()

            //Filter entries added through calory
            if (result.isNotEmpty()) {
                // Drops records the app wrote itself, so reading back its own inserts does not
                // create duplicate local logs.
                result = result.filter { record ->
                    record.metadata.dataOrigin.packageName != "com.ralvotia.calory"
                }
            }

            return Pair(ArrayList(result), nextPageToken)

        } catch (caught: Exception) {
        }
        // Failure and end of data are reported the same way: empty list, empty token.
        return Pair(ArrayList<NutritionRecord>(), "")
    }

    //Read reocrds from Health Connect
    suspend fun readWeightRecords(startTime: Instant, endTime: Instant, pageToken: String): Pair<List<WeightRecord>, String> {
        // Unlike the hydration and nutrition reads, weight pages come oldest first.
        var result: List<WeightRecord>
        try {
            val request = if (pageToken.isEmpty()) {
                ReadRecordsRequest(
                    recordType = WeightRecord::class,
                    timeRangeFilter = TimeRangeFilter.between(startTime, endTime),
                    ascendingOrder = true
                )
            } else {
                // The page token must come from a request with the same range and ascending order,
                // so callers must not change those between pages.
                ReadRecordsRequest(
                    recordType = WeightRecord::class, timeRangeFilter =
                    TimeRangeFilter.between(
                        startTime,
                        endTime
                    )
                    , ascendingOrder = true, pageToken = pageToken
                )
            }
            val response = getHealthConnectClient().readRecords(request)
            result = response.records
            val nextPageToken: String = response.pageToken.orEmpty()

            //Filter entries added through calory
            if (result.isNotEmpty()) {
                result = result.filter { record ->
                record.metadata.dataOrigin.packageName != "com.ralvotia.calory"
                }
            }

            // The next page token is returned even when filtering removed every record on this
            // page.
            return Pair(ArrayList(result), nextPageToken)

        } catch (caught: Exception) {
        }
        return Pair(ArrayList<WeightRecord>(), "")
    }

    //Update Calory Log
    suspend fun updateCaloryLog(startTime: ZonedDateTime, endTime: ZonedDateTime, entryLog: CaloryLog) {
        // A caloryType other than 1 or 3 leaves the list empty and still calls updateRecords with
        // it.
        var recordsList = listOf<Record>()
        // Calory type 1 is food, 3 is water
        if (entryLog.caloryType == 1) {
            // isUpdate = true is passed here, while insertCaloryLog builds the same objects
            // without it.
            recordsList = listOf<Record>(
            CaloryLog.getNutritionObj(
                entryLog,
                startTime,
                endTime,
                isUpdate = true
            )
        )
        } else if (entryLog.caloryType == 3) {
            recordsList = listOf<Record>(
            CaloryLog.getWaterObj(
                entryLog,
                startTime,
                endTime,
                isUpdate = true
            )
        )
        }
        // The record list is built before the try, so only the updateRecords call is inside it,
        // and its errors are rethrown to the caller.
        try {
            //Update
            getHealthConnectClient().updateRecords(recordsList)
        } catch (caught: Exception) {
            throw caught
        }
    }

    //Update Weight Log
    suspend fun updateWeightLog(startTime: ZonedDateTime, weightLog: WeightLog) {
        try {
            // Errors from building the record and from the update both reach the caller.
            val recordsList = listOf<Record>(WeightLog.getWeightObj(weightLog, startTime, isUpdate = true))
            //Update
            getHealthConnectClient().updateRecords(recordsList)
        } catch (caught: Exception) {
            throw caught
        }
    }

    companion object {
        //Get days difference of token update
        fun daysSinceLastTokenUpdate(appObject: CaloryApplication): Int {
            // The stored date must have this exact pattern, or LocalDateTime.parse throws and
            // getChanges returns null.
            val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
            var dateTimeStr: String = appObject.prefs!!.getString("lastUpdatedHealthTokenDate", "").toString()
            // When no date is stored, the current time is used, so the result is 0 days; this only
            // parses if CaloryUtils.formatDate writes the same pattern.
            if (dateTimeStr.isEmpty()) {
                dateTimeStr = CaloryUtils.formatDate(Date())
            }
            val lastUpdateDate = LocalDateTime.parse(dateTimeStr, formatter)
            val todayDateTime = LocalDateTime.now()

            // Example: a stored date of 2020-01-01 10:00:00 read on 2020-01-29 09:00:00 gives 27
            // days 23 hours, which is 27 after truncation, so getChanges still reads changes.
            val daysDifference: Long = Duration.between(lastUpdateDate, todayDateTime).toDays()
            return daysDifference.toInt()
        }
    }
}

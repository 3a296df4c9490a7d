/*
 * Reads one page of Health Connect records of a single type between two local date-times and posts
 * it to the listener on the main thread. It first makes sure a stored token exists for that type,
 * then parses the dates, converts them to instants in the system zone and calls the matching read
 * method with the caller's page token. Only the list for the chosen type is filled; the other two
 * stay empty. Any failure before posting goes through FetchDataLaunchBlock, which delivers an
 * empty page with a blank token instead. Both paths cast the listener to HealthConnectSyncManager.
 */
package com.ralvotia.calory.model.healthConnect

import androidx.health.connect.client.records.HydrationRecord
import androidx.health.connect.client.records.NutritionRecord
import androidx.health.connect.client.records.WeightRecord
import app.healthconnect.HealthConnectSyncManager
import app.healthconnect.RecordType
import app.healthconnect.SyncCallback
import com.ralvotia.calory.utils.CaloryApplication
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

suspend fun HealthConnectModel.fetchDataLaunchBlock(processType: RecordType, appData: CaloryApplication, startDateString: String, endDateString: String, pageToken: String, scope: CoroutineScope, listner: SyncCallback) {
    // All three lists start empty, so processServerPage gets non-null lists even though only one
    // branch fills one of them.
    var hydrationList: List<HydrationRecord> = ArrayList()
    var nutritionList: List<NutritionRecord> = ArrayList()
    var weightList: List<WeightRecord> = ArrayList()
    // Stays blank unless a read returns a token for the following page.
    var nextPageToken: String = ""
    try {
        // Each record type has its own preference key, and an empty stored value triggers
        // generateHealthToken before any read.
        if (appData.getStringPref(
                when (processType) {
                    RecordType.WATER_TYPE -> HealthConnectModel.waterTokenKey
                    RecordType.NUTRITION_TYPE -> HealthConnectModel.nutritionTokenKey
                    RecordType.WEIGHT_TYPE -> HealthConnectModel.weightTokenKey
                }
            ).isEmpty()) {

            generateHealthToken(appData, processType)
        }

        // Both date strings must match this pattern exactly. A mismatch throws, which hands the
        // listener an empty page.
        val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
        val startDateTime = LocalDateTime.parse(startDateString, formatter)
        val endDateTime = LocalDateTime.parse(endDateString, formatter)

        // Local times are read in the device's default zone: in a zone at UTC+2, 08:00:00 local
        // becomes 06:00:00 UTC.
        val startZonedDateTime = ZonedDateTime.of(startDateTime, ZoneId.systemDefault())
        val endZonedDateTime = ZonedDateTime.of(endDateTime, ZoneId.systemDefault())

        // Each branch stores the returned pair, with first as the records and second as the next
        // page token.
        when (processType) {
            RecordType.WATER_TYPE -> {
                // Fetch hydration records
                val hydrationResult = healthConnectManager.readHydrationRecords(
                    startZonedDateTime.toInstant(), endZonedDateTime.toInstant(), pageToken
                )
                hydrationList = hydrationResult.first
                nextPageToken = hydrationResult.second
            }

            RecordType.NUTRITION_TYPE -> {
                // Fetch nutrition records
                val nutritionResult = healthConnectManager.readNutritionRecords(
                    startZonedDateTime.toInstant(), endZonedDateTime.toInstant(), pageToken
                )
                nutritionList = nutritionResult.first
                nextPageToken = nutritionResult.second
            }

            RecordType.WEIGHT_TYPE -> {
                // Fetch weight records
                val weightResult = healthConnectManager.readWeightRecords(
                    startZonedDateTime.toInstant(), endZonedDateTime.toInstant(), pageToken
                )
                weightList = weightResult.first
                nextPageToken = weightResult.second
            }
        }
    } catch (e: Exception) {
        // Any read or parse failure hands the listener an empty page and returns here.
        FetchDataLaunchBlock(scope, listner, processType).execute()
        // Returning skips the normal post, so each call launches only one delivery to the
        // listener.
        return
    }

    // Post the processed data back to the UI thread
    try {
        // launch returns at once, so an exception thrown inside processServerPage goes to the
        // scope's handling, not to this catch.
        scope.launch(Dispatchers.Main) {
            (listner as HealthConnectSyncManager).processServerPage(
                hydrationList,
                nutritionList,
                weightList,
                nextPageToken,
                processType
            )
        }
    } catch (e: Exception) {

    }
}

/**
 * Holds what is needed to send an empty page for one record type, used as the fallback when a read
 * or parse fails.
 */
internal class FetchDataLaunchBlock(
    val scope: CoroutineScope,
    val listner: SyncCallback,
    val processType: RecordType
) {

    // ① Launching coroutine with Main dispatcher
    fun execute() {
        // Runs on Main, so the empty page reaches the listener on the main thread and is cancelled
        // along with scope.
        scope.launch(Dispatchers.Main) {
            (listner as HealthConnectSyncManager).processServerPage(ArrayList<Any>(), ArrayList<Any>(), ArrayList<Any>(), "", processType)
        }
    }
}

/*
 * Pulls one record type's pending Health Connect changes with a stored change token and applies
 * them to local storage. execute picks the token preference key for the type, creates a token
 * first when none is stored, then reads changes through the model's healthConnectManager. Upserts
 * that came from other apps go to the model's process methods, and deleted record ids are marked
 * through CaloryLogDb or AppStore. The next token is then saved. Finally the listener is told
 * whether anything was applied, through the flag it receives for fetching further data.
 */
package com.ralvotia.calory.model.healthConnect

import androidx.health.connect.client.changes.DeletionChange
import androidx.health.connect.client.changes.UpsertionChange
import androidx.health.connect.client.records.HydrationRecord
import androidx.health.connect.client.records.NutritionRecord
import androidx.health.connect.client.records.WeightRecord
import androidx.health.connect.client.response.ChangesResponse
import app.data.CaloryLogDb
import app.calory.util.AppStore
import app.healthconnect.HealthConnectSyncManager
import app.healthconnect.RecordType
import app.healthconnect.SyncCallback
import com.ralvotia.calory.utils.CaloryApplication

/**
 * Holds the record type to sync and the application used for preferences and token storage. It
 * also holds the model that owns the Health Connect manager and the record processing, and the
 * callback, which execute casts to HealthConnectSyncManager before notifying it.
 */
internal class FetchChangesBlock(
    val syncProcessType: RecordType,
    val appData: CaloryApplication,
    val model: HealthConnectModel,
    val listner: SyncCallback
) {

    /**
     * ① Fetch changes from HealthConnect
     * ② Process nutrition/hydration/weight changes
     * ③ Save DB updates
     * ④ Generate new tokens
     * ⑤ Update healthconnect log list and deleted logs
     * ⑥ Notify listener
     */
    suspend fun execute() {

        // Becomes true only when at least one foreign upsert was processed or at least one
        // deletion id was marked. An expired token or a null response sets it back to false.
        var isNeedToFetchFurtherData = false

        // Any exception thrown after the fetch step, including one from the listener cast or call,
        // is caught here and ends execute without any further work.
        try {

            // Because this when is used as a value, it must cover every RecordType, so each type
            // maps to exactly one token key.
            val fetchToken = when (syncProcessType) {
                RecordType.NUTRITION_TYPE -> HealthConnectModel.nutritionTokenKey
                RecordType.WATER_TYPE -> HealthConnectModel.waterTokenKey
                RecordType.WEIGHT_TYPE -> HealthConnectModel.weightTokenKey
            }

            // Stays null if getChanges returns null, and the run branch below handles that case by
            // regenerating the token.
            var changeResponse: ChangesResponse? = null

            // ① Get change token
            try {
                // An empty stored token means there is no starting point yet, so one is generated
                // before changes are requested.
                if (appData.getStringPref(fetchToken).isEmpty()) {
                    model.generateHealthToken(appData, syncProcessType)
                }

                changeResponse = model.healthConnectManager.getChanges(appData, syncProcessType)
            } catch (e: Exception) {
                // Returning here skips every later step, so neither the token nor the listener is
                // touched when generation or the fetch throws.
                return
            }

            // ② Process changes
            changeResponse?.let { response ->

                val filterNutritionChangeLst = ArrayList<NutritionRecord>()
                val filterHydrationChangeLst = ArrayList<HydrationRecord>()
                val filterWeightChangeLst = ArrayList<WeightRecord>()

                // Hydration deletions are also collected into deleteNutritionLst, so they are
                // marked through CaloryLogDb together with nutrition deletions. Only weight
                // deletions get a list of their own.
                val deleteNutritionLst = ArrayList<String>()
                val deleteWeightLst = ArrayList<String>()

                // A valid token lets the changes be applied and the token advanced. An expired one
                // skips all changes and only regenerates a token.
                if (!response.changesTokenExpired) {

                    // With no changes, all processing is skipped but the next token is still
                    // saved.
                    if (response.changes.isNotEmpty()) {

                        // ③ Filter changes by type
                        when (syncProcessType) {

                            RecordType.NUTRITION_TYPE -> {
                                // Each change is either an upsert carrying a full record or a
                                // deletion carrying only a record id. Upserts of other record
                                // classes are ignored.
                                response.changes.forEach { change ->
                                    if (change is UpsertionChange) {
                                        if (change.record is NutritionRecord) {
                                            val item = change.record as NutritionRecord
                                            // An upsert is kept only when its origin package is
                                            // not the app's own package.
                                            if (!item.metadata.dataOrigin.packageName.equals("com.ralvotia.calory", false))
                                                filterNutritionChangeLst.add(item)
                                        }
                                    } else if (change is DeletionChange) {
                                        // Deletions are not filtered by origin, because a
                                        // DeletionChange exposes only the id.
                                        deleteNutritionLst.add(change.recordId)
                                    }
                                }

                                // Example: three nutrition upserts, one of them from this app,
                                // leave a list of two, which is processed and sets the flag.
                                if (filterNutritionChangeLst.size > 0) {
                                    model.processNutritionInsertOrUpdate(filterNutritionChangeLst, appData)
                                    isNeedToFetchFurtherData = true
                                }
                            }

                            RecordType.WATER_TYPE -> {
                                // Same origin filtering as the nutrition branch, applied to
                                // hydration records.
                                response.changes.forEach { change ->
                                    if (change is UpsertionChange) {
                                        if (change.record is HydrationRecord) {
                                            val item = change.record as HydrationRecord
                                            if (!item.metadata.dataOrigin.packageName.equals("com.ralvotia.calory", false))
                                                filterHydrationChangeLst.add(item)
                                        }
                                    } else if (change is DeletionChange) {
                                        deleteNutritionLst.add(change.recordId)
                                    }
                                }

                                if (filterHydrationChangeLst.size > 0) {
                                    model.processHydrationInsertOrUpdate(filterHydrationChangeLst, appData)
                                    isNeedToFetchFurtherData = true
                                }
                            }

                            RecordType.WEIGHT_TYPE -> {
                                response.changes.forEach { change ->
                                    if (change is UpsertionChange) {
                                        if (change.record is WeightRecord) {
                                            val item = change.record as WeightRecord
                                            if (!item.metadata.dataOrigin.packageName.equals("com.ralvotia.calory", false))
                                                filterWeightChangeLst.add(item)
                                        }
                                    } else if (change is DeletionChange) {
                                        // Weight deletion ids are handled inside this branch by
                                        // AppStore rather than by the shared CaloryLogDb step
                                        // below.
                                        deleteWeightLst.add(change.recordId)
                                    }
                                }

                                if (filterWeightChangeLst.size > 0) {
                                    model.processWeightInsertOrUpdate(filterWeightChangeLst, appData)
                                    isNeedToFetchFurtherData = true
                                }

                                if (deleteWeightLst.size > 0) {
                                    AppStore.markWeightLogsSynced(deleteWeightLst)
                                    isNeedToFetchFurtherData = true
                                }
                            }
                        }

                        // ④ Delete logs
                        if (deleteNutritionLst.size > 0) {
                            // Runs after the when for every type, but the list only has entries
                            // for nutrition or water syncs.
                            CaloryLogDb.markLogsSynced(deleteNutritionLst)
                            isNeedToFetchFurtherData = true
                        }

                    }

                    // ⑤ Save new token
                    appData.saveToken(fetchToken, response.nextChangesToken)

                } else {

                    // Token expired
                    model.generateHealthToken(appData, syncProcessType)

                    // The token was replaced rather than advanced and no changes were applied, so
                    // nothing further is requested.
                    isNeedToFetchFurtherData = false
                }

            } ?: run {

                // No response
                model.generateHealthToken(appData, syncProcessType)

                // A null response also regenerates the token and reports that nothing was applied.
                isNeedToFetchFurtherData = false
            }

            // ⑥ Notify listener
            (listner as HealthConnectSyncManager).onChangesFetched(
                changeResponse,
                isNeedToFetchFurtherData,
                syncProcessType,
                true
            )

        } catch (e: Exception) {
        }
    }
}

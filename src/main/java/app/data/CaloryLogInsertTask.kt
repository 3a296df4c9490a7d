/*
 * Turns one CaloryLog into a database row and starts the follow-up sync for it. It copies every
 * log field into the caller's ContentValues under the column names from the CaloryDatabaseHelper,
 * converting boolean flags to 1 or 0. It inserts the row into the log food table and broadcasts a
 * home change. It then runs CalorySyncAction on the same scope, passing its sync, Health Connect
 * and tracking flags through unchanged. The ContentValues object is owned by the caller and filled
 * in place, so any key the caller put beforehand that this code does not overwrite also reaches
 * the insert.
 */
package app.data

import concurrency.CoroutineUtils
import app.error.AsyncScope
import android.content.ContentValues
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.billing.AppConstants
import android.database.sqlite.SQLiteDatabase
import app.ui.log.CalorySyncAction
import com.ralvotia.calory.model.caloryLog.CaloryLog
import com.ralvotia.calory.utils.CaloryApplication

/**
 * All fields are fixed at construction. The database may be null when the task is built but must
 * be set by the time it runs.
 */
class CaloryLogInsertTask(
    val values: ContentValues,
    val columns: CaloryDatabaseHelper,
    val log: CaloryLog,
    val withHealthConnect: Boolean,
    val database: SQLiteDatabase?,
    val isSyncing: Boolean,
    val trackingEnabled: Boolean,
    val application: CaloryApplication
) : Function1<AsyncScope, Unit> {
    /**
     * The order is fixed: fill values, insert, broadcast, then schedule the sync. The sync is
     * therefore only queued after the insert call has returned.
     */
    override fun invoke(it: AsyncScope) {
        // Each put overwrites any earlier value under the same column name, so the log's value
        // wins over anything the caller pre-filled.
        values.put(columns.logCaloryType, log.caloryType)
        values.put(columns.logClient, log.client)
        values.put(columns.logColorName, log.color_name)
        values.put(columns.logDtMonth, log.dtMonth)
        values.put(columns.logDtString, log.dtString)
        values.put(columns.logFieldCaffeine, log.field_caffeine)
        values.put(columns.logFieldCalcium, log.field_calcium)
        values.put(columns.logFieldCarbs, log.field_carbs)
        values.put(columns.logFieldCholesterol, log.field_cholesterol)
        values.put(columns.logFieldEnergy, log.field_energy)
        values.put(columns.logFieldFat, log.field_fat)
        // Long column names are split over lines only for width; these behave like every other
        // put.
        values.put(
            columns.logFieldFattyAcidsMonounsaturated, log.field_fatty_acids_monounsaturated
        )
        values.put(
            columns.logFieldFattyAcidsPolyunsaturated, log.field_fatty_acids_polyunsaturated
        )
        values.put(columns.logFieldFattyAcidsSaturated, log.field_fatty_acids_saturated)
        values.put(columns.logFieldFattyAcidsTotalTrans, log.field_fatty_acids_total_trans)

        values.put(columns.logFieldFibre, log.field_fibre)
        values.put(columns.logFieldFolate, log.field_folate)
        values.put(columns.logFieldIron, log.field_iron)
        values.put(columns.logFieldMagnesium, log.field_magnesium)
        values.put(columns.logFieldNiacin, log.field_niacin)
        values.put(columns.logFieldPhosphorus, log.field_phosphorus)

        values.put(columns.logFieldPotassium, log.field_potassium)
        values.put(columns.logFieldProtein, log.field_protein)
        values.put(columns.logFieldRiboflavin, log.field_riboflavin)
        values.put(columns.logFieldSodium, log.field_sodium)
        values.put(columns.logFieldSugar, log.field_sugar)
        values.put(columns.logFieldAddedSugars, log.field_added_sugars)
        values.put(columns.logFieldThiamin, log.field_thiamin)
        values.put(columns.logFieldVitaminE, log.field_vitamin_E)
        values.put(columns.logFieldVitaminA, log.field_vitaminA)
        values.put(columns.logFieldVitaminAIu, log.field_vitaminA_IU)
        values.put(columns.logFieldVitaminB6, log.field_vitaminB6)
        values.put(columns.logFieldVitaminB12, log.field_vitaminB12)

        values.put(columns.logFieldVitaminC, log.field_vitaminC)
        values.put(columns.logFieldVitaminD, log.field_vitaminD)
        values.put(columns.logFieldVitaminDD2Plus, log.field_vitaminD_D2_plus_D3)
        values.put(columns.logFieldVitaminK, log.field_vitaminK)
        values.put(columns.logFieldWater, log.field_water)
        values.put(columns.logFieldZinc, log.field_zinc)
        // Food, icon and type describe what was eaten; the goal values that follow record the
        // goals stored with the log.
        values.put(columns.logFoodNameValue, log.food_name)
        values.put(columns.logIconName, log.iconName)
        values.put(columns.logFoodTypeValue, log.foodType)
        values.put(columns.logGoalValue, log.goalValue)

        values.put(columns.logGoalValueCaffeine, log.goalValueCaffeine)
        values.put(columns.logGoalValueCarbs, log.goalValueCarbs)
        values.put(columns.logGoalValueCholesterol, log.goalValueCholesterol)
        values.put(columns.logGoalValueFat, log.goalValueFat)
        values.put(columns.logGoalValueFiber, log.goalValueFiber)
        values.put(columns.logGoalValueIron, log.goalValueIron)
        values.put(columns.logGoalValueNetCarbs, log.goalValueNetCarbs)

        values.put(columns.logGoalValuePotassium, log.goalValuePotassium)
        values.put(columns.logGoalValueProteins, log.goalValueProteins)
        values.put(columns.logGoalValueSodium, log.goalValueSodium)
        values.put(columns.logGoalValueSugar, log.goalValueSugar)
        values.put(columns.logGoalValueVitaminC, log.goalValueVitaminC)
        values.put(columns.logGoalValueVitaminD, log.goalValueVitaminD)
        values.put(columns.logGoalValueWater, log.goalValueWater)

        values.put(columns.logGoalValueCalcium, log.goalValueCalcium)
        // This health UUID column is separate from the Health Connect UUID, which is only written
        // further down when withHealthConnect is set.
        values.put(columns.logHealthUuid, log.healthUUID)
        // The log's own last-updated date is stored as given and not replaced with the current
        // time.
        values.put(columns.logLastUpdatedDate, log.lastUpdatedDate)

        values.put(columns.logMealCategory, log.mealCategory)
        values.put(columns.logNdbno, log.ndbno)
        values.put(columns.logNixItemId, log.nix_item_id)
        values.put(columns.logNote, log.note)
        values.put(columns.logPlateUniqueId, log.plate_uniqueId)
        values.put(columns.logPlateFoodUniqueId, log.plateFoodUniqueId)

        values.put(columns.logPlateName, log.plateName)
        values.put(columns.logRecordId, log.record_id)
        values.put(columns.logRecordName, log.record_name)
        values.put(columns.logServingSize, log.servingSize)
        values.put(columns.logServingSizeEqv, log.servingSize_eqv)
        values.put(columns.logServingSizeEunit, log.servingSize_eunit)

        values.put(columns.logServingSizeQty, log.servingSize_qty)
        values.put(columns.logSource, log.source)
        values.put(columns.logTimestamp, log.timestamp)
        values.put(columns.logUsedQuantity, log.usedQuantity)
        // Flags are stored as 1/0
        values.put(columns.logIsArchived, if (log.isArchived) 1 else 0)

        // Each boolean maps the same way, so true is stored as 1 and false as 0.
        values.put(columns.logIsSummary, if (log.isSummary) 1 else 0)
        values.put(columns.logIsBurnedCalorie, if (log.isBurnedCalorie) 1 else 0)
        values.put(columns.logHealthKitSync, if (log.healthKitSync) 1 else 0)
        values.put(columns.logIsCloudKitSync, if (log.isCloudKitSync) 1 else 0)
        values.put(columns.logIsCloudKitUpdate, if (log.isCloudKitUpdate) 1 else 0)
        // When false, the three Health Connect columns are left out of this insert. They then take
        // the table's defaults or whatever the caller already put under those keys.
        if (withHealthConnect) {
            values.put(columns.healthConnectUuid, log.healthConnectUUID)
            values.put(columns.healthConnectDataOrigin, log.healthConnectDataOrigin)
            // Stored directly rather than through the 1/0 mapping used for the flags above.
            values.put(columns.isHealthConnectSync, log.isHealthConnectSync)
        }
        // uniqueId is the key the delete task later uses to find this row for archiving.
        values.put(columns.logUniqueId, log.uniqueId)
        // A null database throws NullPointerException here, so neither the broadcast nor the sync
        // happens.
        database!!.insert(columns.logFoodTable, null, values)
        // The row is in: the open home reads the day again (a sheet's own refresh may have come before it).
        LocalBroadcastManager.getInstance(application).sendBroadcast(Intent(AppConstants.homeChangeAction))
        // The same scope is reused, so the sync runs under the caller's scope rather than a new
        // one.
        CoroutineUtils.runInScope(
            it, CalorySyncAction(
                isSyncing, withHealthConnect, trackingEnabled, application, log, 2
            )
        )
    }
}

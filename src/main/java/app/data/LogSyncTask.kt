/*
 * Turns rows of DataMaps, plates, calory logs or unique ids into database work, choosing the path
 * by the integer mode given at construction. The scope passed to invoke must match the mode: modes
 * 2 and 3 cast it to RecentLogRepository and mode 0 to PlateDao, while modes 1, 4, 5 and the
 * default cast it to AsyncScope to start the next task. Modes can chain: mode 4 resolves unique
 * ids into calory logs and starts a mode 3 task, which folds them into the recent-log table. Mode
 * 5 and the default split incoming entities by unique id and last-updated date and pass the new
 * and newer lists to SyncAction.
 */
package app.data

import android.content.ContentValues
import android.os.Handler
import android.os.Looper
import app.error.AsyncScope
import com.ralvotia.calory.model.caloryLog.CaloryLog
import com.ralvotia.calory.model.fasting.FastingLogDataModel
import com.ralvotia.calory.model.plate.Plate
import com.ralvotia.calory.utils.CaloryApplication
import app.billing.AnalyticsTracker
import app.billing.MacroUtils
import concurrency.CoroutineUtils
import app.sync.SyncAction
import kotlin.jvm.functions.Function1
import com.google.android.gms.wearable.DataMap as CursorRow
import app.calory.tasks.DefaultDataSetup
import ui.shape.AppDispatchers
import unnamed.MacroType
import app.calory.util.AppStore
import app.calory.util.CaloryUtils
import java.util.ArrayList
import java.util.Calendar

/**
 * Mode-dispatched task over plates, calory logs, fasting logs and recent logs.
 *
 * Cursor rows are turned into typed entities and split into new ones and ones
 * newer than the stored copy before being handed to [SyncAction].
 */
@Suppress("UNCHECKED_CAST")
internal class LogSyncTask(
    private val application: CaloryApplication,
    private val cursorRows: ArrayList<*>,
    private val mode: Int,
) : Function1<Any?, Unit> {

    /**
     * Secondary constructor with the list first; it only reorders the arguments and delegates to
     * the primary one. Mode 4 uses it when it builds its mode 3 follow-up task.
     */
    constructor(
        cursorRows: ArrayList<*>,
        application: CaloryApplication,
        mode: Int,
    ) : this(application, cursorRows, mode)

    /**
     * Runs one branch per mode; any mode other than 0 to 5 falls into the calory-log branch. The
     * casts on scope and on cursorRows are unchecked until use, so a caller passing the wrong
     * scope type or element type for a mode gets a ClassCastException.
     */
    override fun invoke(scope: Any?) {
        when (mode) {
            // Modes 2 and 3 share updateRecentLogs, which checks mode again to choose between
            // deferring and doing the work now.
            2 -> {
                // Mode 2: post a DataLoadTask (mode 2) to the main thread
                scope as RecentLogRepository
                this.updateRecentLogs()
            }
            3 -> {
                // Mode 3: update the recent logs from the calory logs
                scope as RecentLogRepository
                this.updateRecentLogs()
            }
            0 -> {
                // Mode 0: post a DataLoadTask (mode 1) to the main thread
                scope as PlateDao
                // The rows go unchanged into a DataLoadTask with mode 1, run on the main looper
                // after a 200 ms delay; nothing else happens in this call.
                Handler(Looper.getMainLooper())
                    .postDelayed(
                        DataLoadTask(
                            this.cursorRows as ArrayList<Any?>,
                            this.application,
                            1
                        ),
                        200L
                    )
            }
            1 -> {
                // Mode 1: store the plates' new sort order
                val writableDatabase = this.application.dbManager.writableDatabase
                // The column and table names used below are read from this helper, so they must
                // match the schema it defines.
                val dbm = this.application.dbManager
                // All sort-order updates commit together; if any update throws,
                // setTransactionSuccessful is skipped and endTransaction rolls every row back.
                writableDatabase.beginTransaction()
                try {
                    val values = ContentValues()
                    // The sort order is the list position; the add-menu entry is skipped but still counted.
                    (this.cursorRows as ArrayList<Plate>).forEachIndexed { index, plate ->
                        if (!plate.isAddMenu) {
                            // One ContentValues is reused for every plate; each put replaces the
                            // previous plate's value, so each update writes exactly these three
                            // columns.
                            values.put(dbm.plateIsCloudKitUpdate, 1)
                            values.put(dbm.plateLastUpdatedDate, CaloryUtils.getCurrentDateString())
                            // For example, rows [A, add-menu, B] give A sort order 0 and B sort
                            // order 2; the gap at 1 is left as is.
                            values.put(dbm.plateSortOrder, index)
                            writableDatabase.update(
                                dbm.plateTable,
                                values,
                                "${dbm.plateUniqueId} = ?",
                                arrayOf(plate.uniqueId)
                            )
                        }
                    }
                    writableDatabase.setTransactionSuccessful()
                } finally {
                    writableDatabase.endTransaction()
                }
                // Starts DefaultDataSetup with mode 5 only after the transaction has ended; an
                // exception from the update loop propagates and skips this step.
                CoroutineUtils.runInScope(
                    scope as AsyncScope,
                    DefaultDataSetup(5, this.application)
                )
            }
            4 -> {
                // Mode 4: fetch the calory logs by unique id, then update the recent logs
                val resolved = ArrayList<Any?>()
                // Here cursorRows holds unique-id strings, not DataMaps; each is looked up on its
                // own and added in the same order.
                for (i in this.cursorRows as ArrayList<String>) {
                    val log = CaloryLogDb.getLogByUniqueId(i, this.application)
                    resolved.add(log)
                }
                // The resolved logs go to a new task in mode 3, so the recent-log update runs as a
                // separate task in this scope, not inline.
                CoroutineUtils.runInScope(
                    scope as AsyncScope,
                    LogSyncTask(
                        resolved,
                        this.application,
                        3
                    )
                )
            }
            5 -> {
                // Mode 5: fasting logs from cursor rows, split into new and updated ones
                val fastingLogs = ArrayList<FastingLogDataModel>()
                val dbm = this.application.dbManager
                val rows = this.cursorRows as ArrayList<CursorRow>
                for (row in rows) {
                    val fastingLog = FastingLogDataModel()
                    // An empty end time means an open fast and is stored as null; the string
                    // getter returns an empty string for a missing key, so an absent key also
                    // gives null. The other dates are parsed without this check.
                    fastingLog.endTime = if (row.string(dbm.planEndTime).isEmpty()) {
                        null
                    } else {
                        CaloryUtils.parseDate(
                            row.string(dbm.planEndTime),
                            "yyyy-MM-dd HH:mm:ss"
                        )
                    }
                    fastingLog.fastDuration = row.double(dbm.planFastDuration)
                    fastingLog.isArchived = row.boolean(dbm.planIsArchived)
                    fastingLog.isCloudKitSync = row.boolean(dbm.planIsCloudKitSync)
                    fastingLog.isCloudKitUpdate = row.boolean(dbm.planIsCloudKitUpdate)
                    fastingLog.lastUpdatedDate = CaloryUtils.parseDate(
                        row.string(dbm.planLastUpdatedDate),
                        "yyyy-MM-dd HH:mm:ss"
                    )
                    fastingLog.otherSettings = row.string(dbm.planOtherSettings)
                    // Missing numeric or boolean keys read as 0 or false through the extension
                    // getters below, so a row without a plan type gets type 0.
                    fastingLog.planType = row.int(dbm.planType)
                    fastingLog.startTime = CaloryUtils.parseDate(
                        row.string(dbm.planStartTime),
                        "yyyy-MM-dd HH:mm:ss"
                    )
                    fastingLog.timeStamp = CaloryUtils.parseDate(
                        row.string(dbm.planTimestamp),
                        "yyyy-MM-dd HH:mm:ss"
                    )
                    fastingLog.uniqueId = row.string(dbm.planUniqueId)
                    fastingLogs.add(fastingLog)
                }
                // Only stored fasting logs whose ids appear in this batch are fetched, so the
                // comparison below is against those alone.
                val snapshot = AppStore.getFastingLogsByUniqueIds(
                    AnalyticsTracker.uniqueIds(fastingLogs),
                    this.application
                )
                val newOnes = ArrayList<FastingLogDataModel>()
                val updated = ArrayList<FastingLogDataModel>()
                // With no stored match at all, every incoming log is new and no date comparison is
                // needed.
                if (snapshot.size > 0) {
                    for (fastingLog in fastingLogs) {
                        var found = false
                        // The inner loop does not stop at the first match, so every stored entry
                        // with the same id is compared.
                        for (fastingLog2 in snapshot) {
                            if (fastingLog.uniqueId == fastingLog2.uniqueId) {
                                // The check is strictly later: a log stored at 10:00 and received
                                // at 11:00 goes to updated, one received at 10:00 is found but
                                // lands in neither list, and an unknown id goes to newOnes.
                                if (fastingLog.lastUpdatedDate.after(fastingLog2.lastUpdatedDate)) {
                                    updated.add(fastingLog)
                                }
                                found = true
                            }
                        }
                        if (!found) newOnes.add(fastingLog)
                    }
                } else {
                    newOnes.addAll(fastingLogs)
                }
                // SyncAction receives the new list first and the updated list last; logs that are
                // neither are dropped here.
                CoroutineUtils.runInScope(
                    scope as AsyncScope,
                    SyncAction(
                        newOnes,
                        this.application,
                        updated
                    )
                )
            }
            else -> {
                // Calory logs from cursor rows, compared with this week's stored logs
                val items = ArrayList<CaloryLog>()
                val dbHelper = this.application.dbManager
                // Stored macros are loaded once, before the loop, and feed the fallback for every
                // per-nutrient goal below.
                val fromDb = MacroDao.getAllMacros(application)
                for (row in this.cursorRows as ArrayList<CursorRow>) {
                    val caloryLog = CaloryLog()
                    caloryLog.client = row.string(dbHelper.logClient)
                    caloryLog.color_name = row.string(dbHelper.logColorName)
                    caloryLog.dtMonth = row.int(dbHelper.logDtMonth)
                    caloryLog.dtString = row.string(dbHelper.logDtString)
                    caloryLog.field_caffeine = row.double(dbHelper.logFieldCaffeine)
                    caloryLog.field_calcium = row.double(dbHelper.logFieldCalcium)
                    caloryLog.field_carbs = row.double(dbHelper.logFieldCarbs)
                    caloryLog.field_cholesterol = row.double(dbHelper.logFieldCholesterol)
                    caloryLog.field_energy = row.double(dbHelper.logFieldEnergy)
                    caloryLog.field_fat = row.double(dbHelper.logFieldFat)
                    caloryLog.field_fatty_acids_monounsaturated =
                        row.double(dbHelper.logFieldFattyAcidsMonounsaturated)
                    caloryLog.field_fatty_acids_polyunsaturated =
                        row.double(dbHelper.logFieldFattyAcidsPolyunsaturated)
                    caloryLog.field_fatty_acids_saturated =
                        row.double(dbHelper.logFieldFattyAcidsSaturated)
                    caloryLog.field_fatty_acids_total_trans =
                        row.double(dbHelper.logFieldFattyAcidsTotalTrans)
                    caloryLog.field_fibre = row.double(dbHelper.logFieldFibre)
                    caloryLog.field_folate = row.double(dbHelper.logFieldFolate)
                    caloryLog.field_iron = row.double(dbHelper.logFieldIron)
                    caloryLog.field_magnesium = row.double(dbHelper.logFieldMagnesium)
                    caloryLog.field_niacin = row.double(dbHelper.logFieldNiacin)
                    caloryLog.field_phosphorus = row.double(dbHelper.logFieldPhosphorus)
                    caloryLog.field_potassium = row.double(dbHelper.logFieldPotassium)
                    caloryLog.field_riboflavin = row.double(dbHelper.logFieldRiboflavin)
                    caloryLog.field_sodium = row.double(dbHelper.logFieldSodium)
                    caloryLog.field_sugar = row.double(dbHelper.logFieldSugar)
                    caloryLog.field_added_sugars = row.double(dbHelper.logFieldAddedSugars)
                    caloryLog.field_vitamin_E = row.double(dbHelper.logFieldVitaminE)
                    caloryLog.field_vitaminA = row.double(dbHelper.logFieldVitaminA)
                    caloryLog.field_vitaminA_IU = row.double(dbHelper.logFieldVitaminAIu)
                    caloryLog.field_vitaminB6 = row.double(dbHelper.logFieldVitaminB6)
                    caloryLog.field_vitaminB12 = row.double(dbHelper.logFieldVitaminB12)
                    caloryLog.field_vitaminC = row.double(dbHelper.logFieldVitaminC)
                    caloryLog.field_vitaminD = row.double(dbHelper.logFieldVitaminD)
                    caloryLog.field_vitaminD_D2_plus_D3 =
                        row.double(dbHelper.logFieldVitaminDD2Plus)
                    caloryLog.field_vitaminK = row.double(dbHelper.logFieldVitaminK)
                    caloryLog.field_water = row.double(dbHelper.logFieldWater)
                    caloryLog.field_zinc = row.double(dbHelper.logFieldZinc)
                    caloryLog.field_protein = row.double(dbHelper.logFieldProtein)
                    caloryLog.goalValue = row.double(dbHelper.logGoalValue)
                    // Each goal value is passed through valueOrFallback together with the stored
                    // goal for the matching MacroType, so the same pattern repeats for every
                    // nutrient down to calcium.
                    caloryLog.goalValueCaffeine = MacroUtils.valueOrFallback(
                        row.double(dbHelper.logGoalValueCaffeine),
                        MacroUtils.getMacroGoal(
                            fromDb,
                            MacroType.caffeine
                        )
                    )
                    caloryLog.goalValueCarbs = MacroUtils.valueOrFallback(
                        row.double(dbHelper.logGoalValueCarbs),
                        MacroUtils.getMacroGoal(
                            fromDb,
                            MacroType.carbohydrates
                        )
                    )
                    caloryLog.goalValueCholesterol = MacroUtils.valueOrFallback(
                        row.double(dbHelper.logGoalValueCholesterol),
                        MacroUtils.getMacroGoal(
                            fromDb,
                            MacroType.cholesterol
                        )
                    )
                    caloryLog.goalValueFat = MacroUtils.valueOrFallback(
                        row.double(dbHelper.logGoalValueFat),
                        MacroUtils.getMacroGoal(
                            fromDb,
                            MacroType.fat
                        )
                    )
                    caloryLog.goalValueFiber = MacroUtils.valueOrFallback(
                        row.double(dbHelper.logGoalValueFiber),
                        MacroUtils.getMacroGoal(
                            fromDb,
                            MacroType.fiber
                        )
                    )
                    caloryLog.goalValueIron = MacroUtils.valueOrFallback(
                        row.double(dbHelper.logGoalValueIron),
                        MacroUtils.getMacroGoal(
                            fromDb,
                            MacroType.iron
                        )
                    )
                    caloryLog.goalValueNetCarbs = MacroUtils.valueOrFallback(
                        row.double(dbHelper.logGoalValueNetCarbs),
                        MacroUtils.getMacroGoal(
                            fromDb,
                            MacroType.netCarbohydrates
                        )
                    )
                    caloryLog.goalValuePotassium = MacroUtils.valueOrFallback(
                        row.double(dbHelper.logGoalValuePotassium),
                        MacroUtils.getMacroGoal(
                            fromDb,
                            MacroType.potassium
                        )
                    )
                    caloryLog.goalValueProteins = MacroUtils.valueOrFallback(
                        row.double(dbHelper.logGoalValueProteins),
                        MacroUtils.getMacroGoal(
                            fromDb,
                            MacroType.proteins
                        )
                    )
                    caloryLog.goalValueSodium = MacroUtils.valueOrFallback(
                        row.double(dbHelper.logGoalValueSodium),
                        MacroUtils.getMacroGoal(
                            fromDb,
                            MacroType.sodium
                        )
                    )
                    caloryLog.goalValueSugar = MacroUtils.valueOrFallback(
                        row.double(dbHelper.logGoalValueSugar),
                        MacroUtils.getMacroGoal(fromDb, MacroType.sugar)
                    )
                    caloryLog.goalValueVitaminC = MacroUtils.valueOrFallback(
                        row.double(dbHelper.logGoalValueVitaminC),
                        MacroUtils.getMacroGoal(
                            fromDb,
                            MacroType.VitaminC
                        )
                    )
                    caloryLog.goalValueVitaminD = MacroUtils.valueOrFallback(
                        row.double(dbHelper.logGoalValueVitaminD),
                        MacroUtils.getMacroGoal(
                            fromDb,
                            MacroType.VitaminD
                        )
                    )
                    caloryLog.goalValueWater = MacroUtils.valueOrFallback(
                        row.double(dbHelper.logGoalValueWater),
                        MacroUtils.getMacroGoal(fromDb, MacroType.water)
                    )
                    caloryLog.goalValueCalcium = MacroUtils.valueOrFallback(
                        row.double(dbHelper.logGoalValueCalcium),
                        MacroUtils.getMacroGoal(
                            fromDb,
                            MacroType.Calcium
                        )
                    )
                    // The remaining fields are copied one to one from the row; strings default to
                    // empty and numbers to zero when the key is missing.
                    caloryLog.food_name = row.string(dbHelper.logFoodNameValue)
                    caloryLog.healthKitSync = row.boolean(dbHelper.logHealthKitSync)
                    caloryLog.healthUUID = row.string(dbHelper.logHealthUuid)
                    caloryLog.ndbno = row.string(dbHelper.logNdbno)
                    caloryLog.foodType = row.int(dbHelper.logFoodTypeValue)
                    caloryLog.note = row.string(dbHelper.logNote)
                    caloryLog.caloryType = row.int(dbHelper.logCaloryType)
                    caloryLog.iconName = row.string(dbHelper.logIconName)
                    caloryLog.isArchived = row.boolean(dbHelper.logIsArchived)
                    caloryLog.isCloudKitSync = row.boolean(dbHelper.logIsCloudKitSync)
                    caloryLog.isCloudKitUpdate = row.boolean(dbHelper.logIsCloudKitUpdate)
                    caloryLog.isBurnedCalorie = row.boolean(dbHelper.logIsBurnedCalorie)
                    caloryLog.isSummary = row.boolean(dbHelper.logIsSummary)
                    caloryLog.mealCategory = row.int(dbHelper.logMealCategory)
                    caloryLog.nix_item_id = row.string(dbHelper.logNixItemId)
                    caloryLog.plateFoodUniqueId = row.string(dbHelper.logPlateFoodUniqueId)
                    caloryLog.plateName = row.string(dbHelper.logPlateName)
                    caloryLog.record_id = row.string(dbHelper.logRecordId)
                    caloryLog.record_name = row.string(dbHelper.logRecordName)
                    caloryLog.source = row.string(dbHelper.logSource)
                    caloryLog.timestamp = row.string(dbHelper.logTimestamp)
                    caloryLog.uniqueId = row.string(dbHelper.logUniqueId)
                    caloryLog.plate_uniqueId = row.string(dbHelper.logPlateUniqueId)
                    caloryLog.usedQuantity = row.double(dbHelper.logUsedQuantity)
                    caloryLog.servingSize = row.string(dbHelper.logServingSize)
                    caloryLog.servingSize_eqv = row.double(dbHelper.logServingSizeEqv)
                    caloryLog.servingSize_eunit = row.string(dbHelper.logServingSizeEunit)
                    caloryLog.servingSize_qty = row.double(dbHelper.logServingSizeQty)
                    // lastUpdatedDate stays a string here and is parsed only at comparison time,
                    // unlike the fasting branch, which parses it into a Date on reading.
                    caloryLog.lastUpdatedDate = row.string(dbHelper.logLastUpdatedDate)
                    caloryLog.healthConnectUUID =
                        row.string(dbHelper.healthConnectUuid)
                    caloryLog.healthConnectDataOrigin =
                        row.string(dbHelper.healthConnectDataOrigin)
                    // This flag is read as an int, not through the boolean getter, so it keeps
                    // whatever integer the row carries.
                    caloryLog.isHealthConnectSync =
                        row.int(dbHelper.isHealthConnectSync)
                    items.add(caloryLog)
                }
                // The comparison window is the week containing the current date; getWeekDaysFor
                // must return at least one day, or weekDays[0] throws.
                val calendar2 = Calendar.getInstance()
                val weekDays = CaloryUtils.getWeekDaysFor(calendar2, this.application)
                val firstDay = weekDays[0]
                val lastDay = weekDays[weekDays.size - 1]
                // Only logs dated inside this week are fetched. An incoming log whose id is stored
                // under another week is not found here and is treated as new.
                val weekLogs = CaloryLogDb.getLogsBetweenDates(firstDay, lastDay, this.application)
                val newOnes = ArrayList<CaloryLog>()
                val updated = ArrayList<CaloryLog>()
                // An empty week means every incoming log is treated as new.
                if (!weekLogs.isEmpty()) {
                    for (caloryLog in items) {
                        var found = false
                        for (caloryLog2 in weekLogs) {
                            if (caloryLog.uniqueId == caloryLog2.uniqueId) {
                                // Both sides are parsed with the flexible parser because the
                                // stored and received strings may differ in format.
                                val remoteDate = CaloryUtils.parseDateFlexible(caloryLog.lastUpdatedDate)
                                val localDate = CaloryUtils.parseDateFlexible(caloryLog2.lastUpdatedDate)
                                // A null remote date makes the comparison false, so that log is
                                // marked found but is neither new nor updated.
                                if (remoteDate?.after(localDate) == true) {
                                    updated.add(caloryLog)
                                }
                                found = true
                            }
                        }
                        if (!found) newOnes.add(caloryLog)
                    }
                } else {
                    newOnes.addAll(items)
                }
                // This SyncAction call takes the application first, unlike the fasting branch;
                // both pass the updated list last.
                CoroutineUtils.runInScope(
                    scope as AsyncScope,
                    SyncAction(
                        this.application,
                        newOnes,
                        updated
                    )
                )
            }
        }
    }

    /**
     * Mode 2 only defers: it posts a DataLoadTask with mode 2 after 200 ms. Any other mode treats
     * cursorRows as CaloryLog entities and merges each one into the recent-log table.
     */
    private fun updateRecentLogs() {
        if (this.mode == 2) {
            Handler(Looper.getMainLooper())
                .postDelayed(
                    DataLoadTask(
                        this.cursorRows as ArrayList<Any?>,
                        this.application,
                        2
                    ),
                    200L
                )
        } else {
            for (caloryLog in this.cursorRows as ArrayList<CaloryLog>) {
                // Logs whose food type falls in group 2 are matched on energy alone; all other
                // logs are matched on ndbno, used quantity and serving size together.
                if (AppDispatchers.foodTypeGroup(caloryLog.foodType) == 2) {
                    // Matched by energy value
                    val energy = caloryLog.field_energy
                    val dbm2 = this.application.dbManager
                    // The energy is inlined as text, so a log with 250.0 energy queries for the
                    // value '250.0'.
                    val cursor = dbm2.writableDatabase.rawQuery(
                        "SELECT * from ${dbm2.recentLogTable} " +
                            "WHERE ${dbm2.recentLogFieldEnergy} = '$energy'",
                        null
                    )
                    // readFirstLog turns the cursor into one recent log or null; null leads to a
                    // fresh entry built from the calory log.
                    val existingLog = RecentLogRepository.readFirstLog(cursor!!, dbm2)
                    if (existingLog != null) {
                        // A repeat use raises the usage count by one, takes the latest meal
                        // category and update date, flags the entry for update and unarchives it
                        // before saving.
                        existingLog.usageCount += 1
                        existingLog.mealCategory = caloryLog.mealCategory
                        existingLog.lastUpdatedDate = caloryLog.lastUpdatedDate
                        existingLog.isCloudKitUpdate = true
                        existingLog.isArchived = false
                        RecentLogRepository.saveLog(
                            this.application,
                            existingLog,
                            true
                        )
                    } else {
                        // No matching recent entry exists, so a new one is created from this
                        // calory log.
                        RecentLogRepository.addFromCaloryLog(caloryLog, this.application)
                    }
                } else {
                    // Matched by ndbno, used quantity and serving size
                    val ndbno = caloryLog.ndbno
                    val usedQuantity = caloryLog.usedQuantity
                    val servingSize = caloryLog.servingSize
                    val dbm3 = this.application.dbManager
                    // Unlike the energy query, these values are bound as arguments; usedQuantity
                    // is converted with toString, so 1.5 is matched as '1.5'.
                    val cursor = dbm3.writableDatabase.rawQuery(
                        "SELECT * from ${dbm3.recentLogTable} " +
                            "WHERE ${dbm3.recentLogNdbno} = ? AND " +
                            "${dbm3.recentLogUsedQuantity} = ? AND " +
                            "${dbm3.recentLogServingSize} = ?",
                        arrayOf(ndbno, usedQuantity.toString(), servingSize)
                    )
                    val existingLog = RecentLogRepository.readFirstLog(cursor!!, dbm3)
                    if (existingLog != null) {
                        if (existingLog.isArchived) {
                            existingLog.isArchived = false
                        }
                        // The same update steps as in the energy branch: count plus one, newest
                        // meal category and date, update flag set, unarchived.
                        existingLog.usageCount += 1
                        existingLog.mealCategory = caloryLog.mealCategory
                        existingLog.lastUpdatedDate = caloryLog.lastUpdatedDate
                        existingLog.isCloudKitUpdate = true
                        existingLog.isArchived = false
                        RecentLogRepository.saveLog(
                            this.application,
                            existingLog,
                            true
                        )
                    } else {
                        // Without a match on all three columns, a separate recent entry is added,
                        // so the same food with a different quantity or serving size gets its own
                        // entry.
                        RecentLogRepository.addFromCaloryLog(caloryLog, this.application)
                    }
                }
            }
        }
    }
}

// The received rows are Wear DataMaps; these read one value by its key.
private fun CursorRow.string(key: String): String = getString(key, "")
/**
 * Unlike string, these single-argument DataMap getters return 0.0, 0 or false when the key is
 * absent, so a missing column reads as zero or false rather than failing.
 */
private fun CursorRow.double(key: String): Double = getDouble(key)
private fun CursorRow.int(key: String): Int = getInt(key)
private fun CursorRow.boolean(key: String): Boolean = getBoolean(key)

/*
 * Sends a snapshot of the phone's food and fasting data to paired wearables through the Wearable
 * Data Layer. Calling startSyncThread creates a SyncThread, which runs fetchData on its own thread
 * while holding this helper's lock. fetchData reads logs through the application's database
 * managers and turns each one into a DataMap. It adds the two fasting plan preferences and puts
 * everything into one urgent data item at "/dataWear". appData must be assigned before any sync
 * starts, because every database, key and preference lookup goes through it. When no default
 * profile exists, nothing is built or sent.
 */
package com.ralvotia.calory.presentation.helper.phone

import android.os.Looper
import com.ralvotia.calory.presentation.helper.PrefrenceHelper
import com.ralvotia.calory.presentation.helper.dbHelper.DatabaseManagerFasting
import com.ralvotia.calory.presentation.helper.dbHelper.DatabaseManagerLog
import com.ralvotia.calory.presentation.helper.dbHelper.DatabaseManagerProfile
import com.ralvotia.calory.presentation.utils.CaloryApplication
import com.ralvotia.calory.presentation.utils.DateConvertHelper
import com.ralvotia.calory.presentation.utils.WeekStartEnum
import com.google.android.gms.wearable.DataMap
import com.google.android.gms.wearable.PutDataMapRequest
import com.google.android.gms.wearable.Wearable
import java.util.Calendar

class PhoneSyncHelper {
    /**
     * Must be assigned before startSyncThread or fetchData runs; reading it while unset throws
     * UninitializedPropertyAccessException.
     */
    lateinit var appData : CaloryApplication

    /**
     * Returns at once; the sync runs on a new thread, and each call starts another thread.
     */
    fun startSyncThread() {
        // Creating the thread is enough to start it, because its init block calls start(); the
        // reference is not kept.
        SyncThread()
    }

    // Starts itself on construction and runs a Looper until its pending messages are handled
    inner class SyncThread : Thread() {
        init {
            start()
        }
        override fun run() {
            // Gives this thread a Looper, so the myLooper() call below returns it; each SyncThread
            // is a new thread, so prepare runs only once per thread.
            Looper.prepare()
            // Locks the outer PhoneSyncHelper, so two sync threads from the same helper run
            // fetchData one after the other and never at the same time.
            synchronized(this@PhoneSyncHelper) {
                fetchData()
            }
            // The Looper is quit safely, so loop() handles any pending messages and then returns,
            // letting this thread end after fetchData.
            Looper.myLooper()?.quitSafely()
            Looper.loop()
        }
    }

    /**
     * Does blocking database reads and builds the request on the calling thread, so call it
     * directly only off the main thread; startSyncThread already does this.
     */
    fun fetchData() {
        // Every map, list and value below goes into this request's data map under the "/dataWear"
        // path.
        val putDataMapReq = PutDataMapRequest.create("/dataWear")

        // Without a default profile the whole sync is skipped, including the fasting logs and plan
        // preferences that do not depend on the profile.
        if (DatabaseManagerProfile.hasDefaultProfile()){
            val profileModel = DatabaseManagerProfile.getDefaultProfile()

            // Falls back to Sunday when getDefaultProfile returns null.
            var weekStart = profileModel?.weekStart ?: WeekStartEnum.Sunday
            // The current date and time serve as the reference day passed to getWeekDates.
            var onlyOneDay = Calendar.getInstance()
            // The result of getWeekDates, based on today and the week-start value, is the date
            // range used for the log query below.
            var weeklyLogArray = DateConvertHelper.getWeekDates(onlyOneDay, weekStart.value);

            // The logs returned for that date range, each of which becomes one DataMap in
            // logDataArray.
            val playSyncWeek = DatabaseManagerLog.getLogsByDateRange(appData, weeklyLogArray, true)
            val logDataArray = ArrayList<DataMap>()
            // Each log is copied field by field under key names taken from dbManager, so the
            // sender and the database share one set of key strings.
            for (log in playSyncWeek) {
                val logMap = DataMap()
                // A reader must use the getter that matches each put type, e.g. getInt for
                // mealTypeKey, getDouble for userIdKey and getBoolean for isDeletedKey.
                logMap.putString(appData.dbManager.deviceNameKey, log.deviceName)
                logMap.putString(appData.dbManager.logIdKey, log.logId)
                logMap.putInt(appData.dbManager.mealTypeKey, log.mealType)
                logMap.putString(appData.dbManager.versionKey, log.version)
                logMap.putDouble(appData.dbManager.magnesiumKey, log.magnesium)
                logMap.putDouble(appData.dbManager.zincMgKey, log.zincMg)
                logMap.putDouble(appData.dbManager.phosphorusKey, log.phosphorus)
                logMap.putDouble(appData.dbManager.iodineKey, log.iodine)
                logMap.putDouble(appData.dbManager.seleniumKey, log.selenium)
                logMap.putDouble(appData.dbManager.manganeseKey, log.manganese)
                logMap.putDouble(appData.dbManager.copperKey, log.copper)
                logMap.putDouble(appData.dbManager.chromiumKey, log.chromium)
                logMap.putDouble(appData.dbManager.molybdenumKey, log.molybdenum)
                logMap.putDouble(appData.dbManager.vitaminKKey, log.vitaminK)
                logMap.putDouble(appData.dbManager.cholesterolMgKey, log.cholesterolMg)
                logMap.putDouble(appData.dbManager.folateKey, log.folate)
                logMap.putDouble(appData.dbManager.calciumKey, log.calcium)
                logMap.putDouble(appData.dbManager.ironKey, log.iron)
                logMap.putDouble(appData.dbManager.vitaminCKey, log.vitaminC)
                logMap.putDouble(appData.dbManager.vitaminAKey, log.vitaminA)
                logMap.putDouble(appData.dbManager.potassiumKey, log.potassium)
                logMap.putDouble(appData.dbManager.cholesterolKey, log.cholesterol)
                logMap.putDouble(appData.dbManager.saturatedFatKey, log.saturatedFat)
                logMap.putDouble(appData.dbManager.proteinKey, log.protein)
                logMap.putDouble(appData.dbManager.energyKey, log.energy)
                logMap.putDouble(appData.dbManager.caloriesKey, log.calories)
                logMap.putDouble(appData.dbManager.carbsKey, log.carbs)
                logMap.putDouble(appData.dbManager.fatKey, log.fat)
                logMap.putDouble(appData.dbManager.fiberKey, log.fiber)
                logMap.putDouble(appData.dbManager.sugarKey, log.sugar)
                logMap.putDouble(appData.dbManager.transFatKey, log.transFat)
                logMap.putDouble(appData.dbManager.monoFatKey, log.monoFat)
                logMap.putDouble(appData.dbManager.polyFatKey, log.polyFat)
                logMap.putDouble(appData.dbManager.omega3Key, log.omega3)
                logMap.putDouble(appData.dbManager.omega6Key, log.omega6)
                logMap.putDouble(appData.dbManager.vitaminBKey, log.vitaminB)
                logMap.putDouble(appData.dbManager.vitaminDKey, log.vitaminD)
                logMap.putDouble(appData.dbManager.sodiumKey, log.sodium)
                logMap.putString(appData.dbManager.dateLabelKey, log.dateLabel)
                logMap.putDouble(appData.dbManager.waterKey, log.water)
                logMap.putDouble(appData.dbManager.fastingKey, log.fasting)
                logMap.putDouble(appData.dbManager.heightKey, log.height)
                logMap.putDouble(appData.dbManager.bmiKey, log.bmi)
                logMap.putDouble(appData.dbManager.waistKey, log.waist)
                logMap.putDouble(appData.dbManager.hipKey, log.hip)
                logMap.putDouble(appData.dbManager.neckKey, log.neck)
                logMap.putDouble(appData.dbManager.muscleMassKey, log.muscleMass)
                logMap.putDouble(appData.dbManager.bodyFatKey, log.bodyFat)
                logMap.putDouble(
                    appData.dbManager.heartRateKey,
                    log.heartRate
                )
                // userId is stored as a Double, while userIdText below carries a String form under
                // its own key.
                logMap.putDouble(
                    appData.dbManager.userIdKey,
                    log.userId
                )
                logMap.putDouble(appData.dbManager.lastSyncTimeKey, log.lastSyncTime)
                logMap.putDouble(appData.dbManager.burnRateKey, log.burnRate)
                logMap.putDouble(appData.dbManager.quantityKey, log.quantity)
                logMap.putDouble(appData.dbManager.unitWeightKey, log.unitWeight)
                logMap.putDouble(appData.dbManager.weightKey, log.weight)
                // The boolean flags are sent for every log, so deleted and hidden entries reach
                // the wearable too.
                logMap.putBoolean(appData.dbManager.isDeletedKey, log.isDeleted)
                logMap.putString(appData.dbManager.userIdTextKey, log.userIdText)
                logMap.putString(appData.dbManager.brandKey, log.brand)
                logMap.putInt(appData.dbManager.servingCountKey, log.servingCount)
                logMap.putString(appData.dbManager.imageUrlKey, log.imageUrl)
                logMap.putInt(appData.dbManager.calorieTypeKey, log.calorieType)
                logMap.putString(appData.dbManager.syncTokenKey, log.syncToken)
                logMap.putBoolean(appData.dbManager.isFavoriteKey, log.isFavorite)
                logMap.putBoolean(appData.dbManager.isHiddenKey, log.isHidden)
                logMap.putBoolean(appData.dbManager.isSyncedKey, log.isSynced)
                logMap.putBoolean(appData.dbManager.isCustomKey, log.isCustom)
                logMap.putBoolean(appData.dbManager.isLockedKey, log.isLocked)
                logMap.putInt(appData.dbManager.sortOrderKey, log.sortOrder)
                logMap.putString(appData.dbManager.barcodeKey, log.barcode)
                logMap.putString(appData.dbManager.mealNameKey, log.mealName)
                logMap.putString(appData.dbManager.categoryKey, log.category)
                logMap.putString(appData.dbManager.sourceIdKey, log.sourceId)
                logMap.putString(appData.dbManager.sourceNameKey, log.sourceName)
                logMap.putString(appData.dbManager.serverIdKey, log.serverId)
                logMap.putString(appData.dbManager.createdByKey, log.createdBy)
                logMap.putString(appData.dbManager.modifiedByKey, log.modifiedBy)
                logMap.putString(appData.dbManager.descriptionKey, log.description)
                logMap.putDouble(appData.dbManager.burnedKcalKey, log.burnedKcal)
                logMap.putString(appData.dbManager.measureUnitKey, log.measureUnit)
                logMap.putDouble(appData.dbManager.goalKcalKey, log.goalKcal)
                logMap.putString(appData.dbManager.gramUnitLabelKey, log.gramUnitLabel)
                logMap.putDouble(appData.dbManager.servingSizeKey, log.servingSize)
                logMap.putString(appData.dbManager.gramUnitKey, log.gramUnit)
                logMap.putString(appData.dbManager.notesKey, log.notes)
                logMap.putString(appData.dbManager.ownerIdKey, log.ownerId)
                logMap.putInt(appData.dbManager.activityLevelKey, log.activityLevel)

                logDataArray.add(logMap)
            }
            // Selects the 20 fasting rows with the latest lastUpdatedColumn, newest first,
            // whatever their dates; the week range above does not apply. The table and column
            // names come from dbManager.
            val query = "SELECT * from " + appData.dbManager.fastingTableName + " ORDER BY " + appData.dbManager.lastUpdatedColumn + " DESC limit 20"
            // Reads through the writable database handle from dbManager.
            val fastingLogs =
                DatabaseManagerFasting.queryFastingLogs(appData.dbManager.writableDatabase, appData.dbManager, query)
            val fastingLogDataArray = ArrayList<DataMap>()

            for (log in fastingLogs) {

                // This DataMap holds one fasting log; its name shadows the outer log list only
                // inside this loop.
                val playSyncWeek = DataMap()
                // Date fields are sent as strings in the "yyyy-MM-dd HH:mm:ss" pattern, not as
                // timestamps, so the reader must parse that same pattern.
                val startTime = DateConvertHelper.formatDate(log.startTime, "yyyy-MM-dd HH:mm:ss")
                val lastUpdatedDate = DateConvertHelper.formatDate(log.lastUpdatedDate, "yyyy-MM-dd HH:mm:ss")
                val timeStamp = DateConvertHelper.formatDate(log.timeStamp, "yyyy-MM-dd HH:mm:ss")
                // A null endTime is sent as an empty string, so the key is always present in the
                // map.
                val endTime = log.endTime?.let { DateConvertHelper.formatDate(it, "yyyy-MM-dd HH:mm:ss") } ?: ""
                playSyncWeek.putString(appData.dbManager.endTimeKey, endTime)
                playSyncWeek.putDouble(appData.dbManager.fastDurationKey, log.fastDuration)
                playSyncWeek.putBoolean(appData.dbManager.isArchivedKey, log.isArchived)
                playSyncWeek.putBoolean(appData.dbManager.isCloudKitSyncKey, log.isCloudKitSync)
                playSyncWeek.putBoolean(appData.dbManager.isCloudKitUpdateKey, log.isCloudKitUpdate)
                playSyncWeek.putString(appData.dbManager.lastUpdatedDateKey, lastUpdatedDate)
                playSyncWeek.putString(appData.dbManager.otherSettingsKey, log.otherSettings)
                playSyncWeek.putInt(appData.dbManager.planTypeKey, log.planType)
                playSyncWeek.putString(appData.dbManager.startTimeKey, startTime)
                playSyncWeek.putString(appData.dbManager.timeStampKey, timeStamp)
                playSyncWeek.putString(appData.dbManager.uniqueIdKey, log.uniqueId)

                fastingLogDataArray.add(playSyncWeek)
            }

            // Empty lists are left out, so the receiver sees a missing key instead of an empty
            // list.
            if (logDataArray.size > 0) {
                putDataMapReq.dataMap.putDataMapArrayList("logData", logDataArray)
            }
            if (fastingLogDataArray.size > 0) {
                putDataMapReq.dataMap.putDataMapArrayList("fastingLogData", fastingLogDataArray)
            }

            //Fasting plan id
            putDataMapReq.dataMap.putInt("fastingPlanId", PrefrenceHelper.getFastingPlan(appData).id)
            // The custom plan duration is sent as a Double under "fastingCustomHours", next to the
            // plan id.
            putDataMapReq.dataMap.putDouble("fastingCustomHours", PrefrenceHelper.getCustomPlanDuration(appData))

            val request = putDataMapReq.asPutDataRequest()
            // Asks the Data Layer to deliver this item right away instead of waiting to batch it.
            request.setUrgent()
            // putDataItem returns a Task right away, so fetchData, and with it the thread's lock,
            // ends before the put completes. A put with the same path and contents as the existing
            // item raises no change event on the other node.
            var dataItemTask = Wearable.getDataClient(appData).putDataItem(request)
            // The success callback is empty, and no failure listener is attached, so the result of
            // the put is not acted on.
            dataItemTask.addOnSuccessListener {
            }
        }
    }
}

/*
 * Receives data items synced over the Wearable data layer. Each changed item at "/data" is written
 * into the app's local store. Its profile map and five list sections go to DataMapHelper, with
 * missing lists turned into empty ones. The fasting plan, custom hours, fasting logs, fasting flag
 * and premium flag are applied only when their keys are present. Each processed item ends with a
 * local "refreshData" broadcast so in-app listeners can reload. Deleted events and other paths are
 * ignored.
 */
package com.ralvotia.calory.service

import android.content.Intent
import com.ralvotia.calory.presentation.helper.PrefrenceHelper
import com.ralvotia.calory.presentation.helper.phone.DataMapHelper
import com.ralvotia.calory.presentation.utils.CaloryApplication
import com.ralvotia.calory.presentation.utils.FastingPlanEnum
import com.google.android.gms.wearable.DataEvent
import com.google.android.gms.wearable.DataEventBuffer
import com.google.android.gms.wearable.DataItem
import com.google.android.gms.wearable.DataMapItem
import com.google.android.gms.wearable.WearableListenerService
import androidx.localbroadcastmanager.content.LocalBroadcastManager

class DataListenerServiceWear : WearableListenerService() {

    private val DATA_PATH by lazy { "/data" }

    override fun onDataChanged(dataEvents: DataEventBuffer) {
        // Needs CaloryApplication.onCreate to have set the static instance; otherwise getInstance
        // throws.
        val application = CaloryApplication.getInstance()

        // freeze events so they stay usable outside the buffer
        val dataEvent = ArrayList<DataEvent>()
        for (item in dataEvents) {
            dataEvent.add(item.freeze())
        }

        dataEvent.forEach { event ->
            val dataItem: DataItem = event.dataItem
            val uri = dataItem.uri
            val path = uri.path

            // Items at any other path are skipped entirely, with no broadcast.
            if (DATA_PATH == path) {
                when (event.type) {
                    DataEvent.TYPE_CHANGED -> {
                        // Every key below is read from this single map of the changed item.
                        val dataMap = DataMapItem.fromDataItem(dataItem).dataMap

                        // profile
                        val profileData = dataMap.getDataMap("profileData")

                        // Macro data
                        val macroData = dataMap.getDataMapArrayList("macroData") ?: arrayListOf()

                        // Meal Data
                        val mealTypeData = dataMap.getDataMapArrayList("mealTypeData") ?: arrayListOf()

                        // Plate Data
                        val plateData = dataMap.getDataMapArrayList("plateData") ?: arrayListOf()

                        // Plate Food Data
                        val plateFoodData = dataMap.getDataMapArrayList("plateFoodData") ?: arrayListOf()

                        // Log Data
                        val logData = dataMap.getDataMapArrayList("logData") ?: arrayListOf()


                        // Process data
                        DataMapHelper.processProfileData(profileData, application)
                        // profileData, passed above, is null when its key is absent, while the
                        // list sections fall back to empty lists.
                        DataMapHelper.processMacroData(application, macroData)
                        DataMapHelper.processMealTypeData(application, mealTypeData)
                        DataMapHelper.processPlateData(application, plateData)
                        DataMapHelper.processPlateFoodData(application, plateFoodData)
                        DataMapHelper.processLogData(application, logData)


                        // fasting
                        if (dataMap.containsKey("fastingPlanId")) {
                            // The raw id passes through FastingPlanEnum.fromId and the enum's own
                            // id is stored, so whatever fromId returns for an id decides the saved
                            // value.
                            val numberOfPlanId = dataMap.getInt("fastingPlanId")
                            val enumData = FastingPlanEnum.fromId(numberOfPlanId)
                            val prefs = application.getPrefs()
                            val editor = prefs.edit()
                            editor.putInt("fastingPlanId", enumData.id)
                            // apply updates the in-memory preferences at once and writes to disk
                            // in the background.
                            editor.apply()
                        }
                        if (dataMap.containsKey("fastingCustomHours")) {
                            // The sender's double is narrowed to Float before storing, so it can
                            // lose precision.
                            val customHours = dataMap.getDouble("fastingCustomHours").toFloat()
                            PrefrenceHelper.setCustomPlanDuration(customHours, application)
                        }
                        if (dataMap.containsKey("fastingLogData")) {
                            // Unlike the sections above, fasting logs are processed only when the
                            // key is present.
                            val fastingLogData = dataMap.getDataMapArrayList("fastingLogData") ?: arrayListOf()
                            DataMapHelper.processFastingLogData(application, fastingLogData)
                        }

                        // fasting enabled
                        if (dataMap.containsKey("isFastingTracker")) {
                            val fastTrack = dataMap.getBoolean("isFastingTracker")
                            val prefs = application.getPrefs()
                            val editor = prefs.edit()
                            // The value arrives as "isFastingTracker" but is saved under
                            // "isFastingEnabled".
                            editor.putBoolean("isFastingEnabled", fastTrack)
                            editor.apply()
                        }

                        // is premium unlocked
                        if (dataMap.containsKey("isPremiumFeature")) {
                            val isPremiumFeature = dataMap.getBoolean("isPremiumFeature")
                            val prefs = application.getPrefs()
                            val editor = prefs.edit()
                            // The value arrives as "isPremiumFeature" but is saved under
                            // "isPremiumFeatureUnLock".
                            editor.putBoolean("isPremiumFeatureUnLock", isPremiumFeature)
                            editor.apply()
                        }

                        // publish localbroadcast
                        LocalBroadcastManager.getInstance(this@DataListenerServiceWear).sendBroadcast(Intent("refreshData"))
                    }
                }
            }
        }
    }
}

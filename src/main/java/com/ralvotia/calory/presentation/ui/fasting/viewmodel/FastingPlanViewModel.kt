/*
 * Holds the state of the fasting-plan screen and saves the user's plan and custom-duration
 * choices. On creation it chooses the selected plan from the running fast, or from preferences
 * when no fast runs, and splits the saved custom duration into days and hours for the pickers.
 * Picking a plan or changing the duration writes preferences first. updatePlanInDatabase then
 * rewrites the running fast's row on an IO thread. Only after that write finishes does it run the
 * caller's callback and syncPhone. When no fast is running, no row is written, but the callback
 * still runs.
 */
package com.ralvotia.calory.presentation.ui.fasting.viewmodel

import android.content.ContentValues
import android.content.SharedPreferences
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.core.content.edit
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ralvotia.calory.data.repository.database.DatabaseRepository
import com.ralvotia.calory.presentation.helper.FastingHelper
import com.ralvotia.calory.presentation.helper.PrefrenceHelper
import com.ralvotia.calory.presentation.model.fasting.FastingOtherSettings
import com.ralvotia.calory.presentation.utils.CaloryApplication
import com.ralvotia.calory.presentation.utils.DateConvertHelper
import com.ralvotia.calory.presentation.utils.FastingPlanEnum
import com.ralvotia.calory.presentation.utils.FastingPlanScreenViewEnum
import com.ralvotia.calory.presentation.utils.Utility
import com.google.gson.Gson
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@HiltViewModel
class FastingPlanViewModel @Inject constructor(private val repository: DatabaseRepository) :
    ViewModel() {

    val selectedPlan = mutableStateOf(FastingPlanEnum.Plan_16_8)
    val screenView = mutableStateOf(FastingPlanScreenViewEnum.FASTING_PLAN_VIEW)

    /**
     * Values offered by the day picker, from zero to seven days.
     */
    val dayOptions = listOf(0, 1, 2, 3, 4, 5, 6, 7)

    /**
     * Values offered by the hour picker, 0 through 23.
     */
    val hourOptions = (0..23).toList()

    /**
     * Starts at 8, but loadSavedDuration in init replaces it at once.
     */
    val hours = mutableIntStateOf(8)   // state for hours
    val days = mutableIntStateOf(0)   // state for days


    val appData = CaloryApplication.getInstance()
    val isLoading = mutableStateOf(false)

    init {


        val isUpdating = mutableStateOf(false)

        viewModelScope.launch {
            // A running fast's own plan type takes priority over the plan stored in preferences.
            val fastingPlanId = when (val currentPlan = FastingHelper.getRunningFast(appData)) {
                null -> {
                    PrefrenceHelper.getFastingPlan(appData = appData).id
                }
                else -> {
                    currentPlan.planType
                }
            }

            // This runs inside a coroutine, so selectedPlan can show the Plan_16_8 default until
            // the lookup finishes.
            selectedPlan.value = FastingPlanEnum.fromId(fastingPlanId)
        }

        // Runs synchronously and does not wait for the plan lookup launched above.
        loadSavedDuration()
    }

    /// Load saved duration and set UI state
    fun loadSavedDuration() {
        val savedHours = PrefrenceHelper.getCustomPlanDuration(appData = appData)
        // Splits the stored total into whole days plus leftover hours. For example, 40 gives days
        // 1 and hours 16, and toInt drops any fractional part.
        if (savedHours < 24) {
            days.intValue = 0
            hours.intValue = savedHours.toInt()
        } else {
            val totalDays = (savedHours / 24).toInt()
            val remainingHours = (savedHours - (totalDays * 24)).toInt()

            days.intValue = totalDays
            hours.intValue = remainingHours
        }
    }

    /// Calculate total hours when day or hour picker changes
    fun calculateDaysHoursFromSelection(
        selectedHours: Int,
        selectedDays: Int,
        onPlanSelectionChanged: () -> Unit
    ) {
        viewModelScope.launch(Dispatchers.Default) {
            // For example, 2 days and 5 hours gives 53 total hours.
            val totalHours = selectedDays * 24 + selectedHours
            Utility.logDebug("Duration: $totalHours $selectedHours $selectedDays")
            // Must be saved before the database update, because a Custom plan reads this value
            // back when it builds its settings JSON.
            PrefrenceHelper.setCustomPlanDuration(totalHours.toFloat(), appData = appData)
            // Waits 50 ms after saving the preference before starting the database write.
            delay(50)
            // This only launches the write and returns; the callback runs once the write is done.
            updatePlanInDatabase(onCompletion = {
                onPlanSelectionChanged.invoke()
                appData.syncPhone()
            })
        }
    }

    /// Select Plan and Save it to DB
    fun selectPlan(it: FastingPlanEnum, onPlanSelectionChanged: () -> Unit,) {

        // Set before updatePlanInDatabase, which reads selectedPlan.value inside its IO task.
        selectedPlan.value = it


        val prefs: SharedPreferences = appData.getPrefs()
        prefs.edit {
            putInt("fastingPlanId", it.id)
        }

        updatePlanInDatabase(onCompletion = {
            onPlanSelectionChanged.invoke()
            appData.syncPhone()
        })


    }

    /// Function to update plan and settings in DB
    private fun updatePlanInDatabase(onCompletion: () -> Unit) {
        viewModelScope.launch {
            val asyncTask = async(Dispatchers.IO) {
                // Read when the IO task runs, not when the update was requested.
                val planFastingEnum = selectedPlan.value
                FastingHelper.getRunningFast(appData)
                    ?.let { runningFast ->
                        val fastingOtherSetting = if (planFastingEnum == FastingPlanEnum.Custom) {
                            Gson().toJson(
                                FastingOtherSettings(
                                    PrefrenceHelper.getCustomPlanDuration(
                                        appData = appData
                                    )
                                )
                            )
                        } else {
                            runningFast.otherSettings
                        }
                        // The copy keeps every other field of the running fast and marks it as
                        // updated for cloud sync.
                        val newPlan = runningFast.copy(
                            isCloudKitUpdate = true,
                            lastUpdatedDate = Date(),
                            otherSettings = fastingOtherSetting!!,
                            planType = planFastingEnum.id
                        )

                        val dbManager = appData.dbManager
                        val database = dbManager.writableDatabase
                        val values = ContentValues()
                        // A fast without an end time is stored with an empty string in that
                        // column.
                        val endTime = newPlan.endTime
                        values.put(
                            dbManager.fastingEndTime,
                            if (endTime == null) "" else DateConvertHelper.formatDate(endTime, "yyyy-MM-dd HH:mm:ss")
                        )
                        // The last-updated column always gets the current time
                        values.put(dbManager.fastingLastUpdatedDate, DateConvertHelper.currentDateTime())
                        values.put(dbManager.fastingDuration, newPlan.fastDuration)
                        values.put(dbManager.fastingOtherSettings, newPlan.otherSettings)
                        values.put(dbManager.fastingIsArchived, if (newPlan.isArchived) 1 else 0)
                        values.put(dbManager.fastingIsCloudKitSync, if (newPlan.isCloudKitSync) 1 else 0)
                        values.put(dbManager.fastingIsCloudKitUpdate, if (newPlan.isCloudKitUpdate) 1 else 0)
                        values.put(dbManager.fastingPlanType, newPlan.planType)
                        values.put(
                            dbManager.fastingStartTime,
                            DateConvertHelper.formatDate(newPlan.startTime, "yyyy-MM-dd HH:mm:ss")
                        )
                        values.put(
                            dbManager.fastingTimeStamp,
                            DateConvertHelper.formatDate(newPlan.timeStamp, "yyyy-MM-dd HH:mm:ss")
                        )
                        // Matches on the fast's unique id, so only the running fast's row changes.
                        database.update(
                            dbManager.fastingTableName,
                            values,
                            "${dbManager.fastingUniqueId} = ?",
                            arrayOf(newPlan.uniqueId)
                        )

                    }
            }
            // Awaiting makes onCompletion run after the row is written. If no fast is running, it
            // still runs right after the empty task.
            asyncTask.await()
            onCompletion.invoke()
        }
    }


}

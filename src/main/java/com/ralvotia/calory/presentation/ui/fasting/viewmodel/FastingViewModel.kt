/*
 * Backs a fasting screen with Compose state for the running fast's start and end, its plan and
 * active flag, a clock readout, and a flow of progress arcs, one per body status. fetchRunningFast
 * loads the first running fast from FastingHelper, or falls back to now and the plan saved in
 * preferences. calculateProgress then splits the plan's seconds over the body statuses and
 * publishes each as degrees of a circle, and updateTimer turns the start or the plan end into
 * hours, minutes and seconds. refreshFastingData runs these three in that order, waiting for the
 * fetch first. Time edits go through the local date and time fields and updateTime, and
 * onStartFastClick writes the result to the fasting table, as a new row or as an update of the
 * running one.
 */
package com.ralvotia.calory.presentation.ui.fasting.viewmodel

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ralvotia.calory.data.repository.database.DatabaseRepository
import com.ralvotia.calory.presentation.helper.FastingHelper
import com.ralvotia.calory.presentation.helper.PrefrenceHelper
import com.ralvotia.calory.presentation.model.fasting.CalculatedBodyStatus
import com.ralvotia.calory.presentation.model.fasting.FastingDataModel
import com.ralvotia.calory.presentation.model.fasting.FastingLogDataModel
import com.ralvotia.calory.presentation.model.fasting.FastingOtherSettings
import com.ralvotia.calory.presentation.model.fasting.TimerDataModel
import com.ralvotia.calory.presentation.utils.BodyStatusEnum
import com.ralvotia.calory.presentation.utils.CaloryApplication
import com.ralvotia.calory.presentation.utils.DateConvertHelper
import com.ralvotia.calory.presentation.utils.FastingPlanEnum
import com.ralvotia.calory.presentation.utils.StartFastingScreenEnum
import com.ralvotia.calory.presentation.utils.Utility
import com.google.gson.Gson
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import java.time.LocalDate
import java.time.LocalTime
import java.util.Date
import java.util.UUID
import javax.inject.Inject

/**
 * Compose states are written from main-dispatcher coroutines, while statusListFlow and planSeconds
 * are written from the IO coroutine inside calculateProgress.
 */
@HiltViewModel
class FastingViewModel @Inject constructor(val databaseRepository : DatabaseRepository) :
    ViewModel() {
    // Fasting Data Variables
    val statusListFlow =
        MutableStateFlow<ArrayList<FastingDataModel>>(
            ArrayList<FastingDataModel>()
        )
    /**
     * Hours, minutes and seconds as last computed by updateTimer; each call writes one snapshot,
     * so the shown time only changes when updateTimer is called again.
     */
    val timerState = mutableStateOf(TimerDataModel(0, 0, 0))
    val startDateState = mutableStateOf(Date())
    val endDateState = mutableStateOf(Date())
    /**
     * True only while FastingHelper reports a running fast; it decides whether onStartFastClick
     * updates or inserts, and which date updateTime may change.
     */
    val fastingActive = mutableStateOf(false)
    val planState = mutableStateOf(FastingPlanEnum.Plan_14_10)
    /**
     * Kept in step with planState by fetchRunningFast, which writes it right after the plan.
     */
    val planHoursState = mutableStateOf(planState.value.getPlanHours())
    /**
     * Picks the updateTimer mode: true measures against the plan end, false measures from the
     * start.
     */
    val countUpState = mutableStateOf(false)
    val appData: CaloryApplication = CaloryApplication.getInstance()

    /**
     * The four local fields are the editable pieces of the start and end; updateTime recombines
     * each pair into a Date, and fetchRunningFast refills them only when asked to, the end pair
     * only while fasting.
     */
    var localStartDate: LocalDate = LocalDate.now()
    var localStartTime: LocalTime = LocalTime.now()
    var localEndDate: LocalDate = LocalDate.now()
    var localEndTime: LocalTime = LocalTime.now()
    /**
     * Seconds since startDateState, set by calculateProgress and never below 0; getProgress
     * divides it by planSeconds.
     */
    var elapsedSeconds: Double = 0.0
    /**
     * Plan length in seconds, set inside the IO coroutine of calculateProgress, so it stays 0.0
     * until that coroutine first runs.
     */
    var planSeconds: Double = 0.0

    val screenState = mutableStateOf(StartFastingScreenEnum.SELECTION_VIEW)
    /**
     * Chooses which pair, end or start, getCurrentLocalDate returns and updateTime writes.
     */
    var isEditingEnd = false
    val isReady = mutableStateOf(true)
    /**
     * Held so refreshFastingData can wait for the fetch before it reads the fetched start and
     * plan.
     */
    private var fetchJob: Job? = null

    /**
     * Adds the plan's hours, as seconds, to startDateState, and toLong drops any fractional
     * second; with 16 plan hours that is 57600 seconds, so a start at 08:00 ends at 00:00 the next
     * day. The end comes from the plan, not from endDateState.
     */
    fun calculateEndDate(): Date {
        // Read of the plan hours state; the end date is derived from the selected plan
        this.planHoursState.value
        val startDate = this.startDateState.value
        val planType = this.planState.value
        val totalSeconds = planType.getPlanHours().hours * 60.0 * 60.0
        val newEndDate =
            startDate.toInstant().plusSeconds(totalSeconds.toLong())
        return Date.from(newEndDate)
    }

    /**
     * The start, the elapsed time and the plan are read on the calling thread before the launch,
     * so the IO coroutine works on that snapshot; a start in the future gives a negative elapsed
     * time, which becomes 0.0.
     */
    fun calculateProgress() {
        val now = Date()
        val elapsed = FastingHelper.durationBetween(this.startDateState.value, now).seconds.toDouble()
        this.elapsedSeconds  = if (elapsed <= 0) 0.0 else elapsed
        val currentPlan = this.planState.value

        viewModelScope.launch(Dispatchers.IO) {

            val progressList = ArrayList<FastingDataModel>()
            // Function to calculate the duration of a body status
            fun duration(status: BodyStatusEnum): Double = status.durationSeconds()

            // Determine the body statuses involved in the current fasting plan
            val planStatuses: List<BodyStatusEnum> = when (currentPlan) {
                // Each fixed plan maps to a fixed status list that grows with the plan length; the
                // list only sets which segments exist, and each status's durationSeconds sets its
                // length.
                FastingPlanEnum.Plan_12_12, FastingPlanEnum.Plan_14_10 ->
                    listOf(
                        BodyStatusEnum.FedState,
                        BodyStatusEnum.TransitionPhase,
                        BodyStatusEnum.EarlyFasting,
                        BodyStatusEnum.GlycogenBurn
                    )

                FastingPlanEnum.Plan_16_8 ->
                    listOf(
                        BodyStatusEnum.FedState,
                        BodyStatusEnum.TransitionPhase,
                        BodyStatusEnum.EarlyFasting,
                        BodyStatusEnum.GlycogenBurn,
                        BodyStatusEnum.KetosisStarts
                    )

                FastingPlanEnum.Plan_18_6, FastingPlanEnum.Plan_20_4 ->
                    listOf(
                        BodyStatusEnum.FedState,
                        BodyStatusEnum.TransitionPhase,
                        BodyStatusEnum.EarlyFasting,
                        BodyStatusEnum.GlycogenBurn,
                        BodyStatusEnum.KetosisStarts,
                        BodyStatusEnum.FatAdoption
                    )

                // A custom plan takes its hours from preferences, converts them to seconds and
                // asks FastingPlanEnum for the status reached at that time; every enum entry up to
                // that status's index is used, inclusive.
                FastingPlanEnum.Custom -> {
                    val duration =
                        FastingPlanEnum.bodyStatusForSeconds(
                            PrefrenceHelper.getCustomPlanDuration(CaloryApplication.getInstance()) * 3600
                        )
                    if (duration == BodyStatusEnum.FedState) {
                        listOf(duration)
                    } else {
                        BodyStatusEnum.entries.slice(0..duration.index)
                        // Slice from index 0 to the duration index
                    }
                }
            }

            // Calculate total seconds required for the fasting plan
            val totalSeconds = planStatuses.sumOf { duration(it) }
            // planSeconds comes from the plan hours, not from the status durations, so the
            // segments can add up to more or less than the plan.
            this@FastingViewModel.planSeconds = currentPlan.getPlanHours().hours * 60.0 * 60.0

            // Calculate durations for each body status
            val updatedBodyStatus = ArrayList<CalculatedBodyStatus>()
            var accumulatedSeconds = 0.0

            // When the statuses outlast the plan, the first status that reaches or passes
            // planSeconds is cut to end exactly there, and every later one becomes 0 because
            // accumulatedSeconds already equals planSeconds. With durations of 14400 seconds each
            // and a plan of 36000, the segments become 14400, 14400 and 7200. When the statuses
            // fit inside the plan, nothing is cut and the arcs leave part of the circle empty.
            planStatuses.forEach { status ->
                var duration = duration(status)

                // Adjust the duration for the last status in the plan if necessary
                if (accumulatedSeconds + duration >= this@FastingViewModel.planSeconds && totalSeconds > this@FastingViewModel.planSeconds) {
                    duration = this@FastingViewModel.planSeconds - accumulatedSeconds
                }

                accumulatedSeconds += duration
                updatedBodyStatus.add(CalculatedBodyStatus(bodyStatus = status, duration = duration))
            }

            // Build the progress list
            var currentSeconds = this@FastingViewModel.elapsedSeconds
            // The loop variable above holds the elapsed time not yet used by earlier statuses;
            // once it goes negative, every later status shows no progress. With a plan of 36000,
            // segments of 14400, 14400 and 7200, and 20000 seconds elapsed, the first is full at
            // 0.4 (144 degrees), the second gets 5600/36000, about 0.156 (56 degrees), and the
            // third gets 0.
            updatedBodyStatus.forEach { status ->
                val fullProgress = status.duration / this@FastingViewModel.planSeconds  // Total progress for the status
                // Partial progress is measured against the whole plan, not the status, so it
                // shares the scale of fullProgress; a zero-length status always shows 0.
                val progress = if (currentSeconds >= status.duration) {
                    // If elapsed time completes this status, set full progress
                    fullProgress
                } else {
                    // Partial or zero progress based on elapsed time
                    val partial = currentSeconds.coerceAtLeast(0.0) / this@FastingViewModel.planSeconds
                    if (partial > 1.0) 0.0 else partial  // Progress above 100% is reset to zero
                }

                // Prepare the data for the graph visualization
                progressList.add(
                    FastingDataModel(
                        status.bodyStatus,
                        fullProgress.toFloat() * 360,   // Angle for full status progress
                        status.duration, // Status duration
                        this@FastingViewModel.elapsedSeconds, // Elapsed time
                        progress * 360,       // Angle for current progress within the status
                        progress.toFloat(),   // Progress as a fraction
                        fullProgress.toFloat()// Full status progress
                    )
                )
                currentSeconds -= status.duration // Decrease the elapsed time for the next status
            }

            // Publish the calculated progress
            statusListFlow.value = progressList
        }
    }

    fun getCurrentLocalDate(): LocalDate {
        return if (this.isEditingEnd) this.localEndDate else this.localStartDate
    }

    /**
     * The async block is awaited at once on the same dispatcher, so the fetch adds no parallel
     * work, and the state writes below happen in this coroutine.
     */
    fun fetchRunningFast(updateLocalTimes: Boolean) {
        fetchJob = viewModelScope.launch {
            val runningFast = async {
                FastingHelper.fetchRunningFastList(this@FastingViewModel.appData)
            }.await()

            // Only the first entry of the list is used; its start time and plan type become the
            // view's state.
            if (!runningFast.isEmpty()) {
                val fast = runningFast[0]
                this@FastingViewModel.fastingActive.value = true
                this@FastingViewModel.startDateState.value = fast.startTime
                this@FastingViewModel.planState.value =
                    FastingPlanEnum.fromId(fast.planType)
            } else {
                this@FastingViewModel.fastingActive.value = false
                this@FastingViewModel.startDateState.value = Date()
                this@FastingViewModel.planState.value =
                    PrefrenceHelper.getFastingPlan(this@FastingViewModel.appData)
            }

            // Written after planState so both agree before any later calculateProgress or
            // updateTimer reads them.
            this@FastingViewModel.planHoursState.value = this@FastingViewModel.planState.value.getPlanHours()

            // When true, the start is split into localStartDate and localStartTime; the end pair
            // comes from endDateState, which this method never sets, so it holds whatever was last
            // written there.
            if (updateLocalTimes) {
                val (startDate, startTime) = DateConvertHelper.splitDateTime(
                    this@FastingViewModel.startDateState.value
                )
                this@FastingViewModel.localStartDate = startDate
                this@FastingViewModel.localStartTime = startTime

                val fastingVal = this@FastingViewModel.isFasting()
                if (fastingVal) {
                    val (endDate, endTime) = DateConvertHelper.splitDateTime(this@FastingViewModel.endDateState.value)
                    this@FastingViewModel.localEndDate = endDate
                    this@FastingViewModel.localEndTime = endTime
                }
            }
        }
    }

    fun isFasting(): Boolean {
        return fastingActive.value
    }

    /**
     * Ends the running fast when one is active and begins a new one otherwise, writing one row to
     * the fasting table; onFastStarted runs on the main dispatcher after the write and the phone
     * sync, in both cases.
     */
    fun onStartFastClick(onFastStarted: () -> Unit)  {
        // Save the fasting log in the background, then notify the caller
        viewModelScope.launch{
            val an = async {
                val startDateVal = this@FastingViewModel.startDateState.value
                val planVal = this@FastingViewModel.planState.value
                val endDateVal = this@FastingViewModel.endDateState.value
                val isFastingVal = this@FastingViewModel.isFasting()

                // Pre-checks for invalid input
                if (isFastingVal && endDateVal.before(startDateVal)) {
                    // This return skips the database write, the sync and the onFastStarted
                    // call after the await.
                    return@async false  // Exit early if the fasting end date is before start date
                }


                // Fetch the current running fast if it exists
                val runningFastDetails = if (isFastingVal)
                    // The running row's id, first timestamp, settings, archive flag and sync flag
                    // carry over into the update; when this is null, the fresh values below are
                    // used.
                    FastingHelper.getRunningFast(this@FastingViewModel.appData)
                else
                    null

                // Prepare necessary fasting details
                val fastUniqueId = runningFastDetails?.uniqueId ?: UUID.randomUUID().toString()
                val fastStartDate = runningFastDetails?.timeStamp ?: Date()
                // Ending a fast stores its whole length in seconds, so 08:00 to 00:00 the next day
                // gives 57600.0; starting one stores 0.0.
                val fastDuration = if (isFastingVal)
                    FastingHelper.durationBetween(startDateVal, endDateVal).seconds.toDouble()
                else
                    0.0

                // Prepare custom settings or gson parsing as needed
                val customSettingsJson = if (isFastingVal) {
                    runningFastDetails?.otherSettings ?: ""
                } else if (planVal == FastingPlanEnum.Custom) {
                    val customSetting = Gson().toJson(
                        FastingOtherSettings(
                            PrefrenceHelper.getCustomPlanDuration(
                                this@FastingViewModel.appData
                            )
                        )
                    )
                    customSetting
                } else {
                    ""
                }

                // Create fasting log model
                val fastingLogModel = FastingLogDataModel(
                    uniqueId = fastUniqueId,
                    timeStamp = fastStartDate,
                    startTime = startDateVal,
                    endTime = if (isFastingVal) endDateVal else null,
                    fastDuration = fastDuration,
                    otherSettings = customSettingsJson,
                    planType = planVal.planType,
                    isCloudKitUpdate = true,
                    lastUpdatedDate = Date(),
                    isArchived = runningFastDetails?.isArchived ?: false,
                    isCloudKitSync = runningFastDetails?.isCloudKitSync ?: false
                )

                // Log the created log model for debugging
                Utility.logDebug("FastingLog: $fastingLogModel")

                // Insert or update the fasting log in the database
                val dbHelper = this@FastingViewModel.appData.dbManager
                val db: SQLiteDatabase = dbHelper.writableDatabase
                // Every column value comes from fastingLogModel except last-updated, which takes
                // DateConvertHelper.currentDateTime() rather than lastUpdatedDate; booleans are
                // stored as 1 or 0, and dates as "yyyy-MM-dd HH:mm:ss" strings.
                val values = ContentValues().apply {
                    // Empty string when there is no end time
                    put(
                        dbHelper.endTimeColumn, fastingLogModel.endTime?.let {
                            DateConvertHelper.formatDate(
                                it, "yyyy-MM-dd HH:mm:ss"
                            )
                        } ?: ""
                    )
                    put(dbHelper.lastUpdatedColumn, DateConvertHelper.currentDateTime())
                    put(dbHelper.fastDurationColumn, fastingLogModel.fastDuration)
                    put(dbHelper.otherSettingsColumn, fastingLogModel.otherSettings)
                    put(dbHelper.isArchivedColumn, if (fastingLogModel.isArchived) 1 else 0)
                    put(dbHelper.isCloudKitSyncColumn, if (fastingLogModel.isCloudKitSync) 1 else 0)
                    put(
                        dbHelper.isCloudKitUpdateColumn,
                        if (fastingLogModel.isCloudKitUpdate) 1 else 0
                    )
                    put(dbHelper.planTypeColumn, fastingLogModel.planType)
                    put(
                        dbHelper.startTimeColumn, DateConvertHelper.formatDate(
                            fastingLogModel.startTime, "yyyy-MM-dd HH:mm:ss"
                        )
                    )
                    put(
                        dbHelper.timeStampColumn, DateConvertHelper.formatDate(
                            fastingLogModel.timeStamp, "yyyy-MM-dd HH:mm:ss"
                        )
                    )
                }
                val uniqueID = dbHelper.uniqueIdColumn
                // An update finds the row by unique id and leaves that id unchanged; only an
                // insert adds the id column to the values.
                if (isFastingVal) {
                    db.update(
                        dbHelper.fastingTableName,
                        values,
                        "$uniqueID = ?",
                        arrayOf(fastingLogModel.uniqueId)
                    )
                } else {
                    values.put(uniqueID, fastingLogModel.uniqueId)
                    db.insert(dbHelper.fastingTableName, null, values)
                }

                // Sync phone after saving the log
                this@FastingViewModel.appData.syncPhone()
                true
            }.await()
            if (an) onFastStarted()

        }
    }

    /**
     * Stores the picked time in the pair chosen by isEditingEnd, then rebuilds both Dates. While
     * fasting and editing the end, the new end is accepted only if it is after the start; in every
     * other case, including editing the end while not fasting, only the start can change, and only
     * if it is before the rebuilt end. A rejected time stays in its local field but leaves the
     * Date states unchanged, and the screen returns to the selection view either way.
     */
    fun updateTime(localTime: LocalTime) {
        if (isEditingEnd) {
            this.localEndTime = localTime
        } else {
            this.localStartTime = localTime
        }
        val newStartDate =
            DateConvertHelper.combineDateTime(this.localStartDate, this.localStartTime)
        val newEndDate = DateConvertHelper.combineDateTime(this.localEndDate, this.localEndTime)

        if (this.isFasting() && this.isEditingEnd) {
            if (newEndDate.after(newStartDate)) {
                this.endDateState.value = newEndDate
            }
        } else {
            if (newStartDate.before(newEndDate)) {
                this.startDateState.value = newStartDate
            }
        }
        this.screenState.value = StartFastingScreenEnum.SELECTION_VIEW
    }


    /**
     * calculateProgress and updateTimer each launch their own coroutine, so they have started, not
     * finished, when this coroutine ends.
     */
    fun refreshFastingData() {
        // Fetch the runnning fasting data from the db
        viewModelScope.launch {
            delay(200)
            // fetchRunningFast launches its own coroutine and returns at once, so its job is
            // joined before the two calls below read the start date and plan.
            this@FastingViewModel.fetchRunningFast(false)
            this@FastingViewModel.fetchJob?.join()
            // Update the fast data on main
            this@FastingViewModel.calculateProgress()
            this@FastingViewModel.updateTimer()
        }
    }

    /**
     * The fraction of the plan elapsed as of the last calculateProgress; 0/0 gives NaN, which is
     * returned as 0.0, and otherwise the raw ratio is returned, so it can exceed 1 once the plan
     * is over.
     */
    fun getProgress(): Double {
        val progress = this.elapsedSeconds / this.planSeconds
        return if (progress.isNaN()) 0.0 else progress
    }


    /**
     * The end comes from calculateEndDate, so it follows the plan hours rather than endDateState.
     */
    fun updateTimer() {
        viewModelScope.launch {
            val startDate: Date = this@FastingViewModel.startDateState.value
            val endDate: Date = this@FastingViewModel.calculateEndDate()
            val isCountUp = this@FastingViewModel.countUpState

            // With count-up set, the timer shows time remaining until the end, or time past the
            // end once the end has passed. Otherwise it shows time since the start.
            val duration = if (isCountUp.value) {
                if (Date().after(endDate)) {
                    FastingHelper.durationBetween(endDate, Date())
                } else {
                    if (endDate.after(Date())) FastingHelper.durationBetween(
                        Date(),
                        endDate
                    ) else FastingHelper.durationBetween(endDate, Date())
                }
            } else {
                // Without count-up, the shown time runs from the start until now whenever the plan
                // end lies after the start; for an end not after the start, it runs from now to
                // the start.
                if (endDate.after(startDate)) FastingHelper.durationBetween(
                    startDate,
                    Date()
                ) else FastingHelper.durationBetween(Date(), startDate)
            }
            // The whole seconds are split into clock parts, so 3725 seconds gives 1 hour, 2
            // minutes and 5 seconds; hours do not wrap at 24.
            val totalSeconds: Long = duration.seconds
            val hours = totalSeconds / 3600
            val minutes = (totalSeconds % 3600) / 60
            val seconds = totalSeconds % 60
            this@FastingViewModel.timerState.value = TimerDataModel(hours, minutes, seconds)
        }
    }
}

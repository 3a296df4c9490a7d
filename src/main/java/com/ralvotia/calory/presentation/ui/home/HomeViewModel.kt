/*
 * Drives the watch home screen: it decides which pager pages to show and publishes calorie and
 * macro progress through state flows that the UI observes. At construction it loads whether a
 * profile exists and builds the page list. checkIsMacroEnabled sets isMacroEnabled and
 * isWaterMacroEnabled before it calls calculateProgress, which reads those flags on the IO
 * dispatcher. A RefreshReceiver on the local "refreshData" broadcast rebuilds the pages, reapplies
 * the theme colors, reloads plates and refreshes fasting data. The companion functions turn a
 * MacroHomeModel into a unit label and a display string.
 */
package com.ralvotia.calory.presentation.ui.home

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.wear.compose.material.Colors
import com.ralvotia.calory.data.repository.database.DatabaseRepository
import com.ralvotia.calory.presentation.helper.MacroHelper
import com.ralvotia.calory.presentation.helper.PlateHelper
import com.ralvotia.calory.presentation.model.plate.Plate
import com.ralvotia.calory.presentation.helper.dbHelper.DatabaseManagerProfile
import com.ralvotia.calory.presentation.helper.dbHelper.HomeCaloryLogModel
import com.ralvotia.calory.presentation.helper.dbHelper.MacroHomeModel
import com.ralvotia.calory.presentation.ui.fasting.viewmodel.FastingViewModel
import com.ralvotia.calory.presentation.utils.CaloryApplication
import com.ralvotia.calory.presentation.utils.CaloryUnitEnum
import com.ralvotia.calory.presentation.utils.FormatterTypeEnum
import com.ralvotia.calory.presentation.utils.HorizontalPagerTypeEnum
import com.ralvotia.calory.presentation.utils.MacroEnum
import com.ralvotia.calory.presentation.utils.Utility
import com.ralvotia.calory.presentation.utils.WaterUnit
import com.ralvotia.calory.presentation.utils.WaterUtility
import dagger.hilt.android.lifecycle.HiltViewModel
import java.math.BigDecimal
import java.math.RoundingMode
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlin.math.roundToInt

@HiltViewModel
class HomeViewModel @Inject constructor(
    private val databaseRepository: DatabaseRepository
) : ViewModel() {

    /**
     * Holds all-zero values until the first calculateProgress run publishes the real totals.
     */
    val calorieProgressFlow = MutableStateFlow(
        HomeCaloryLogModel(0, 0f, 0.0, 0.0, CaloryUnitEnum.kcal.label)
    )
    /**
     * calculateProgress builds a new list and assigns it, rather than changing this list in place,
     * so collectors receive it as a new value.
     */
    val macroProgressFlow = MutableStateFlow(arrayListOf<MacroHomeModel>())
    /**
     * Starts from databaseRepository.hasProfile() and is forced to true whenever the refresh
     * broadcast arrives.
     */
    val profileSetupState = mutableStateOf(false)
    val plateListFlow: MutableStateFlow<ArrayList<Plate>> = MutableStateFlow(arrayListOf())
    /**
     * The order is fixed by checkIsMacroEnabled: the calorie page is always first, then the
     * optional macro page, then the optional fasting page.
     */
    val pages = mutableStateListOf<HorizontalPagerTypeEnum>()

    /**
     * Both flags are written by checkIsMacroEnabled and read by calculateProgress to decide which
     * entries go into macroProgressFlow.
     */
    var isMacroEnabled: Boolean = false
    var isWaterMacroEnabled: Boolean = false
    private val appData = CaloryApplication.getInstance()

    init {
        viewModelScope.launch(Dispatchers.Main){
            profileSetupState.value = databaseRepository.hasProfile()
        }
        checkIsMacroEnabled(false)
    }

    /**
     * The receiver passes delayed = true, which waits 100 ms before the pages are rebuilt.
     */
    private fun checkIsMacroEnabled(delayed: Boolean){
        viewModelScope.launch {
            if(delayed) delay(100)

            // The list is cleared before rebuilding so that repeated refreshes do not stack
            // duplicate pages.
            if (pages.size > 0) {
                pages.clear()
            }

            pages.add(HorizontalPagerTypeEnum.CALORY_PROGRESS)

            val model = DatabaseManagerProfile.getDefaultProfile()
            isMacroEnabled = model?.notificationsEnabled == true
            val macro = MacroHelper.findMacroByName(MacroEnum.water.label)
            // A pinned flag on the water macro wins; with no water macro it falls back to the
            // profile's hasSeenTutorial, and with no profile either it ends as false.
            isWaterMacroEnabled = macro?.isPinned ?: DatabaseManagerProfile.getDefaultProfile()?.hasSeenTutorial ?: false

            if (isMacroEnabled || isWaterMacroEnabled) {
                pages.add(HorizontalPagerTypeEnum.MACRO_PROGRESS)
            }
            // If the key was never written, the default true applies, so the fasting page shows
            // unless the preference is explicitly false.
            if (appData.getPrefs().getBoolean("isFastingEnabled", true)) {
                pages.add(HorizontalPagerTypeEnum.FASTING_PROGRESS)
            }
            // Called last so that progress is computed with the flags just set above.
            calculateProgress()
        }
    }

    /**
     * Stays null until registerRefreshBroadCast runs; the null check there keeps the receiver from
     * being registered twice.
     */
    var refreshReceiver: RefreshReceiver? = null
    var fastingViewModel: FastingViewModel? = null

    /**
     * Keeps the fasting view model and registers, once, the receiver of the "refreshData" broadcast
     * that the phone sync sends; a round screen also reloads the plates on it.
     */
    fun registerRefreshBroadCast(context: Context, fastingViewModel: FastingViewModel, onThemeChanged: (Colors) -> Unit, isScreenRound: Boolean) {
        this.fastingViewModel = fastingViewModel
        if (refreshReceiver == null) {
            refreshReceiver = RefreshReceiver(this, onThemeChanged, !isScreenRound)
            LocalBroadcastManager.getInstance(context).registerReceiver(refreshReceiver!!, IntentFilter("refreshData"))
        }
    }

    /**
     * LocalBroadcastManager.getInstance resolves to the application context, so this reaches the
     * same instance the receiver was registered with.
     */
    override fun onCleared() {
        refreshReceiver?.let { LocalBroadcastManager.getInstance(appData).unregisterReceiver(it) }
        super.onCleared()
    }
    /**
     * Example: a target of 2000 with 2500 logged gives a ratio of 1.25, so the bar fraction is 1,
     * the rounded percentage is 125 and the remaining amount is -500. A target of 0 or less gives
     * 0 progress.
     */
    fun calculateProgress() {
        viewModelScope.launch(Dispatchers.IO) {
            val targetCalory = databaseRepository.getProfileWeight()

            var sodium = 0.0
            val todayLog = databaseRepository.getTodayLogs()
            // An empty log leaves the total at 0.0, and a NaN sum is also reset to 0.0.
            if (todayLog.isNotEmpty()) {
                sodium = todayLog.sumOf { it.calories }
                if (sodium.isNaN()) sodium = 0.0
            }

            val name = databaseRepository.getProfileName()
            val calorieProgressPercentage: Float =
                if (targetCalory > 0) (sodium / targetCalory).toFloat() else 0.0f
            // The bar fraction is capped at 1, the percentage is not
            val calorieProgressFraction =
                if (calorieProgressPercentage > 1f) 1f else calorieProgressPercentage
            // Guards against a NaN ratio, which would make roundToInt throw.
            val calorieProgress =
                if (!calorieProgressPercentage.isNaN()) calorieProgressPercentage * 100 else 0f
            calorieProgressFlow.value = HomeCaloryLogModel(
                calorieProgress.roundToInt(),
                calorieProgressFraction,
                sodium, targetCalory - sodium, name
            )
            // When enabled, the water entry is added first. Its target is the second element of
            // getWaterGoalSettings and its amount is the sum of each log's vitaminB field.
            val macroList = arrayListOf<MacroHomeModel>()
            if (isWaterMacroEnabled) {
                val waterTargetVal: Double = MacroHelper.getWaterGoalSettings().second
                var vitaminBVal = 0.0
                for (monthLog in todayLog) {
                    vitaminBVal += monthLog.vitaminB
                }
                macroList.add(
                    MacroHomeModel(
                        MacroEnum.water,
                        vitaminBVal,
                        waterTargetVal
                    )
                )
            }

            // With macros off, only the water entry is published, or an empty list if water is
            // also off.
            if (!isMacroEnabled) {
                macroProgressFlow.value = macroList
                return@launch
            }

            val fetchMacro = databaseRepository.getMacros()
            // Each stored macro is mapped by its rank. Ranks with no branch, such as 9 to 11,
            // yield null and are dropped by mapNotNull, so the output follows the getMacros order
            // minus those. The net value for rank 6 can go negative; for example, carbs 10 and
            // fiber 12 give -2.
            val macroListDB = fetchMacro.mapNotNull { macro ->
                when (macro.rank) {
                    0 -> MacroHomeModel(
                        MacroEnum.proteins,
                        todayLog.sumOf { it.protein },
                        macro.targetValue
                    )

                    1 -> MacroHomeModel(
                        MacroEnum.carbohydrates,
                        todayLog.sumOf { it.carbs },
                        macro.targetValue
                    )

                    2 -> MacroHomeModel(MacroEnum.fat, todayLog.sumOf { it.fat }, macro.targetValue)
                    3 -> MacroHomeModel(
                        MacroEnum.sodium,
                        todayLog.sumOf { it.sodium },
                        macro.targetValue
                    )

                    4 -> MacroHomeModel(
                        MacroEnum.cholesterol,
                        todayLog.sumOf { it.cholesterol },
                        macro.targetValue
                    )

                    5 -> MacroHomeModel(MacroEnum.fiber, todayLog.sumOf { it.fiber }, macro.targetValue)
                    6 -> MacroHomeModel(
                        MacroEnum.netCarbohydrates,
                        todayLog.sumOf { it.carbs } - todayLog.sumOf { it.fiber },
                        macro.targetValue
                    )

                    7 -> MacroHomeModel(MacroEnum.sugar, todayLog.sumOf { it.sugar }, macro.targetValue)
                    8 -> MacroHomeModel(
                        MacroEnum.caffeine,
                        todayLog.sumOf { it.iodine },
                        macro.targetValue
                    )

                    12 -> MacroHomeModel(
                        MacroEnum.potassium,
                        todayLog.sumOf { it.potassium },
                        macro.targetValue
                    )

                    13 -> MacroHomeModel(MacroEnum.iron, todayLog.sumOf { it.iron }, macro.targetValue)
                    15 -> MacroHomeModel(
                        MacroEnum.VitaminD,
                        todayLog.sumOf { it.vitaminD },
                        macro.targetValue
                    )

                    14 -> MacroHomeModel(
                        MacroEnum.VitaminC,
                        todayLog.sumOf { it.vitaminC },
                        macro.targetValue
                    )

                    16 -> MacroHomeModel(MacroEnum.Calcium, todayLog.sumOf { it.calcium }, macro.targetValue)
                    else -> null
                }
            }
            // Appending after the water entry keeps water at the front of the list.
            macroList.addAll(macroListDB)
            macroProgressFlow.value = macroList
        }
    }

    /**
     * Waits 300 ms, then replaces the whole plate list with a fresh fetch.
     */
    fun fetchPlateList() {
        viewModelScope.launch {
            delay(300)
            plateListFlow.value = PlateHelper.fetchPlateList(databaseRepository)
        }
    }


    /**
     * skipPlates is the inverse of isScreenRound, so a plate reload happens only on round screens.
     */
    inner class RefreshReceiver(
        private val viewModel: HomeViewModel,
        private val onThemeChanged: (Colors) -> Unit,
        private val skipPlates: Boolean
    ) : BroadcastReceiver() {
        /**
         * Runs on the main thread. The page rebuild starts after 100 ms and the theme callback
         * fires after 500 ms, both in viewModelScope, so the plate and fasting refreshes below are
         * triggered before either of them.
         */
        override fun onReceive(context: Context, intent: Intent) {
            viewModel.profileSetupState.value = true
            viewModel.checkIsMacroEnabled(true)
            viewModel.viewModelScope.launch {
                delay(500)
                val colorStyle =
                    Utility.getThemeColors(viewModel.databaseRepository.getThemeColorName())
                onThemeChanged(colorStyle)
            }
            if (!skipPlates) viewModel.fetchPlateList()
            // Does nothing if registerRefreshBroadCast has not yet supplied a fasting view model.
            if (CaloryApplication.getInstance().getPrefs().getBoolean("isFastingEnabled", true)) {
                viewModel.fastingViewModel?.refreshFastingData()
            }
        }
    }

    companion object {
        /**
         * Water takes the user's chosen water unit label. Every other entry is resolved by its
         * ordinal; for example, ordinal 13 gives "mcg", and any ordinal not listed throws.
         */
        fun macroUnit(model: MacroHomeModel): String {
            if (model.macroEnum == MacroEnum.water) {
                return WaterUtility.getUnitLabel()
            } else {
                // Unit chosen by the enum's declaration position
                return when (model.macroEnum.ordinal) {
                    0, 1, 2, 5, 6, 7 -> "g"
                    3, 4, 8, 10, 11, 12, 14 -> "mg"
                    9 -> ""
                    13 -> "mcg"
                    else -> throw NoWhenBranchMatchedException()
                }
            }
        }

        /**
         * Water in liters is floored to two decimals, for example 1.237 becomes 1.23; other water
         * units are rounded half up to a whole number, for example 249.5 becomes 250. Proteins are
         * multiplied by 1000 and floored to two decimals, for example 0.5 becomes 500.00 before
         * formatting. All other entries are rounded half up to an integer, for example 12.5
         * becomes 13.
         */
        fun formatMacroValue(model: MacroHomeModel): String {
            when (model.macroEnum) {
                MacroEnum.water -> {
                    if (WaterUtility.getUnitLabel() == WaterUnit.L.label) {
                        val conversionValue = WaterUtility.convertWaterVolume(
                            model.consumeValue,
                            WaterUtility.getWaterUnitIndex()
                        )
                        // Building the BigDecimal from the double's string form makes the floor
                        // act on the printed decimal digits, whereas the branch below starts from
                        // the double's exact binary value.
                        return "" + BigDecimal("$conversionValue").setScale(
                            2,
                            RoundingMode.FLOOR
                        ).toDouble()
                    } else {
                        val conversionValue = WaterUtility.convertWaterVolume(
                            model.consumeValue,
                            WaterUtility.getWaterUnitIndex()
                        )
                        return "${BigDecimal(conversionValue).setScale(
                            0,
                            RoundingMode.HALF_UP
                        ).toDouble().toInt()}"
                    }
                }

                MacroEnum.proteins -> {
                    val conversionValue = model.consumeValue * 1000
                    val conversionValueDecimal = BigDecimal("$conversionValue").setScale(
                        2,
                        RoundingMode.FLOOR
                    )
                    return Utility.formatNumber(
                        conversionValueDecimal.toDouble(),
                        FormatterTypeEnum.DECIMAL
                    )
                }

                else -> {
                    return Utility.formatNumber(
                        BigDecimal(model.consumeValue).setScale(
                            0,
                            RoundingMode.HALF_UP
                        ).toDouble()
                            .toInt().toDouble(),
                        FormatterTypeEnum.INTEGER
                    )
                }
            }
        }
    }
}

/*
 * Builds the home screen's card rows as a map from row index to cards: an optional fasting card,
 * then the calorie card, then macro cards in groups. Calories eaten are the sum of field_energy
 * over the given logs, measured against AppStore's suggested goal.
 */
package fasting

import app.calory.util.AppStore as ConfigHolder
import app.calory.util.AppStore
import app.data.MacroDao
import com.ralvotia.calory.model.caloryLog.CaloryLog
import com.ralvotia.calory.model.macro.HomeBottomModel
import com.ralvotia.calory.model.macro.MacroObject
import com.ralvotia.calory.utils.CaloryApplication

class HomeMacroListBuilder(
    private val viewModel: FastingViewModel3,
    private val logList: ArrayList<CaloryLog>
) {

    suspend fun build(): HashMap<Int, List<HomeBottomModel>> {

        val app =
            viewModel.appData

        val isFasting =
            viewModel.isFasting()

        val eatSum =
            logList.sumOf {
                it.field_energy
            }

        val result =
            HashMap<Int, List<HomeBottomModel>>()

        // Keys are consecutive from 0. When fasting, 0 is the fasting card and 1 is calories;
        // otherwise calories take 0. Macro groups follow from the next free index.
        var index = 0

        if (isFasting) {

            result[index] =
                listOf(
                    HomeBottomModel(
                        type = unnamed.HomeBottomType.FASTING
                    )
                )

            index++
        }

        val goal =
            AppStore.getSuggestedGoal(app).toDouble()

        // A goal of 0 or less gives 0 progress instead of dividing by zero; 1500 eaten against a
        // goal of 2000 gives 0.75.
        val progress =
            if (goal <= 0.0) 0.0
            else eatSum / goal

        result[index] =
            listOf(
                HomeBottomModel(
                    "",
                    eatSum,
                    goal,
                    1,
                    false,
                    unnamed.HomeBottomType.Calory,
                    progress.toFloat()
                )
            )

        index++

        val context =
            CaloryApplication.instance!!

        val macroList =
            ArrayList<HomeBottomModel>()

        // With macro tracking on, every active macro is shown. Otherwise only the water macro
        // appears, and only when water tracking is on; if neither is on, no macro rows are added.
        if (MacroObject.isMacroTrackingEnabled(context)) {

            val macros =
                MacroDao.getActiveMacros(context) as ArrayList<MacroObject>

            macroList.addAll(
                HomeBottomModel.processMacroProgressData(
                    macros,
                    logList
                )
            )

        } else {

            if (ConfigHolder.isWaterTrackingEnabled(
                    context
                )
            ) {

                val macros =
                    MacroDao.getMacroByUniqueId(
                        unnamed.MacroType.water.key
                    ) as ArrayList<MacroObject>

                macroList.addAll(
                    HomeBottomModel.processMacroProgressData(
                        macros,
                        logList
                    )
                )
            }
        }

        // Each list that partition returns takes the next index, so with fasting on the macro
        // groups start at key 2.
        HomeBottomModel
            .partition(macroList, 3)
            .forEach { list ->

                result[index] = list as ArrayList<HomeBottomModel>
                index++
            }

        return result
    }
}

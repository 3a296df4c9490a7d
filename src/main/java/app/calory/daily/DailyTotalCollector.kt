/*
 * Runs as a suspend block on the caller's dispatcher. The blocking database query and string
 * formatting happen there, and only the final callback to the view model switches to
 * Dispatchers.Main.
 */
package app.calory.daily

import formatting.formatPercent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.calory.util.AppStore
import app.calory.util.CaloryUtils

/**
 * Sums the energy logged for the selected date and posts the subtitle and
 * the share of the calorie goal on the main thread.
 */
internal class DailyTotalCollector(
    private val state: HistoryViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val value = state.selectedDate.value
        val app = state.appData
        val objDbManager = app.dbManager
        val database = objDbManager.writableDatabase
        val strSQL = ("SELECT SUM(" + objDbManager.getLogFieldEnergyName()).toString() + ") as " + objDbManager.getLogFieldEnergyName() + " FROM " + objDbManager.getLogFoodTableName()
        val strSQL2 = "$strSQL WHERE ${objDbManager.getLogDtStringName()} = ? "
        // Archived rows are left out of the sum, and the date is bound as the single query
        // argument.
        val strSQL3 = strSQL2 + "AND ${objDbManager.getLogIsArchivedName()} = 0"
        val curDailyTotal = database.rawQuery(strSQL3, arrayOf(value))
        var dailyTotal = 0.0
        if (curDailyTotal != null) {
            if (curDailyTotal.count > 0) {
                curDailyTotal.moveToFirst()
                do {
                    // An aggregate query returns one row, so the loop ends holding that row's sum;
                    // dailyTotal stays 0.0 when the cursor is null or empty.
                    dailyTotal = curDailyTotal.getDouble(curDailyTotal.getColumnIndex(objDbManager.getLogFieldEnergyName()))
                } while (curDailyTotal.moveToNext())
            }
            curDailyTotal.close()
        }
        val grams = CaloryUtils.formatEnergy(dailyTotal, app, true)
        val subtitle = com.google.android.gms.internal.ads.a_2.g(grams, AppStore.getCalorieUnit(app))
        val grandTotal = AppStore.getSuggestedGoal(app).toDouble()
        // A goal of zero or less yields 0 rather than dividing; for example, 1500 logged against a
        // goal of 2000 gives 75.0.
        val percent = if (grandTotal > 0.0) (dailyTotal / grandTotal * 100) else 0.0
        val percentText = percent.formatPercent() + "%"
        // The setSubtitle callback is only invoked from the main thread.
        withContext(Dispatchers.Main) {
            state.setSubtitle.invoke(subtitle, percentText)
        }
    }
}

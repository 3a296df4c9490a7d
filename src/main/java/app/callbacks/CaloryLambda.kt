package app.callbacks

import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.async.CoroutineUtils
import app.calory.util.CaloryUtils
import app.data.CaloryLogDb
import app.data.RecentLogRepository
import app.error.AsyncScope
import app.food2.RecentFoodFragment
import app.foodlog.FoodLogAdapter
import app.foodlog.RecentLogHeaderAdapter
import com.ralvotia.calory.activity.food.CommonFoodMenuActivity
import com.ralvotia.calory.model.foodmodel.FoodModel
import com.ralvotia.calory.model.mealtype.MealType
import com.ralvotia.calory.model.recentlog.RecentCaloryLog
import com.ralvotia.calory.utils.CaloryApplication

/**
 * A step of the food menu; [kind] picks what it does with the three values its caller hands it.
 * 23: logs the food model (first) in the meal type (second) for the menu's date, then shows the
 * logged message on the menu activity (third). 27: loads the recent foods of each meal type of the
 * recent tab (first) into the map (second) in the background, then lists them by meal on the main
 * thread. 28: the add button of a history day's meal (the row it is called with): with the
 * tap's haptic feedback (second), opens the add-log sheet of the history screen (third) for that
 * day, preset to the meal, or the water entry for a water row.
 */
class CaloryLambda(private val first: Any?, private val second: Any?, private val third: Any?, private val kind: Int) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (kind) {
            23 -> {
                val activity = third as CommonFoodMenuActivity
                val app = activity.caloryApplication ?: CaloryApplication.getAppInstance()
                val day = activity.selectedDate.ifEmpty { CaloryUtils.getCurrentDateString() }
                val now = CaloryUtils.getCurrentDateTimeString()
                // A day picked in the menu is logged at the current time of that day.
                val time = now.substringAfter(' ', "")
                val date = CaloryUtils.parseDateTime(if (time.isEmpty()) now else "$day $time")
                CaloryLogDb.logFood(first as FoodModel, second as MealType, app, date, day, now)
                activity.showResultMessage(false)
            }
            28 -> addToDay(p1 as com.ralvotia.calory.model.history.HistoryDayRow)
            27 -> if (p1 is org.jetbrains.anko.AnkoAsyncContext<*>) loadRecent(p1 as AsyncScope) else showRecent()
            else -> throw IllegalArgumentException("CaloryLambda: no step for kind $kind")
        }
    }

    /** The recent logs of each meal type, newest first; meal types with none are left out. */
    private fun loadRecent(scope: AsyncScope) {
        val fragment = first as RecentFoodFragment
        @Suppress("UNCHECKED_CAST")
        val map = second as HashMap<MealType, ArrayList<RecentCaloryLog>>
        val app = CaloryApplication.getAppInstance()
        val db = app.dbManager
        for (mealType in ArrayList<Any?>(fragment.items)) {
            mealType as MealType
            val cursor = db.getWritableDatabase().rawQuery(
                "SELECT * FROM " + db.recentLogTable + " WHERE " + db.recentLogMealCategory + " = ? AND " +
                    db.recentLogIsArchived + " = 0 ORDER BY " + db.recentLogTimestamp + " DESC",
                arrayOf((mealType.meal_category ?: 0).toString())
            )
            @Suppress("UNCHECKED_CAST")
            val logs = RecentLogRepository.readLogs(cursor, db) as ArrayList<RecentCaloryLog>
            cursor.close()
            if (logs.isNotEmpty()) map[mealType] = logs
        }
        CoroutineUtils.uiThread(scope, CaloryLambda(fragment, map, third, kind))
    }

    private fun showRecent() {
        val fragment = first as RecentFoodFragment
        val map = second as HashMap<*, *>
        val activity = third as CommonFoodMenuActivity
        val adapter = RecentLogHeaderAdapter()
        adapter.activity = activity
        adapter.app = fragment.appData
        adapter.inflater = LayoutInflater.from(activity)
        adapter.logAdapter = FoodLogAdapter(activity, fragment.appData)
        adapter.mealLogMap = HashMap(map)
        adapter.mealTypes = ArrayList(fragment.items.filter { map.containsKey(it) })
        fragment.recyclerView.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        fragment.recyclerView.adapter = adapter
        fragment.emptyText.visibility = if (map.isEmpty()) View.VISIBLE else View.GONE
        fragment.clearAllText.visibility = if (map.isEmpty()) View.GONE else View.VISIBLE
    }

    private fun addToDay(row: com.ralvotia.calory.model.history.HistoryDayRow) {
        val viewModel = first as app.calory.daily.HistoryViewModel
        val activity = third as com.ralvotia.calory.activity.BaseActivity
        viewModel.performHaptic(second as androidx.compose.ui.hapticfeedback.HapticFeedback)
        app.billing.AppConstants.pendingMessage = viewModel.sourceFlow.value as String
        if (row.caloryType == 1) {
            com.ralvotia.calory.activity.BaseActivity.showBottomSheet(
                activity, app.billing.AppConstants.layoutFirst, true, false, true, row.mealCategory
            )
        } else {
            val dialog = app.calory.sheet.AddLogDialog()
            dialog.logType = app.billing.AppConstants.layoutFirst
            dialog.flagE = true
            dialog.isWaterMode = true
            dialog.pendingA = row.mealCategory
            dialog.fromSummary = true
            dialog.show(activity.supportFragmentManager, dialog.tag)
        }
    }
}

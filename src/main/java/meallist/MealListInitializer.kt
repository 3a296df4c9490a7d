/*
 * Loads and displays the two meal lists of a meal list screen in two stages chosen by mode. A
 * non-zero mode is called with an AnkoAsyncContext, reads the active and inactive meals into the
 * activity, then schedules a mode-0 instance on the UI thread. Mode 0 ignores its argument and
 * binds each list to a fresh adapter with a vertical linear layout. The inactive list's container
 * is shown only when that list has meals and is hidden otherwise.
 */
package meallist

import org.jetbrains.anko.AnkoAsyncContext
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.calory.util.CaloryUtils
import app.meals.MealListAdapter
import com.ralvotia.calory.activity.meal.MealListActivity
import util.CoroutineUtils

class MealListInitializer(
    private val activity: MealListActivity,
    private val mode: Int
) : (Any) -> Unit {

    override fun invoke(p1: Any) {
        when (mode) {
            0 -> {

                val adapter = MealListAdapter(activity, activity, activity.app!!)
                val layoutManager: LinearLayoutManager;
                // Orientation 1 is vertical, and the layout is not reversed.
                layoutManager = LinearLayoutManager(activity, 1, false)
                activity.activeList!!.layoutManager = layoutManager
                activity.activeList!!.adapter = adapter
                val data = activity.activeMeals
                adapter.meals.clear()
                adapter.meals.addAll(data)
                adapter.refresh()

                if (activity.inactiveMeals.size > 0) {
                    activity.inactiveContainer!!.visibility = View.VISIBLE
                    val adapter = MealListAdapter(activity, activity, activity.app!!)
                    val layoutManager: LinearLayoutManager
                    layoutManager = LinearLayoutManager(activity, 1, false)
                    activity.inactiveList!!.layoutManager = layoutManager
                    activity.inactiveList!!.adapter = adapter
                    val data = activity.inactiveMeals
                    adapter.meals.clear()
                    adapter.meals.addAll(data)
                    adapter.refresh()
                } else {
                    activity.inactiveContainer!!.visibility = View.GONE
                }
            }

            else -> {

                // Load both meal lists in the background, then show them via mode 0
                val context = p1 as AnkoAsyncContext<*>
                // Type 0 fills activeMeals and type 1 fills inactiveMeals.
                activity.activeMeals =
                    CaloryUtils.loadMealTypes(0, activity.app!!)
                activity.inactiveMeals =
                    CaloryUtils.loadMealTypes(1, activity.app!!)

                // The mode-0 instance reads both fields, so both assignments must finish before
                // this call.
                CoroutineUtils.onUiThread(context, MealListInitializer(activity, 0))
            }
        }
    }

}

/*
 * Fills a macro listing screen in two passes. The load pass reads one list through MacroDao and
 * another through a query for macros that are neither archived nor deleted, ordered by the sort
 * column. It stores both lists on the activity and then passes a display-mode loader on. The
 * display pass reads only those activity fields, so it shows stale or empty lists unless a load
 * has set them first.
 */
package app.listeners

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.macro.MacroAdapter
import app.data.MacroDao
import com.ralvotia.calory.activity.macro.MacroListingActivity

// Mode 0 fills both macro lists on screen; any other mode loads them from the database first.
class MacroListLoader(val activity: MacroListingActivity, val mode: Int) :
    Function1<Any, Unit> {
    override fun invoke(it: Any) {
        when (mode) {
            0 -> {
                it as MacroListingActivity
                // An empty list hides its section instead of leaving an older adapter on screen.
                if (activity.activeMacros.size > 0) {
                    activity!!.activeLayout!!.visibility = View.VISIBLE
                    // A new adapter and layout manager are attached on every display pass.
                    val adapter = MacroAdapter(activity, activity.app!!, activity)
                    val lm = LinearLayoutManager(activity)
                    activity!!.activeRecycler!!.layoutManager = lm
                    activity!!.activeRecycler!!.adapter = adapter
                    // Clearing first keeps items from a previous fill out of the adapter.
                    adapter.items.clear()
                    adapter.items.addAll(activity!!.activeMacros)
                    adapter.notifyDataSetChanged()
                } else {
                    activity!!.activeLayout!!.visibility = View.GONE
                }
                if (activity.inactiveMacros.size > 0) {
                    activity!!.inactiveLayout!!.visibility = View.VISIBLE
                    val adapter = MacroAdapter(activity, activity.app!!, activity)
                    val lm = LinearLayoutManager(activity)
                    activity!!.inactiveRecycler!!.layoutManager = lm
                    activity!!.inactiveRecycler!!.adapter = adapter
                    adapter.items.clear()
                    adapter.items.addAll(activity!!.inactiveMacros)
                    adapter.notifyDataSetChanged()
                } else {
                    activity!!.inactiveLayout!!.visibility = View.GONE
                }
            }
            else -> {
                it as bo.a_2
                activity.activeMacros = MacroDao.getActiveMacros(activity.app!!)
                var db = activity.app!!.dbManager.writableDatabase
                var columns = activity.app!!.dbManager
                // The row filter and sort order come entirely from this query string.
                var UPDATE_TABLE_QUERY =
                    "SELECT * from " + columns.macroObjectTable + " WHERE " + columns.macroIsArchived + " = 0 " + " AND " + columns.macroIsDeleted + " = 0 ORDER BY " + columns.macroSortColumn + " ASC"
                activity.inactiveMacros =
                    MacroDao.queryMacros(db, columns, UPDATE_TABLE_QUERY)
                // The display loader is created only after both activity lists have been assigned.
                lf.a_2.o1(it, MacroListLoader(activity, 0))
            }
        }
    }
}

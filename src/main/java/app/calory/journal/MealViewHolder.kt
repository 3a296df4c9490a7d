/*
 * Holds one meal row and gives it its own nested list of food entries. Its init builds a new
 * JournalLogAdapter from the outer adapter's activity, app and tint color. It then attaches that
 * adapter to the row's RecyclerView under a vertical LinearLayoutManager.
 */
package app.calory.journal

import android.view.View
import android.widget.RelativeLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.ralvotia.calory.R
import com.ralvotia.calory.view.CustomeTextView
import com.ralvotia.calory.view.IconTextView

class MealViewHolder(viewAdapter: MealLogAdapter, view: View) : RecyclerView.ViewHolder(view) {

    @JvmField val mealName: CustomeTextView = view.findViewById<View>(R.id.txt_mealName) as CustomeTextView
    @JvmField val calorySize: CustomeTextView = view.findViewById<View>(R.id.txt_calorysize) as CustomeTextView
    @JvmField val addIcon: IconTextView = view.findViewById<View>(R.id.icon_add) as IconTextView
    val relativeWholeLayout = view.findViewById<View>(R.id.relative_wholeLayout) as RelativeLayout
    private val recyclerView = view.findViewById<View>(R.id.recycle_foodlog) as RecyclerView


    init {
        // Each new holder overwrites parentFragment, so it refers to the adapter of the most
        // recently created row.
        viewAdapter.parentFragment = JournalLogAdapter(viewAdapter.activity, viewAdapter.app!!, viewAdapter.tintColor)

        // Specify a linear layout manager
        recyclerView.layoutManager = LinearLayoutManager(view.context)

        // Specify an adapter
        recyclerView.adapter = viewAdapter.parentFragment
    }

}

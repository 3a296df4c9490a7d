/*
 * Holds one meal section: its name view and a nested vertical list. Each construction replaces the
 * parent adapter's logAdapter with a fresh FoodLogAdapter and attaches it to that list. The parent
 * adapter's app must be non-null.
 */
package app.foodlog

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralvotia.calory.R
import com.ralvotia.calory.view.CustomeTextView

class MealViewHolder(
    adapter: RecentLogHeaderAdapter,
    itemView: View
) : RecyclerView.ViewHolder(itemView) {

    @JvmField
    val mealNameView: CustomeTextView =
        itemView.findViewById<View>(R.id.txt_mealName) as CustomeTextView

    init {
        val listView = itemView.findViewById<View>(R.id.recycle_foodlog) as RecyclerView
        // Overwrites the shared field, so logAdapter always refers to the adapter of the most
        // recently created holder.
        adapter.logAdapter = FoodLogAdapter(adapter.activity, adapter.app!!)
        // Orientation 1 is vertical, not reversed.
        listView.layoutManager = LinearLayoutManager(itemView.context, 1, false)
        listView.adapter = adapter.logAdapter
    }
}

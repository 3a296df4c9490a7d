/*
 * Shows each MealType in meals as a row with its translated name and its start-to-end time in the
 * activity's 12-hour form. Each row also gets a forward arrow, except the other category. Callers
 * fill meals and then call refresh, since every bind reads the list directly. A row click builds
 * an ItemClickListener with this adapter, the meal, its position and 2.
 */
package app.meals

import android.content.Context
import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import app.activity.ItemClickListener
import app.data.MacroConstants
import com.ralvotia.calory.R
import com.ralvotia.calory.activity.meal.MealListActivity
import com.ralvotia.calory.model.mealtype.MealType
import com.ralvotia.calory.utils.CaloryApplication
import com.ralvotia.calory.view.CustomeTextView
import com.ralvotia.calory.view.IconTextView

/**
 * act backs the inflater and context, and mealListActivity supplies the time conversion. appData
 * is nullable, yet every bind dereferences it with !!, so it must be set.
 */
class MealListAdapter(act: MealListActivity, val mealListActivity: MealListActivity, val appData: CaloryApplication?) : RecyclerView.Adapter<DetailRowViewHolder>() {

    val meals = ArrayList<MealType>()

    /** Shows [meals] again after they were replaced. */
    @android.annotation.SuppressLint("NotifyDataSetChanged")
    fun refresh() = notifyDataSetChanged()

    private val activity: Activity = act

    /** The screen, as the row clicks read it. */
    val context: Context?
        get() = activity

    private val inflater: LayoutInflater = LayoutInflater.from(act)

    override fun getItemCount(): Int {
        return meals.size
    }

    override fun onBindViewHolder(holder: DetailRowViewHolder, position: Int) {

        // The icon glyph comes from the icon_right_arrow name looked up in appData, and it is
        // fetched again on each bind.
        val font = appData!!.getSettingIconByName(activity.resources.getString(R.string.icon_right_arrow))
        holder.iconView.text = font

        val m = meals.get(position)

        val mealName = m.meal_title
        // A null unique id, title, start time or end time throws NullPointerException here or
        // below.
        val mealUniqueId = m.meal_uniqueId!!

        val displayName = appData.translateMealName(mealUniqueId, mealName!!)
        // A translated name such as Breakfast shows as Breakfast: with a trailing colon.
        holder.titleView.text = "$displayName:"

        val startTime = m.meal_startTime
        val endTime = m.meal_endTime

        // Convert times using BaseActivity function
        val formattedStart = mealListActivity.convertTo12HourFormat(startTime!!)
        val formattedEnd = mealListActivity.convertTo12HourFormat(endTime!!)
        val formattedTime = "$formattedStart - $formattedEnd"

        holder.valueView.text = formattedTime

        holder.container.setOnClickListener(ItemClickListener(this, m, position, 2))

        // Only the row whose unique id equals MacroConstants.otherCategoryName hides the arrow.
        // Both cases are set because views are recycled.
        if(m.meal_uniqueId != MacroConstants.otherCategoryName){
            holder.iconView.visibility = View.VISIBLE
        }else{
            holder.iconView.visibility = View.GONE
        }


        if(position == meals.size-1){
            holder.divider.visibility = View.GONE
        }else{
            holder.divider.visibility = View.GONE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DetailRowViewHolder {
        val view = inflater.inflate(R.layout.adapter_meallist_layout, parent, false)
        val holder = DetailRowViewHolder(view)
        holder.titleView = view.findViewById(R.id.txt_mealName) as CustomeTextView
        holder.valueView = view.findViewById(R.id.txt_mealTime) as CustomeTextView
        holder.iconView = view.findViewById(R.id.icon_forward) as IconTextView

        holder.divider = view.findViewById(R.id.view) as View
        holder.container = view.findViewById(R.id.relative_wholeLayout) as RelativeLayout



        return holder
    }
}

/*
 * Displays FoodModel rows in a RecyclerView, each showing the food's formatted energy, the user's
 * calorie unit and the food name, with the energy and unit texts tinted with textColor. Before the
 * list is laid out, inflater, items, activity and app must all be set, because the bind and create
 * methods use them through lateinit or !!. setItems swaps the contents of the list in place and
 * redraws every row. A tap or long press on a row hands the adapter, the food and its bound
 * position to ItemClickListener or FoodLongClickListener.
 */
package app.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RelativeLayout

import androidx.recyclerview.widget.RecyclerView

import app.activity.ItemClickListener
import app.calory.util.AppStore
import app.calory.util.CaloryUtils

import com.ralvotia.calory.R
import com.ralvotia.calory.model.foodmodel.FoodModel
import com.ralvotia.calory.utils.CaloryApplication
import com.ralvotia.calory.view.CustomeTextView
import com.ralvotia.calory.view.IconTextView

class FoodAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Must be assigned before the first onCreateViewHolder, which dereferences it with !!.
     */
    var inflater: LayoutInflater? = null
    // Java's setItems is the copying function below; the property's own setter goes under another JVM name.
    @set:JvmName("assignItems")
    lateinit var items: ArrayList<FoodModel>
    lateinit var activity: Activity
    var app: CaloryApplication? = null
    /**
     * Applied on every bind to both the value text and the unit text.
     */
    var textColor = 0

    /** The theme colour of the rows' texts (textColor), as the plate screen sets it. */
    var primaryColor: Int
        get() = textColor
        set(value) {
            textColor = value
        }
    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Copies into the existing list, so later changes to the caller's list only show after another
     * setItems call. If data is the same object as items, clear empties both, and the list ends up
     * empty.
     */
    fun setItems(data: ArrayList<FoodModel>) {
        items.clear()
        items.addAll(data)
        // Rebinds every row without per-item animations.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): RecyclerView.ViewHolder {
        // Passing parent with attachToRoot false gives the row its layout params and leaves
        // attaching to RecyclerView.
        val inflate = inflater!!.inflate(R.layout.addplates_foodlisting_row_layout, parent, false)
        val summaryViewHolder = SummaryViewHolder(inflate)
        summaryViewHolder.valueText = inflate.findViewById<CustomeTextView>(R.id.tvValue)
        summaryViewHolder.subtitleText = inflate.findViewById<CustomeTextView>(R.id.tvunit)
        summaryViewHolder.titleText = inflate.findViewById<CustomeTextView>(R.id.txt_foodName)
        summaryViewHolder.infoIcon = inflate.findViewById<IconTextView>(R.id.ivForward)
        summaryViewHolder.actionLayout  = inflate.findViewById<RelativeLayout>(R.id.relative_wholeLayout)
        return summaryViewHolder
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, i: Int) {
        val foodModel = items[i]
        // Read on each bind, so a changed unit setting shows once rows rebind.
        val calorieUnit = AppStore.getCalorieUnit(app!!)
        (viewHolder as SummaryViewHolder).subtitleText.text = calorieUnit
        var str:String
        str = "" + CaloryUtils.formatEnergy(foodModel.field_energy, app!!, true)
        viewHolder.valueText.text = str
        viewHolder.valueText.setTextColor(textColor)
        viewHolder.subtitleText.setTextColor(textColor)
        // An empty food_name shows the no-name string instead of a blank title. A non-empty name
        // goes through localizeMealName.
        if (foodModel.food_name.length > 0) {
            viewHolder.titleText.text = CaloryUtils.localizeMealName(foodModel.food_name)
        } else {
            viewHolder.titleText.text = activity.getString(R.string.str_no_name)
        }
        viewHolder.infoIcon.text =
            app!!.getSettingIconByName(activity.resources.getString(R.string.icon_right_arrow))
        // The position i is fixed when the row binds. If items change without a rebind, the
        // listener still carries the old index.
        viewHolder.actionLayout.setOnClickListener(
            ItemClickListener(
                this,
                foodModel,
                i,3
            )
        )
        viewHolder.actionLayout.setOnLongClickListener(
            FoodLongClickListener(
                this,
                foodModel,
                i
            )
        )
    }
}

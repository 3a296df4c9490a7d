/*
 * Shows macro goals in a RecyclerView, one row for each MacroObject in items. onCreateViewHolder
 * inflates adapter_macro_layout and caches its views on a CalorieItemViewHolder. onBindViewHolder
 * fills the row with the nutrient label, the converted daily goal with its unit and a right-arrow
 * icon, then attaches the click handlers. The rows and their count follow items, which callers
 * fill directly.
 */
package app.macro

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import app.calory.util.CaloryUtils
import app.billing.MacroUtils
import app.callbacks2.ClickDispatcher
import app.myfood.TabClickHandler
import com.ralvotia.calory.R
import com.ralvotia.calory.activity.macro.MacroListingActivity
import com.ralvotia.calory.model.macro.MacroObject
import com.ralvotia.calory.utils.CaloryApplication
import com.ralvotia.calory.view.CustomeTextView
import com.ralvotia.calory.view.IconTextView
import kotlin.math.roundToInt
import unnamed.MacroType

/**
 * The activity is passed twice: as act, which sets activity and the inflater, and as
 * listing_activity.
 */
class MacroAdapter(act: MacroListingActivity, val app: CaloryApplication?, val listing_activity: MacroListingActivity) : RecyclerView.Adapter<CalorieItemViewHolder>(){


    val activity: Activity
    val items  = ArrayList<MacroObject>()
    val inflater: LayoutInflater?

    init {
        this.activity = act
        this.inflater = LayoutInflater.from(act);
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: CalorieItemViewHolder, position: Int) {
        val macro = items.get(position)

        val macroNameKey = macro.macroType
        // app must be non-null when a row is bound, or the !! throws.
        val macroName = CaloryUtils.nutrientLabel(macroNameKey, app!!)
        holder.titleText.text = "$macroName:"


        // For a converted goal of 52.6, the subtitle shows 53, or 52.6 when macroType is 10.
        val converted = MacroUtils.convertGoal(macro.goalValue, macro.macroType)
        // macro type 10 keeps the decimal goal, all others are rounded
        val goalPerday = if (macro.macroType == 10) converted else converted.roundToInt()

        val goalMeasureKey = MacroType.unitLabel(macro.macroType)
        holder.subtitleText.text = "$goalPerday $goalMeasureKey"

        val iconRightArrow = activity.getString(R.string.icon_right_arrow)
        // The arrow's string resource name is resolved through the application to the icon text
        // that is shown.
        val iconRightArrowText = app.getSettingIconByName(iconRightArrow)
        holder.iconView.text = iconRightArrowText

        if (position == (items.size - 1)){
            holder.rootView.visibility = View.GONE
        } else {
            holder.rootView.visibility = View.GONE
        }
        // Row clicks go to TabClickHandler with 4, the bound macro and this adapter, while title
        // clicks go separately to ClickDispatcher with 7.
        val click = TabClickHandler(4,macro,this)
        holder.container.setOnClickListener(click)
        holder.titleText.setOnClickListener(ClickDispatcher(holder, 7))

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CalorieItemViewHolder {
        // attachToRoot is false, so RecyclerView adds the row view itself.
        val itemView = inflater!!.inflate(R.layout.adapter_macro_layout, parent, false);
        val viewHolder = CalorieItemViewHolder(itemView)
        viewHolder.titleText = itemView.findViewById<View>(R.id.txt_macroName) as CustomeTextView
        viewHolder.subtitleText = itemView.findViewById<View>(R.id.txt_macroGoalValue) as CustomeTextView
        viewHolder.container = itemView.findViewById<View>(R.id.relative_wholeLayout) as RelativeLayout
        viewHolder.iconView = itemView.findViewById<View>(R.id.icon_forward) as IconTextView
        var iconMenu = itemView.findViewById<View>(R.id.icon_menu) as IconTextView
        viewHolder.rootView = itemView.findViewById<View>(R.id.view) as View
        return viewHolder

    }



}

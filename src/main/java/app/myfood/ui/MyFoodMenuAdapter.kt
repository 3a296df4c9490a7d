/*
 * Binds MyFood entries to rows of the common my-food menu. Each row shows the name with its brand,
 * the calories, the serving size and, optionally, macros, and it gets FoodMenuClickListener
 * handlers on its add icon and edit area. inflater, list, activity and app must be set before the
 * RecyclerView binds, since they are read through !! or lateinit.
 */
package app.myfood.ui

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import app.calory.util.CaloryUtils
import com.ralvotia.calory.R
import com.ralvotia.calory.model.myfood.MyFood
import com.ralvotia.calory.utils.CaloryApplication
import com.ralvotia.calory.view.CustomeTextView
import com.ralvotia.calory.view.IconTextView
import app.calory.util.isMacroShow

class MyFoodMenuAdapter : RecyclerView.Adapter<FoodItemViewHolder>() {
    @JvmField
    var inflater: LayoutInflater? = null
    lateinit var list: ArrayList<MyFood>
    @JvmField
    var activity: Activity? = null
    @JvmField
    var app: CaloryApplication? = null
    @JvmField
    var textColor = 0

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: FoodItemViewHolder, position: Int) {
        val list = this.list
        val food = list[position]
        val lastIndex = list.size - 1
        val itemDivider = holder.itemDivider
        // The last row has no divider.
        if (position == lastIndex) {
            itemDivider.visibility = View.GONE
        } else {
            itemDivider.visibility = View.VISIBLE
        }
        val shareIcon = holder.shareIcon
        shareIcon.setTextColor(textColor)
        val titleText = holder.titleText
        // An empty brand shows just the name; a name "Oats" with brand "Fresh" shows "Oats
        // (Fresh)".
        if (food.brand_name.length == 0) {
            titleText.text = food.food_name
        } else {
            titleText.text = food.food_name + " (" + food.brand_name + ")"
        }
        val app = this.app!!
        val iconName = activity!!.resources.getString(R.string.icon_add)
        shareIcon.text = app.getSettingIconByName(iconName)
        holder.valueText.text = CaloryUtils.formatCalorieValue(food.field_energy, true)
        val captionText = holder.captionText
        // Source type 7 shows servingSize as it is; other types show the equivalent amount
        // truncated by toInt, so 150.7 with unit "g" gives "(150 g) " with a trailing space.
        if (food.foodSourceType == 7) {
            captionText.text = "(" + food.servingSize + ")"
        } else {
            captionText.text = "(" + food.servingSize_eqv.toInt() + " " + food.servingSize_eunit + ") "
        }
        // New listeners are set on every bind, so a recycled row acts on the food it shows now.
        shareIcon.setOnClickListener(FoodMenuClickListener(this, food, 0))
        holder.editLayout.setOnClickListener(FoodMenuClickListener(this, food, 1))
        val macroText = holder.unitText
        if (app.isMacroShow()) {
            macroText.visibility = View.VISIBLE
            macroText.text = MyFood.Companion.getMacroText(food)
        } else {
            macroText.visibility = View.GONE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FoodItemViewHolder {
        // attachToRoot is false because RecyclerView adds the row itself; each view is looked up
        // once here and kept in the holder for later binds.
        val view = inflater!!.inflate(R.layout.adapter_common_myfood_menu_layout, parent, false)
        val holder = FoodItemViewHolder(view)
        holder.titleText = view.findViewById<View>(R.id.txt_foodName_brandName) as CustomeTextView
        holder.valueText = view.findViewById<View>(R.id.txt_energy_withUnit) as CustomeTextView
        holder.captionText = view.findViewById<View>(R.id.txt_servingSize) as CustomeTextView
        holder.unitText = view.findViewById<View>(R.id.txt_macrotext) as CustomeTextView
        holder.shareIcon = view.findViewById<View>(R.id.ivAdd) as IconTextView
        holder.itemDivider = view.findViewById<View>(R.id.seprate_view) as View
        view.findViewById<View>(R.id.linear_click) as LinearLayout
        view.findViewById<View>(R.id.relative_background) as RelativeLayout
        holder.editLayout = view.findViewById<View>(R.id.relative) as RelativeLayout
        return holder
    }
}

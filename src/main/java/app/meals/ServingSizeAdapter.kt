/*
 * Lists MealType rows with a checkmark beside the one at selectedPosition, which also gets black
 * text and font setting 3. The other rows get gray text and setting 1. Every lateinit property
 * must be assigned before the RecyclerView first asks for a count or a row, or access throws
 * UninitializedPropertyAccessException. Clicks create a PositionClickListener with this adapter,
 * the position and 2.
 */
package app.meals

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import app.adapter2.PositionClickListener
import com.ralvotia.calory.R
import com.ralvotia.calory.model.mealtype.MealType
import com.ralvotia.calory.utils.CaloryApplication
import com.ralvotia.calory.view.CustomeTextView
import com.ralvotia.calory.view.IconTextView

class ServingSizeAdapter : RecyclerView.Adapter<IconRowViewHolder>() {

    lateinit var inflater: LayoutInflater
    lateinit var meals: ArrayList<MealType>
    /**
     * Exposed as a plain field to Java. Changing it redraws rows only once they are rebound.
     */
    @JvmField
    var selectedPosition: Int = 0
    lateinit var context: Activity
    lateinit var appData: CaloryApplication

    override fun getItemCount(): Int {
        return meals.size
    }

    override fun onBindViewHolder(holder: IconRowViewHolder, position: Int) {

        // The checkmark glyph is looked up by name on every bind and set even on rows where it
        // stays hidden.
        val font = appData.getSettingIconByName(context.resources.getString(R.string.icon_checkmark_symbol2))
        holder.iconView.text = font

        val m = meals.get(position)

        if (selectedPosition == position) {
            holder.iconView.visibility = View.VISIBLE
            holder.textView.setTextColor(context.resources.getColor(R.color.color_black))
            holder.textView.setCustomFontData(3)

        } else {
            holder.iconView.visibility = View.GONE
            holder.textView.setCustomFontData(1)
            holder.textView.setTextColor(context.resources.getColor(R.color.color_gray))
        }

        holder.container.setOnClickListener(PositionClickListener(this, position, 2))

        holder.textView.text = appData.translateMealName(meals.get(position).meal_uniqueId!!,meals.get(position).meal_title!!)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IconRowViewHolder {
        val view = inflater.inflate(R.layout.adapter_serving_size_food_detail_layout, parent, false)
        val holder = IconRowViewHolder(view)
        holder.iconView = view.findViewById(R.id.icon_checkMark) as IconTextView
        holder.textView = view.findViewById(R.id.txt_sizeName) as CustomeTextView
        holder.container = view.findViewById(R.id.relative_wholeLayout) as RelativeLayout
        return holder
    }
}

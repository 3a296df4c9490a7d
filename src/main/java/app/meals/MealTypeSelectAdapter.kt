/*
 * Lists the meal types in data as selectable labels. The row at selectedPosition gets a tinted
 * rounded background and white text, and the rest get gray text and no background. Binding the
 * selected row also passes its meal type to the dialog: as an AddLogDialog when fromAddLog is
 * true, otherwise as an AddLogSheet. The dialog therefore learns the choice whenever that row is
 * bound. Row clicks create a PositionClickListener with this adapter, the position and 1.
 */
package app.meals

import android.app.Activity
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.adapter2.PositionClickListener
import app.calory.sheet.AddLogDialog
import app.calory.sheet.AddLogSheet
import androidx.core.content.ContextCompat as ContextResources
import fg.f_2 as BaseDialogFragment
import app.theme.ThemeColorHelper
import com.ralvotia.calory.R
import com.ralvotia.calory.model.mealtype.MealType
import com.ralvotia.calory.utils.CaloryApplication
import com.ralvotia.calory.view.CustomeTextView

/**
 * The bottom sheet's real type must match fromAddLog, or the cast in onBindViewHolder throws
 * ClassCastException.
 */
class MealTypeSelectAdapter(act: FragmentActivity?, val appData: CaloryApplication?, @JvmField var selectedPosition: Int, val data: ArrayList<MealType>, val bottomSheetAddLogDialog: BaseDialogFragment, val fromAddLog: Boolean) : RecyclerView.Adapter<TextRowViewHolder>() {

    val activity: Activity? = act

    private val inflater: LayoutInflater = LayoutInflater.from(act)

    override fun getItemCount(): Int {
        return data.size
    }

    /** Binds every row again (the meal list's expand animation calls it as the list grows). */
    fun refreshItems() = notifyDataSetChanged()

    override fun onBindViewHolder(holder: TextRowViewHolder, position: Int) {

        val mealDetail = data[position]
        val activity2 = activity
        if(selectedPosition == position){
            // Colors and drawables resolve through appData as the Context, so it must not be null.
            // The tint runs only when the drawable loads.
            val new: Drawable? = ContextResources.getDrawable(appData!!, R.drawable.rounded_layout_bluecolor)
            new?.let { ThemeColorHelper.`applyTint$default`(ThemeColorHelper.INSTANCE, it, activity2, false, 10, 2) }
            holder.label.background = new
            holder.label.setTextColor(ContextResources.getColor(appData, R.color.color_white))
            if(fromAddLog){
                (bottomSheetAddLogDialog as AddLogDialog).setMealType(mealDetail)
            }else{
                (bottomSheetAddLogDialog as AddLogSheet).setMealType(mealDetail)
            }

        }else{
            // Unselected rows clear the background because a recycled view may still carry the
            // selected look.
            holder.label.setTextColor(ContextResources.getColor(appData!!, R.color.grayColor))
            holder.label.background = null
        }

        holder.container.setOnClickListener(PositionClickListener(this, position, 1))

        holder.label.text = appData!!.translateMealName(mealDetail.meal_uniqueId!!, mealDetail.meal_title!!)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TextRowViewHolder {
        val view = inflater.inflate(R.layout.adapter_mealtype_bottomsheetdialogadlog, parent, false)
        val holder = TextRowViewHolder(view)
        holder.label =  view.findViewById(R.id.txt_sizeName) as CustomeTextView
        holder.container = view.findViewById(R.id.relative_wholeLayout) as RelativeLayout
        return holder
    }
}

/*
 * Shows a food's nutrients as rows. Each row has a localized name, the amount with its unit, a
 * progress bar and a daily-value percentage label. The progress value is model.progress times 100,
 * truncated to an Int. That one number drives both the bar and the percentage text. Every row
 * shares the constructor's progressColor as its indicator and a theme-derived track color.
 */
package app.adapter2

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ralvotia.calory.R
import com.ralvotia.calory.model.databasemodel.NutritionModel
import com.ralvotia.calory.utils.CaloryApplication

import app.calory.util.CaloryUtils
import app.color.withAlpha
import app.theme.ThemeColorHelper

class NutrientsAdapter(
    val activity: Activity,
    val application: CaloryApplication?,
    val progressColor: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Entries are cast to NutritionModel when bound. This is a plain var with no refresh method,
     * so after replacing or changing it, one of the adapter's notify methods is needed to redraw.
     */
    var items: ArrayList<Any> = ArrayList()
    val inflater: LayoutInflater = LayoutInflater.from(activity)

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val h = holder as ProgressRowHolder
        val model = items[position] as NutritionModel

        // Set formatted value + unit
        if (!model.amountValue!!.isNaN()) {
            h.valueView.setText(
                "${CaloryUtils.roundToTwoDecimals(model.amountValue!!)}${model.unit}"
            )
        } else {
            h.valueView.setText("")
        }
        // progress must be non-null. For example, 0.456 becomes 45.6, and toInt truncates that to
        // 45.
        val progress = (model.progress!! * 100).toInt()

        // The stored name is turned into a string resource id, which setText resolves to localized
        // text.
        val labelRes = com.ralvotia.calory.model.common.Nutrition.returnNutritionName(model.name.toString())
        h.labelView.setText(labelRes)
        // The true argument animates the bar to its new value.
        h.progressBar.setProgress(progress, true)

        // The track takes the theme color after withAlpha(50), while the indicator keeps the
        // constructor color. Because of this, only the indicator differs between adapters given
        // different colors.
        val themeColor = ThemeColorHelper.getThemeColorDefault(ThemeColorHelper.INSTANCE, activity, 2)
        val backgroundColor = themeColor.withAlpha(50)
        h.progressBar.trackColor = backgroundColor
        h.progressBar.setIndicatorColor(progressColor)

        // Set daily value percentage label
        val dvText = "$progress% ${application!!.resources.getString(R.string.str_dv)}"
        h.unitView.setText(dvText)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = inflater.inflate(R.layout.adapter_nutrients_food_detail_layout, parent, false)
        val holder = ProgressRowHolder(view)
        holder.labelView = view.findViewById(R.id.txt_name)
        holder.valueView = view.findViewById(R.id.txt_gram)
        holder.unitView = view.findViewById(R.id.txt_percentage)
        holder.progressBar = view.findViewById(R.id.progressBar1)
        return holder
    }

}

/*
 * Lists the values read from a scanned nutrition label, one row each, as "Name (unit): value".
 * Each model's name key is mapped to a fixed English display label. setData, in either overload,
 * replaces all rows and redraws them.
 */
package app.adapter2

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ralvotia.calory.R
import com.ralvotia.calory.model.foodmodel.ScanLabelModel
import com.ralvotia.calory.utils.CaloryApplication

class ScanLabelAdapter(
    act: Activity,
    scanActivity: Activity,
    application: CaloryApplication?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Entries are cast to ScanLabelModel when bound, so only those objects may be stored here.
     */
    val items: ArrayList<Any> = ArrayList()
    val inflater: LayoutInflater = LayoutInflater.from(act)

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val titleHolder = holder as TitleHolder
        val model = items[position] as ScanLabelModel

        // A null name throws here. Keys must match exactly, including case. For example,
        // "total_fat" with value 10 renders as "Fat (g): 10".
        val name = model.name!!.let {
            // Any key not listed maps to an empty label, so that row shows only ": " followed by
            // the value.
            when (it) {
                "calories" -> "Calories (Kcal)"
                "total_fat" -> "Fat (g)"
                "saturated_fat" -> "Saturated Fat (g)"
                "polyunsaturated_fat" -> "Polyunsaturated Fat (g)"
                "monousaturated" -> "Monounsaturated Fat (g)"
                "trans_fat" -> "Trans Fat (g)"
                "cholesterol" -> "Cholesterol (mg)"
                "sodium" -> "Sodium (mg)"
                "total_carbohydrate" -> "Total Carbohydrates (g)"
                "dietary_fiber" -> "Dietary Fiber (g)"
                "sugar" -> "Sugar, total (g)"
                "protein" -> "Protein (g)"
                "vitamin_a" -> "Vitamin A (%)"
                "vitamin_c" -> "Vitamin C (%)"
                "vitamin_d" -> "Vitamin D (%)"
                "calcium" -> "Calcium, Ca (%)"
                "iron" -> "Iron, Fe (%)"
                "potassium" -> "Potassium, K (mg)"
                else -> ""
            }
        }

        // The value goes through a string template, so a null value appears as the text "null".
        titleHolder.titleView.text = "$name: ${model.value}"
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = inflater.inflate(R.layout.adapter_scan_label_list, parent, false)
        val holder = TitleHolder(view)
        holder.titleView = view.findViewById(R.id.txt_name)
        return holder
    }

    /**
     * Copies the given entries rather than keeping the caller's list, then redraws every row.
     */
    fun setData(data: ArrayList<Any>) {
        items.clear()
        items.addAll(data)
        notifyDataSetChanged()
    }

    /** The same for a list of label rows as the scan screen keeps them. */
    fun setData(data: List<ScanLabelModel>) = setData(ArrayList<Any>(data))
}

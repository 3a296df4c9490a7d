/*
 * Binds a flat list of MyFood entries to a RecyclerView for ImportMyFoodActivity. Entries flagged
 * isHeader are drawn as sticky_header titles and all other entries as food rows. getItemViewType
 * picks the row type from isHeader. onCreateViewHolder inflates the matching layout and caches its
 * child views in the holder, and onBindViewHolder fills those views from items at the bound
 * position. The caller fills the public items list directly, so RecyclerView must be notified
 * after each change.
 */
package app.myfood.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.billing.AppConstants
import app.calory.util.CaloryUtils
import app.calory.util.AppStore
import com.ralvotia.calory.R
import com.ralvotia.calory.activity.myfoods.ImportMyFoodActivity
import com.ralvotia.calory.model.myfood.MyFood
import com.ralvotia.calory.utils.CaloryApplication

/**
 * Lists MyFood items with section headers for the import screen.
 */
class MyFoodImportAdapter(
    val activity: ImportMyFoodActivity,
    private val app: CaloryApplication?,
    private val tintColor: Int,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Backing list read by every adapter callback; headers and foods share it, so positions count
     * header rows too.
     */
    val items: ArrayList<MyFood> = ArrayList()

    /**
     * Type returned for every non-header row; always equal to ITEM_FOOD.
     */
    private val viewType = ITEM_FOOD
    private val inflater = LayoutInflater.from(activity)

    /**
     * onCreateViewHolder treats any type other than ITEM_HEADER as a food row, so these two values
     * are the only types produced.
     */
    companion object {
        private const val ITEM_HEADER = 0
        private const val ITEM_FOOD = 2
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int =
        if (items[position].isHeader) ITEM_HEADER else viewType

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // A header holder needs only its title; returning early keeps it away from the food-row
        // cast below.
        if (holder.itemViewType == ITEM_HEADER) {
            val header = holder as HeaderViewHolder
            header.titleText.text = items[position].headerName
            return
        }

        val h = holder as CalorieLogViewHolder
        val foodInfo = items[position]
        val lastIndex = items.size - 1

        // The divider is hidden only at the last position of the whole list, e.g. with 5 items
        // only at position 4; a food row directly above a header still shows it.
        h.itemDivider.visibility = if (position == lastIndex) View.GONE else View.VISIBLE

        // The brand is appended in parentheses only when non-empty, e.g. "Oats (Acme)" versus
        // plain "Oats".
        h.titleText.text = if (foodInfo.brand_name.isEmpty()) {
            foodInfo.food_name
        } else {
            foodInfo.food_name + " (" + foodInfo.brand_name + ")"
        }

        // app is nullable in the constructor, but the !! makes binding any food row throw a
        // NullPointerException when it is null.
        val application = app!!
        h.shareIcon.text = application.getSettingIconByName(
            activity.resources.getString(R.string.icon_right_arrow))
        h.unitText.text = CaloryUtils.formatCalorieValue(foodInfo.field_energy, true)

        // Source type 7 shows servingSize as it is. Every other type shows the equivalent amount
        // truncated to an integer plus its unit, e.g. 150.7 and "g" give "(150 g) " with a
        // trailing space.
        if (foodInfo.foodSourceType == 7) {
            h.valueText.text = "(" + foodInfo.servingSize + ")"
        } else {
            h.valueText.text = "(" + foodInfo.servingSize_eqv.toInt() + " " +
                    foodInfo.servingSize_eunit + ") "
        }

        // New listeners are created on every bind because holders are recycled and must refer to
        // the food now shown.
        h.editIcon.setColorFilter(tintColor)
        h.editIcon.setOnClickListener(MyFoodActionClickListener(foodInfo, this))
        h.actionLayout.setOnClickListener(MyFoodActionClickListener(this, foodInfo))

        // The caption is set visible or gone on every bind, so a recycled holder never keeps a
        // caption from an earlier row.
        if (AppStore.isMacroTrackingEnabled(application)) {
            h.captionText.visibility = View.VISIBLE
            h.captionText.text = MyFood.getMacroText(foodInfo)
        } else {
            h.captionText.visibility = View.GONE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Child views are looked up once here and stored on the holder, so binding does not repeat
        // findViewById.
        return if (viewType == ITEM_HEADER) {
            val v = inflater.inflate(R.layout.sticky_header, parent, false)
            val holder = HeaderViewHolder(v)
            holder.titleText = v.findViewById(R.id.tvHeader)
            holder
        } else {
            val v = inflater.inflate(R.layout.adapter_import_my_food_layout, parent, false)
            CalorieLogViewHolder(v).apply {
                titleText = v.findViewById(R.id.txt_foodName_brandName)
                unitText = v.findViewById(R.id.txt_energy_withUnit)
                valueText = v.findViewById(R.id.txt_servingSize)
                captionText = v.findViewById(R.id.txt_macrotext)
                shareIcon = v.findViewById(R.id.ivForward)
                itemDivider = v.findViewById(R.id.seprate_view)
                editIcon = v.findViewById(R.id.ivDelete)
                actionLayout = v.findViewById(R.id.relative_topLevel)
            }
        }
    }
}

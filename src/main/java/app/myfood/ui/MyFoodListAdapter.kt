/*
 * Binds a flat list of MyFood entries to a RecyclerView for MyFoodActivity. Entries flagged
 * isHeader are drawn as sticky_header titles, and the rest as food rows that can show a checkbox.
 * getItemViewType picks the type from isHeader, onCreateViewHolder inflates the layout and caches
 * its child views, and onBindViewHolder fills them from items. The selectionMode flag and each
 * food's isSelected state drive the checkbox, and selectedFoods reads isSelected back out of
 * items. Changing selectionMode affects only rows bound afterwards, so visible rows must be
 * rebound for the change to appear.
 */
package app.myfood.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.billing.AppConstants
import app.calory.util.CaloryUtils
import app.calory.util.AppStore
import app.theme.ThemeColorHelper
import com.ralvotia.calory.R
import com.ralvotia.calory.activity.myfoods.MyFoodActivity
import com.ralvotia.calory.model.myfood.MyFood
import com.ralvotia.calory.utils.CaloryApplication

/**
 * Lists MyFood items with section headers, optionally with selection checkboxes.
 */
class MyFoodListAdapter(
    @JvmField
    val activity: MyFoodActivity,
    @JvmField
    val app: CaloryApplication?,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Backing list shared by headers and foods; the positions handed to the click listeners index
     * into it, header rows included.
     */
    val items: ArrayList<MyFood> = ArrayList()
    /**
     * Read only in onBindViewHolder, where it shows or hides each food row's checkbox.
     */
    @JvmField
    var selectionMode: Boolean = false

    private val viewType = ITEM_FOOD
    private val inflater = LayoutInflater.from(activity)

    companion object {
        private const val ITEM_HEADER = 0
        private const val ITEM_FOOD = 2
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int =
        if (items[position].isHeader) ITEM_HEADER else viewType

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder.itemViewType == ITEM_HEADER) {
            val header = holder as SimpleTextViewHolder
            header.titleText.text = items[position].headerName
            return
        }

        // This cast relies on onCreateViewHolder having created a SelectableFoodViewHolder for
        // every non-header type.
        val h = holder as SelectableFoodViewHolder
        val foodInfo = items[position]
        val lastIndex = items.size - 1

        // Hidden only at the list's last position, e.g. position 9 of 10 items.
        h.itemDivider.visibility = if (position == lastIndex) View.GONE else View.VISIBLE
        h.selectBox.visibility = if (selectionMode) View.VISIBLE else View.GONE

        h.titleText.text = if (foodInfo.brand_name.isEmpty()) {
            foodInfo.food_name
        } else {
            foodInfo.food_name + " (" + foodInfo.brand_name + ")"
        }

        // The !! makes binding any food row throw a NullPointerException when the adapter was
        // built with a null app.
        val application = app!!
        h.shareIcon.text = application.getSettingIconByName(
            activity.resources.getString(R.string.icon_right_arrow))
        h.selectBox.buttonTintList = ThemeColorHelper.buildCheckedColorList(activity)
        // The listener captures the position at bind time, so it points at the wrong entry if
        // items shifts without a rebind.
        h.selectBox.setOnClickListener(FoodClickListener(foodInfo, this, position))
        // Restored from the model on every bind because the CheckBox is recycled. Setting it in
        // code does not fire the click listener attached above.
        h.selectBox.isChecked = foodInfo.isSelected
        h.unitText.text = CaloryUtils.formatCalorieValue(foodInfo.field_energy, true)

        // Source type 7 shows servingSize as it is. Other types show the truncated equivalent and
        // unit, e.g. 2.5 and "cup" give "(2 cup) ".
        if (foodInfo.foodSourceType == 7) {
            h.valueText.text = "(" + foodInfo.servingSize + ")"
        } else {
            h.valueText.text = "(" + foodInfo.servingSize_eqv.toInt() + " " +
                    foodInfo.servingSize_eunit + ") "
        }

        // Tap and long-press listeners are rebuilt on each bind so they refer to the food now
        // shown in this recycled holder.
        h.actionLayout.setOnClickListener(FoodClickListener(this, foodInfo, position))
        h.actionLayout.setOnLongClickListener(FoodLongClickListener(0, this, foodInfo))

        // The caption is set visible or gone on every bind, so a recycled row never keeps a stale
        // macro caption.
        if (AppStore.isMacroTrackingEnabled(application)) {
            h.captionText.visibility = View.VISIBLE
            h.captionText.text = MyFood.getMacroText(foodInfo)
        } else {
            h.captionText.visibility = View.GONE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Child views are looked up once here and kept on the holder, so binding does not repeat
        // findViewById.
        return if (viewType == ITEM_HEADER) {
            val v = inflater.inflate(R.layout.sticky_header, parent, false)
            val holder = SimpleTextViewHolder(v)
            holder.titleText = v.findViewById(R.id.tvHeader)
            holder
        } else {
            val v = inflater.inflate(R.layout.adapter_myfood_list_layout, parent, false)
            SelectableFoodViewHolder(v).apply {
                titleText = v.findViewById(R.id.txt_foodName_brandName)
                unitText = v.findViewById(R.id.txt_energy_withUnit)
                valueText = v.findViewById(R.id.txt_servingSize)
                captionText = v.findViewById(R.id.txt_macrotext)
                shareIcon = v.findViewById(R.id.ivForward)
                selectBox = v.findViewById(R.id.checkMark)
                itemDivider = v.findViewById(R.id.seprate_view)
                actionLayout = v.findViewById(R.id.relative_topLevel)
                v.findViewById<View>(R.id.relative_background)
            }
        }
    }

    /** The items whose checkbox is selected. */
    val selectedFoods: ArrayList<MyFood>
        get() = ArrayList<MyFood>().apply {
            // Walks all items, headers included, and keeps those with isSelected set, in list
            // order. Each access builds a new list, which is empty when nothing is selected.
            for (item in items) {
                if (item.isSelected) {
                    add(item)
                }
            }
        }
}

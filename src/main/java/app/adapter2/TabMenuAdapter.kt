/*
 * Renders one row per named tab in TabMenuList. The tab at selectedIndex gets the themed tab
 * background and text color, and every other tab is drawn transparent with the plain tab color.
 * Each bind attaches an ItemClickListener that holds this adapter and the row's position. After
 * selectedIndex changes, refreshAll rebinds every row so the highlight follows the new index.
 */
package app.adapter2

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.theme.ThemeColorHelper
import com.ralvotia.calory.R
import com.ralvotia.calory.model.common.ThemeModel
import com.ralvotia.calory.model.foodmodel.CommonTabMenuModel
import com.ralvotia.calory.utils.CaloryApplication
import androidx.core.content.ContextCompat as h_2
import app.activity.ItemClickListener

class TabMenuAdapter(val mActivity: Activity, val TabMenuList: ArrayList<CommonTabMenuModel>, mapp: CaloryApplication?, var isShownImage: Boolean) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val inflater: LayoutInflater
    private val filteredDy: ArrayList<CommonTabMenuModel?> = ArrayList()
    /**
     * Position of the highlighted tab, 0 (the first tab) by default; an index outside the list
     * highlights no tab.
     */
    var selectedIndex = 0

    /** The hosting screen, as the tab clicks read it. */
    val activity: Activity
        get() = mActivity

    /** Whether the tabs show icons (the food menu's tabs do, the food listing's don't). */
    val showIcons: Boolean
        get() = isShownImage

    fun refreshAll() = notifyDataSetChanged()
    override fun getItemCount(): Int {
        return TabMenuList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as SimpleRowHolder
        val currentItemModel = TabMenuList[position]
        // Both branches set the background and the text color because a recycled holder may have
        // shown the selected tab before.
        if (selectedIndex == position) {
            ThemeColorHelper.applyBackgroundDefault(mActivity, viewHolder.rowLayout, R.drawable.tab_selector_drawable, 20)
            ThemeModel.setTextColorAsPerTheme(viewHolder.labelView)
        } else {
            viewHolder.rowLayout.setBackgroundColor(h_2.getColor(mActivity, android.R.color.transparent))
            viewHolder.labelView.setTextColor(h_2.getColor(mActivity, R.color.tabButtonColor))
        }
        // The listener is recreated on each bind so that its position matches the row now shown.
        viewHolder.rowLayout.setOnClickListener(ItemClickListener(this, position, viewHolder, 1))
        viewHolder.labelView.text = currentItemModel.name
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflate: View = inflater.inflate(R.layout.adapter_tab_layout, parent, false)
        val holder = SimpleRowHolder(inflate)
        holder.labelView = inflate.findViewById(R.id.tab_name)
        holder.rowLayout = inflate.findViewById(R.id.relative_rootView)
        return holder
    }

    init {
        inflater = LayoutInflater.from(mActivity)
    }
}

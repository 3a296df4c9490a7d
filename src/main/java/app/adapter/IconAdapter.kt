/*
 * Shows IconData entries as icon glyphs in a RecyclerView. Any entry whose name equals
 * selectedName gets the row_bg background, and the others get the plain background colour. Each
 * glyph's tap goes through PositionClickListener with the adapter and the bound position.
 * onItemAction reports an item change with a payload. The list starts empty, and app must be
 * non-null by the time rows bind.
 */
package app.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RelativeLayout

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import app.adapter2.PositionClickListener
import app.theme.ThemeColorHelper

import com.ralvotia.calory.R
import com.ralvotia.calory.model.IconData
import com.ralvotia.calory.utils.CaloryApplication
import com.ralvotia.calory.view.IconFoodTextView

class IconAdapter(
    val activity: Activity,
    val callback: IconSelectListener,
    val selectedName: String?,
    val app: CaloryApplication?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val inflater: LayoutInflater
    /**
     * Created empty in init, and no method here adds to it, so whoever fills it also has to notify
     * the adapter.
     */
    val items: ArrayList<IconData>

    /** The screen that gets the picked icon. */
    val listener: IconSelectListener
        get() = callback

    /** Where a tapped icon's action goes: the adapter itself, as an item change with that payload. */
    @JvmField
    val tracker: IconAdapter = this

    /** Marks the item changed with the action as payload, so the item animator plays it. */
    fun onItemAction(position: Int, action: Any) {
        // Only the two-argument onBindViewHolder is overridden, so RecyclerView's default payload
        // overload falls back to a full rebind of that row.
        notifyItemChanged(position, action)
    }

    /**
     * Constructor properties are set before this block runs, so activity is already available to
     * LayoutInflater.from.
     */
    init {
        this.items = ArrayList<IconData>()
        this.inflater = LayoutInflater.from(this.activity)
    }

    override fun getItemCount(): Int {
        return this.items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): RecyclerView.ViewHolder {
        val inflate = this.inflater.inflate(R.layout.row_icon, parent, false)
        val headerViewHolder = HeaderViewHolder(inflate)
        headerViewHolder.headerIcon = inflate.findViewById<IconFoodTextView>(R.id.HMTick)
        headerViewHolder.headerLayout = inflate.findViewById<RelativeLayout>(R.id.rl_icon)
        return headerViewHolder
    }

    override fun onBindViewHolder(recyclerView: RecyclerView.ViewHolder, i: Int) {
        val headerViewHolder = recyclerView as HeaderViewHolder
        val icon = this.items[i].icon as String
        // Both casts throw if the field is null. A null selectedName never equals a non-null name,
        // so in that case no row is highlighted.
        val name = this.items[i].name as String
        // Matching is by name alone, so duplicate names are all highlighted. For example, with
        // selectedName "x", every row named "x" gets row_bg.
        if (name == this.selectedName) {
            headerViewHolder.headerLayout.setBackgroundResource(R.drawable.row_bg)
        } else {
            headerViewHolder.headerLayout
                .setBackgroundColor(ContextCompat.getColor(this.activity, R.color.other_background_color))
        }
        // The glyph is looked up from the entry's name, and app must be non-null here.
        headerViewHolder.headerIcon.text = app!!.getPlateIconByName(name)
        headerViewHolder.headerIcon
            .setTextColor(ThemeColorHelper.getThemeColorDefault(this.activity, 2))
        // The listener captures i at bind time.
        headerViewHolder.headerIcon
            .setOnClickListener(PositionClickListener(this, i, 3))
    }
}

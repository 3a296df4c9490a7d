/*
 * Lists unit names as radio rows and checks the row at selectedPosition. The owner replaces the
 * list and the selection together through updateData, which clears items, copies in the new list
 * and rebinds every row. A click on a row goes to ItemClickListener with this adapter, the holder,
 * the position and 5.
 */
package app.settings.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.activity.ItemClickListener
import app.theme.ThemeColorHelper
import com.ralvotia.calory.R
import com.ralvotia.calory.activity.settings.UnitActivity
import com.ralvotia.calory.utils.CaloryApplication

class UnitAdapter(act: Activity, unitActivity: UnitActivity, application: CaloryApplication?) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val activity = act
    /**
     * Filled only through updateData in this class; holds String entries, since binding casts each
     * one.
     */
    val items = ArrayList<Any>()
    val inflater = LayoutInflater.from(activity)
    val unitActivity = unitActivity
    /**
     * Rebinds every row without changing items, for when only selectedPosition has changed.
     */
    fun refreshItems() = notifyDataSetChanged()

    var selectedPosition = 0
    override fun onBindViewHolder(holder_: RecyclerView.ViewHolder, position: Int) {
        val holder = holder_ as RadioTextAltHolder
        val unitsize: String = items.get(position) as String

        val unitName = holder.radio
        unitName.buttonTintList = ThemeColorHelper.buildCheckedColorList(unitActivity)
        val sizeName = holder.title
        // With selectedPosition 2, row 2 is checked with font data 2 and every other row is
        // unchecked with 4; both branches set state so recycled holders lose their old state.
        if (position == selectedPosition) {
            selectedPosition = position
            unitName.isChecked = true;
            sizeName.setCustomFontData(2)
        } else {
            unitName.isChecked = false;
            sizeName.setCustomFontData(4)
        }

        sizeName.setText(unitsize)
        val itemClickListener = ItemClickListener(this, holder, position, 5)
        holder.container.setOnClickListener(itemClickListener)


        if (position == items.size - 1) { // Check if it's the last item
            holder.divider.visibility = View.GONE
        } else {
            holder.divider.visibility = View.GONE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): RecyclerView.ViewHolder {
        val view = inflater.inflate(R.layout.adapter_unitlisting_layout, parent, false)
        val holder = RadioTextAltHolder(view)
        holder.radio = view.findViewById(R.id.rb_unit)
        holder.title = view.findViewById(R.id.txt_sizeName)
        holder.divider = view.findViewById(R.id.view)
        holder.container = view.findViewById(R.id.relative_wholeLayout)

        return holder

    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * The list is cleared before addAll, so passing items itself as list leaves the adapter empty;
     * the selection is set before the rebind so the rebind uses the new selection.
     */
    fun updateData(selectedPosition: Int, list: List<Any>) {
        this.items.clear()
        this.items.addAll(list)
        this.selectedPosition = selectedPosition
        notifyDataSetChanged()
    }

}

/*
 * Lists sound names as radio rows and checks the row at selectedPosition. All properties are
 * lateinit and are set by the owner; inflater and items must be assigned before the RecyclerView
 * creates or binds a row, or access throws UninitializedPropertyAccessException. A click on a row
 * goes to ItemClickListener with this adapter, the holder, the position and 4, and refreshItems
 * rebinds every row after the selection changes.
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
import com.ralvotia.calory.activity.settings.SoundActivity

class SoundAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    lateinit var inflater: LayoutInflater
    lateinit var items: ArrayList<Any>
    fun refreshItems() = notifyDataSetChanged()

    /**
     * Index into items of the checked row; the first row stays checked until this value changes.
     */
    var selectedPosition: Int = 0
    lateinit var activity: Activity
    lateinit var soundActivity: SoundActivity
    override fun onBindViewHolder(holder_: RecyclerView.ViewHolder, position: Int) {
        val holder = holder_ as RadioTextHolder
        val soundsize: String = items.get(position) as String
        val sizeName = holder.title
        val radioButton = holder.radio
        // Each bind sets the radio state in both branches, because a recycled holder keeps the
        // checked state of the row it showed before.
        if (position == selectedPosition) {
            selectedPosition = position
            radioButton.isChecked = true
            sizeName.setCustomFontData(2)
        } else {
            radioButton.isChecked = false
            sizeName.setCustomFontData(4)
        }
        radioButton.buttonTintList = ThemeColorHelper.buildCheckedColorList(activity)
        sizeName.setText(soundsize)
        holder.divider.visibility = View.GONE

        // The listener keeps the position from bind time, so rows must be rebound, for example
        // through refreshItems, when items change.
        val itemClickListener = ItemClickListener(this, holder, position,4)
        holder.container.setOnClickListener(itemClickListener)

    }

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): RecyclerView.ViewHolder {
        val viewHolder = inflater.inflate(R.layout.adapter_sound_list_layout, parent, false)
        val holder = RadioTextHolder(viewHolder)

        holder.title = viewHolder.findViewById(R.id.txt_sizeName)
        holder.divider = viewHolder.findViewById(R.id.view)
        holder.radio = viewHolder.findViewById(R.id.rb_sound)
        holder.container = viewHolder.findViewById(R.id.relative_wholeLayout)

        return holder
    }

    override fun getItemCount(): Int {
        return items.size
    }


}

/*
 * Shows food log entries as RecyclerView rows, all tinted in one color. onCreateViewHolder
 * inflates a row and fills a JournalLogViewHolder with its views. onBindViewHolder takes the entry
 * at that position, picks an icon, asks FoodLogFormatter for the row's texts and sets click
 * listeners. Nothing here calls a notify method, so whoever changes logs must notify the adapter.
 */
package app.calory.journal

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import androidx.recyclerview.widget.RecyclerView

import com.ralvotia.calory.R
import com.ralvotia.calory.activity.BaseActivity
import com.ralvotia.calory.model.caloryLog.CaloryLog
import com.ralvotia.calory.utils.CaloryApplication
import com.ralvotia.calory.view.CustomeTextView
import com.ralvotia.calory.view.IconFoodTextView
import com.ralvotia.calory.view.IconTextView

import app.calory.common.UtilsHolder
import app.background.task.FoodLogFormatter
import app.calory.daily.CaloryLogDisplayModel as FoodLogDescriptor

class JournalLogAdapter (private val act: BaseActivity, @JvmField val app: CaloryApplication?, private val color: Int) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Rows are read from this list by position, and getItemCount reports its size.
     */
    @JvmField val logs: MutableList<CaloryLog> = ArrayList()
    /** The activity the rows open their food details and edit dialogs on, as the Java click listeners read it. */
    @JvmField val activity: BaseActivity = act
    private val inflater = LayoutInflater.from(act)

    override fun getItemCount(): Int {
        return logs.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // Every holder comes from onCreateViewHolder, so this cast holds, and any other holder
        // type throws ClassCastException.
        holder as JournalLogViewHolder

        val itemLog = logs[position]
        holder.foodIcon.setTextColor(color)
        holder.addIcon.setTextColor(color)
        holder.detailText.setTextColor(color)
        holder.timeText.setTextColor(color)




            // Each branch sets both icons' visibility, since a recycled row keeps what the
            // previous entry left. An icon name shows the food icon; otherwise a non-empty note
            // shows the note icon; otherwise neither shows.
            if (itemLog.iconName.isNotEmpty()) {
                holder.foodIcon.visibility = View.VISIBLE
                holder.foodIcon.setText(app!!.getPlateIconByName(itemLog.iconName))
                holder.addIcon.visibility = View.GONE
            } else {
                holder.foodIcon.visibility = View.GONE
                if (itemLog.note.isNotEmpty()) {
                    holder.addIcon.visibility = View.VISIBLE
                    holder.addIcon.setText(
                        app!!.getSettingIconByName(
                            act.getString(
                                R.string.icon_note
                            )
                        )
                    )

                } else {
                    holder.addIcon.visibility = View.GONE
                }
            }



        // The last row has no divider: with three logs, positions 0 and 1 show it and position 2
        // hides it.
        if (position == logs.size - 1) holder.divider.visibility = View.GONE
        else holder.divider.visibility = View.VISIBLE


        val isFromThisApp: Boolean = UtilsHolder.utils.isFromThisApp(itemLog)
        // The formatter's texts go to differently named views: serving size to calorieText, value
        // to detailText and unit to timeText.
        val descriptor: FoodLogDescriptor = FoodLogFormatter.describeFood(itemLog, app!!, act)
        holder.calorieText.text = descriptor.servingSize
        holder.titleText.text = descriptor.foodName
        holder.detailText.text = descriptor.value
        holder.timeText.text = descriptor.unit

        // Listeners are replaced on every bind so a recycled row acts on its current entry.
        holder.container.setOnClickListener(FoodClickListener(this, itemLog, isFromThisApp))
        holder.container.setOnLongClickListener(FoodLongClickListener(this, itemLog, isFromThisApp))
    }




    override fun onCreateViewHolder(parent: ViewGroup, i: Int): RecyclerView.ViewHolder {
        // attachToRoot is false because the RecyclerView adds the row itself, and the view type is
        // ignored, so all rows share one layout.
        val view = inflater!!.inflate(R.layout.adapter_journal_log_view, parent, false)

        val holder = JournalLogViewHolder(view!!)
        holder.titleText = view.findViewById<View>(R.id.txt_foodName) as CustomeTextView
        holder.foodIcon = view.findViewById<View>(R.id.ivFood) as IconFoodTextView
        holder.addIcon = view.findViewById<View>(R.id.ivNoteIcon) as IconTextView
        holder.calorieText = view.findViewById<View>(R.id.txt_servingSize) as CustomeTextView
        holder.detailText = view.findViewById<View>(R.id.tvValue) as CustomeTextView
        holder.timeText = view.findViewById<View>(R.id.tvunit) as CustomeTextView
        holder.divider= view.findViewById<View>(R.id.seprate_view) as View
        holder.container = view.findViewById<View>(R.id.relative_topLayout) as RelativeLayout

        return holder
    }

}

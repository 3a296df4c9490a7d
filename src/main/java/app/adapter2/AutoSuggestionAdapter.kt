/*
 * Displays text suggestions as rows, each showing a search icon beside the suggestion text.
 * Tapping a row passes that row's text to the listener. setItems and replaceItems both replace the
 * whole list and redraw every row. Binding reads the icon from application, so application must be
 * non-null by the time rows are bound.
 */
package app.adapter2

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ralvotia.calory.R
import com.ralvotia.calory.utils.CaloryApplication

import app.listener.SuggestionClickListener

class AutoSuggestionAdapter(
    val activity: Activity,
    val application: CaloryApplication?,
    val listener: SuggestionClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The list holds Any, but binding casts each entry to String. replaceItems accepts any element
     * type, and a non-string entry throws ClassCastException when its row is bound.
     */
    val items: ArrayList<Any> = ArrayList()
    val inflater: LayoutInflater = LayoutInflater.from(activity)

    override fun getItemCount(): Int = items.size

    /** Shows these suggestions in place of the old ones. */
    fun setItems(suggestions: List<String>) {
        items.clear()
        items.addAll(suggestions)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // There is only one view type, so every holder passed in here was built by
        // onCreateViewHolder.
        val iconHolder = holder as IconRowHolder
        val suggestion = items[position] as String
        // The icon is looked up again on every bind. A null application throws here.
        val iconChar = application!!.getSettingIconByName(activity.getString(R.string.icon_search))
        iconHolder.iconView.text = iconChar
        iconHolder.labelView.text = suggestion

        // Handle click
        iconHolder.rowLayout.setOnClickListener {
            listener.onSuggestionClick(suggestion)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself.
        val view = inflater.inflate(R.layout.adapter_food_search_autosuggestion_layout, parent, false)
        val holder = IconRowHolder(view)
        holder.iconView = view.findViewById(R.id.ivSearch)
        holder.labelView = view.findViewById(R.id.txt_foodName)
        holder.rowLayout = view.findViewById(R.id.relative_suggestion)
        return holder
    }

    /**
     * Works like setItems but takes any element type, so callers must still pass strings.
     */
    fun replaceItems(list: ArrayList<out Any>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }
}

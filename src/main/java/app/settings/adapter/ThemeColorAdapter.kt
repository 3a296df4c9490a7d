/*
 * Shows theme colours as tinted dots and draws a ring around the one whose themeEnum id equals the
 * theme colour id stored in AppStore. The owner must set inflater, items, settingActivity (also
 * reachable as listener), activity and application before any row is bound. A tap on a dot goes to
 * ActionClickListener with this adapter, the holder, that row's ThemeModel and 9.
 */
package app.settings.adapter

import android.app.Activity
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.calory.util.AppStore
import app.myfood.ActionClickListener
import com.ralvotia.calory.R
import com.ralvotia.calory.activity.settings.SettingActivity
import com.ralvotia.calory.model.common.ThemeModel
import com.ralvotia.calory.utils.CaloryApplication
import androidx.core.graphics.drawable.DrawableCompat as DrawableUtils
import androidx.core.content.ContextCompat as ResourceCompat
import unnamed.ThemeColor

class ThemeColorAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    lateinit var inflater: LayoutInflater
    /**
     * Must hold ThemeModel entries; binding casts each one.
     */
    lateinit var items: ArrayList<*>
    lateinit var settingActivity: SettingActivity

    /** The settings screen that a picked colour goes back to, as the screen sets it. */
    var listener: SettingActivity
        get() = settingActivity
        set(value) { settingActivity = value }
    lateinit var activity: Activity
    lateinit var application: CaloryApplication

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder_: RecyclerView.ViewHolder, position: Int) {
        val holder = holder_ as IconRowHolder
        val themeColorModel: ThemeModel = items.get(position) as ThemeModel
        val ringView = holder.container;
        // AppStore is read on every bind, so once a new colour is stored, a rebind is enough to
        // move the ring; a null id throws at the !!.
        val selectedColor = AppStore.getThemeColorId(
            application,
            false
        )!! == themeColorModel.themeEnum.id
        // The selected colour uses the white ring in dark mode and ring_shape_drawable otherwise;
        // other rows have their background cleared with resource 0.
        if (selectedColor) {
            if (ThemeModel.isDarkModeOn()) {
                ringView.background = ResourceCompat.getDrawable(activity, R.drawable.white_ring_drawable)
            } else {
                ringView.background = ResourceCompat.getDrawable(activity, R.drawable.ring_shape_drawable)
            }
        } else {
            ringView.setBackgroundResource(0)
        }
        // Only the blue entry shows the extra icon; both branches set visibility so recycled
        // holders don't keep it.
        if (themeColorModel.themeEnum == ThemeColor.blue) {
            holder.icon.visibility = View.VISIBLE
        } else {
            holder.icon.visibility = View.GONE
        }
        // The dot is tinted with Color.parseColor of the colour's hex string, which throws
        // IllegalArgumentException for text it cannot parse.
        val dotDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(
            activity,
            R.drawable.rounded_dots_select
        )!!
        DrawableUtils.setTint(dotDrawable, Color.parseColor(themeColorModel.themeEnum.colorHex()))
        holder.divider.background = dotDrawable
        val actionClickListener = ActionClickListener(this, holder, themeColorModel, 9)
        holder.divider.setOnClickListener(actionClickListener)

    }



    override fun onCreateViewHolder(parent: ViewGroup, i: Int): RecyclerView.ViewHolder {
        val view = inflater.inflate(R.layout.adapter_theme_color_list, parent, false)
        val holder = IconRowHolder(view)
        // In this layout the divider field holds the colour dot and the container holds the ring
        // around it.
        holder.divider = view.findViewById(R.id.view_color)
        holder.container=view.findViewById(R.id.linear_ringView)
        holder.icon = view.findViewById(R.id.imgOptionMenu)
        return holder

    }
}

/*
 * Shows MoreAppsModel entries as rows with a name and an icon drawable, and gives each row's tap
 * to a TabClickHandler built from the adapter and that entry. The caller sets items, inflater and
 * app before the list is shown. onCreateViewHolder wires the holder's views, and onBindViewHolder
 * then fills them.
 */
package app.settings.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.ralvotia.calory.R
import com.ralvotia.calory.activity.settings.SettingActivity
import com.ralvotia.calory.model.common.MoreAppsModel
import com.ralvotia.calory.utils.CaloryApplication
import app.myfood.TabClickHandler

class  MoreAppsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Must be assigned before the RecyclerView first asks for the count. Each element is cast to
     * MoreAppsModel on bind, so any other type throws ClassCastException.
     */
    lateinit var items: ArrayList<*>
    lateinit var inflater: LayoutInflater
      lateinit var activity: SettingActivity
    var app: CaloryApplication? = null

    /** The application, under the name the settings screen sets it by. */
    var application: CaloryApplication?
        get() = app
        set(value) { app = value }


    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        val more_app_holder = holder as LinearTextImageHolder
        val obj = items[position] as MoreAppsModel
        val name = obj.name
        more_app_holder.title.text = name
        // app must be non-null by now. obj.icon is used as a drawable resource id, resolved
        // against the application context.
        val icon1 = ContextCompat.getDrawable(app!!, obj.icon)
        more_app_holder.icon.setImageDrawable(icon1)
        val tabClickHandler = TabClickHandler(7,this,obj)
        more_app_holder.container.setOnClickListener(tabClickHandler)


    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val v = inflater.inflate(R.layout.adapter_more_apps, parent, false)
        // title, container and icon are set here, and onBindViewHolder reads them later without
        // checking.
        val more_app_holder = LinearTextImageHolder(v)
        more_app_holder.title = v.findViewById(R.id.app_name)
        more_app_holder.container = v.findViewById(R.id.linear_appView)
        more_app_holder.icon = v.findViewById(R.id.img_icon)

        return more_app_holder
    }
}

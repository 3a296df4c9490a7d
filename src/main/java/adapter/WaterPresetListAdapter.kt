/*
 * Binds water presets for the add-log sheet, formatting volume and unit as WaterPresetAdapter
 * does. Its SimpleViewHolder rows have no icon frame, so the tinted circle goes on the whole row.
 * Tapping a row builds an ActionClickListener with code 12. callback, also reachable as listener,
 * holds the sheet, and the factory function below sets activity and inflater from a Context.
 */
package adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.ralvotia.calory.R
import com.ralvotia.calory.model.common.ThemeModel
import com.ralvotia.calory.model.waterPreset.WaterPreset
import com.ralvotia.calory.view.CustomeTextView
import app.myfood.ActionClickListener
import app.calory.sheet.AddLogDialog
import app.theme.ThemeColorHelper
import app.billing.ConfigHolder
import app.billing.FatSecretUtils as UnitFormatter

class WaterPresetListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var inflater: LayoutInflater? = null
    var presets: ArrayList<*> = ArrayList<Any>()
    var activity: Activity? = null
    /**
     * Read and written through listener; both names refer to this one field.
     */
    var callback: AddLogDialog? = null

    /** The presets shown, as the add-log sheet fills them. */
    @Suppress("UNCHECKED_CAST")
    val items: ArrayList<Any?>
        get() = presets as ArrayList<Any?>

    /** The add-log sheet that a tapped preset logs into ([callback]). */
    var listener: AddLogDialog?
        get() = callback
        set(value) {
            callback = value
        }

    override fun getItemCount(): Int {
        return presets.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        var setData = holder as SimpleViewHolder
        // Every element of presets must be a WaterPreset or this cast throws.
        val waterPreset = presets[position] as WaterPreset
        val defaults = ConfigHolder.defaults
        val unitText = UnitFormatter.getUnitSystemName()
        val volumeText = defaults.formatVolume(waterPreset.value)
        // The row layout itself gets the filled circle background, since these rows have no
        // separate icon frame.
        ThemeColorHelper.applyBackgroundDefault(activity, setData.rowLayout, R.drawable.color_fillcirlce, 20)
        setData.subtitleView.text = unitText
        setData.titleView.text = volumeText
        setData.rowLayout.setOnClickListener(ActionClickListener(this, setData, waterPreset, 12))
        ThemeModel.setTextColorAsPerTheme(setData.subtitleView)
        ThemeModel.setTextColorAsPerTheme(setData.titleView)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Throws if inflater was never set; the factory function sets it.
        var view = inflater!!.inflate(R.layout.adapter_water_preset_layout, parent, false)
        var setData = SimpleViewHolder(view)
        setData.titleView = view.findViewById<View>(R.id.tvValue) as CustomeTextView
        setData.subtitleView = view.findViewById<View>(R.id.tvUnit) as CustomeTextView
        setData.rowLayout = view.findViewById<View>(R.id.llMain) as LinearLayout
        return setData
    }
}

/** A preset list for the add-log sheet shown in context. */
fun WaterPresetListAdapter(context: android.content.Context, app: com.ralvotia.calory.utils.CaloryApplication): WaterPresetListAdapter =
    WaterPresetListAdapter().apply {
        // A Context that is not an Activity, such as an application context, leaves activity null,
        // and that null is what applyBackgroundDefault then receives.
        activity = context as? Activity
        inflater = LayoutInflater.from(context)
    }

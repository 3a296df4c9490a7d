/*
 * Shows each water preset as a row with its volume, formatted by ConfigHolder.defaults, over the
 * unit-system name from UnitFormatter, with theme text colors, a tinted icon circle and a click
 * handler. The owner must set inflater before the RecyclerView creates rows. It must also fill
 * presets, or presetList, which returns the same list cast rather than a copy, with WaterPreset
 * objects only.
 */
package adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.ralvotia.calory.R
import com.ralvotia.calory.model.common.ThemeModel
import com.ralvotia.calory.model.waterPreset.WaterPreset
import com.ralvotia.calory.view.CustomeTextView
import app.myfood.ActionClickListener
import app.theme.ThemeColorHelper
import app.billing.ConfigHolder
import app.billing.FatSecretUtils as UnitFormatter

class WaterPresetAdapter() : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Read with !! in onCreateViewHolder, so if this is still null the first row creation throws.
     */
    var inflater: LayoutInflater? = null
    var presets: ArrayList<*> = ArrayList<Any>()

    /** The presets shown, as the water screen fills them. */
    @Suppress("UNCHECKED_CAST")
    var presetList: ArrayList<Any?>
        get() = presets as ArrayList<Any?>
        set(value) { presets = value }
    var activity: Activity? = null
    override fun getItemCount(): Int {
        return presets.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        var setData = holder as DetailViewHolder
        // Throws ClassCastException if any element of presets is not a WaterPreset.
        var waterPreset = presets[position] as WaterPreset
        val defaults = ConfigHolder.defaults
        val unitText = UnitFormatter.getUnitSystemName()
        val volumeText = defaults.formatVolume(waterPreset.value)
        setData.subtitleView.text = unitText
        setData.titleView.text = volumeText

        ThemeModel.setTextColorAsPerTheme(setData.subtitleView)
        ThemeModel.setTextColorAsPerTheme(setData.titleView)
        ThemeColorHelper.applyBackgroundDefault(activity,setData.iconFrame,R.drawable.color_fillcirlce, 20)
        // A new listener is made on each bind, so a recycled row acts on the preset it shows now;
        // this adapter passes 11 where the list adapter passes 12.
        setData.rowLayout.setOnClickListener(ActionClickListener(this,setData,waterPreset, 11))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        var view = inflater!!.inflate(R.layout.adapter_water_preset_layout, parent, false)
        var setData = DetailViewHolder(view)
        setData.titleView = view.findViewById<View>(R.id.tvValue) as CustomeTextView
        setData.subtitleView = view.findViewById<View>(R.id.tvUnit) as CustomeTextView
        setData.rowLayout = view.findViewById<View>(R.id.llMain) as LinearLayout
        setData.iconFrame = view.findViewById<View>(R.id.frame_mainLayout) as FrameLayout
        return setData
    }
}

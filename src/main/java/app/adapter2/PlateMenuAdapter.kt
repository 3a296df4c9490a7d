/*
 * Shows a list of Plate entries in a RecyclerView with a single row layout: the plate's icon or a
 * plain value area, its translated name, its energy and an add button. The caller must assign all
 * the lateinit properties before the adapter is attached, since getItemCount already reads items.
 * onCreateViewHolder caches the row's views in a MacroRowHolder, and bindMacroRow fills them for
 * each Plate. Nothing here notifies the view when items changes.
 */
package app.adapter2

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ralvotia.calory.R
import com.ralvotia.calory.activity.food.CommonFoodMenuActivity
import com.ralvotia.calory.model.common.ThemeModel
import com.ralvotia.calory.model.plate.Plate
import com.ralvotia.calory.utils.CaloryApplication

import app.calory.util.AppStore
import app.calory.util.CaloryUtils
import app.theme.ThemeColorHelper
import app.myfood.TabClickHandler

class PlateMenuAdapter() : RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    /**
     * Reading any of these before assignment throws UninitializedPropertyAccessException. Every
     * element of items must be a Plate, or the cast in onBindViewHolder throws.
     */
    lateinit var activity: Activity
    lateinit var inflater: LayoutInflater
    lateinit var app: CaloryApplication
    lateinit var items: ArrayList<Any>
    lateinit var menuActivity: CommonFoodMenuActivity



    override fun getItemCount(): Int = items.size


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // getItemViewType is not overridden, so every position uses this one holder type.
        bindMacroRow(holder as MacroRowHolder, items[position] as Plate)
    }

    // --- ViewHolder Creation ---
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = inflater.inflate(R.layout.adapter_foodmenu_plate_layout, parent, false)
        return MacroRowHolder(view).apply {
            // Field names do not follow the ids. fatView (txt_name) receives the plate name.
            // nameView and proteinView hold energy and unit in the icon container, and
            // caloriesView and carbsView hold the same in the no-icon container.
            iconFoodView = view.findViewById(R.id.ivicon)
            iconView = view.findViewById(R.id.ivadd)
            nameView = view.findViewById(R.id.tvValue)
            fatView = view.findViewById(R.id.txt_name)
            caloriesView = view.findViewById(R.id.tvValueWithoutIcon)
            carbsView = view.findViewById(R.id.tvunitWithoutIcon)
            proteinView = view.findViewById(R.id.tvunit)
            footerLayout = view.findViewById(R.id.llMain)
            adFrame = view.findViewById(R.id.frame_mainLayout)
            headerLayout = view.findViewById(R.id.llMainwithoutIcon)
        }
    }

    // --- Binding for MacroRowHolder ---
    private fun bindMacroRow(holder: MacroRowHolder, item: Plate) {

        ThemeColorHelper.applyBackgroundDefault(
            activity,
            holder.footerLayout,
            R.drawable.color_fillcirlce,
            20,
        )
        ThemeColorHelper.applyBackgroundDefault(
            activity,
            holder.headerLayout,
            R.drawable.color_fillcirlce,
            20,
        )

        // The add button is tinted with the theme colour, and its glyph comes from
        // getSettingIconByName with the icon_add string.
        holder.iconView.setTextColor(ThemeColorHelper.getThemeColor(activity))

        holder.iconView.text =
            app.getSettingIconByName(activity.getString(R.string.icon_add))


        holder.iconFoodView.visibility = View.VISIBLE

        // An empty iconName shows the no-icon container; otherwise the icon container is shown
        // with the plate's glyph.
        if (item.iconName.length == 0) {
            holder.footerLayout.visibility = View.GONE
            holder.headerLayout.visibility = View.VISIBLE
        } else {
            holder.footerLayout.visibility = View.VISIBLE
            holder.headerLayout.visibility = View.GONE
            holder.iconFoodView.text =
                app.getPlateIconByName(
                    item.iconName)
        }



        // plateName!! throws when the name is null; translatePlateName also receives uniqueId.
        holder.fatView.text =   app.translatePlateName(item.uniqueId, item.plateName!!)
        // TabClickHandler receives the constant 1, this adapter and the plate.
        holder.iconView.setOnClickListener(
            TabClickHandler(1, this, item)
        )

        // Both containers get identical energy and unit text, so whichever is visible shows the
        // same values.
        holder.proteinView.text = AppStore.getCalorieUnit(app)
        holder.nameView.text = "${CaloryUtils.formatEnergy(item.calorySize, app, true)}"
        holder.carbsView.text = AppStore.getCalorieUnit(app)
        holder.caloriesView.text = "${CaloryUtils.formatEnergy(item.calorySize, app, true)}"

        ThemeModel.setTextColorAsPerTheme(holder.nameView)
        ThemeModel.setTextColorAsPerTheme(holder.proteinView)
        ThemeModel.setTextColorAsPerTheme(holder.caloriesView)
        ThemeModel.setTextColorAsPerTheme(holder.carbsView)
        ThemeModel.setColorToFoodIcon(holder.iconFoodView)

    }



}

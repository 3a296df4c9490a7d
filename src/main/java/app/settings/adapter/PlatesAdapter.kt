/*
 * Lists the user's plates on the settings screen, plus an add-plate entry flagged by isAddMenu
 * that gets its own view type and layout. onCreateViewHolder picks the layout from the view type
 * and wires the holder. onBindViewHolder fills plate rows with a name or icon and formatted
 * energy, and sets the add entry to locked or unlocked from the purchase state and the item count.
 * Taps on plate rows go to ActionClickListener, and taps on the add entry go to
 * PlateMenuClickListener. app must be non-null when binding.
 */
package app.settings.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.billing.BillingUtils
import app.calory.util.AppStore
import app.calory.util.CaloryUtils
import app.myfood.ActionClickListener
import app.theme.ThemeColorHelper
import com.ralvotia.calory.R
import com.ralvotia.calory.activity.settings.SettingActivity
import com.ralvotia.calory.model.common.ThemeModel
import com.ralvotia.calory.model.plate.Plate
import com.ralvotia.calory.utils.CaloryApplication
import worker.ItemMoveListener

class PlatesAdapter(act:SettingActivity, app: CaloryApplication?) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), ItemMoveListener {

    /**
     * Filled by the caller. Every entry, the add entry included, is cast to Plate, so any other
     * type throws ClassCastException.
     */
    val items: ArrayList<Any> = ArrayList()
    /**
     * View type of the add-plate entry; plate rows use 0.
     */
    private val addMenuViewType = 1
    val activity: SettingActivity = act
    val app: CaloryApplication? = app
    val inflater = LayoutInflater.from(act)

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        val plateObj = items[position] as Plate
        return if (plateObj.isAddMenu) {
            addMenuViewType

        } else {
            0

        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        if (holder.itemViewType == 0) {

            // FoodEntryHolder's field names don't match what they hold here: protein is the plate
            // name, name and calories are the energy text, and carbs and fat are the unit.
            val foodEntryHolder = holder as FoodEntryHolder
            val plateObj = items[position] as Plate
            val isDisplayName = plateObj.isDisplayName
            val icon = foodEntryHolder.icon
            val tvPlateName = foodEntryHolder.protein
            val rowWithoutIcon = foodEntryHolder.footer
            val row = foodEntryHolder.row
            // A plate shown by name hides the icon and uses the row. Otherwise the icon shows, and
            // an empty iconName swaps in the footer row that has no icon.
            if (isDisplayName) {
                row.visibility = View.VISIBLE
                rowWithoutIcon.visibility = View.GONE
                tvPlateName.visibility = View.VISIBLE
                icon.visibility = View.GONE

                tvPlateName.text = plateObj.plateName

            } else {
                tvPlateName.visibility = View.GONE
                icon.visibility = View.VISIBLE
                if (plateObj.iconName.isEmpty()) {
                    row.visibility = View.GONE
                    rowWithoutIcon.visibility = View.VISIBLE

                } else {
                    row.visibility = View.VISIBLE
                    rowWithoutIcon.visibility = View.GONE
                    // The icon is a text glyph that the application looks up by the plate's
                    // iconName.
                    icon.text = app!!.getPlateIconByName(plateObj.iconName)
                }

            }

            ThemeColorHelper.applyBackgroundDefault(activity, foodEntryHolder.frame, R.drawable.color_fillcirlce, 16)

            // The listener gets this adapter, the holder and the plate, so a tap acts on this
            // row's plate.
            val clickListener = ActionClickListener(this, foodEntryHolder, plateObj, 10)
            foodEntryHolder.frame.setOnClickListener(clickListener)

            // Both the icon row and the footer row get the same unit and energy text, so whichever
            // row is visible shows correct values.
            val strUnit = AppStore.getCalorieUnit(app!!)
            foodEntryHolder.carbs.text = strUnit

            var strEnergy = ""
            strEnergy += CaloryUtils.formatEnergy(plateObj.calorySize, app, true)
            foodEntryHolder.name.text = strEnergy

            val strUnitWithout = AppStore.getCalorieUnit(app)
            foodEntryHolder.fat.text = strUnitWithout

            var strEnergyWithOut = ""
            strEnergyWithOut += CaloryUtils.formatEnergy(plateObj.calorySize, app, true)
            foodEntryHolder.calories.text = strEnergyWithOut

            ThemeModel.setPlateIconAndTextColor(foodEntryHolder.icon, foodEntryHolder.protein, foodEntryHolder.carbs, foodEntryHolder.name, foodEntryHolder.fat, foodEntryHolder.calories)
        } else {

            val iconTeatView = holder as IconTextHolder
            val icon = iconTeatView.icon
            ThemeModel.setTintAsPerTheme(icon)
            ThemeColorHelper.setViewBackground(activity, iconTeatView.icon, R.drawable.color_fillcirlce)

            // A purchased user always gets the add icon, and the item count is not checked.
            val isPurchased = BillingUtils.isPurchased(app!!)
            val iconLock = iconTeatView.container
            if (isPurchased) {
                icon.visibility = View.VISIBLE
                iconLock.visibility = View.GONE

            } else {
                // The lock view's label shows the unlock glyph, looked up by the name held in a
                // string resource.
                val strUnit = app.getSettingIconByName(app.resources.getString(R.string.icon_unlock))
                iconTeatView.label.text = strUnit

                // The add button is locked once more than five plates exist
                if ((items.size - 1) >= 5) {
                    icon.visibility = View.GONE
                    iconLock.visibility = View.VISIBLE
                    ThemeColorHelper.applyBackgroundDefault(activity, iconTeatView.container, R.drawable.color_fillcirlce, 20)
                } else {
                    icon.visibility = View.VISIBLE
                    iconLock.visibility = View.GONE
                }

            }
            // Both listeners are set in every state. A view set to GONE takes no taps, so only the
            // visible one acts: 0 opens the offer screen and 1 opens AddPlateActivity.
            iconLock.setOnClickListener(PlateMenuClickListener(this, 0))
            icon.setOnClickListener(PlateMenuClickListener(this, 1))

        }


    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val foodrowHolder: RecyclerView.ViewHolder
        val v: View

        // View type 0 builds a plate row. Any other value, which getItemViewType only returns as
        // addMenuViewType, builds the add button.
        if (viewType == 0) {
            v = inflater.inflate(R.layout.adapter_plates_list_layout, parent, false)
            foodrowHolder = FoodEntryHolder(v)
            foodrowHolder.icon = v.findViewById(R.id.ivicon)
            foodrowHolder.name = v.findViewById(R.id.tvValue)
            foodrowHolder.protein = v.findViewById(R.id.tvPlateName)
            foodrowHolder.calories = v.findViewById(R.id.tvValueWithoutIcon)
            foodrowHolder.fat = v.findViewById(R.id.tvunitWithoutIcon)
            foodrowHolder.carbs = v.findViewById(R.id.tvunit)
            foodrowHolder.row = v.findViewById(R.id.llMain)
            foodrowHolder.frame = v.findViewById(R.id.frame_mainLayout)
            foodrowHolder.footer = v.findViewById(R.id.llMainwithoutIcon)
        } else {
            v = inflater.inflate(R.layout.plate_add_button_layout, parent, false)
            foodrowHolder = IconTextHolder(v)
            foodrowHolder.icon = v.findViewById(R.id.ivAdd)
            foodrowHolder.container = v.findViewById(R.id.lliconLock)
            foodrowHolder.label = v.findViewById(R.id.ivLockAdd)


        }
        return foodrowHolder
    }


}

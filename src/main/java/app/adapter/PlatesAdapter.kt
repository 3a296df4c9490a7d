/*
 * Lists Plate items in two kinds of row. Ordinary plates (view type PLATE) show either the plate
 * name or an icon together with their formatted energy and calorie unit. Menu entries (type 0:
 * food directory, water or barcode) show a single settings icon. getItemViewType picks the kind,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder casts the holder by that
 * same type. Taps go to ActionClickListener with the adapter, the holder, the plate and an action
 * code, which is 6 for plate rows and 7 for menu rows. The list starts empty, and app must be
 * non-null when rows bind.
 */
package app.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView

import app.calory.sheet.AddLogDialog
import app.calory.util.AppStore
import app.calory.util.CaloryUtils
import app.myfood.ActionClickListener
import app.theme.ThemeColorHelper

import com.ralvotia.calory.R
import com.ralvotia.calory.model.common.ThemeModel
import com.ralvotia.calory.model.plate.Plate
import com.ralvotia.calory.utils.CaloryApplication
import com.ralvotia.calory.view.CustomeTextView
import com.ralvotia.calory.view.IconFoodTextView
import com.ralvotia.calory.view.IconTextView

class PlatesAdapter(activity: FragmentActivity, val app: CaloryApplication?) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Stored as a plain Activity, although the constructor only accepts a FragmentActivity.
     */
    val activity: Activity = activity
    val inflater: LayoutInflater
    val items: ArrayList<Plate>

    /**
     * View type for ordinary plates; every menu entry uses 0.
     */
    val PLATE = 1
    lateinit var listener: AddLogDialog

    init {
        this.items = ArrayList<Plate>()
        this.inflater = LayoutInflater.from(this.activity)
    }

    override fun getItemViewType(i: Int): Int {
        // An item is PLATE only when none of the three menu flags is set. For example, isWaterMenu
        // true gives 0, and the row becomes a menu icon row.
        return when (!this.items[i].isFoodDirectory && !this.items[i].isWaterMenu && !this.items[i].isBarcodeMenu) {
            true -> PLATE
            else -> 0
        }
    }

    override fun getItemCount(): Int {
        return this.items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): RecyclerView.ViewHolder {
        // The branch is taken when the requested view type i equals PLATE. Any other value,
        // including 0, inflates the menu icon layout.
        when (this.PLATE) {
            i -> {
                val inflate =
                    this.inflater.inflate(R.layout.adapter_plates_list_layout, parent, false)
                val mealViewHolder = MealViewHolder(inflate)
                mealViewHolder.foodIcon = inflate.findViewById<IconFoodTextView>(R.id.ivicon)
                mealViewHolder.nameText = inflate.findViewById<CustomeTextView>(R.id.tvValue)
                mealViewHolder.calorieText =
                    inflate.findViewById<CustomeTextView>(R.id.tvValueWithoutIcon)
                mealViewHolder.fatText =
                    inflate.findViewById<CustomeTextView>(R.id.tvunitWithoutIcon)
                mealViewHolder.proteinText = inflate.findViewById<CustomeTextView>(R.id.tvunit)
                mealViewHolder.unitText = inflate.findViewById<CustomeTextView>(R.id.tvPlateName)
                mealViewHolder.unitLayout = inflate.findViewById<LinearLayout>(R.id.llMain)
                mealViewHolder.frame =
                    inflate.findViewById<FrameLayout>(R.id.frame_mainLayout) as FrameLayout
                mealViewHolder.detailsLayout =
                    inflate.findViewById<LinearLayout>(R.id.llMainwithoutIcon)
                return mealViewHolder
            }
            else -> {
                val inflateR =
                    this.inflater.inflate(R.layout.add_log_plate_listing_icon_layout, parent, false)
                val plateViewHolder = PlateViewHolder(inflateR)
                plateViewHolder.iconText = inflateR.findViewById<IconTextView>(R.id.ivicon)
                plateViewHolder.container = inflateR.findViewById<LinearLayout>(R.id.llMain)
                return plateViewHolder
            }
        }
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, i: Int) {
        // The holder's view type matches what onCreateViewHolder built for it, so each cast below
        // holds for its branch.
        if (viewHolder.itemViewType == this.PLATE) {
            val mealViewHolder = viewHolder as MealViewHolder
            val plate = this.items[i]
            // Both layouts get the themed background on every bind, because which one is visible
            // depends on the plate and holders are recycled across plates.
            ThemeColorHelper.applyBackgroundDefault(
                activity,
                mealViewHolder.unitLayout,
                R.drawable.color_fillcirlce, 20
            )
            ThemeColorHelper.applyBackgroundDefault(
                activity,
                mealViewHolder.detailsLayout,
                R.drawable.color_fillcirlce, 20
            )
            // Three display cases. isDisplayName shows unitLayout with the name and hides the
            // icon. An empty iconName shows only detailsLayout. Otherwise unitLayout shows the
            // icon glyph. Each case sets the visibility of both layouts, so a recycled holder
            // never keeps the previous plate's arrangement.
            if (plate.isDisplayName) {
                mealViewHolder.unitLayout.visibility = View.VISIBLE
                mealViewHolder.detailsLayout.visibility = View.GONE
                mealViewHolder.unitText.visibility = View.VISIBLE
                mealViewHolder.foodIcon.visibility = View.GONE
                mealViewHolder.unitText.text = plate.plateName
            } else {
                mealViewHolder.unitText.visibility = View.GONE
                mealViewHolder.foodIcon.visibility = View.VISIBLE
                if (plate.iconName.isEmpty()) {
                    mealViewHolder.unitLayout.visibility = View.GONE
                    mealViewHolder.detailsLayout.visibility = View.VISIBLE
                } else {
                    mealViewHolder.unitLayout.visibility = View.VISIBLE
                    mealViewHolder.detailsLayout.visibility = View.GONE
                    // The icon text is set only in this case. A stale glyph left over from
                    // recycling stays hidden in the other cases, because unitLayout or foodIcon is
                    // GONE there.
                    mealViewHolder.foodIcon.text = this.app!!.getPlateIconByName(plate.iconName)
                }
            }
            mealViewHolder.frame.setOnClickListener(
                ActionClickListener(
                    this,
                    mealViewHolder,
                    plate,
                    6
                )
            )
            // The same value and unit fill the texts in both layouts, so whichever layout is
            // visible shows the energy.
            val value = CaloryUtils.formatEnergy(plate.calorySize, app!!, true)
            val calorieUnit = AppStore.getCalorieUnit(this.app)
            mealViewHolder.proteinText.text = calorieUnit
            mealViewHolder.nameText.text = value
            val calorieUnit2 = AppStore.getCalorieUnit(this.app)
            mealViewHolder.fatText.text = calorieUnit2
            mealViewHolder.calorieText.text = value
            // Runs after all texts are set and colours every text and icon view in the plate row.
            ThemeModel.setPlateIconAndTextColor(
                mealViewHolder.foodIcon,
                mealViewHolder.unitText,
                mealViewHolder.proteinText,
                mealViewHolder.nameText,
                mealViewHolder.fatText,
                mealViewHolder.calorieText
            )
            // Returning here keeps the menu branch below from running on a plate holder.
            return
        }
        val plateViewHolder = viewHolder as PlateViewHolder
        val plate2 = this.items[i]
        ThemeColorHelper.applyBackgroundDefault(
            activity,
            plateViewHolder.container,
            R.drawable.color_fillcirlce, 20
        )
        // Checked in a fixed order: directory, then water, then barcode. A plate with several
        // flags gets the first match. This code is reached only when at least one flag is set, so
        // one branch always applies.
        if (plate2.isFoodDirectory) {
            plateViewHolder.iconText.text = this.app!!.getSettingIconByName(
                this.activity.getString(R.string.icon_resaurant_menu)
            )
        } else if (plate2.isWaterMenu) {
            plateViewHolder.iconText.text = this.app!!.getSettingIconByName(
                this.activity.getString(R.string.icon_water)
            )
        } else if (plate2.isBarcodeMenu) {
            plateViewHolder.iconText.text = this.app!!.getSettingIconByName(
                this.activity.getString(R.string.icon_barcode)
            )
        }
        plateViewHolder.iconText.setOnClickListener(
            ActionClickListener(
                this,
                plateViewHolder,
                plate2,
                7
            )
        )
        // Colours the icon after its glyph has been set.
        ThemeModel.setColorToIcon(plateViewHolder.iconText)
    }
}

/*
 * Binds a RecyclerView of recent food-log entries mixed with native ad slots, where each Boolean
 * in items marks an ad slot. getItemViewType sorts each position into the ad type or the log-row
 * type, and onCreateViewHolder inflates and wires the matching holder. onBindViewHolder asks the
 * activity to load an ad into ad frames. It fills log rows only when the item is a
 * RecentCaloryLog: theme backgrounds, icon, serving and energy text chosen by foodType, then click
 * and long-click listeners. The app field must be non-null before any log row is bound.
 */
package app.foodlog

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ralvotia.calory.R
import com.ralvotia.calory.activity.food.CommonFoodMenuActivity
import com.ralvotia.calory.model.common.ThemeModel
import com.ralvotia.calory.model.recentlog.RecentCaloryLog
import com.ralvotia.calory.utils.CaloryApplication
import app.theme.ThemeColorHelper
import app.myfood.ui.FoodLongClickListener
import app.calory.util.AppStore
import app.calory.util.CaloryUtils
import unnamed.AdPlacement
import com.ralvotia.calory.utils.CaloryApplication.Companion as AppDispatchers

/**
 * The activity supplies theme context, string resources and ad loading; the application supplies
 * icon glyphs and energy units.
 */
class FoodLogAdapter(
    act: CommonFoodMenuActivity,
    @JvmField
    val app: CaloryApplication?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Kept public so click listeners created with this adapter can reach the activity.
     */
    @JvmField
    val activity: CommonFoodMenuActivity = act

    /**
     * Items[RecyclerView Data Objects]
     */
    @JvmField
    val items = ArrayList<Any>()

    /**
     * View type for ad slots; log rows use 0, so these two values must stay distinct.
     */
    private val adViewType = 1
    /**
     * Built from the activity, so inflated rows pick up its theme.
     */
    private val inflater = LayoutInflater.from(act)

    override fun getItemCount() = items.size

    /**
     * Only the element's type decides the layout: a Boolean of either value gives an ad slot, and
     * any other object gives a log row.
     */
    override fun getItemViewType(i: Int): Int {
        return if (items[i] is Boolean)
            adViewType
        else
            0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        when (getItemViewType(position)) {
            adViewType -> {
                val h = holder as FrameViewHolder
                // Padding values are raw pixels, not dp.
                h.container.setPadding(20, 6, 20, 6)
                activity.loadNativeAd(
                    h.container,
                    AdPlacement.FOOD_DATABASE_NATIVE,
                    true
                )
            }
            0 -> {
                val viewHolder = holder as RecentLogViewHolder
                val item = items[position]
                // Items of any other type reach this branch but leave the recycled row showing its
                // previous contents.
                if (item is RecentCaloryLog) {

                    val colorHelper = ThemeColorHelper.INSTANCE

                    ThemeColorHelper.applyBackgroundDefault(
                        activity,
                        viewHolder.row,
                        R.drawable.color_fillcirlce,
                        20
                    )

                    ThemeColorHelper.applyBackgroundDefault(
                        activity,
                        viewHolder.footer,
                        R.drawable.color_fillcirlce,
                        20
                    )

                    val color = ThemeColorHelper.getThemeColorDefault(colorHelper, activity, 2)
                    viewHolder.icon.setTextColor(color)
                    // Throws NullPointerException if the adapter was built with a null app.
                    val app = this.app!!
                    viewHolder.icon.text = app.getSettingIconByName(activity.getString(R.string.icon_add))

                    viewHolder.foodIcon.setVisibility(View.VISIBLE)

                    // An empty iconName switches to the footer layout with no plate icon;
                    // otherwise the icon row is shown and the plate glyph is looked up by name.
                    if (item.iconName.length == 0) {
                        viewHolder.row.visibility = View.GONE
                        viewHolder.footer.visibility = View.VISIBLE
                    } else {
                        viewHolder.row.visibility = View.VISIBLE
                        viewHolder.footer.visibility = View.GONE
                        viewHolder.foodIcon.text = app.getPlateIconByName(item.iconName)
                    }

                    // Formatted energy text reused by every foodType branch below.
                    val n = "" + CaloryUtils.formatEnergy(item.field_energy, app, true)
                    val capitalizeFirstWord = CaloryUtils.localizeMealName(item.food_name)
                    val realm = AppDispatchers.instance

                    if (item.foodType == 6) {

                        // Custom gram servings show the equivalent amount truncated to an int,
                        // e.g. eqv 150.7 with unit "g" gives "Custom 150g".
                        viewHolder.subtitle.text = if (item.servingSize.equals("Custom (gram):")) {
                            "Custom " + item.servingSize_eqv.toInt() + item.servingSize_eunit
                        } else {
                            // For foodType 6 a non-custom serving shows only its name and a
                            // trailing space, without the amount.
                            item.servingSize + " "
                        }

                        viewHolder.fat.text = capitalizeFirstWord
                        viewHolder.title.text = n
                        viewHolder.protein.text = AppStore.getCalorieUnit(app)

                    } else if (item.foodType == 2) {

                        // An empty localized name falls back to the manual-entry label.
                        if (capitalizeFirstWord.isEmpty()) {
                            viewHolder.fat.text = activity.getString(R.string.str_manual_entry)
                        } else {
                            viewHolder.fat.text = capitalizeFirstWord
                        }
                        // Only positive energy fills the subtitle in this branch; otherwise it is cleared.
                        if (item.field_energy > 0) {
                            viewHolder.subtitle.text = n + AppStore.getCalorieUnit(app)
                            viewHolder.title.text = n
                            viewHolder.protein.text = AppStore.getCalorieUnit(app)
                        } else {
                            viewHolder.subtitle.text = ""
                        }

                    } else if (item.foodType == 7) {

                        viewHolder.fat.text = capitalizeFirstWord
                        // Same as the foodType 2 branch, minus the manual-entry fallback for an
                        // empty name.
                        if  (item.field_energy > 0) {
                            viewHolder.subtitle.text = n + AppStore.getCalorieUnit(app)
                            viewHolder.title.text = n
                            viewHolder.protein.text = AppStore.getCalorieUnit(app)
                        } else {
                            viewHolder.subtitle.text = ""
                        }

                    } else {

                        viewHolder.subtitle.text = if (item.servingSize.equals("Custom (gram):")) {
                            "Custom " + item.servingSize_eqv.toInt() + item.servingSize_eunit
                        } else {
                            // Serving name, then truncated amount and unit, e.g. "1 cup", 240.0
                            // and "ml" give "1 cup 240ml".
                            item.servingSize + " " + item.servingSize_eqv.toInt() + "" + item.servingSize_eunit
                        }
                        viewHolder.fat.text = capitalizeFirstWord
                        viewHolder.title.text = n
                        viewHolder.protein.text = AppStore.getCalorieUnit(app)
                    }

                    // Content and add icon get listeners for the same item, differing only in the
                    // third argument, 0 or 1.
                    val contentClickListener = RecentLogClickListener(this, item, 0)
                    viewHolder.content.setOnClickListener(contentClickListener)

                    val addClickListener = RecentLogClickListener(this, item, 1)
                    viewHolder.icon.setOnClickListener(addClickListener)

                    // These assignments run for every foodType, so title and protein end up with
                    // these values whatever the branch set, including when energy is not positive.
                    viewHolder.protein.text = AppStore.getCalorieUnit(app)
                    viewHolder.title.text =
                        CaloryUtils.formatEnergy(item.field_energy, app, true).toString() + ""
                    viewHolder.carbs.text = AppStore.getCalorieUnit(app)
                    viewHolder.calories.text =
                        CaloryUtils.formatEnergy(item.field_energy, app, true).toString() + ""

                    // Theme colors go on after the texts are set, on the four value and unit views
                    // and the plate icon.
                    ThemeModel.setTextColorAsPerTheme(viewHolder.title)
                    ThemeModel.setTextColorAsPerTheme(viewHolder.protein)
                    ThemeModel.setTextColorAsPerTheme(viewHolder.calories)
                    ThemeModel.setTextColorAsPerTheme(viewHolder.carbs)
                    ThemeModel.setColorToFoodIcon(viewHolder.foodIcon)

                    viewHolder.content.setOnLongClickListener(
                        FoodLongClickListener(
                            1,
                            item,
                            this
                        )
                    )
                }
            }
        }
    }

    /**
     * Ad slots get a bare frame for the native ad; log rows get every child view looked up once
     * here, so binding never calls findViewById.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        return if (viewType == adViewType) {
            val view = inflater.inflate(R.layout.native_ads_frame_layout, parent, false)
            FrameViewHolder(view).also {
                it.container = view.findViewById(R.id.ad_frame)
            }
        } else {
            val view = inflater.inflate(R.layout.adapter_recent_item_layout, parent, false)
            RecentLogViewHolder(view).also {
                it.foodIcon = view.findViewById(R.id.ivicon)
                it.icon = view.findViewById(R.id.ivadd)
                it.content = view.findViewById(R.id.relative_fullView)
                it.title = view.findViewById(R.id.tvValue)
                it.subtitle = view.findViewById(R.id.txt_servingSize)
                it.divider = view.findViewById(R.id.view_seprator)
                it.fat = view.findViewById(R.id.txt_name)
                it.calories = view.findViewById(R.id.tvValueWithoutIcon)
                it.carbs = view.findViewById(R.id.tvunitWithoutIcon)
                it.protein = view.findViewById(R.id.tvunit)
                it.row = view.findViewById(R.id.llMain)
                it.frame = view.findViewById(R.id.frame_mainLayout)
                it.footer = view.findViewById(R.id.llMainwithoutIcon)
            }
        }
    }
}

/*
 * Feeds a RecyclerView with a mixed list of section headers and food rows, each element a
 * FoodMenuItem, in four layouts. getItemViewType maps each item to a view-type constant.
 * onCreateViewHolder inflates the matching layout and caches its child views in a holder.
 * onBindViewHolder casts the holder back and hands it to bindCardRow, bindMealRow or
 * bindNutritionRow. Holders are recycled, so the bind methods set visibility in both branches of
 * each choice. setItems replaces the whole list and triggers a full redraw.
 */
package app.adapter2

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.recyclerview.widget.RecyclerView

import com.ralvotia.calory.R
import com.ralvotia.calory.model.common.ThemeModel
import com.ralvotia.calory.model.foodmodel.FoodMenuItem
import com.ralvotia.calory.model.myfood.MyFood
import com.ralvotia.calory.utils.CaloryApplication

import app.calory.util.AppStore
import app.calory.util.CaloryUtils
import app.theme.ThemeColorHelper
import app.adapter2.FoodMenuTexts as FoodLogFormatter
import app.myfood.ActionClickListener
import kl.u_2
import androidx.core.content.ContextCompat as h_2
import unnamed.FoodListingType
import unnamed.FoodMenuLayoutType

/**
 * type is a constructor property. Inside onBindViewHolder a local of the same name, holding the
 * holder's view type, shadows it.
 */
class FoodMenuAdapter(
    val listMode: Int,
    var type: FoodListingType,
    @JvmField
    val activity: Activity,
    val app: CaloryApplication,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Built once from the activity and reused by onCreateViewHolder for every layout.
     */
    val inflater: LayoutInflater = LayoutInflater.from(activity)
    /**
     * Backing list, read by position in every callback. Although it is typed Any, each element
     * must be a FoodMenuItem, or the casts throw ClassCastException. setItems is the method here
     * that also notifies the view.
     */
    @JvmField
    val items = ArrayList<Any>()
    /**
     * These codes are returned by getItemViewType and matched when holders are created and bound.
     * TYPE_MYFOOD has no branch of its own in onCreateViewHolder, and TYPE_RECENT has none in
     * onBindViewHolder; both reach the final else branch there.
     */
    private val TYPE_HEADER = 0
    val TYPE_RECENT = 1
    val TYPE_FATSECRET = 2
    val TYPE_MYFOOD = 3

    override fun getItemCount(): Int = items.size

    /**
     * The header flag is checked first, so a header item gets TYPE_HEADER whatever its layout
     * type. Otherwise RECENT maps to 1 and MYFOOD to 3. Any other layout type falls through to
     * TYPE_FATSECRET (2).
     */
    override fun getItemViewType(position: Int): Int {
        if ((items[position] as  FoodMenuItem).isHeader) {
            return TYPE_HEADER
        } else {
            if ((items[position] as  FoodMenuItem).foodMenuLayoutType == FoodMenuLayoutType.RECENT) {
                return TYPE_RECENT
            } else if ((items[position] as  FoodMenuItem).foodMenuLayoutType == FoodMenuLayoutType.MYFOOD) {
                return TYPE_MYFOOD
            }
            return TYPE_FATSECRET
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Uses the holder's own view type rather than recomputing it from items, so the cast
        // matches the layout that onCreateViewHolder built for this holder.
        val type = holder.itemViewType

        if (type == TYPE_HEADER) {
            val vh = holder as TextRowHolder
            val headerText = (items[position] as  FoodMenuItem).headerName
            vh.textView.text = headerText
        } else if (type == TYPE_FATSECRET) {
            val vh = holder as CardRowHolder
            bindCardRow(vh, items[position] as  FoodMenuItem, app)
        } else if (type == TYPE_MYFOOD) {
            val vh = holder as MealRowHolder
            bindMealRow(vh, items[position] as  FoodMenuItem, app)
        } else {
            val vh = holder as NutritionDetailHolder
            bindNutritionRow(vh, items[position] as  FoodMenuItem, app)
        }
    }

    // --- ViewHolder Creation ---
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // getItemViewType returns only 0 to 3, so the else branch serves TYPE_MYFOOD (3).
        return when (viewType) {
            TYPE_HEADER -> {
                val view = inflater.inflate(R.layout.sticky_header, parent, false)
                TextRowHolder(view).apply {
                    textView = view.findViewById(R.id.tvHeader)

                }
            }

            TYPE_FATSECRET -> {
                val view = inflater.inflate(R.layout.adapter_fat_secret_list_layout, parent, false)
                CardRowHolder(view).apply {
                    // Field names do not follow the view ids. titleView is txt_calvalue and
                    // receives the energy text, and caloriesView is txt_foodName and receives the
                    // name. proteinView holds the brand and carbsView the serving size.
                    titleView = view.findViewById(R.id.txt_calvalue)
                    caloriesView = view.findViewById(R.id.txt_foodName)
                    proteinView = view.findViewById(R.id.txt_brandName)
                    extraView = view.findViewById(R.id.txtMacroText)
                    carbsView = view.findViewById(R.id.txt_servingSize)
                    footerLayout = view.findViewById(R.id.linear_topView)
                    thumbnailView = view.findViewById(R.id.food_image)
                    cardView = view.findViewById(R.id.card_view)
                }
            }

            TYPE_RECENT -> {

                val view = inflater.inflate(R.layout.adapter_recent_item_layout, parent, false)

                // Holds two alternative value areas: topLayout (llMain) for rows with a plate icon
                // and bottomLayout (llMainwithoutIcon) for rows without one. bindNutritionRow
                // fills both and shows only one.
                NutritionDetailHolder(view).apply {
                    iconFoodView = view.findViewById(R.id.ivicon)
                    iconView = view.findViewById(R.id.ivadd)
                    valueView = view.findViewById(R.id.tvValue)
                    noteView = view.findViewById(R.id.txt_servingSize)
                    divider = view.findViewById(R.id.view_seprator)
                    titleView = view.findViewById(R.id.txt_name)
                    nameView = view.findViewById(R.id.tvValueWithoutIcon)
                    extraView = view.findViewById(R.id.tvunitWithoutIcon)
                    summaryView = view.findViewById(R.id.tvunit)
                    topLayout = view.findViewById(R.id.llMain)
                    relativeLayout = view.findViewById(R.id.relative_fullView)
                    frameLayout = view.findViewById(R.id.frame_mainLayout)
                    bottomLayout = view.findViewById(R.id.llMainwithoutIcon)
                }
            }

            else -> {
                val view =
                    inflater.inflate(R.layout.adapter_common_myfood_menu_layout, parent, false)

                // Unlike the other branches, this one returns from the function directly; the
                // result is the same MealRowHolder.
                return MealRowHolder(view).apply {
                    titleView = view.findViewById(R.id.txt_foodName_brandName)
                    subtitleView = view.findViewById(R.id.txt_energy_withUnit)
                    valueView = view.findViewById(R.id.txt_servingSize)
                    unitView = view.findViewById(R.id.txt_macrotext)
                    iconView = view.findViewById(R.id.ivAdd)
                    divider = view.findViewById(R.id.seprate_view)

                    val clickLayout = view.findViewById<LinearLayout>(R.id.linear_click)
                    val relativeChild = view.findViewById<RelativeLayout>(R.id.relative_background)
                    relativeLayout = view.findViewById(R.id.relative)

                }


            }
        }
    }

    // --- Binding for CardRowHolder ---
    private fun bindCardRow(
        holder: CardRowHolder,
        item: FoodMenuItem,
        app: CaloryApplication,
    ) {

        // caloriesView is the txt_foodName view, so it receives the food name, not calories.
        holder.caloriesView.text = item.food_name
// Assign brand name
        val brandName = item.food_brand_name
        // A null or empty brand hides the view with GONE so the line closes up. Both branches set
        // visibility because a recycled holder may carry the other state.
        if (!brandName.isNullOrEmpty()) {
            holder.proteinView.visibility = View.VISIBLE
            holder.proteinView.text = "(${item.food_brand_name})"
        } else {
            holder.proteinView.visibility = View.GONE
        }

// Macros
        if (AppStore.isMacroTrackingEnabled(app)) {
            // The macro-tracking setting is read on every bind, so a change shows once rows are
            // rebound.
            holder.extraView.visibility = View.VISIBLE
            holder.extraView.text = FoodLogFormatter.macroSummary(
                item.field_fat,
                item.field_carbs,
                item.field_protein,
                addSpace = true,
            )
        } else {
            holder.extraView.visibility = View.GONE
        }

// Calories
        holder.titleView.text = "${CaloryUtils.formatEnergy(item.field_energy, app, true)}${CaloryUtils.energyUnit}"

// Image
        if (!item.imageName.isNullOrEmpty()) {
            // The image card is shown only for a non-empty imageName. The placeholder comes from
            // ContextCompat.getDrawable, and the !! throws NullPointerException if that lookup
            // returns null.
            holder.cardView.visibility = View.VISIBLE
            val request = u_2.d().e(item.imageName)
            val placeholder = h_2.getDrawable(app, R.drawable.no_image_recipe)
            request.c = placeholder!!
            request.a(holder.thumbnailView)
        } else {
            holder.cardView.visibility = View.GONE
        }

// Serving Size
        val servingSize = item.fatsecret_description ?: ""
        // A null fatsecret_description becomes an empty string. That same string is shown as the
        // serving size and is passed to ActionClickListener along with this adapter, the item and
        // the constant 3.
        holder.carbsView.text = servingSize

        // Row click listener
        holder.footerLayout.setOnClickListener(
            ActionClickListener(
                this,
                item,
                servingSize,
                3,
            ),
        )
    }

    // --- Binding for MealRowHolder ---
    private fun bindMealRow(holder: MealRowHolder, item: FoodMenuItem, app: CaloryApplication) {
        // Item name
        if (item.food_brand_name!!.isNotEmpty()) {
            // food_brand_name!! throws NullPointerException when the brand is null, unlike the
            // null-tolerant check in bindCardRow. A non-empty brand is appended in parentheses,
            // e.g. name Oats and brand Farm give Oats (Farm).
            holder.titleView.text = item.food_name + " (" + item.food_brand_name + ")"
        } else {
            holder.titleView.text = item.food_name
        }
        holder.iconView.visibility = View.GONE

        // Energy goes through formatCalorieValue here, while the other bind methods use
        // formatEnergy.
        holder.subtitleView.text = CaloryUtils.formatCalorieValue(item.field_energy, true)

        // Serving size
        if (item.dataSource == 7) {
            // Source 7 shows its serving text unchanged, in parentheses. Other sources show the
            // equivalent amount truncated by toInt plus its unit, e.g. 150.7 and g give (150 g)
            // with a trailing space.
            holder.valueView.text = "(${item.servingSize})"
        } else {
            val serving = item.servingSize_eqv.toInt()

            val unit = item.servingSize_eunit
            holder.valueView.text = "($serving $unit) "
        }

        // Add button click
        holder.iconView.setOnClickListener(NoOpClickListener())

        // Row padding
        holder.relativeLayout.setPadding(10, 0, 0, 0)

        // Main row click
        holder.relativeLayout.setOnClickListener(FoodItemClickListener(item = item, type = 0, binder = this))

        // Macro visibility and label
        if (AppStore.isMacroTrackingEnabled(app)) {
            // The macro text comes from MyFood.getMacroTextForFoodItem here, not from the
            // FoodLogFormatter used by bindCardRow.
            holder.unitView.visibility = View.VISIBLE
            holder.unitView.text = MyFood.getMacroTextForFoodItem(item)
        } else {
            holder.unitView.visibility = View.GONE
        }
    }

    // --- Binding for NutritionDetailHolder ---
    private fun bindNutritionRow(holder: NutritionDetailHolder, item: FoodMenuItem, app: CaloryApplication) {
        // The !! throws if these views were not found. In this row type the food icon is shown and
        // the add icon is hidden.
        holder.iconFoodView!!.visibility = View.VISIBLE
        holder.iconView!!.visibility = View.GONE

        // Both value containers get the themed circle background on every bind, since either may
        // be the visible one for the next item.
        ThemeColorHelper.applyBackgroundDefault(
            activity,
            holder.topLayout,
            R.drawable.color_fillcirlce,
            20,
        )
        ThemeColorHelper.applyBackgroundDefault(
            activity,
            holder.bottomLayout,
            R.drawable.color_fillcirlce,
            20,
        )

        // imageName!! throws when the name is null. An empty name shows the no-icon container. Any
        // other name shows the icon container and sets iconFoodView's text to the glyph returned
        // by getPlateIconByName.
        if (item.imageName!!.isEmpty()) {
            holder.topLayout.visibility = View.GONE
            holder.bottomLayout.visibility = View.VISIBLE
        } else {
            holder.topLayout.visibility = View.VISIBLE
            holder.bottomLayout.visibility = View.GONE
            item.imageName?.let {
                holder.iconFoodView.setText(app.getPlateIconByName(it))
            }
        }

        // Main row click
        holder.relativeLayout.setOnClickListener(FoodItemClickListener(item = item, type = 1, binder = this))

        // Formatted energy without its unit; the unit is set separately from
        // AppStore.getCalorieUnit.
        val mem = "${CaloryUtils.formatEnergy(item.field_energy, app, true)}"

        val foodName = item.food_name

        // Logic for Data Source
        if (item.dataSource == 6) {
            // For source 6, the label Custom (gram): is rewritten with the truncated amount, e.g.
            // 250.0 and g give Custom 250g. Any other label is shown followed by a space.
            holder.noteView.text =
                if (item.servingSize == "Custom (gram):") "Custom ${item.servingSize_eqv.toInt()}${item.servingSize_eunit}"
                else "${item.servingSize} "
            holder.titleView.text = foodName
            holder.valueView.text = mem
            holder.summaryView.text = AppStore.getCalorieUnit(app)
        } else if (item.dataSource == 2) {
            // foodName!! throws when the name is null; an empty name falls back to the
            // manual-entry string.
            if (foodName!!.isEmpty()) {
                holder.titleView.text = activity.getString(R.string.str_manual_entry)
            } else {
                holder.titleView.text = foodName
            }

            // With zero or negative energy, noteView is cleared so it does not keep the
            // previous row's text.
            if (item.field_energy > 0) {
                // noteView joins the energy and the unit with no space between them.
                holder.noteView.text = "$mem${AppStore.getCalorieUnit(app)}"
                holder.valueView.text = mem
                holder.summaryView.text = AppStore.getCalorieUnit(app)
            } else {
                holder.noteView.text = ""
            }
        } else if (item.dataSource == 7) {
            // Handled like source 2 but without the manual-entry fallback, so an empty name leaves
            // the title blank.
            holder.titleView.text = foodName
            if (item.field_energy > 0) {
                holder.noteView.text = "$mem${AppStore.getCalorieUnit(app)}"
                holder.valueView.text = mem
                holder.summaryView.text = AppStore.getCalorieUnit(app)
            } else {
                holder.noteView.text = ""
            }
        } else {
            // Other sources show label, amount and unit, e.g. 1 cup, 240.0 and ml give 1 cup
            // 240ml. The Custom (gram): label is rewritten as it is for source 6.
            val value =
                if (item.servingSize == "Custom (gram):") "Custom ${item.servingSize_eqv.toInt()}${item.servingSize_eunit}"
                else "${item.servingSize} ${item.servingSize_eqv.toInt()}${item.servingSize_eunit}"
            holder.noteView.text = value
            holder.titleView.text = foodName
            holder.valueView.text = mem
            holder.summaryView.text = AppStore.getCalorieUnit(app)
        }

        // These writes run after every branch and overwrite valueView and summaryView. So energy
        // and unit appear even where sources 2 and 7 had zero or negative energy; only noteView
        // keeps the per-branch result.
        holder.summaryView.text = AppStore.getCalorieUnit(app)
        holder.valueView.text = "${CaloryUtils.formatEnergy(item.field_energy, app, true)}"
        val someText = AppStore.getCalorieUnit(app)
        // extraView and nameView belong to the no-icon container and get the same unit and energy
        // as the icon container, so whichever container is visible shows the same numbers.
        holder.extraView!!.text = someText
        val otherTextString = "${CaloryUtils.formatEnergy(item.field_energy, app, true)}"
        holder.nameView.text = otherTextString

        // Apply theme-based text colors
        ThemeModel.setTextColorAsPerTheme(holder.valueView)
        // Theme colours go to the values and units of both containers, and to the food icon, on
        // every bind.
        ThemeModel.setTextColorAsPerTheme(holder.summaryView)
        ThemeModel.setTextColorAsPerTheme(holder.nameView)
        ThemeModel.setTextColorAsPerTheme(holder.extraView)
        ThemeModel.setColorToFoodIcon(holder.iconFoodView)
    }



    /**
     * Clears, then copies, so passing this adapter's own items list empties it before the copy.
     * notifyDataSetChanged then rebinds every visible row with no diffing.
     */
    public fun setItems(data: ArrayList<out Any>) {
        items.clear()
        items.addAll(data)
        notifyDataSetChanged()
    }
}

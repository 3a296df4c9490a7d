/*
 * Binds a flat list of FoodMenuItem rows into a RecyclerView with four row layouts: section
 * headers, image cards, detailed recent-entry rows and my-food rows. getItemViewType picks a view
 * type from each item's header flag or layout type. onCreateViewHolder inflates the matching
 * layout and caches its child views in a holder, and onBindViewHolder casts that holder back by
 * the same type and fills it from the item. The items list is filled from outside, and changes
 * show only after the usual RecyclerView notify calls. Bound rows hand their item to click
 * listeners that also receive this adapter.
 */
package app.adapter2

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import app.dispatch.ServingFormatter
import app.theme.ThemeColorHelper
import com.ralvotia.calory.R
import com.ralvotia.calory.model.common.ThemeModel
import com.ralvotia.calory.model.foodmodel.FoodMenuItem
import com.ralvotia.calory.model.myfood.MyFood
import com.ralvotia.calory.utils.CaloryApplication
import com.ralvotia.calory.view.CustomeTextView
import com.ralvotia.calory.view.IconFoodTextView
import com.ralvotia.calory.view.IconTextView
import app.calory.util.AppStore
import app.calory.util.CaloryUtils
import app.myfood.ActionClickListener
import unnamed.FoodListingType
import unnamed.FoodMenuLayoutType

/**
 * mapp is declared nullable, but binding recent rows, my-food rows, and image cards with an image
 * name dereferences it with !!, so it must be set before those rows are bound.
 */
class FoodListAdapter(val screenMode: Int, var mFoodListingType: FoodListingType?, val mActivity: Activity, val mapp: CaloryApplication?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val inflater: LayoutInflater
    /**
     * Rows in display order, indexed directly by adapter position; every entry at a bound position
     * must be non-null because each read uses !!.
     */
    val items = ArrayList<FoodMenuItem?>()
    /**
     * View type ids; headers use 0 directly, so these must stay distinct from 0 and from each
     * other.
     */
    val TYPE_RECENT = 1
    val TYPE_ITEM = 2
    val TYPE_MYFOOD = 3
    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        // The header flag wins over the layout type: a header item gets type 0 whatever its
        // foodMenuLayoutType is.
        if (items[position]!!.isHeader) {
            return 0
        }
        // view type by the ordinal of the item's layout type
        return when (items[position]!!.foodMenuLayoutType.ordinal) {
            0 -> TYPE_ITEM
            1 -> TYPE_MYFOOD
            2 -> TYPE_RECENT
            else -> throw NoWhenBranchMatchedException()
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Each branch casts the holder to the class that onCreateViewHolder builds for the same
        // view type, so changing one side without the other ends in a ClassCastException.
        if (holder.getItemViewType() == 0) {
            val headerViewHolder = holder as SingleTextHolder
            val currentItem = items[position]
            headerViewHolder.textView.text = currentItem!!.headerName
        } else if (holder.getItemViewType() == TYPE_ITEM) {
            val itemViewHolder = holder as ImageCardHolder
            val currentItem = items[position]
            val imageName = currentItem!!.imageName!!
            val layoutType = currentItem.foodMenuLayoutType
            // An item of layout type RECENT that reaches the card layout still hides its image
            // card; otherwise the card shows only for a non-empty imageName, with the drawable
            // loaded through mapp.
            if (layoutType === FoodMenuLayoutType.RECENT) {
                itemViewHolder.cardView.visibility = View.GONE
            } else {
                // Visibility is set in both branches because holders are reused; otherwise a card
                // left visible by an earlier row would keep that row's image.
                if (imageName.length == 0) {
                    itemViewHolder.cardView.visibility = View.GONE
                } else {
                    itemViewHolder.cardView.visibility = View.VISIBLE
                    val bitmapDrawable = mapp!!.getDrawableByName(imageName)
                    itemViewHolder.imageView.setImageDrawable(bitmapDrawable)
                }
            }
            // A new listener is attached on every bind, so it carries the item now at this
            // position rather than the one the holder first showed.
            itemViewHolder.rowLayout.setOnClickListener(ActionClickListener(this, currentItem, holder, 4))
            itemViewHolder.textView.text = currentItem.food_name
        } else if (holder.getItemViewType() == TYPE_RECENT) {
            val viewHolder = holder as FoodDetailRowHolder
            val txt = items[position]
            viewHolder.iconFoodView.visibility = View.VISIBLE
            viewHolder.iconView.visibility = View.GONE
            // Both icon backgrounds are themed before the choice below, since either layout may
            // end up visible.
            ThemeColorHelper.applyBackgroundDefault(mActivity, viewHolder.infoLayout, R.drawable.color_fillcirlce, 20)
            ThemeColorHelper.applyBackgroundDefault(mActivity, viewHolder.extraLayout, R.drawable.color_fillcirlce, 20)
            val imageName = txt!!.imageName!!
            // An empty imageName switches to the layout without a plate icon; a non-empty one
            // shows the plate icon looked up by that name.
            if (imageName.length == 0) {
                viewHolder.infoLayout.visibility = View.GONE
                viewHolder.extraLayout.visibility = View.VISIBLE
            } else {
                viewHolder.infoLayout.visibility = View.VISIBLE
                viewHolder.extraLayout.visibility = View.GONE

                // show food logo icon here
                viewHolder.iconFoodView.setText(mapp!!.getPlateIconByName(txt.imageName!!))
            }
            // The energy text is formatted once here and reused by the branches below.
            val str = "" + CaloryUtils.formatEnergy(txt.field_energy, mapp!!, true)
            val str2: String
            viewHolder.actionLayout.setOnClickListener(CommonFoodClickListener(this, txt, 1))
            val food_name = txt.food_name
            val datasource = txt.dataSource
            // The summary is cleared first because the branches for dataSource 2 and 7 set it only
            // when field_energy is above 0; without this, a recycled holder would keep the
            // previous row's serving text.
            viewHolder.summaryView.text = ""
            if (datasource == 6) {
                viewHolder.valueView.text = str
                viewHolder.subtitleView.text = food_name
                viewHolder.adFrame.text = AppStore.getCalorieUnit(mapp)
                // For example, servingSize "1 cup" gives "1 cup " with only a trailing space,
                // while the literal "Custom (gram):" is replaced by ServingFormatter.format with
                // the whole-number equivalent and unit.
                if (txt.servingSize == "Custom (gram):") str2 = ServingFormatter.format("Custom ", txt.servingSize_eqv.toInt(), txt.servingSize_eunit) else str2 = txt.servingSize + " "
                viewHolder.summaryView.text = str2
            } else if (txt.dataSource == 2) {
                // food_name must be non-null here; an empty name falls back to the manual-entry
                // string.
                if (food_name!!.length == 0) {
                    viewHolder.subtitleView.text = mActivity.getString(R.string.str_manual_entry)
                } else {
                    viewHolder.subtitleView.text = food_name
                }
                if (txt.field_energy > 0) {
                    viewHolder.summaryView.text = str + AppStore.getCalorieUnit(mapp)
                    viewHolder.valueView.text = str
                    viewHolder.adFrame.text = AppStore.getCalorieUnit(mapp)
                }
            } else if (txt.dataSource == 7) {
                viewHolder.subtitleView.text = food_name
                if (txt.field_energy > 0) {
                    viewHolder.summaryView.text = str + AppStore.getCalorieUnit(mapp)
                    viewHolder.valueView.text = str
                    viewHolder.adFrame.text = AppStore.getCalorieUnit(mapp)
                }
            } else {
                // Unlike the dataSource 6 branch, this default text appends the equivalent:
                // servingSize "1 cup", servingSize_eqv 240.6 and servingSize_eunit "g" give "1 cup
                // 240g", because toInt drops the fraction.
                if (txt.servingSize == "Custom (gram):") str2 = ServingFormatter.format("Custom ", txt.servingSize_eqv.toInt(), txt.servingSize_eunit) else str2 = txt.servingSize + " " + txt.servingSize_eqv.toInt() + txt.servingSize_eunit
                viewHolder.summaryView.text = str2
                viewHolder.subtitleView.text = food_name
                viewHolder.valueView.text = str
                viewHolder.adFrame.text = AppStore.getCalorieUnit(mapp)
            }
            // These lines run after every branch, so adFrame and valueView always end with the
            // calorie unit and the formatted energy, and the icon-less title and unit views get
            // the same values.
            viewHolder.adFrame.text = AppStore.getCalorieUnit(mapp)
            viewHolder.valueView.text = "" + CaloryUtils.formatEnergy(txt.field_energy, mapp, true)
            viewHolder.unitView.text = AppStore.getCalorieUnit(mapp)
            viewHolder.titleView.text = "" + CaloryUtils.formatEnergy(txt.field_energy, mapp, true)
            // Text and icon colors are reapplied on every bind so that recycled holders follow the
            // current theme.
            ThemeModel.setTextColorAsPerTheme(viewHolder.valueView)
            ThemeModel.setTextColorAsPerTheme(viewHolder.adFrame)
            ThemeModel.setTextColorAsPerTheme(viewHolder.titleView)
            ThemeModel.setTextColorAsPerTheme(viewHolder.unitView)
            ThemeModel.setColorToFoodIcon(viewHolder.iconFoodView)
        } else if (holder.getItemViewType() == TYPE_MYFOOD) {
            val viewHolder = holder as IconMealHolder
            val txt = items[position]
            // setPadding takes pixels, so the left inset is 15 px whatever the screen density.
            viewHolder.rowLayout.setPadding(15, 0, 0, 0)
            // food_brand_name must be non-null; an empty brand shows the name alone, otherwise
            // name "Oats" with brand "Store" shows "Oats (Store)".
            if (txt!!.food_brand_name!!.length == 0) {
                viewHolder.titleView.text = txt.food_name
            } else {
                viewHolder.titleView.text = txt.food_name + " (" + txt.food_brand_name + ")"
            }
            viewHolder.iconView.visibility = View.GONE
            val calorieTxt = CaloryUtils.formatCalorieValue(txt.field_energy, true)
            viewHolder.subtitleView.text = calorieTxt
            val datasource = txt.dataSource
            // dataSource 7 shows servingSize as given, such as "(1 bowl)"; any other source shows
            // the whole-number equivalent and unit, so servingSize_eqv 150.0 with "g" gives "(150
            // g) ".
            if (datasource == 7) {
                viewHolder.valueView.text = "(" + txt.servingSize + ")"
            } else {
                viewHolder.valueView.text = "(" + txt.servingSize_eqv.toInt() + " " + txt.servingSize_eunit + ") "
            }
            viewHolder.iconView.setOnClickListener(NoOpClickListener())
            viewHolder.rowLayout.setOnClickListener(CommonFoodClickListener(this, txt, 0))
            // The macro line shows, with its text, only when macro tracking is enabled.
            if (AppStore.isMacroTrackingEnabled(mapp!!)) {
                viewHolder.unitView.visibility = View.VISIBLE
                viewHolder.unitView.text = MyFood.getMacroTextForFoodItem(txt)
            } else {
                viewHolder.unitView.visibility = View.GONE
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Each branch inflates its row layout without attaching it to the parent and caches the
        // child views in the holder, so binding needs no findViewById lookups.
        if (viewType == 0) {
            val inflate = inflater.inflate(R.layout.sticky_header, parent, false)
            val holder = SingleTextHolder(inflate)
            holder.textView = inflate.findViewById<CustomeTextView>(R.id.tvHeader)
            return holder
        } else if (viewType == TYPE_ITEM) {
            val inflate = inflater.inflate(R.layout.adapter_fooddirectory_linear_view, parent, false)
            val holder = ImageCardHolder(inflate)
            holder.imageView = inflate.findViewById<AppCompatImageView>(R.id.food_image)
            holder.textView = inflate.findViewById<CustomeTextView>(R.id.txt_name)
            holder.cardView = inflate.findViewById<CardView>(R.id.card_view)
            holder.rowLayout = inflate.findViewById<RelativeLayout>(R.id.relative_wholeLayout)
            return holder
        } else if (viewType == TYPE_RECENT) {
            val inflate = inflater.inflate(R.layout.adapter_recent_item_layout, parent, false)
            val holder = FoodDetailRowHolder(inflate)
            holder.iconFoodView = inflate.findViewById<IconFoodTextView>(R.id.ivicon)
            holder.iconView = inflate.findViewById<IconTextView>(R.id.ivadd)
            holder.valueView = inflate.findViewById<CustomeTextView>(R.id.tvValue)
            holder.summaryView = inflate.findViewById<CustomeTextView>(R.id.txt_servingSize)
            holder.divider = inflate.findViewById(R.id.view_seprator)
            holder.subtitleView = inflate.findViewById<CustomeTextView>(R.id.txt_name)
            holder.titleView = inflate.findViewById<CustomeTextView>(R.id.tvValueWithoutIcon)
            holder.unitView = inflate.findViewById<CustomeTextView>(R.id.tvunitWithoutIcon)
            holder.adFrame = inflate.findViewById<CustomeTextView>(R.id.tvunit)
            holder.infoLayout = inflate.findViewById<LinearLayout>(R.id.llMain)
            holder.actionLayout = inflate.findViewById<RelativeLayout>(R.id.relative_fullView)
            holder.mainFrame = inflate.findViewById<FrameLayout>(R.id.frame_mainLayout)
            holder.extraLayout = inflate.findViewById<LinearLayout>(R.id.llMainwithoutIcon)
            return holder
        } else {
            // Any other view type lands here; since getItemViewType returns only 0, TYPE_ITEM,
            // TYPE_MYFOOD or TYPE_RECENT, in practice that means TYPE_MYFOOD.
            val convertView = inflater.inflate(R.layout.adapter_common_myfood_menu_layout, parent, false)
            val holder = IconMealHolder(convertView)
            holder.titleView = convertView.findViewById(R.id.txt_foodName_brandName)
            holder.subtitleView = convertView.findViewById(R.id.txt_energy_withUnit)
            holder.valueView = convertView.findViewById<CustomeTextView>(R.id.txt_servingSize)
            holder.unitView = convertView.findViewById(R.id.txt_macrotext)
            holder.iconView = convertView.findViewById(R.id.ivAdd)
            holder.divider = convertView.findViewById(R.id.seprate_view)
            val linearClick: LinearLayout = convertView.findViewById(R.id.linear_click)
            val backgroundLayout: RelativeLayout = convertView.findViewById(R.id.relative_background)
            holder.rowLayout = convertView.findViewById(R.id.relative)
            return holder
        }
    }

    /**
     * The inflater comes from the activity, so inflated rows pick up the activity's theme.
     */
    init {
        inflater = LayoutInflater.from(mActivity)
    }
}

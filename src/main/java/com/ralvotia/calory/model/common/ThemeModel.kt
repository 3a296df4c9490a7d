/*
 * Collects theme helpers: a list of five selectable colour themes, the rule that decides whether
 * dark mode is on, lookups of colour attributes from an activity's current theme, and setters that
 * paint text, icons and backgrounds. isDarkModeOn resolves the stored dark-mode index against the
 * system night flag, and isDarkModeWithMaterialU adds the Material-U setting from AppStore. Most
 * setters use that combined test to pick black over the white resource. Attribute lookups share
 * one pattern of obtaining a TypedArray, reading one colour and recycling it, and several results
 * are passed through a_2.b to yield a Long. ContextCompat here names ThemeColorAccess through an
 * import alias.
 */
package com.ralvotia.calory.model.common

import android.app.Activity
import android.content.res.Configuration
import android.content.res.TypedArray
import android.graphics.Color
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.compose.ui.graphics.a_2

import com.ralvotia.calory.R
import com.ralvotia.calory.activity.BaseActivity
import com.ralvotia.calory.utils.CaloryApplication
import com.ralvotia.calory.view.CustomeTextView
import com.ralvotia.calory.view.IconFoodTextView
import com.ralvotia.calory.view.IconTextView

import java.util.ArrayList

import com.ralvotia.calory.model.common.ThemeColorAccess as ContextCompat

import app.calory.util.AppStore

import unnamed.ThemeColor

/**
 * Pairs a display name with a ThemeColor value. colorName is reassigned in init, so its ""
 * initializer never survives construction.
 */
class ThemeModel(colorName: String, themeColorEnum: ThemeColor) {

    var colorName: String = ""
    var themeEnum: ThemeColor
    init {
        this.colorName = colorName
        this.themeEnum = themeColorEnum

    }

    companion object {

        /**
         * Builds a new list on every call with five entries in fixed order; the display names are
         * literal strings and are not read from resources.
         */
        fun getThemeList(): ArrayList<ThemeModel> {
            val listOfColor: ArrayList<ThemeModel> = ArrayList()
            listOfColor.add(
                ThemeModel(
                    "Cornflower Blue",
                    ThemeColor.purple
                )
            )
            listOfColor.add(
                ThemeModel(
                    "Jaffa",
                    ThemeColor.orange
                )
            )
            listOfColor.add(
                ThemeModel(
                    "Burnt Sienna",
                    ThemeColor.red
                )
            )
            listOfColor.add(
                ThemeModel(
                    "De York",
                    ThemeColor.green
                )
            )
            listOfColor.add(
                ThemeModel(
                    "Curious Blue",
                    ThemeColor.blue
                )
            )
            return listOfColor
        }

        /**
         * Black only when Material-U is enabled and dark mode is on; otherwise the white resource.
         * For example, dark mode on with Material-U off still gives white.
         */
        fun getTextColorAsTheme(): Int =

                    when {
                        isDarkModeWithMaterialU(CaloryApplication.instance) -> Color.parseColor("#000000")
                        else ->
                            ContextCompat.getColor(CaloryApplication.instance, R.color.white)
                    }


        /**
         * Applies the same black-or-white rule as getTextColorAsTheme.
         */
        fun buttonTextColor(): Int =

                    when {

                        isDarkModeWithMaterialU(CaloryApplication.instance) -> Color.parseColor("#000000")

                        else ->
                            ContextCompat.getColor(CaloryApplication.instance, R.color.white)
                    }


        /**
         * Reads setting_b_color from the activity's theme and converts the Int through a_2.b to
         * the Long result.
         */
        fun settingBgColor_vNxB06k(activity: BaseActivity): Long =

            a_2.b(getSettingBackColor(activity))

        /**
         * Dark mode alone is enough for the theme background here, unlike the combined test used
         * elsewhere. With dark mode off, Material-U still selects the theme background, and only
         * when both are off does the fixed light grey rgb(245, 245, 249) apply.
         */
        fun foodDetailsBgColor_WaAFU9c(
            activity: BaseActivity,
            appData: CaloryApplication
        ): Long =

            when {

                isDarkModeOn() -> a_2.b(getBackgroundColor(activity))
                AppStore.isMaterialUEnabled(appData) -> a_2.b(getBackgroundColor(activity))
                else ->
                    a_2.b(Color.rgb(245, 245, 249))
            }


        /**
         * Same conversion as settingBgColor_vNxB06k, using home_b_color.
         */
        fun homeBgColor_vNxB06k(activity: BaseActivity): Long =

            a_2.b(getHomeBackColor(activity))

        /**
         * With Material-U dark, the card takes the row colour from act's theme; in every other
         * case it takes the color_header_transparent resource.
         */
        fun setFoodDetailCardBackgroundColor(act: Activity, linear: CardView) {
            if (isDarkModeWithMaterialU(CaloryApplication.instance)) {
                linear.setCardBackgroundColor(getRowBackgroundColor(act))
            } else {
                linear.setCardBackgroundColor(
                    ContextCompat.getColor(
                        CaloryApplication.instance,
                        R.color.color_header_transparent
                    )
                )
            }
        }

        /**
         * Shares the rule of setFoodDetailCardBackgroundColor but calls setBackgroundColor. Kotlin
         * picks this overload over the View one whenever the argument's static type is ViewGroup,
         * and both behave the same.
         */
        fun setFoodDetailTransparentColor(act: Activity, linear: ViewGroup) {
            if (isDarkModeWithMaterialU(CaloryApplication.instance)) {
                linear.setBackgroundColor(getRowBackgroundColor(act))
            } else {

                linear.setBackgroundColor(
                    ContextCompat.getColor(
                        CaloryApplication.instance,
                        R.color.color_header_transparent
                    )
                )
            }
        }

        /**
         * Overload for any View, with the same colour choice.
         */
        fun setFoodDetailTransparentColor(act: Activity, linear: View) {
            if (isDarkModeWithMaterialU(CaloryApplication.instance)) {
                linear.setBackgroundColor(getRowBackgroundColor(act))
            } else {
                linear.setBackgroundColor(
                    ContextCompat.getColor(
                        CaloryApplication.instance,
                        R.color.color_header_transparent
                    )
                )
            }
        }

        fun setPlateIconAndTextColor(
            icon: IconFoodTextView, tvPlateName: CustomeTextView,
            tvunit: CustomeTextView, tvValue: CustomeTextView,
            tvunitWithoutIcon: CustomeTextView, tvValueWithoutIcon: CustomeTextView
        ) {

              // The colour is chosen once and applied to all six views, so they always match.
              val color =

                  when {

                    isDarkModeWithMaterialU(CaloryApplication.instance) -> Color.parseColor(
                        "#000000"
                    )

                    else ->
                        ContextCompat.getColor(CaloryApplication.instance, R.color.white)
                }

            icon.setTextColor(color)
            tvPlateName.setTextColor(color)
            tvunit.setTextColor(color)
            tvValue.setTextColor(color)
            tvunitWithoutIcon.setTextColor(color)
            tvValueWithoutIcon.setTextColor(color)
        }

        /**
         * Same black-or-white rule, applied to a single text view.
         */
        fun setTextColorAsPerTheme(txt_save: CustomeTextView) {
                    when {
                        isDarkModeWithMaterialU(CaloryApplication.instance) ->
                            txt_save.setTextColor(Color.parseColor("#000000"))
                        else ->
                            txt_save.setTextColor(ContextCompat.getColor(CaloryApplication.instance, R.color.white))
                    }
               }


        fun fastingBoxBgColor_vNxB06k(activity: BaseActivity): Long =

            a_2.b(fastingBoxColor(activity))


        /**
         * Same rule for an icon drawn as text.
         */
        fun setColorToIcon(ivAdd: IconTextView) {
                    when {
                        isDarkModeWithMaterialU(CaloryApplication.instance) ->
                            ivAdd.setTextColor(Color.parseColor("#000000"))
                        else ->
                            ivAdd.setTextColor(ContextCompat.getColor(CaloryApplication.instance, R.color.white))
                    }
                }


        fun setColorToFoodIcon(ivAdd: IconFoodTextView) {

                    when {
                        isDarkModeWithMaterialU(CaloryApplication.instance) ->
                            ivAdd.setTextColor(Color.parseColor("#000000"))
                        else ->
                            ivAdd.setTextColor(ContextCompat.getColor(CaloryApplication.instance, R.color.white))
                    }
                }


        /**
         * Tints the image through setColorFilter with the same black-or-white choice instead of
         * changing a text colour.
         */
        fun setTintAsPerTheme(ivAdd: AppCompatImageView) {


                    when {
                        isDarkModeWithMaterialU(CaloryApplication.instance) ->
                            ivAdd.setColorFilter(Color.parseColor("#000000"))
                        else ->
                            ivAdd.setColorFilter(ContextCompat.getColor(CaloryApplication.instance, R.color.white))
                    }
                }

        /**
         * The style depends only on the Material-U flag; dark mode is not consulted here.
         */
        fun getThemeId(appData: CaloryApplication): Int {

            when (AppStore.isMaterialUEnabled(appData)){
                true -> return R.style.appTheme_system
                else -> return  R.style.AppTheme
            }
        }

        /**
         * Integer.toHexString drops leading zero digits, so the string has eight hex digits only
         * when the top nibble is non-zero. Opaque white 0xFFFFFFFF gives "#ffffffff", while
         * 0x0A123456 gives "#a123456".
         */
        fun getStringColor(i: Int): String {
            return "#" + Integer.toHexString(i)
        }

        /**
         * Hex string of the row colour from the activity's theme.
         */
        fun fetchRowBackgroundColorString(activity: BaseActivity): String {
            return getStringColor(getRowBackgroundColor(activity))
        }

        fun fetchBackgroundColorString(activity: BaseActivity): String {
            return getStringColor(getBackgroundColor(activity))
        }

        // 2 = AlertDialog.THEME_HOLO_DARK, 3 = AlertDialog.THEME_HOLO_LIGHT
        fun getDatePickerDialogStyle(): Int {
            // Follows isDarkModeOn, so index 2 here tracks the system night setting.
            if(isDarkModeOn()){
                return 2
            }
            return 3
        }


        // Dark mode index: 0 = light, 1 = dark, 2 = follow the system setting
        fun isDarkModeOn(): Boolean {

            // Any stored index outside 0 to 2 falls through to the final false.
            when (AppStore.getDarkModeIndex(CaloryApplication.instance)){
                0 -> {
                    return  false
                }

                1 -> {
                    return  true
                }
                2 -> {
                    // Only the night bits of uiMode matter; when the system reports neither yes
                    // nor no, the result is false.
                    when ((CaloryApplication.instance.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK)) {
                        Configuration.UI_MODE_NIGHT_NO -> return false
                        Configuration.UI_MODE_NIGHT_YES -> return true
                    }
                    return false
                }
            }
            return false
        }

        /**
         * Reads other_b_color from the activity's theme; getColor returns the default 0 when the
         * attribute has no value. The colour is read before recycle hands the TypedArray back for
         * reuse, so recycle must stay after the last read.
         */
        fun getBackgroundColor(act: Activity): Int {
            val attrs = intArrayOf(R.attr.other_b_color)
            val typedArray = act.obtainStyledAttributes(TypedValue().data, attrs)
            val backgroundColor = typedArray.getColor(0, 0)
            typedArray.recycle()
            return backgroundColor
        }


        /**
         * Same lookup for row_b_color; the colours used under Material-U dark come from here.
         */
        fun getRowBackgroundColor(act: Activity): Int {
            val attrs = intArrayOf(R.attr.row_b_color)
            val typedArray = act.obtainStyledAttributes(TypedValue().data, attrs)
            val backgroundColor = typedArray.getColor(0, 0)
            typedArray.recycle()
            return backgroundColor
        }

        /**
         * Same lookup pattern for fasting_box_bgColor, used only by fastingBoxBgColor_vNxB06k.
         */
        private fun fastingBoxColor(activity: Activity): Int {
            val attrs = intArrayOf(R.attr.fasting_box_bgColor)
            val a: TypedArray = activity.obtainStyledAttributes(TypedValue().data, attrs);
            val backgroundColor = a.getColor(0, 0)
            a.recycle()
            return backgroundColor
        }

        /**
         * Same lookup for home_b_color, feeding homeBgColor_vNxB06k.
         */
        private fun getHomeBackColor(activity: Activity): Int {

            val attrs = intArrayOf(R.attr.home_b_color)
            val a: TypedArray = activity.obtainStyledAttributes(TypedValue().data, attrs);
            val backgroundColor = a.getColor(0, 0)
            a.recycle()
            return backgroundColor
        }

        /**
         * Same lookup for setting_b_color, feeding settingBgColor_vNxB06k.
         */
        private fun getSettingBackColor(activity: Activity): Int {

            val attrs = intArrayOf(R.attr.setting_b_color)
            val a: TypedArray = activity.obtainStyledAttributes(TypedValue().data, attrs);
            val backgroundColor = a.getColor(0, 0)
            a.recycle()
            return backgroundColor
        }


        /**
         * Looks only at the system night flag and ignores the stored dark-mode index. A user who
         * forced light or dark mode can therefore get a different answer here than from
         * isDarkModeOn.
         */
        fun isSystemModeDark(): Boolean {
            return (CaloryApplication.instance.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK ==
                    Configuration.UI_MODE_NIGHT_YES)
        }

        /**
         * Gates the black colour across the setters above; && stops before isDarkModeOn when
         * Material-U is off.
         */
        fun isDarkModeWithMaterialU(app: CaloryApplication) = AppStore.isMaterialUEnabled(app) && isDarkModeOn()

        /** The same, for the application as CaloryApplication.instance holds it once the app has started. */
        @JvmName("isDarkModeWithMaterialUOfInstance")
        fun isDarkModeWithMaterialU(app: CaloryApplication?) = isDarkModeWithMaterialU(app!!)
    }
}

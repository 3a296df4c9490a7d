/*
 * Shows a settings screen where the user chooses between two home screen layouts, a default one
 * and a journal one. onCreate finds the views and builds two rounded stroke drawables, one in the
 * theme colour and one in a line colour. It then marks the option read from AppStore and attaches
 * HomeScreenLayoutClickListener instances tagged 0, 1 and 2 to the two options and the back row.
 * setLayoutSelection is the one place that toggles the radios and swaps the highlight drawables,
 * so onCreate must have run before it is called.
 */
package com.ralvotia.calory.activity.settings

import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.RadioButton

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat

import com.ralvotia.calory.R
import com.ralvotia.calory.activity.BaseActivity
import com.ralvotia.calory.utils.CaloryApplication
import com.ralvotia.calory.view.CustomeTextView

import app.calory.util.AppStore
import app.calory.tasks.HomeScreenLayoutClickListener
import app.theme.ThemeColorHelper

class HomeScreenLayoutActivity : BaseActivity() {
    @JvmField var app: CaloryApplication? = null
    var journalRadio: RadioButton? = null
    var defaultRadio: RadioButton? = null
    var journalLayout: LinearLayout? = null
    var defaultLayout: LinearLayout? = null
    var journalImageLayout: LinearLayout? = null
    var defaultImageLayout: LinearLayout? = null
    var backLayout: LinearLayout? = null
    var heading: CustomeTextView? = null
    var backArrow: AppCompatImageView? = null
    var selectedBackground = GradientDrawable()
    var unselectedBackground = GradientDrawable()

    /**
     * Starts as a resource id, but onCreate replaces it with the theme colour value before any
     * stroke or tint uses it.
     */
    var primaryColor = R.color.colorPrimary

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_home_screen_layout)
        setStatusBarColors(getRowBackgroundColor())

        app = applicationContext as CaloryApplication
        // Must run before the selected stroke is built below, or that drawable would get the
        // resource id in place of a colour.
        primaryColor = ThemeColorHelper.getThemeColor(this)

        defaultRadio = findViewById(R.id.rdb_default)
        journalRadio = findViewById(R.id.rdb_journal)
        defaultLayout = findViewById(R.id.linear_defualt)
        journalLayout = findViewById(R.id.linear_journal)
        journalImageLayout = findViewById(R.id.linear_imgjournal)
        backLayout = findViewById(R.id.linear_back)
        defaultImageLayout = findViewById(R.id.linear_imgdefualt)
        heading = findViewById(R.id.txtHeading)
        backArrow = findViewById(R.id.ivBackArrow)
        // Both drawables must exist before setLayoutSelection, which only assigns them; 7 is the
        // stroke width and 20 the corner radius, both in pixels.
        selectedBackground = GradientDrawable()
        selectedBackground.cornerRadius = 20f
        selectedBackground.setStroke(7, primaryColor)
        unselectedBackground = GradientDrawable()
        unselectedBackground.cornerRadius = 20f
        unselectedBackground.setStroke(7, ContextCompat.getColor(this, R.color.line_shadow_color))
        // The stored flag is passed straight in as isDefaultLayout, so true highlights the default
        // option and false highlights the journal one.
        setLayoutSelection(AppStore.isHomescreenLayout(app!!))
        defaultLayout!!.setOnClickListener(HomeScreenLayoutClickListener(this, 0))
        journalLayout!!.setOnClickListener(HomeScreenLayoutClickListener(this, 1))
        backLayout!!.setOnClickListener(HomeScreenLayoutClickListener(this, 2))

        heading?.setTextColor(primaryColor)
        backArrow?.setColorFilter(primaryColor)
        defaultRadio?.buttonTintList = ThemeColorHelper.buildCheckedColorList(this)
        journalRadio?.buttonTintList = ThemeColorHelper.buildCheckedColorList(this)
    }

    /**
     * Sets both radios and both backgrounds on every call, so exactly one option looks chosen
     * whatever the previous state was; the !! lookups throw if this is called before onCreate has
     * found the views.
     */
    fun setLayoutSelection(isDefaultLayout: Boolean) {
        if (isDefaultLayout) {
            defaultRadio!!.isChecked = true
            journalRadio!!.isChecked = false
            defaultImageLayout!!.background = selectedBackground
            journalImageLayout!!.background = unselectedBackground
        } else {
            defaultRadio!!.isChecked = false
            journalRadio!!.isChecked = true
            defaultImageLayout!!.background = unselectedBackground
            journalImageLayout!!.background = selectedBackground
        }
    }
}

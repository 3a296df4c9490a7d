/*
 * Shows four single-choice lists, for calorie, weight, height and water units, each with its own
 * UnitAdapter. onCreate fills the four option lists, then populateUnitLists marks the saved choice
 * in each one. Calorie, weight and height are looked up by value, while water uses a stored int
 * directly as an index. refreshReceiver listens for "refresh_data" only between onResume and
 * onPause, and the back action returns RESULT_OK.
 */
package com.ralvotia.calory.activity.settings

import android.app.Activity
import android.os.Bundle
import android.view.View

import androidx.appcompat.app.f0_2
import androidx.appcompat.widget.AppCompatImageView
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.calory.util.AppStore
import app.theme.ThemeColorHelper

import ch.h_2

import com.ralvotia.calory.R
import com.ralvotia.calory.activity.BaseActivity
import com.ralvotia.calory.utils.CaloryApplication
import com.ralvotia.calory.view.CustomeTextView

import app.billing.FatSecretUtils as ConfigHolder

import app.settings.adapter.UnitAdapter

import unnamed.CaloryUnit
import unnamed.PreferenceKeys
import unnamed.WeightUnit
import unnamed.HeightUnit

class UnitActivity : BaseActivity() {
    /** The application, as this screen's listeners read it. */
    @JvmField
    var caloryApplication: CaloryApplication? = CaloryApplication.instance

    lateinit var calorieList: RecyclerView
    lateinit var weightList: RecyclerView
    lateinit var heightList: RecyclerView
    lateinit var waterList: RecyclerView
    var headingText: CustomeTextView? = null
    var calorieTitleText: CustomeTextView? = null
    var weightTitleText: CustomeTextView? = null
    var heightTitleText: CustomeTextView? = null
    var waterTitleText: CustomeTextView? = null
    var backArrow: AppCompatImageView? = null

    var calorieUnits: List<String> = ArrayList()
    var weightUnits: List<String> = ArrayList()
    var heightUnits: List<String> = ArrayList()
    var waterUnits: List<String> = ArrayList()
    /**
     * populateUnitLists reads this, so it must run only after onCreate assigns it.
     */
    lateinit var app: CaloryApplication

    var textColor: Int = R.color.colorPrimary


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_unit)
        // Set custom status bar color
        setStatusBarColors(getRowBackgroundColor())
        app = application as CaloryApplication
        textColor = ThemeColorHelper.getThemeColorDefault(ThemeColorHelper.INSTANCE, this, 2)
        calorieList = findViewById(R.id.recycle_calorie)
        weightList = findViewById(R.id.recycle_weight)
        heightList = findViewById(R.id.recycle_height)
        waterList = findViewById(R.id.recycle_water)
        headingText = findViewById(R.id.txtHeading)
        calorieTitleText = findViewById(R.id.titleCaloryUnit)
        weightTitleText = findViewById(R.id.titleWeightUnit)
        heightTitleText = findViewById(R.id.titleHeightUnit)
        waterTitleText = findViewById(R.id.titleWaterUnit)
        backArrow = findViewById(R.id.ivBackArrow)

        calorieUnits = CaloryUnit.unitList
        weightUnits = WeightUnit.unitList
        heightUnits = HeightUnit.unitList
        // Order matters here: the stored water setting is an index into this list, so 0 selects
        // USoz, 1 UKoz, 2 ml and 3 L.
        waterUnits = h_2.T(arrayOf(PreferenceKeys.USoz.rawValue(), PreferenceKeys.UKoz.rawValue(), PreferenceKeys.ml.rawValue(), PreferenceKeys.L.rawValue()))

        // Called only after all four option lists are assigned, because it looks up indexes in
        // them.
        populateUnitLists()
        headingText?.setTextColor(textColor)
        calorieTitleText?.setTextColor(textColor)
        weightTitleText?.setTextColor(textColor)
        heightTitleText?.setTextColor(textColor)
        waterTitleText?.setTextColor(textColor)
        backArrow?.setColorFilter(textColor)
    }

    /**
     * Registered in onResume and unregistered in onPause, so no broadcast reaches it while the
     * screen is paused.
     */
    val refreshReceiver = f0_2(this, 10)

    /**
     * Only calls the superclass, because the receiver is already unregistered in onPause.
     */
    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        LocalBroadcastManager.getInstance(this).unregisterReceiver(refreshReceiver)
    }

    override fun onResume() {
        super.onResume()
        val filter = android.content.IntentFilter("refresh_data")
        LocalBroadcastManager.getInstance(this).registerReceiver(refreshReceiver, filter)
    }

    fun onBack(view: View) {
        // Sets RESULT_OK before finishing, so an activity that started this one for a result
        // receives it.
        setResult((Activity.RESULT_OK))
        finish()
    }


    /**
     * Builds one adapter per list and passes it the selected index along with the options. A saved
     * unit that is missing from its list gives indexOf -1.
     */
    fun populateUnitLists() {

        val calorie_Unit = AppStore.getCalorieUnit(app);
        val weight_Unit = AppStore.getWeightUnit(app);
        val height_Unit = AppStore.getHeightUnit(app);
        // Unlike the other three, the water choice is stored as a position rather than a unit
        // name, so it goes to the adapter unchanged.
        val water_Unit = ConfigHolder.getStoredInt()


        val calorieAdapter = UnitAdapter(this, this, app)
        calorieList.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        calorieList.adapter = calorieAdapter
        // For example, if the saved calorie unit is the second entry of calorieUnits, indexOf
        // returns 1 and that row is passed as selected.
        calorieAdapter.updateData(calorieUnits.indexOf(calorie_Unit), calorieUnits)

        val weightAdapter = UnitAdapter(this, this, app)
        weightList.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        weightList.adapter = weightAdapter
        weightAdapter.updateData(weightUnits.indexOf(weight_Unit), weightUnits)

        val heightAdapter = UnitAdapter(this, this, app)
        heightList.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        heightList.adapter = heightAdapter
        heightAdapter.updateData(heightUnits.indexOf(height_Unit), heightUnits)

        val waterAdapter = UnitAdapter(this, this, app)
        waterList.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        waterList.adapter = waterAdapter
        waterAdapter.updateData(water_Unit, waterUnits)

    }

}

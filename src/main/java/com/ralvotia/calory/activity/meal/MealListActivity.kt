/*
 * Shows the meal-type screen by binding its views and tinting them with the theme color. Every
 * onResume launches MealListInitializer with argument 1 through CoroutineUtils and registers
 * refreshReceiver for the "refresh_data" local broadcast. That broadcast reruns the same
 * initializer while the screen is in the foreground. onPause unregisters the receiver, so
 * broadcasts sent while the screen is paused are not handled.
 */
package com.ralvotia.calory.activity.meal

import app.theme.ThemeColorHelper
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.ralvotia.calory.R
import com.ralvotia.calory.activity.BaseActivity
import com.ralvotia.calory.utils.CaloryApplication
import com.ralvotia.calory.view.CustomeTextView
import com.ralvotia.calory.view.IconTextView
import java.util.ArrayList
import app.coroutines.CoroutineUtils
import androidx.localbroadcastmanager.content.LocalBroadcastManager as LocalBroadcastManager2
import meallist.MealListInitializer

class MealListActivity : BaseActivity() {

    // UI
    lateinit var addIcon: IconTextView
    lateinit var activeList: RecyclerView
    lateinit var inactiveList: RecyclerView
    lateinit var inactiveContainer: LinearLayout

    // DATA
    lateinit var app: CaloryApplication
    var activeMeals: ArrayList<com.ralvotia.calory.model.mealtype.MealType> = ArrayList()
    var inactiveMeals: ArrayList<com.ralvotia.calory.model.mealtype.MealType> = ArrayList()
    lateinit var headingView: CustomeTextView
    lateinit var activeTitleView: CustomeTextView
    lateinit var inactiveTitleView: CustomeTextView
    lateinit var backArrow: AppCompatImageView
    /**
     * Starts MealAddActivity without extras, so it opens in add mode. No result is requested; the
     * list is rebuilt by onResume when this screen returns.
     */
    fun onAddMealClick(view: View) {
        hapicPerform(view)
        startActivity(Intent(this, MealAddActivity::class.java))
    }

    fun onBack(view: View) {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_meal)
        setStatusBarColors(getRowBackgroundColor())

        app = application as CaloryApplication

        // Bind UI
        addIcon = findViewById(R.id.ivadd)
        activeList = findViewById(R.id.recycle_active_meal)
        inactiveList = findViewById(R.id.recycle_deactive_meal)
        inactiveContainer = findViewById(R.id.linear_deactivelist)
        headingView = findViewById(R.id.txtHeading)
        activeTitleView = findViewById(R.id.titleMealActive)
        inactiveTitleView = findViewById(R.id.titleMealInActive)
        backArrow = findViewById(R.id.ivBackArrow)

        // The add icon is text, set to the icon found by name through the application.
        addIcon.text = app.getSettingIconByName(getString(R.string.icon_add))

        // ---------------- THEME COLORS ----------------
        val color = ThemeColorHelper.getThemeColorDefault(this)

        headingView?.setTextColor(color)
        activeTitleView?.setTextColor(color)
        inactiveTitleView?.setTextColor(color)
        addIcon?.setTextColor(color)
        backArrow?.setColorFilter(color)
    }

    /**
     * Reruns the same initializer that onResume launches.
     */
    val refreshReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            CoroutineUtils.launch(this@MealListActivity, MealListInitializer(this@MealListActivity, 1))
        }
    }

    override fun onPause() {
        super.onPause()
        // Registered with this activity's context but unregistered with the application's.
        // LocalBroadcastManager.getInstance returns one shared instance for both, so the pair
        // matches.
        LocalBroadcastManager2.getInstance(app).unregisterReceiver(refreshReceiver)
    }

    override fun onResume() {
        super.onResume()
        // Refreshing on every resume also picks up meals saved in MealAddActivity.
        CoroutineUtils.launch(this, MealListInitializer(this, 1))
        LocalBroadcastManager2.getInstance(this).registerReceiver(
            refreshReceiver, IntentFilter("refresh_data")
        )
    }

    companion object {
        const val NO_VALUE = 0
    }
}

/*
 * Shows the water-tracking settings screen, with a goal field and its unit, a notification switch,
 * a save action and a horizontal list of water presets. onCreate binds the views and seeds the
 * switch from the stored water macro. It then fills the presets and goal, registers three
 * broadcast receivers and applies the theme color. onResume shows either the lock icon or the
 * switch, depending on purchase state. Clicks and broadcasts go to WaterTrackingClickListener and
 * WaterBroadcastReceiver instances, which receive this activity and can reach its public views and
 * helpers; onDestroy unregisters the receivers.
 */
package com.ralvotia.calory.activity.water

import android.app.Activity
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.async.CoroutineUtils
import app.background.BackgroundTask
import app.billing.AppConstants
import app.billing.BillingUtils
import app.billing.ConfigHolder
import app.billing.FatSecretUtils
import app.calory.util.AppStore
import app.data.MacroDao
import app.data.WaterPresetStore
import app.listeners.CheckedChangeDispatchListener
import app.theme.ThemeColorHelper
import app.water.click.WaterBroadcastReceiver
import app.water.click.WaterTrackingClickListener
import adapter.WaterPresetAdapter
import com.ralvotia.calory.model.waterPreset.WaterPreset as WaterObject
import com.ralvotia.calory.R
import com.ralvotia.calory.activity.BaseActivity
import com.ralvotia.calory.utils.CaloryApplication
import com.ralvotia.calory.view.CustomeTextView
import com.ralvotia.calory.view.IconTextView
import com.google.android.material.switchmaterial.SwitchMaterial
import n6.b_2
import unnamed.DialogType
import unnamed.MacroType
import kotlin.jvm.internal.u_2

/**
 * # WaterTrackingActivity
 *
 * Activity for tracking water intake: daily goal, unit, notification switch and water presets.
*/
class WaterTrackingActivity : BaseActivity()
{

    companion object
    {
        const val INITIAL_VALUE: Int = 0
    }
    
    // MARK: - Properties


    private val refreshReceiver = WaterBroadcastReceiver(this, 2)
    /**
     * The three receivers share one class and differ only by the integer kind. Each is tied to one
     * filter in onCreate ("refresh_data", the water preset change action and the refresh profile
     * action) and released in onDestroy.
     */
    private val updateReceiver = WaterBroadcastReceiver(this, 1)
    private val dataReceiver = WaterBroadcastReceiver(this, 0)

    private lateinit var unitText: CustomeTextView
    lateinit var saveText: CustomeTextView
    private lateinit var lockAddIcon: IconTextView
    private lateinit var presetsRecycler: RecyclerView
    private lateinit var notificationSwitch: SwitchMaterial
    lateinit var dataLayout: LinearLayout
    lateinit var goalEdit: AppCompatEditText
    private lateinit var presetsTitle: CustomeTextView
    private lateinit var headingText: CustomeTextView
    private lateinit var backArrow: AppCompatImageView
    lateinit var appData: CaloryApplication

    private lateinit var presetAdapter: WaterPresetAdapter
    /**
     * Holds the presets last loaded by setupPresets; the adapter shows a separate list filled from
     * this one.
     */
    var presets: java.util.ArrayList<WaterObject> = ArrayList()

    fun onBack(view: View?)
    {
        // RESULT_OK is reported whether or not anything was saved, so the caller cannot tell a
        // save from a plain close.
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun onBackPressed()
    {
        onBack(null)
        super.onBackPressed()
    }

    // MARK: - Lifecycle

    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_water_tracking)
        setStatusBarColors(getRowBackgroundColor())

        appData = application as CaloryApplication

        // Bind Views
        unitText = findViewById(R.id.txt_waterUnit)
        saveText = findViewById(R.id.txt_save)
        lockAddIcon = findViewById(R.id.ivLockAdd)
        presetsRecycler = findViewById(R.id.recycle_presets)
        notificationSwitch = findViewById(R.id.sw_notification)
        dataLayout = findViewById(R.id.linear_dataLayout)
        goalEdit = findViewById(R.id.edt_waterGoal)
        presetsTitle = findViewById(R.id.titlePresets)
        headingText = findViewById(R.id.txtHeading)
        backArrow = findViewById(R.id.ivBackArrow)

        //Set Icons
        lockAddIcon.text = appData.getSettingIconByName(getString(com.ralvotia.calory.R.string.icon_unlock))

        val macroDetail = MacroDao.getMacroByUniqueId(MacroType.water.getUniqueId())
        // An empty query yields null, which makes the switch fall back to the AppStore flag.
        val setting = if (macroDetail.isNotEmpty()) macroDetail[0] else null

        // With a stored water macro row, its isEnabled wins; for example, a row with isEnabled =
        // false leaves the switch off even if the AppStore flag is true.
        notificationSwitch.isChecked = setting?.isEnabled ?: AppStore.isWaterTrackingEnabled(appData)

        // Update UI based on config
        if (FatSecretUtils.isMacroEnabled(appData))
        {
            dataLayout.visibility = View.VISIBLE
            saveText.visibility = View.VISIBLE
        }
        else
        {
            dataLayout.visibility = View.GONE
            saveText.visibility = View.GONE
        }

        // Listeners
        notificationSwitch.setOnCheckedChangeListener(CheckedChangeDispatchListener(this, 4))

        saveText.setOnClickListener(WaterTrackingClickListener(this, 0))

        // These run after all views are bound, since both write into lateinit views.
        setupPresets()
        refreshGoalViews()

        lockAddIcon.setOnClickListener(WaterTrackingClickListener(this, 1))



        // Register Receivers
        b_2.a(this).b(refreshReceiver, IntentFilter("refresh_data"))
        b_2.a(appData).b(dataReceiver, IntentFilter(AppConstants.waterPresetChangeAction))
        b_2.a(appData).b(updateReceiver, IntentFilter(AppConstants.refreshProfileAction))

        val themeColor = ThemeColorHelper.getThemeColor(this)
        if (saveText != null)
        {
            saveText!!.setTextColor(themeColor)
        }
        if (presetsTitle != null)
        {
            presetsTitle!!.setTextColor(themeColor)
        }
        if (headingText != null)
        {
            headingText!!.setTextColor(themeColor)
        }
        if (lockAddIcon != null)
        {
            lockAddIcon!!.setTextColor(themeColor)
        }
        if (backArrow != null)
        {
            backArrow!!.setColorFilter(themeColor)
        }
        if (notificationSwitch != null)
        {
            ThemeColorHelper.tintSwitch(notificationSwitch!!, this)
        }

    }

    override fun onDestroy()
    {
        super.onDestroy()
        b_2.a(appData).d(dataReceiver)
        b_2.a(appData).d(refreshReceiver)
        b_2.a(appData).d(updateReceiver)
    }

    override fun onPause()
    {
        super.onPause()
    }

    override fun onResume()
    {
        super.onResume()
        // Checked on every resume, so a purchase made on another screen takes effect when the user
        // comes back. Only one of the lock icon and the switch is visible at a time.
        if (BillingUtils.isPurchased(appData))
        {
            lockAddIcon.visibility = View.GONE
            notificationSwitch.visibility = View.VISIBLE
        }
        else
        {
            lockAddIcon.visibility = View.VISIBLE
            notificationSwitch.visibility = View.GONE
        }
    }

    // MARK: - Actions

    fun onUnitClick(view: View)
    {
        hapicPerform(view)
        showSelectionDialog(DialogType.UNIT_DIALOG)
    }

    // MARK: - Helpers

    fun refreshGoalViews()
    {
        // Reads the unit name and stored goal afresh on each call, so calling it again after a
        // stored change shows the new values.
        val defaults = ConfigHolder.defaults
        unitText.text = FatSecretUtils.getUnitSystemName()

        // The stored value goes through the defaults' getVolumeValue before display, so the field
        // shows the converted value rather than the raw stored number.
        val valToSet = defaults.getVolumeValue(FatSecretUtils.getStoredDouble())

        goalEdit.setText("${valToSet}")
    }

    /**
     * Saves [amount] (millilitres) as the water goal on a worker thread; back on the UI thread the
     * water macro is refreshed and the screen closes (BackgroundTask kind 6).
     */
    fun saveWaterGoal(amount: Double)
    {
        val goal = u_2()
        goal.a = amount
        CoroutineUtils.runWithActivity(this, BackgroundTask(6, goal, this))
    }

    fun setupPresets()
    {

        presetsRecycler.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        presets = WaterPresetStore.queryAllPresets(appData)
        // Each call builds a new adapter with an empty list, so calling setupPresets again
        // replaces the list rather than appending to it.
        presetAdapter = WaterPresetAdapter()
        presetAdapter.presetList = ArrayList()
        presetAdapter.activity = this
        presetAdapter.inflater = LayoutInflater.from(this)
        presetsRecycler.adapter = presetAdapter

        // The adapter keeps its own copy of the presets
        presetAdapter.presetList.clear()
        presetAdapter.presetList.addAll(presets)
        presetAdapter.notifyDataSetChanged()
    }


}

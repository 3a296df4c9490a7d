/*
 * Lists the user's macros in two sections, enabled and disabled, under a master tracking switch
 * that only purchasers can use. onCreate binds the views and gates the switch by purchase state.
 * It then collects MacroListLoader's flow inside CoroutineUtils.runInLifecycle. Each emission
 * refills the two backing lists, replaces both RecyclerView adapters and sizes each list at 90 dp
 * per row. resultLauncher reloads from the macro database when a launched screen returns
 * RESULT_OK. onResume and the "refresh_data" local broadcast only re-run updateLockState, and the
 * broadcast is received only between onResume and onPause.
 */
package com.ralvotia.calory.activity.macro

import app.theme.ThemeColorHelper
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Resources
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.RecyclerView
import app.billing.BillingUtils
import com.ralvotia.calory.R
import com.ralvotia.calory.activity.BaseActivity
import com.ralvotia.calory.utils.CaloryApplication
import com.ralvotia.calory.view.CustomeTextView
import com.ralvotia.calory.view.IconTextView
import com.google.android.material.switchmaterial.SwitchMaterial
import app.analytics2.MacroTrackingEvent as Events
import app.analytics2.MacroTrackingFunnel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import app.coroutines.CoroutineUtils
import app.calory.util.AppStore

class MacroListingActivity : BaseActivity() {

    private var headingText: CustomeTextView? = null
    private var activeLayout: LinearLayout? = null
    private var inactiveLayout: LinearLayout? = null
    private var activeRecycler: RecyclerView? = null
    private var inactiveRecycler: RecyclerView? = null
    /**
     * The adapters are given other lists, either the emission's own list or a copy, so changing
     * these fields does not change what an adapter shows.
     */
    private var activeMacros: ArrayList<Any?> = arrayListOf()
    private var inactiveMacros: ArrayList<Any?> = arrayListOf()
    @JvmField
    var refreshPending = false
    @JvmField
    var app: CaloryApplication? = null
    private var lockIcon: IconTextView? = null
    private var trackingSwitch: SwitchMaterial? = null
    private var backArrow: AppCompatImageView? = null
    private var titleText: CustomeTextView? = null
    private var inactiveTitle: CustomeTextView? = null

    /**
     * The lock icon is visible only when updateLockState finds no purchase, so this is the path to
     * the purchase offer.
     */
    fun OnLockClick(view: View) {
        Events.macroTracking_Toggle
        BaseActivity.openYearlyOfferScreen(this, MacroTrackingFunnel())
    }

    fun onBack(view: View) { finish() }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setContentView(R.layout.activity_macro_listing)
        this.setStatusBarColors(this.getRowBackgroundColor())
        app = application as CaloryApplication

        activeRecycler = findViewById(R.id.recycle_active)
        inactiveRecycler = findViewById(R.id.recycle_inactive)
        inactiveLayout = findViewById(R.id.linear_inactive)
        activeLayout = findViewById(R.id.linear_active)
        trackingSwitch = findViewById(R.id.sw_macroTracking)
        backArrow = findViewById(R.id.ivBackArrow)
        headingText = findViewById(R.id.txtHeading)
        titleText = findViewById(R.id.titleDailyGoals)
        inactiveTitle = findViewById(R.id.titleInactive)
        lockIcon = findViewById(R.id.ivLockAdd)

        lockIcon!!.text = app!!.getSettingIconByName(getString(R.string.icon_unlock))
        // Without a purchase, returning true consumes every touch so the switch cannot toggle, and
        // it is also made unclickable. With a purchase, returning false lets the touch toggle
        // normally. isClickable is not set back to true here.
        trackingSwitch!!.setOnTouchListener { _, _ ->
            if (!BillingUtils.isPurchased(app!!)) {
                trackingSwitch!!.isClickable = false
                return@setOnTouchListener true
            }
            false
        }
        // Also fires when updateLockState sets isChecked from AppStore, which writes back the
        // value just read.
        trackingSwitch!!.setOnCheckedChangeListener { _, isChecked ->
            AppStore.setMacroTrackingEnabled(app!!, isChecked)
        }
        val accent = ThemeColorHelper.getThemeColorDefault(this)
        backArrow?.setColorFilter(accent)
        lockIcon?.setTextColor(accent)
        headingText?.setTextColor(accent)
        titleText?.setTextColor(accent)
        inactiveTitle?.setTextColor(accent)
        trackingSwitch?.let { ThemeColorHelper.tintSwitch(it, this) }
        // Must run after the views are bound, because it dereferences lockIcon and trackingSwitch
        // with !!.
        updateLockState()
        CoroutineUtils.runInLifecycle(this) {
            // collectLatest cancels the running block when a new list arrives, including one still
            // waiting for STARTED, so only the newest emission is applied.
            MacroListLoader(app!!).loadAll().collectLatest {
                // Defer the refresh while the screen is not started
                this@MacroListingActivity.lifecycle.currentStateFlow.first { it.isAtLeast(Lifecycle.State.STARTED) }
                if (activeMacros.size > 0) {
                    activeMacros.clear()
                }
                if (inactiveMacros.size > 0) {
                    inactiveMacros.clear()
                }
                activeMacros.clear()
                activeMacros.addAll(it.activeMacros)
                inactiveMacros.clear()
                inactiveMacros.addAll(it.inactiveMacros)
                var layoutParams = activeRecycler!!.layoutParams
                // The product is truncated after multiplying, so 3 rows at density 2.75 give 3 *
                // 90 * 2.75 = 742 px, and an empty list gives height 0. The density comes from system
                // metrics, not this activity's resources.
                layoutParams.height = (it.activeMacros.size * 90 * Resources.getSystem().displayMetrics.density).toInt()
                activeRecycler!!.layoutParams = layoutParams
                activeRecycler!!.adapter?.notifyDataSetChanged()
                activeRecycler!!.adapter = MacroListAdapter(this@MacroListingActivity, it.activeMacros)
                layoutParams = inactiveRecycler!!.layoutParams
                layoutParams.height = (it.inactiveMacros.size * 90 * Resources.getSystem().displayMetrics.density).toInt()
                inactiveRecycler!!.layoutParams = layoutParams
                inactiveRecycler!!.invalidate()
                inactiveRecycler!!.adapter?.notifyDataSetChanged()
                inactiveRecycler!!.adapter = MacroInActiveListAdapter(this@MacroListingActivity, it.inactiveMacros)
                // The active section always shows; the inactive one, as after an edit, while it holds a macro.
                inactiveLayout!!.visibility = if (it.inactiveMacros.isEmpty()) View.GONE else View.VISIBLE
                activeLayout!!.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Refreshes only the lock and switch state. The macro lists are not reloaded here.
     */
    private val refreshReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            updateLockState()
        }
    }

    /**
     * Declared as a property initializer because the Activity Result API needs registration before
     * the activity is started. Unlike the loader path, it also hides the active section when it is
     * empty. It leaves the recycler heights as the last loader emission set them.
     */
    val resultLauncher = registerForActivityResult(StartActivityForResult()) { result ->
        if (result.resultCode == RESULT_OK) {
            lifecycleScope.launch {
                val updatedMacros = app!!.macroDB.macroDao3().getAll()
                activeMacros.clear()
                inactiveMacros.clear()

                // Every macro is placed by isEnabled, so the two lists partition getAll's result.
                // For example, 5 enabled and 2 disabled macros give 5 active and 2 inactive.
                val activeMacrosToAdd = updatedMacros.filter { it.isEnabled }
                val inactiveMacrosToAdd = updatedMacros.filter { !it.isEnabled }
                activeMacros.addAll(activeMacrosToAdd)
                inactiveMacros.addAll(inactiveMacrosToAdd)

                activeLayout!!.visibility = if (activeMacros.isEmpty()) View.GONE else View.VISIBLE
                inactiveLayout!!.visibility = if (inactiveMacros.isEmpty()) View.GONE else View.VISIBLE
                activeRecycler!!.adapter?.notifyDataSetChanged()
                inactiveRecycler!!.adapter?.notifyDataSetChanged()
                activeRecycler!!.adapter = MacroListAdapter(this@MacroListingActivity, ArrayList(activeMacros))
                inactiveRecycler!!.adapter = MacroInActiveListAdapter(this@MacroListingActivity, ArrayList(inactiveMacros))
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // LocalBroadcastManager.getInstance returns one instance per application, so unregistering
        // with app matches the registration made with this in onResume.
        LocalBroadcastManager.getInstance(app!!).unregisterReceiver(refreshReceiver)
    }

    override fun onResume() {
        super.onResume()
        // Re-reading purchase state here updates the screen after returning from the offer screen.
        updateLockState()
        LocalBroadcastManager.getInstance(this).registerReceiver(refreshReceiver, IntentFilter("refresh_data"))
    }

    /**
     * With a purchase, it shows the switch set from AppStore. Without one, it shows the lock and
     * hides the switch, leaving its checked state untouched.
     */
    private fun updateLockState() {
        if (BillingUtils.isPurchased(app!!)) {
            lockIcon!!.visibility = View.GONE
            trackingSwitch!!.visibility = View.VISIBLE
            trackingSwitch!!.isChecked = AppStore.isMacroTrackingEnabled(app!!)
        } else {
            lockIcon!!.visibility = View.VISIBLE
            trackingSwitch!!.visibility = View.GONE
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}

/*
 * Runs the notification settings screen: a switch turns reminders on or off, the reminder list
 * area shows only while they are on, and a lock icon hides once a purchase is recorded. The saved
 * enabled flag in AppStore decides the state, because updateListVisibility re-reads it into
 * notificationsEnabled. onCreate starts the reminder list load once. onResume refreshes the lock
 * icon and registers refreshReceiver, and onPause unregisters it.
 */
package com.ralvotia.calory.activity.settings

import android.app.TimePickerDialog
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.appcompat.app.f0_2
import androidx.appcompat.widget.AppCompatImageView
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.RecyclerView

import app.calory.util.CaloryUtils as DateHelper
import app.billing.BillingUtils

import com.ralvotia.calory.R
import com.ralvotia.calory.activity.BaseActivity
import com.ralvotia.calory.model.reminder.ReminderModel
import com.ralvotia.calory.utils.CaloryApplication
import com.ralvotia.calory.view.CustomeTextView
import com.ralvotia.calory.view.IconTextView
import com.google.android.material.switchmaterial.SwitchMaterial

import app.settings.adapter.ReminderAdapter

import app.calory.util.AppStore

import app.theme.ThemeColorHelper

import app.coroutines.CoroutineUtils

import app.callbacks2.ClickDispatcher as AddReminderClickListener
import app.callbacks2.TimeSetListener

import app.calory.tasks.ReminderListLoader

class NotificationReminderActivity : BaseActivity() {
    /** The application, as this screen's listeners read it. */
    @JvmField
    var caloryApplication: CaloryApplication? = CaloryApplication.instance

    lateinit var iconLock: IconTextView
    lateinit var notificationSwitch: SwitchMaterial
    lateinit var defaultRemindersView: RecyclerView
    lateinit var customRemindersView: RecyclerView
    lateinit var addCustomReminderText: CustomeTextView
    lateinit var notificationListLayout: LinearLayout
    lateinit var addButtonLayout: RelativeLayout
    lateinit var customReminderLayout: LinearLayout
    lateinit var reminderAdapter: ReminderAdapter
    var defaultList: ArrayList<ReminderModel> = ArrayList()
    var customList: ArrayList<ReminderModel> = ArrayList()
    /**
     * Starts true, but updateListVisibility replaces it with the saved flag before the switch is
     * set, so this value never reaches the screen.
     */
    var notificationsEnabled: Boolean = true
    @JvmField
    var is24HourFormat: Boolean = false
    @JvmField
    var isLocked: Boolean = false
    @JvmField
    var app: CaloryApplication? = null
    var headingText: CustomeTextView? = null
    var backArrow: AppCompatImageView? = null
    var customTitleText: CustomeTextView? = null
    var defaultTitleText: CustomeTextView? = null
    /**
     * Holds a color resource id only until onCreate replaces it with the theme color that the
     * views are tinted with.
     */
    var textColor: Int = R.color.colorPrimary


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_notification)
        // Set custom status bar color
        setStatusBarColors(getRowBackgroundColor())
        app = application as CaloryApplication
        textColor = ThemeColorHelper.getThemeColorDefault(ThemeColorHelper.INSTANCE, this, 2)
        iconLock = findViewById(R.id.ivLockAdd)
        notificationSwitch = findViewById(R.id.sw_notification)
        defaultRemindersView = findViewById(R.id.recycle_defaultReminders)
        customRemindersView = findViewById(R.id.recycle_customeReminder)
        addCustomReminderText = findViewById(R.id.txt_add_customeRemider)
        customReminderLayout = findViewById(R.id.linear_customeReminder)
        notificationListLayout = findViewById(R.id.linear_notificationlist)
        addButtonLayout = findViewById(R.id.relative_addd)
        headingText = findViewById(R.id.txtHeading)
        backArrow = findViewById(R.id.ivBackArrow)
        customTitleText = findViewById(R.id.titleCustomReminders)
        defaultTitleText = findViewById(R.id.titleDefaultReminders)

        iconLock.text = app!!.getSettingIconByName(resources.getString(R.string.icon_unlock))
        isLocked = BillingUtils.isPurchased(app!!)
        // The saved flag must be loaded before the switch is set, so the switch starts in its
        // saved position.
        updateListVisibility();

        // Set before the listener is attached, so this first assignment does not save the flag
        // again or run the listener.
        notificationSwitch.isChecked = notificationsEnabled
        notificationSwitch.setOnCheckedChangeListener { _, isChecked ->
            notificationsEnabled = isChecked
            AppStore.setNotificationEnabled(app!!, notificationsEnabled)
            // updateListVisibility re-reads the flag just saved, so the list hides or shows in
            // step with the switch.
            updateListVisibility()
            // With false, requestNotificationPermission does nothing, so toggling the switch does
            // not reload the reminder list.
            requestNotificationPermission(false)
        }

        updateLockIcon()

        addButtonLayout.setOnClickListener(AddReminderClickListener(this, 6))

        requestNotificationPermission(true)
        backArrow?.setColorFilter(textColor)
        headingText?.setTextColor(textColor)
        customTitleText?.setTextColor(textColor)
        defaultTitleText?.setTextColor(textColor)
        addCustomReminderText.setTextColor(textColor)
        iconLock.setTextColor(textColor)
        ThemeColorHelper.tintSwitch(notificationSwitch, this)

    }

    /**
     * Copies the saved enabled flag into notificationsEnabled and shows the list layout only when
     * it is true. GONE also frees the layout space.
     */
    fun updateListVisibility() {
        notificationsEnabled = AppStore.isNotificationEnabled(app!!)
        if (notificationsEnabled) {
            notificationListLayout.visibility = View.VISIBLE
        } else {
            notificationListLayout.visibility = View.GONE
        }
    }


    // Loads the reminder list only when asked to
    fun requestNotificationPermission(permission: Boolean) {
        if (permission) {
            CoroutineUtils.launch(this@NotificationReminderActivity, ReminderListLoader(this, 1))
        }
    }


    /**
     * Registered in onResume and unregistered in onPause, so it gets "refresh_data" broadcasts
     * only while the screen is in the foreground. LocalBroadcastManager delivers them only within
     * this process.
     */
    val refreshReceiver = f0_2(this, 9)


    fun onBack(view: View) {
        finish()
    }

    override fun onPause() {
        super.onPause()
        LocalBroadcastManager.getInstance(this).unregisterReceiver(refreshReceiver)

    }

    override fun onResume() {
        super.onResume()
        // Re-checks the purchase each time the screen returns, so a purchase made elsewhere hides
        // the lock icon.
        updateLockIcon();
        val filter = android.content.IntentFilter("refresh_data")
        LocalBroadcastManager.getInstance(this).registerReceiver(refreshReceiver, filter)

    }


    /**
     * Opens a TimePickerDialog preset to the time shown in timeview and hands the reminder and
     * view to TimeSetListener. Empty text opens no dialog.
     */
    fun showTimePicker(timeview: CustomeTextView, reminderModel: ReminderModel) {
        is24HourFormat = android.text.format.DateFormat.is24HourFormat(this)
        var timeString = timeview.text.toString()
        if (timeString.length > 0) {
            if (!is24HourFormat) {
                // The split below needs the hour and minute as plain numbers, so 12-hour display
                // text is converted first.
                timeString = DateHelper.convertTo24Hour(timeString)
            }
            // For example, "08:45" splits into "08" and "45", which gives hour 8 and minute 45 in
            // the dialog.
            val timeArr = timeString.split(":")
            val picker = TimePickerDialog(
                this@NotificationReminderActivity,
                TimeSetListener(this@NotificationReminderActivity, reminderModel, timeview),
                timeArr[0].toInt(),
                timeArr[1].toInt(),
                is24HourFormat
            )
            picker.show();
        }

    }

    fun updateLockIcon() {
        isLocked = BillingUtils.isPurchased(app!!)
        if (isLocked) {
            iconLock.visibility = View.GONE
        } else {
            iconLock.visibility = View.VISIBLE
        }
    }

    companion object {
        /** The default the switch listener reads as it starts, as the other screens' DEFAULT_VALUE. */
        const val defaultValue = 0
    }
}

/*
 * Builds and runs the settings screen. onCreate binds every view, restores switch states and
 * labels from the stored preferences, fills three horizontal lists (plates, theme colors, more
 * apps), attaches numbered SettingClickListener and SettingCheckListener instances to rows and
 * switches, and registers three local broadcast receivers that onDestroy unregisters. The refresh
 * methods rebuild individual labels and are public so that listeners and receivers can call them
 * after a change. A theme change runs through applyTheme and then animateIconColors, which
 * recolors from the color held in primaryColorRes and then stores the new color there for the next
 * change. The public methods that take a View open other screens, either directly or through the
 * result launchers declared as fields.
 */
package com.ralvotia.calory.activity.settings

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.health.connect.client.HealthConnectClient
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.settings.adapter.MoreAppsAdapter
import app.settings.adapter.PlatesAdapter
import app.settings.adapter.ThemeColorAdapter as ThemeAdapter
import com.ralvotia.calory.R
import com.ralvotia.calory.activity.BaseActivity
import com.ralvotia.calory.activity.macro.MacroListingActivity
import com.ralvotia.calory.activity.meal.MealListActivity
import com.ralvotia.calory.activity.water.WaterTrackingActivity
import com.ralvotia.calory.model.common.MoreAppsModel
import com.ralvotia.calory.model.common.ThemeModel
import com.ralvotia.calory.model.macro.MacroObject
import com.ralvotia.calory.model.plate.Plate
import com.ralvotia.calory.utils.CaloryApplication
import com.ralvotia.calory.view.CustomeTextView
import com.ralvotia.calory.view.IconTextView
import com.google.android.gms.internal.ads.a_2
import com.google.android.material.switchmaterial.SwitchMaterial
import unnamed.AdPlacement
import unnamed.DialogType
import unnamed.ThemeColor
import unnamed.Weekday as WeekDays
import app.coroutines.CoroutineUtils as ExportRunner
import meallist.DismissClickListener as DialogClickListener
import helpers.AppUtils
import app.billing.BillingUtils as PremiumStatus
import app.calory.util.AppStore as WaterSettings
import java.io.File
import java.util.ArrayList
import app.calory.tasks.DarkModeToggleListener
import app.calory.tasks.ExportDataLambda
import app.calory.tasks.SettingBroadcastReceiver
import app.calory.tasks.SettingCheckListener
import app.calory.tasks.SettingClickListener
import app.calory.tasks.SettingDialogClickListener
import app.calory.tasks.SettingResultListener
import app.calory.util.AppStore as AppPreferences
import app.analytics2.ExportCsvEvent as AnalyticsEvent
import app.analytics2.ExportCsvFunnel as PlanDialog
import app.data.PlateDao as PlateRepository
import app.theme.ThemeColorHelper
import worker.SwipeCallback as PlateTouchCallback
import ui.CameraLogger

class SettingActivity : BaseActivity() {

    @JvmField
    var notificationIcon: IconTextView? = null
    @JvmField
    var fastingIcon: AppCompatImageView? = null
    @JvmField
    var remindersIcon: IconTextView? = null
    @JvmField
    var fastingRemindersIcon: AppCompatImageView? = null
    @JvmField
    var profileIcon: IconTextView? = null
    @JvmField
    var notificationPermissionIcon: AppCompatImageView? = null
    @JvmField
    var macroIcon: IconTextView? = null
    @JvmField
    var healthConnectPermissionIcon: AppCompatImageView? = null
    @JvmField
    var waterIcon: IconTextView? = null
    @JvmField
    var backArrow: AppCompatImageView? = null
    @JvmField
    var themeIcon: IconTextView? = null
    @JvmField
    var headingText: CustomeTextView? = null
    @JvmField
    var materialIcon: IconTextView? = null
    @JvmField
    var fastingTitle: CustomeTextView? = null
    @JvmField
    var homeLayoutIcon: IconTextView? = null
    @JvmField
    var platesTitle: CustomeTextView? = null
    @JvmField
    var resetIcon: IconTextView? = null
    @JvmField
    var notificationTitle: CustomeTextView? = null
    @JvmField
    var darkModeIcon: IconTextView? = null
    @JvmField
    var appearanceTitle: CustomeTextView? = null
    @JvmField
    var weekIcon: IconTextView? = null
    @JvmField
    var customizationTitle: CustomeTextView? = null
    @JvmField
    var soundIcon: IconTextView? = null
    @JvmField
    var generalTitle: CustomeTextView? = null
    @JvmField
    var hapticIcon: IconTextView? = null
    @JvmField
    var supportTitle: CustomeTextView? = null
    @JvmField
    var unitsIcon: IconTextView? = null
    @JvmField
    var moreAppsTitle: CustomeTextView? = null
    @JvmField
    var csvIcon: IconTextView? = null
    @JvmField
    var themeAdapter: ThemeAdapter? = null
    @JvmField
    var premiumIcon: IconTextView? = null
    /**
     * Holds the color that the next recolor in animateIconColors starts from. It starts as the
     * colorPrimary resource id. onCreate replaces it with ThemeColorHelper.getThemeColor(this, 2),
     * and the last step of animateIconColors replaces it again, so it always trails the current
     * theme by one change.
     */
    @JvmField
    var primaryColorRes: Int = R.color.colorPrimary
    @JvmField
    var contactSupportIcon: IconTextView? = null
    /**
     * Built when the activity is constructed, so it exists when onCreate registers it for
     * "refresh_data" and when onDestroy unregisters it. The index passed with this activity is
     * what sets it apart from the other two receivers built from the same class.
     */
    @JvmField
    val refreshDataReceiver = SettingBroadcastReceiver(this, 2)
    @JvmField
    var rateIcon: IconTextView? = null
    /**
     * Registered in onCreate for AppUtils.ACTION_SETTINGS and unregistered in onDestroy, like the
     * other two receivers.
     */
    @JvmField
    val settingsReceiver = SettingBroadcastReceiver(this, 0)
    @JvmField
    var googleSyncIcon: IconTextView? = null
    /**
     * Registered in onCreate for AppUtils.ACTION_CONFIG and unregistered in onDestroy.
     */
    @JvmField
    val configReceiver = SettingBroadcastReceiver(this, 1)
    @JvmField
    var profileForwardIcon: IconTextView? = null
    /**
     * Registered in a property initializer because the AndroidX Activity Result API must register
     * before the activity reaches STARTED. Moving this call into a click handler would throw at
     * run time. Each launcher gets its own SettingResultListener index, and that index is how a
     * returned result is told apart.
     */
    @JvmField
    val settingsLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(), SettingResultListener(this, 0)
    )
    @JvmField
    var macroForwardIcon: IconTextView? = null
    /**
     * Launched by onHomeLayoutClick, so the result from the home layout screen comes back through
     * SettingResultListener index 1.
     */
    @JvmField
    val homeLayoutLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(), SettingResultListener(this, 1)
    )
    @JvmField
    var waterForwardIcon: IconTextView? = null
    /**
     * Launched by both onMacroClick and OnWaterTrackingClick, so results from the macro list and
     * from water tracking arrive at the same SettingResultListener index 2.
     */
    @JvmField
    val macroLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(), SettingResultListener(this, 2)
    )
    @JvmField
    var fastingReminderForwardIcon: IconTextView? = null
    /**
     * Launched by onMealTypeClick, and its result is handled by SettingResultListener index 3.
     */
    @JvmField
    val mealLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(), SettingResultListener(this, 3)
    )
    @JvmField
    var goalValueText: CustomeTextView? = null
    @JvmField
    var googleSyncForwardIcon: IconTextView? = null
    @JvmField
    var waterTrackingText: CustomeTextView? = null
    @JvmField
    var remindersForwardIcon: IconTextView? = null
    @JvmField
    var macroText: CustomeTextView? = null
    @JvmField
    var resetForwardIcon: IconTextView? = null
    @JvmField
    var darkModeText: CustomeTextView? = null
    @JvmField
    var receipeForwardIcon: IconTextView? = null
    @JvmField
    var hapticOffLayout: RelativeLayout? = null
    @JvmField
    var mealTypeForwardIcon: IconTextView? = null
    @JvmField
    var weekNameText: CustomeTextView? = null
    @JvmField
    var homeForwardIcon: IconTextView? = null
    @JvmField
    var homeNameText: CustomeTextView? = null
    @JvmField
    var forwardIcon: IconTextView? = null
    @JvmField
    var googleSyncMessageText: CustomeTextView? = null
    @JvmField
    var unitsForwardIcon: IconTextView? = null
    @JvmField
    var exportLockIcon: IconTextView? = null
    @JvmField
    var notificationForwardIcon: IconTextView? = null
    @JvmField
    var myFoodLockIcon: IconTextView? = null
    @JvmField
    var csvForwardIcon: IconTextView? = null
    @JvmField
    var googleLockIcon: IconTextView? = null
    @JvmField
    var premiumForwardIcon: IconTextView? = null
    @JvmField
    var backLayout: LinearLayout? = null
    @JvmField
    var contactForwardIcon: IconTextView? = null
    @JvmField
    var darkModeLayout: RelativeLayout? = null
    @JvmField
    var rateForwardIcon: IconTextView? = null
    @JvmField
    var notificationPermissionLayout: RelativeLayout? = null
    @JvmField
    var advancedForwardIcon: IconTextView? = null
    @JvmField
    var healthConnectLayout: RelativeLayout? = null
    @JvmField
    var notificationPermissionForwardIcon: IconTextView? = null
    @JvmField
    var materialLayout: RelativeLayout? = null
    @JvmField
    var healthConnectForwardIcon: IconTextView? = null
    @JvmField
    var themeLayout: RelativeLayout? = null
    @JvmField
    var soundSwitch: SwitchMaterial? = null
    @JvmField
    var myFoodLayout: RelativeLayout? = null
    @JvmField
    var hapticSwitch: SwitchMaterial? = null
    @JvmField
    var resetAllLayout: RelativeLayout? = null
    @JvmField
    var materialSwitch: SwitchMaterial? = null
    @JvmField
    var profileLayout: RelativeLayout? = null
    @JvmField
    var fastingSwitch: SwitchMaterial? = null
    @JvmField
    var unitsLayout: RelativeLayout? = null
    @JvmField
    var platesRecycler: RecyclerView? = null
    @JvmField
    var premiumLayout: RelativeLayout? = null
    @JvmField
    var themeRecycler: RecyclerView? = null
    @JvmField
    var contactSupportLayout: RelativeLayout? = null
    @JvmField
    var moreAppsRecycler: RecyclerView? = null
    @JvmField
    var rateLayout: RelativeLayout? = null
    /**
     * Rebuilt on each setupPlates call from the repository, with the add-menu entry appended last,
     * then copied into the plates adapter's own item list.
     */
    @JvmField
    var plates: ArrayList<Plate> = ArrayList()
    @JvmField
    var fastingReminderLayout: RelativeLayout? = null
    /**
     * Set in onCreate from the activity's application. Almost every method dereferences it with
     * !!, so none of them may run before that assignment.
     */
    @JvmField
    var app: CaloryApplication? = null

    /** The application, under the second name this screen reads it by. */
    val caloryApp: CaloryApplication?
        get() = app
    @JvmField
    var myFoodIcon: IconTextView? = null
    @JvmField
    var platesAdapter: PlatesAdapter? = null
    @JvmField
    var advancedIcon: IconTextView? = null
    /**
     * Written only by refreshSyncStatus and read by onExportClick. An export tap therefore sees
     * the premium state from the last onResume or setupPlates call, not a fresh check.
     */
    @JvmField
    var isPremium: Boolean = false
    @JvmField
    var mealTypeIcon: IconTextView? = null
    /**
     * Read only on API 28 and above. The values 0, 1 and 2 select the light, dark and automatic
     * labels, and any other value leaves the label as the layout set it.
     */
    @JvmField
    var darkModeSetting: Int = 0
    @JvmField
    var recipesIcon: IconTextView? = null
    /**
     * Looked up in onCreate and used by loadNativeAds, which either fills it with an ad or hides
     * it.
     */
    @JvmField
    var adFrame: FrameLayout? = null

    /** The Material You switch's last step: the theme from the stored settings (true when the dark mode changed with it). */
    fun applyTheme(darkModeChanged: Boolean) = applyThemeFromPrefs(darkModeChanged)

    /** Applies the chosen theme color, turns Material You off and refreshes the icons and lists. */
    fun applyTheme(themeColor: ThemeColor) {
        // Material You is switched off before the color is stored, so a chosen palette color does
        // not stay hidden behind the system colors. apply() writes to disk in the background, but
        // the in-memory preferences change at once.
        val editor = app!!.preferences!!.edit()
        editor.putBoolean("isMaterialU", false)
        editor.apply()
        AppPreferences.setThemeColor(app!!, themeColor.color, true)
        // Runs after the new color is saved. At this point primaryColorRes still holds the
        // previous color, so the recolor starts from what the user saw before the choice.
        animateIconColors(true)
        // Both adapters are null-safe calls, so this method can run before either list has been
        // built without throwing. The theme list redraws its selection and the plates redraw in
        // the new color.
        themeAdapter?.notifyDataSetChanged()
        platesAdapter?.notifyDataSetChanged()
    }

    /** Recolors all icons, titles and switches from the previous to the current theme color. */
    fun animateIconColors(toAppTheme: Boolean) {
        // The start color, the flag and the end color are kept as shared state on CameraLogger,
        // not passed as arguments. They must be set before any of the applyIcon and tint calls
        // below run. In onCreate's call, primaryColorRes has just been set from the same
        // getThemeColor(this, 2) call, so start and end are equal.
        CameraLogger.startColor = primaryColorRes
        CameraLogger.animateToTheme = toAppTheme
        CameraLogger.endColor = ThemeColorHelper.getThemeColor(this, 2)

        val fromColor = CameraLogger.startColor
        val toColor = CameraLogger.endColor

        // ArgbEvaluator blends the two packed ARGB ints channel by channel. Over the 150 ms
        // duration the alpha, red, green and blue parts each move linearly from fromColor to
        // toColor.
        CameraLogger.colorAnimator = ValueAnimator.ofObject(ArgbEvaluator(), fromColor, toColor)
        CameraLogger.colorAnimator?.duration = 150

        // The three lock icons get the unlock glyph here. Whether they show at all is decided
        // separately by refreshSyncStatus.
        CameraLogger.applyIcon(
            exportLockIcon!!, getString(R.string.icon_unlock), app!!, this
        )
        CameraLogger.applyIcon(
            myFoodLockIcon!!, getString(R.string.icon_unlock), app!!, this
        )
        CameraLogger.applyIcon(
            googleLockIcon!!, getString(R.string.icon_unlock), app!!, this
        )

        // Each settings-row icon is dereferenced with !!, so a layout missing any of these views
        // throws NullPointerException here, during onCreate.
        CameraLogger.applyIcon(
            notificationIcon!!, getString(R.string.icon_notification), app!!, this
        )
        CameraLogger.applyIcon(
            remindersIcon!!, getString(R.string.icon_volume), app!!, this
        )
        CameraLogger.applyIcon(
            profileIcon!!, getString(R.string.icon_profile), app!!, this
        )
        CameraLogger.applyIcon(
            macroIcon!!, getString(R.string.icon_macro), app!!, this
        )
        CameraLogger.applyIcon(
            waterIcon!!, getString(R.string.icon_water), app!!, this
        )
        CameraLogger.applyIcon(
            unitsIcon!!, getString(R.string.icon_units), app!!, this
        )
        CameraLogger.applyIcon(
            weekIcon!!, getString(R.string.icon_calender), app!!, this
        )
        CameraLogger.applyIcon(
            mealTypeIcon!!, getString(R.string.icon_food_plate2), app!!, this
        )
        CameraLogger.applyIcon(
            soundIcon!!, getString(R.string.icon_volume), app!!, this
        )
        CameraLogger.applyIcon(
            hapticIcon!!, getString(R.string.icon_haptic), app!!, this
        )
        CameraLogger.applyIcon(
            resetIcon!!, getString(R.string.icon_resetAll), app!!, this
        )
        CameraLogger.applyIcon(
            csvIcon!!, getString(R.string.icon_export_csv), app!!, this
        )
        CameraLogger.applyIcon(
            themeIcon!!, getString(R.string.icon_color_platte), app!!, this
        )
        CameraLogger.applyIcon(
            materialIcon!!, getString(R.string.icon_material_you), app!!, this
        )
        CameraLogger.applyIcon(
            homeLayoutIcon!!, getString(R.string.icon_haptic), app!!, this
        )
        CameraLogger.applyIcon(
            contactSupportIcon!!, getString(R.string.icon_message), app!!, this
        )
        CameraLogger.applyIcon(
            rateIcon!!, getString(R.string.icon_rating), app!!, this
        )
        CameraLogger.applyIcon(
            premiumIcon!!, getString(R.string.icon_macro), app!!, this
        )
        CameraLogger.applyIcon(
            darkModeIcon!!, getString(R.string.icon_contrast), app!!, this
        )
        CameraLogger.applyIcon(
            googleSyncIcon!!, getString(R.string.icon_cloud_sync), app!!, this
        )
        CameraLogger.applyIcon(
            myFoodIcon!!, getString(R.string.icon_myFood), app!!, this
        )
        CameraLogger.applyIcon(
            advancedIcon!!, getString(R.string.icon_advanced), app!!, this
        )
        CameraLogger.applyIcon(
            recipesIcon!!, getString(R.string.icon_cookingbook), app!!, this
        )

        // Forward arrows get only a tint from the application context and no glyph, so their glyph
        // comes from the layout.
        CameraLogger.tintForwardIcon(forwardIcon!!, app!!)
        CameraLogger.tintForwardIcon(receipeForwardIcon!!, app!!)
        CameraLogger.tintForwardIcon(notificationForwardIcon!!, app!!)
        CameraLogger.tintForwardIcon(remindersForwardIcon!!, app!!)
        CameraLogger.tintForwardIcon(fastingReminderForwardIcon!!, app!!)
        CameraLogger.tintForwardIcon(waterForwardIcon!!, app!!)
        CameraLogger.tintForwardIcon(googleSyncForwardIcon!!, app!!)
        CameraLogger.tintForwardIcon(macroForwardIcon!!, app!!)
        CameraLogger.tintForwardIcon(profileForwardIcon!!, app!!)
        CameraLogger.tintForwardIcon(unitsForwardIcon!!, app!!)
        CameraLogger.tintForwardIcon(mealTypeForwardIcon!!, app!!)
        CameraLogger.tintForwardIcon(advancedForwardIcon!!, app!!)
        CameraLogger.tintForwardIcon(notificationPermissionForwardIcon!!, app!!)
        CameraLogger.tintForwardIcon(healthConnectForwardIcon!!, app!!)
        CameraLogger.tintForwardIcon(resetForwardIcon!!, app!!)
        CameraLogger.tintForwardIcon(csvForwardIcon!!, app!!)
        CameraLogger.tintForwardIcon(contactForwardIcon!!, app!!)
        CameraLogger.tintForwardIcon(rateForwardIcon!!, app!!)
        CameraLogger.tintForwardIcon(premiumForwardIcon!!, app!!)
        CameraLogger.tintForwardIcon(homeForwardIcon!!, app!!)

        // Read again after all the icon and tint calls, and saved at the end so that the next call
        // animates from this color.
        val toColor2 = ThemeColorHelper.getThemeColor(this, 2)

        // These image views, titles and switches use ?.let, so a view missing from the layout is
        // skipped. The icons above use !! and fail instead.
        fastingIcon?.let { CameraLogger.tintImage(it) }
        fastingRemindersIcon?.let { CameraLogger.tintImage(it) }
        notificationPermissionIcon?.let { CameraLogger.tintImage(it) }
        healthConnectPermissionIcon?.let { CameraLogger.tintImage(it) }
        backArrow?.let { CameraLogger.tintImage(it) }

        headingText?.let { CameraLogger.tintTitle(it) }
        fastingTitle?.let { CameraLogger.tintTitle(it) }
        platesTitle?.let { CameraLogger.tintTitle(it) }
        notificationTitle?.let { CameraLogger.tintTitle(it) }
        appearanceTitle?.let { CameraLogger.tintTitle(it) }
        customizationTitle?.let { CameraLogger.tintTitle(it) }
        generalTitle?.let { CameraLogger.tintTitle(it) }
        supportTitle?.let { CameraLogger.tintTitle(it) }
        moreAppsTitle?.let { CameraLogger.tintTitle(it) }

        // Switch tinting goes through ThemeColorHelper with this activity as context, not through
        // CameraLogger.
        materialSwitch?.let { ThemeColorHelper.tintSwitch(it, this) }
        hapticSwitch?.let { ThemeColorHelper.tintSwitch(it, this) }
        soundSwitch?.let { ThemeColorHelper.tintSwitch(it, this) }
        fastingSwitch?.let { ThemeColorHelper.tintSwitch(it, this) }

        // Must stay the last step. Setting it earlier would make the CameraLogger start color and
        // the end color come from different states.
        primaryColorRes = toColor2
    }

    /** Refreshes the water tracking and macro tracking on/off labels. */
    fun refreshOnOffTexts() {
        // Each label shows the on or off string resource, chosen from the stored water tracking
        // flag.
        if (WaterSettings.isWaterTrackingEnabled(app!!)) {
            waterTrackingText!!.text = resources.getString(R.string.str_on)
        } else {
            waterTrackingText!!.text = resources.getString(R.string.str_off)
        }

        // Same pattern for macro tracking, with the flag read through the MacroObject companion.
        if (MacroObject.Companion.isMacroTrackingEnabled(app!!)) macroText!!.text =
            resources.getString(R.string.str_on) else macroText!!.text = resources.getString(R.string.str_off)
    }

    /** Updates the Google sync message and the premium lock icons. */
    fun refreshSyncStatus() {
        // When sync is on, the text is red and one of three cases applies. A stored
        // "is_google_sync_error" flag shows the saved error message. Otherwise, with a network the
        // message is hidden, and without one the network error string shows. When sync is off, a
        // grey "disabled" title always shows.
        if (AppPreferences.isGoogleSyncEnabled(app!!)) {
            googleSyncMessageText!!.setTextColor(ContextCompat.getColor(this, R.color.colorPointRed))
            if (app!!.preferences!!.getBoolean("is_google_sync_error", false)) {
                googleSyncMessageText!!.text = AppPreferences.getGoogleSyncErrorMessage(app!!)
                googleSyncMessageText!!.visibility = View.VISIBLE
            } else if (AppUtils.isNetworkAvailable(app!!)) {
                googleSyncMessageText!!.visibility = View.GONE
            } else {
                googleSyncMessageText!!.text = resources.getString(R.string.str_network_error)
                googleSyncMessageText!!.visibility = View.VISIBLE
            }
        } else {
            googleSyncMessageText!!.text = resources.getString(R.string.str_google_sync_disabled_title)
            googleSyncMessageText!!.setTextColor(ContextCompat.getColor(this, R.color.dark_grey_text))
            googleSyncMessageText!!.visibility = View.VISIBLE
        }

        // The premium state is read fresh here and cached in isPremium for onExportClick.
        isPremium = PremiumStatus.isPremium(app!!)
        // Premium users see none of the lock icons. Other users see the export and my-food locks.
        if (isPremium) {
            exportLockIcon!!.visibility = View.GONE
            myFoodLockIcon!!.visibility = View.GONE
            googleLockIcon!!.visibility = View.GONE
        } else {
            exportLockIcon!!.visibility = View.VISIBLE
            myFoodLockIcon!!.visibility = View.VISIBLE
            googleLockIcon!!.visibility = View.GONE
        }
    }

    /** Refreshes the week-start label and the daily goal label. */
    fun refreshWeekAndGoal() {
        // The stored week-start index picks an entry of WeekDays.dayNames directly. An index
        // outside that array throws ArrayIndexOutOfBoundsException.
        weekNameText!!.text = WeekDays.dayNames[AppPreferences.getWeekStartIndex(app!!)]
        val goalValue = AppPreferences.getCalorieGoal(app!!)
        // The calorie goal is formatted against the application, and the result is combined with
        // the stored energy unit into the label text.
        val timeLabel = AppUtils.formatValue(goalValue, app!!, true)
        val goalUnit = AppPreferences.getEnergyUnit(app!!)
        val fullGoalText = a_2.g(timeLabel, goalUnit)
        goalValueText!!.text = fullGoalText
    }

    /** Refreshes the home screen name label. */
    fun refreshHomeName() {
        // These two labels are literal strings, not string resources, so they are not translated.
        if (AppPreferences.isDefaultHomeLayout(app!!)) homeNameText!!.text = "Default" else homeNameText!!.text = "Journal"
    }

    /** Sets up and refreshes the plates horizontal RecyclerView. */
    fun setupPlates() {
        // Horizontal and not reversed, so the list's first item appears at the start edge.
        platesRecycler!!.layoutManager = LinearLayoutManager(
            this, RecyclerView.HORIZONTAL, false
        )

        // Reloaded from the repository on every call. The add-menu entry is appended after the
        // stored plates, so it is always the last item.
        plates = PlateRepository.getPlates(app!!, false)
        plates.add(Plate.Companion.getAddMenu())

        // A new adapter replaces any previous one on each call, and it becomes the one applyTheme
        // notifies.
        val plateAdapter = PlatesAdapter(this, app!!)
        platesAdapter = plateAdapter
        platesRecycler!!.adapter = platesAdapter

        // The adapter's own list is cleared before the copy, so the adapter holds exactly the
        // current plates plus the add entry. Repeated calls do not stack duplicates.
        val platesList = platesAdapter!!.items
        platesList.clear()
        platesList.addAll(plates)
        platesAdapter!!.notifyDataSetChanged()

        // Enables dragging of the plates in the list.
        val adapter = platesAdapter
        if (adapter != null) {
            // PlateTouchCallback receives the adapter just built, so drag moves act on the same
            // list that is displayed.
            val helper = ItemTouchHelper(PlateTouchCallback(adapter))
            helper.attachToRecyclerView(platesRecycler)
        }

        // Runs at the end so that the sync message and lock icons are right as soon as the plates
        // are set up.
        refreshSyncStatus()
    }

    /** Shows the native ad for users without premium, otherwise hides the ad frame. */
    fun loadNativeAds() {
        // The ad loads only when the frame exists and the user is not premium. The early return
        // keeps the frame visible. Reaching the last line means either premium, where the frame is
        // hidden, or no frame, where the null-safe call does nothing.
        if (adFrame != null) {
            val application = CaloryApplication.getInstance()
            if (!PremiumStatus.isPremium(application)) {
                loadNativeAd(adFrame!!, AdPlacement.SETTING_NATIVE_ADS, false)
                return
            }
        }
        adFrame?.visibility = View.GONE
    }

    fun onNotificationClick(view: View) {
        // Opened with plain startActivity, so no result comes back to this screen.
        val intents =
            Intent(this@SettingActivity, NotificationReminderActivity::class.java)

        this.startActivity(intents)
    }

    public override fun onResume() {
        super.onResume()
        // Refreshes the sync message, the lock icons and the cached isPremium each time the screen
        // comes back to the foreground, for example on returning from the sync screen.
        refreshSyncStatus()
    }

    public override fun onDestroy() {
        super.onDestroy()
        // Each receiver is registered exactly once in onCreate, so all three are unregistered here
        // when this instance is destroyed.
        LocalBroadcastManager.getInstance(this)
            .unregisterReceiver(refreshDataReceiver)
        LocalBroadcastManager.getInstance(this)
            .unregisterReceiver(configReceiver)
        LocalBroadcastManager.getInstance(this)
            .unregisterReceiver(settingsReceiver)
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before any findViewById below. Every lookup returns null until it
        // is.
        this.setContentView(R.layout.activity_setting_screen)
        this.setStatusBarColors(this.getRowBackgroundColor())
        // Set before animateIconColors(false) runs, so the first recolor goes from the current
        // theme color to itself with no visible change.
        this.primaryColorRes = ThemeColorHelper.getThemeColor(this, 2)

        // Assigned before any use of app!! in the rest of onCreate, including the listener setup
        // and animateIconColors.
        app = application as CaloryApplication
        this.fastingIcon = findViewById<AppCompatImageView?>(R.id.iconFasting)
        this.fastingRemindersIcon =
            findViewById<AppCompatImageView?>(R.id.iconFastingReminders)
        this.notificationPermissionIcon =
            findViewById<AppCompatImageView?>(R.id.ivmynotificationPermission)
        this.healthConnectPermissionIcon =
            findViewById<AppCompatImageView?>(R.id.ivHealthConnectPermission)
        this.backArrow = findViewById<AppCompatImageView?>(R.id.ivBackArrow)
        headingText =
            findViewById<CustomeTextView?>(R.id.txtHeading)
        fastingTitle =
            findViewById<CustomeTextView?>(R.id.titleFasting)
        platesTitle =
            findViewById<CustomeTextView?>(R.id.titlePlates)
        notificationTitle =
            findViewById<CustomeTextView?>(R.id.titleNotification)
        appearanceTitle =
            findViewById<CustomeTextView?>(R.id.titleAppearance)
        customizationTitle =
            findViewById<CustomeTextView?>(R.id.titleCustomization)
        generalTitle =
            findViewById<CustomeTextView?>(R.id.titleGeneral)
        supportTitle =
            findViewById<CustomeTextView?>(R.id.titleSupport)
        moreAppsTitle =
            findViewById<CustomeTextView?>(R.id.titleMoreApps)
        adFrame = findViewById<FrameLayout?>(R.id.ad_frame)
        platesRecycler = findViewById<RecyclerView?>(R.id.recycle_plates)
        themeRecycler = findViewById<RecyclerView?>(R.id.recycle_theme)
        this.exportLockIcon = findViewById<IconTextView?>(R.id.ivLockExport)
        this.myFoodLockIcon = findViewById<IconTextView?>(R.id.ivLockMyFood)
        this.googleLockIcon = findViewById<IconTextView?>(R.id.ivLockGoogle)
        this.profileIcon = findViewById<IconTextView?>(R.id.ivprofile)
        this.macroIcon = findViewById<IconTextView?>(R.id.ivmacro)
        weekNameText =
            findViewById<CustomeTextView?>(R.id.txt_weekName)
        homeNameText =
            findViewById<CustomeTextView?>(R.id.txt_homeName)
        googleSyncMessageText =
            findViewById<CustomeTextView?>(R.id.txt_googleSyncMessage)
        this.waterIcon = findViewById<IconTextView?>(R.id.ivwater)
        this.hapticOffLayout =
            findViewById<RelativeLayout?>(R.id.relative_hapticOff)
        this.profileLayout =
            findViewById<RelativeLayout?>(R.id.relative_profile)
        this.unitsLayout = findViewById<RelativeLayout?>(R.id.relative_units)
        this.premiumLayout =
            findViewById<RelativeLayout?>(R.id.relative_premiumFeature)
        this.contactSupportLayout =
            findViewById<RelativeLayout?>(R.id.relative_contactSupport)
        this.rateLayout = findViewById<RelativeLayout?>(R.id.relative_rateOurApp)
        val fastingLayout = findViewById<RelativeLayout?>(R.id.relative_fasting)
        this.fastingReminderLayout =
            findViewById<RelativeLayout?>(R.id.relative_fastingReminder)
        this.mealTypeIcon = findViewById<IconTextView?>(R.id.ivmealType)
        this.myFoodIcon = findViewById<IconTextView?>(R.id.ivmyFood)
        this.advancedIcon = findViewById<IconTextView?>(R.id.ivAdvanced)
        this.unitsIcon = findViewById<IconTextView?>(R.id.ivunits)
        this.darkModeLayout =
            findViewById<RelativeLayout?>(R.id.relative_darkmode)

        this.materialLayout =
            findViewById<RelativeLayout?>(R.id.relative_materialU)
        this.themeLayout = findViewById<RelativeLayout?>(R.id.relative_theme)
        this.weekIcon = findViewById<IconTextView?>(R.id.ivweek)
        this.resetIcon = findViewById<IconTextView?>(R.id.ivresetIcon)
        this.forwardIcon = findViewById<IconTextView?>(R.id.ivForward)
        this.fastingReminderForwardIcon =
            findViewById<IconTextView?>(R.id.ivFastingReminderForward)
        this.premiumIcon = findViewById<IconTextView?>(R.id.ivpremium)
        this.recipesIcon = findViewById<IconTextView?>(R.id.ivrecipes)
        this.csvIcon = findViewById<IconTextView?>(R.id.ivcsvIcon)
        this.contactSupportIcon =
            findViewById<IconTextView?>(R.id.ivcontact_support)
        this.rateIcon = findViewById<IconTextView?>(R.id.ivrate)
        this.themeIcon = findViewById<IconTextView?>(R.id.ivtheme)
        this.materialIcon = findViewById<IconTextView?>(R.id.ivMaterial)
        this.homeLayoutIcon = findViewById<IconTextView?>(R.id.ivhomeLayout)
        this.darkModeIcon = findViewById<IconTextView?>(R.id.ivdarkmode)
        this.notificationForwardIcon =
            findViewById<IconTextView?>(R.id.ivnotificationForward)
        this.notificationIcon = findViewById<IconTextView?>(R.id.ivmynotification)
        this.csvForwardIcon = findViewById<IconTextView?>(R.id.ivcsvForward)
        this.remindersIcon = findViewById<IconTextView?>(R.id.ivreminders)
        this.resetForwardIcon = findViewById<IconTextView?>(R.id.ivresetForward)
        this.remindersForwardIcon =
            findViewById<IconTextView?>(R.id.ivForwardreminders)
        this.receipeForwardIcon =
            findViewById<IconTextView?>(R.id.ivForwardreceipe)
        this.soundIcon = findViewById<IconTextView?>(R.id.ivSound)
        this.googleSyncIcon = findViewById<IconTextView?>(R.id.ivGoogleSync)
        this.hapticIcon = findViewById<IconTextView?>(R.id.ivhaptic)
        this.myFoodLayout =
            findViewById<RelativeLayout?>(R.id.relative_myFoodView)
        this.waterForwardIcon = findViewById<IconTextView?>(R.id.ivwaterForward)
        this.googleSyncForwardIcon =
            findViewById<IconTextView?>(R.id.ivGoogleSyncForward)
        this.macroForwardIcon = findViewById<IconTextView?>(R.id.ivmacroforward)
        this.profileForwardIcon =
            findViewById<IconTextView?>(R.id.ivprofileForward)
        this.unitsForwardIcon = findViewById<IconTextView?>(R.id.ivunitsForward)
        this.mealTypeForwardIcon =
            findViewById<IconTextView?>(R.id.ivmealTypeForward)
        this.premiumForwardIcon =
            findViewById<IconTextView?>(R.id.ivpremiumForward)
        this.contactForwardIcon =
            findViewById<IconTextView?>(R.id.ivcontactForward)
        this.rateForwardIcon = findViewById<IconTextView?>(R.id.ivForwardrate)
        this.homeForwardIcon = findViewById<IconTextView?>(R.id.ivhomeforward)
        this.advancedForwardIcon =
            findViewById<IconTextView?>(R.id.ivAdvancedForward)
        this.notificationPermissionLayout =
            findViewById<RelativeLayout?>(R.id.relative_notificationsPermission)
        this.resetAllLayout =
            findViewById<RelativeLayout?>(R.id.relative_resetAllData)
        this.healthConnectLayout =
            findViewById<RelativeLayout?>(R.id.relative_healthConnectPermission)
        this.notificationPermissionForwardIcon =
            findViewById<IconTextView?>(R.id.ivnotificationForwardPermission)
        this.healthConnectForwardIcon =
            findViewById<IconTextView?>(R.id.ivHealthConnectForwardPermission)
        this.soundSwitch = findViewById<SwitchMaterial?>(R.id.sw_sounds)
        this.hapticSwitch = findViewById<SwitchMaterial?>(R.id.sw_haptic)
        this.materialSwitch = findViewById<SwitchMaterial?>(R.id.sw_material)
        this.fastingSwitch = findViewById<SwitchMaterial?>(R.id.sw_fastingTracker)
        this.goalValueText =
            findViewById<CustomeTextView?>(R.id.txt_goalValue)
        this.darkModeText =
            findViewById<CustomeTextView?>(R.id.txt_darkName)
        this.backLayout = findViewById<LinearLayout?>(R.id.linear_back)
        this.waterTrackingText =
            findViewById<CustomeTextView?>(R.id.txt_waterTrackingOnOff)
        this.macroText = findViewById<CustomeTextView?>(R.id.txt_macroOnOff)
        this.moreAppsRecycler = findViewById<RecyclerView?>(R.id.recycle_moreapps)

        val isDarkModeOn: Boolean = ThemeModel.Companion.isDarkModeOn()
        this.soundSwitch!!.setOnCheckedChangeListener(
            SettingCheckListener(
                this,
                0
            )
        )

        // Called only after every icon, title and switch field above has been looked up, because
        // it dereferences most of them with !!.
        animateIconColors(false)
        backLayout!!.setOnClickListener(SettingClickListener(this, 6))

        myFoodLayout!!.setOnClickListener(SettingClickListener(this, 7))
        // The notification-permission row appears only on Android 13 and later, where posting
        // notifications became a runtime permission.
        if (app!!.isAndroid13OrLater()) {
            notificationPermissionLayout!!.visibility = View.VISIBLE
        } else {
            notificationPermissionLayout!!.visibility = View.GONE
        }

        // The Health Connect row shows when the SDK is available and also when its provider needs
        // an update. For any other status the row is hidden.
        val availabilityStatus: Int = HealthConnectClient.getSdkStatus(app!!)
        if (availabilityStatus == HealthConnectClient.SDK_AVAILABLE) {
            healthConnectLayout!!.visibility = View.VISIBLE
        } else if (HealthConnectClient.getSdkStatus(app!!) == HealthConnectClient.SDK_UNAVAILABLE_PROVIDER_UPDATE_REQUIRED) {
            healthConnectLayout!!.visibility = View.VISIBLE
        } else {
            healthConnectLayout!!.visibility = View.GONE
        }

        notificationPermissionLayout!!.setOnClickListener(
            SettingClickListener(this, 8)
        )

        healthConnectLayout!!.setOnClickListener(SettingClickListener(this, 9))
        resetAllLayout!!.setOnClickListener(SettingClickListener(this, 10))

        // The sound switch defaults to checked when "soundOnOff" has never been stored.
        this.soundSwitch!!.setChecked(app!!.preferences!!.getBoolean("soundOnOff", true))
        val context: Context = this.applicationContext
        // On devices without haptic support the whole row is hidden, and the haptic listener is
        // never attached.
        if (BaseActivity.isHapticSupported(context)) {
            hapticOffLayout!!.visibility = View.VISIBLE
            // The stored state is set before the listener is attached, so restoring it does not
            // fire SettingCheckListener index 1.
            this.hapticSwitch!!.setChecked(AppPreferences.isHapticEnabled(app!!))
            this.hapticSwitch!!.setOnCheckedChangeListener(
                SettingCheckListener(
                    this,
                    1
                )
            )
        } else {
            hapticOffLayout!!.visibility = View.GONE
        }

        // Same order as the haptic switch: the state is restored first and listener index 2 is
        // attached afterwards.
        this.fastingSwitch!!.setChecked(AppPreferences.isFastingTrackerEnabled(app!!))
        this.fastingSwitch!!.setOnCheckedChangeListener(
            SettingCheckListener(
                this,
                2
            )
        )

        // Shows the app version name and version code.
        val tvVersion = findViewById<CustomeTextView>(R.id.tv_version)

        // getPackageInfo for this app's own package name. If it throws NameNotFoundException, the
        // version label keeps whatever text the layout gave it.
        try {
            val packageInfo = this.packageManager.getPackageInfo(
                this.packageName,
                0
            )
            // A version name "2.1" with version code 45 becomes "2.1 (45)", which is then placed
            // into the R.string.version format.
            val version = packageInfo.versionName + " (" + packageInfo.versionCode + ")"
            tvVersion.text = java.lang.String.format(
                this.getString(R.string.version),
                java.lang.String.valueOf(version)
            )
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }

        // setupPlates also calls refreshSyncStatus, so the sync message and lock icons are set at
        // this point as well.
        this.setupPlates()
        this.refreshOnOffTexts()
        this.refreshHomeName()
        // The dark-mode row exists only on API 28 and later. On older versions it is hidden and
        // darkModeSetting stays 0.
        if (Build.VERSION.SDK_INT >= 28) {
            this.darkModeSetting = AppPreferences.getDarkModeSetting(caloryApp!!)
            darkModeLayout!!.visibility = View.VISIBLE

            when (this.darkModeSetting) {
                0 -> this.darkModeText!!.text = resources.getString(R.string.str_mode_light)
                1 -> this.darkModeText!!.text = resources.getString(R.string.str_mode_dark)
                2 -> this.darkModeText!!.text = resources.getString(R.string.str_mode_automatic)
            }

            darkModeLayout!!.visibility = View.VISIBLE
        } else {
            darkModeLayout!!.visibility = View.GONE
        }

        // On Android 12 and later, the Material You switch is shown and checked from the stored
        // flag. When that flag is on, the dark-mode and theme rows are hidden, overriding the
        // visibility set just above.
        if (app!!.isAndroid12OrLater()) {
            materialLayout!!.visibility = View.VISIBLE
            // A fresh BooleanRef, starting false, is shared with DarkModeToggleListener for the
            // whole life of this switch.
            val switchState = kotlin.jvm.internal.Ref.BooleanRef()
            this.materialSwitch!!.setChecked(AppPreferences.isMaterialYouEnabled(app!!))
            if (AppPreferences.isMaterialYouEnabled(caloryApp!!)) {
                darkModeLayout!!.visibility = View.GONE
                themeLayout!!.visibility = View.GONE
            } else {
                darkModeLayout!!.visibility = View.VISIBLE
                themeLayout!!.visibility = View.VISIBLE
            }

            this.materialSwitch!!.setOnCheckedChangeListener(
                DarkModeToggleListener(
                    this,
                    switchState
                )
            )
        } else {
            materialLayout!!.visibility = View.GONE
        }

        this.loadNativeAds()
        this.refreshWeekAndGoal()
        val themeList = ThemeModel.Companion.getThemeList()
        // The adapter gets this activity as both its host and its listener, plus the stored theme
        // list and an inflater from this activity.
        themeAdapter = ThemeAdapter().apply {
            activity = this@SettingActivity
            application = app!!
            items = themeList
            listener = this@SettingActivity
            inflater = LayoutInflater.from(this@SettingActivity)
        }

        // Like the plates list, the theme colors scroll horizontally from the start edge.
        themeRecycler!!.layoutManager = LinearLayoutManager(
            this, RecyclerView.HORIZONTAL, false
        )
        themeRecycler!!.adapter = themeAdapter

        val myApps = MoreAppsModel.Companion.getMoreAppList()
        // The more-apps list is filled once here and is not rebuilt later in this screen.
        val adapter = MoreAppsAdapter()
        adapter.application = app
        adapter.items = myApps
        adapter.activity = this
        adapter.inflater = LayoutInflater.from(this)

        moreAppsRecycler!!.layoutManager = LinearLayoutManager(
            this, RecyclerView.HORIZONTAL, false
        )
        moreAppsRecycler!!.adapter = adapter

        // Register click listeners for the setting rows.
        this.setRowClickListener(0)
        // Each call wires one row. The position is mapped to a row and a listener index in
        // setRowClickListener.
        this.setRowClickListener(1)
        this.setRowClickListener(2)
        this.setRowClickListener(3)
        this.setRowClickListener(4)
        this.setRowClickListener(5)
        this.setRowClickListener(6)
        // Registered last, after every view and adapter exists, so a broadcast that arrives right
        // away finds the screen fully set up. All three are removed in onDestroy.
        LocalBroadcastManager.getInstance(this)
            .registerReceiver(this.refreshDataReceiver, IntentFilter("refresh_data"))
        LocalBroadcastManager.getInstance(this)
            .registerReceiver(this.settingsReceiver, IntentFilter(AppUtils.ACTION_SETTINGS))
        LocalBroadcastManager.getInstance(this)
            .registerReceiver(this.configReceiver, IntentFilter(AppUtils.ACTION_CONFIG))
    }

    override fun onBackPressed() {
        super.onBackPressed()
        this.finish()
        // The exit animation is applied after finish, so it replaces the default transition for
        // leaving this screen.
        this.overridePendingTransition(R.anim.scale_forward, R.anim.push_up_out)
    }

    fun OnWaterTrackingClick(view: View) {
        val intent = Intent(this, WaterTrackingActivity::class.java)
        // Uses the macro launcher, so its result shares SettingResultListener index 2 with the
        // macro list.
        this.macroLauncher.launch(intent)
    }

    fun onDayStartClick(view: View) {
        val timeList = AppUtils.getDayStartTimes()

        val application = CaloryApplication.getInstance()
        // Falls back to "00:00" when no day-start time has been stored.
        val currentAt =
            application.preferences!!.getString("dayStartAt", "00:00").toString()
        // indexOf returns -1 when the stored time is not in the list. With -1, the single-choice
        // dialog opens with no item checked.
        val defaultPosition = timeList.indexOf(currentAt)

        val is24HourFormat = DateFormat.is24HourFormat(this)
        val timeArray: Array<String>

        // The 24-hour labels come from the same list used for the preselection. The 12-hour labels
        // run one per hour from midnight to 11 PM, so position 13 is "01:00 PM".
        if (is24HourFormat) {
            timeArray = ArrayList<String>(AppUtils.getDayStartTimes())
                .toTypedArray<String>()
        } else {
            timeArray = ArrayList<String>(
                listOf(
                    "12:00 AM", "01:00 AM", "02:00 AM", "03:00 AM",
                    "04:00 AM", "05:00 AM", "06:00 AM", "07:00 AM", "08:00 AM", "09:00 AM", "10:00 AM", "11:00 AM",
                    "12:00 PM", "01:00 PM", "02:00 PM", "03:00 PM", "04:00 PM", "05:00 PM", "06:00 PM", "07:00 PM",
                    "08:00 PM", "09:00 PM", "10:00 PM", "11:00 PM"
                )
            ).toTypedArray<String>()
        }
        // The item listener is null, so picking an item only moves the check mark. The change is
        // applied only when OK calls SettingDialogClickListener index 0, while Cancel goes to
        // DialogClickListener index 3.
        AlertDialog.Builder(this).setTitle(R.string.str_selectDayStart)
            .setSingleChoiceItems(
                timeArray as Array<CharSequence>, defaultPosition,
                null
            )
            .setNegativeButton(R.string.str_cancel, DialogClickListener(3))
            .setPositiveButton(R.string.str_ok, SettingDialogClickListener(this, 0))
            .show()
    }

    public fun onMealTypeClick(view: View) {
        val intent = Intent(this, MealListActivity::class.java)
        this.mealLauncher.launch(intent)
    }

    public fun onAdvancedClick(view: View) {
        val intent = Intent(this, AdvanceActivity::class.java)
        this.startActivity(intent)
    }

    public fun onReminderClick(view: View) {
        val intent = Intent(this, SoundActivity::class.java)
        this.startActivity(intent)
    }

    public fun onHomeLayoutClick(view: View) {
        val intent = Intent(this, HomeScreenLayoutActivity::class.java)
        this.homeLayoutLauncher.launch(intent)
    }

    public fun onWeekStartClick(view: View) {
        // Haptic feedback runs before the week-start selection dialog opens.
        this.hapicPerform(view)
        this.showSelectionDialog(DialogType.WEEK_START_DIALOG)
    }

    public fun onMacroClick(view: View) {
        val intent = Intent(this, MacroListingActivity::class.java)
        this.macroLauncher.launch(intent)
    }

    public fun onExportClick(view: View) {
        // Relies on the isPremium value cached by the last refreshSyncStatus call. Premium users
        // get two CSV files in the cache directory, which ExportRunner fills through
        // ExportDataLambda. Other users get the plan dialog.
        if (isPremium) {
            val nutritionFile = File(this.cacheDir, "CaloryNutritionLog.csv")
            val weightFile = File(this.cacheDir, "CaloryWeightLog.csv")
            ExportRunner.run(this, ExportDataLambda(this, nutritionFile, weightFile, 1))
        } else {
            val lockTapEvent = AnalyticsEvent.exportCSV_Lock_Tap
            val planDialog = PlanDialog()
            BaseActivity.showPlanDialog(this, planDialog)
        }
    }

    public fun onGoogleSyncClick(view: View) {
        // Opened without a launcher, so the sync state is refreshed by onResume when the user
        // comes back.
        val intents = Intent(this, GoogleSyncActivity::class.java)
        this.startActivity(intents)
    }

    public fun onDarkModeClick(view: View) {
        // Haptic feedback first, then the shared selection dialog opened with the dark-mode type.
        this.hapicPerform(view)
        val type = DialogType.DARK_MODE_DIALOG
        this.showSelectionDialog(type)
    }

    public fun setRowClickListener(position: Int) {
        // Maps a position to a row and its listener index. Positions 0 to 2 use the same index.
        // Positions 4, 5 and 6 use indices 3, 4 and 5. Any other position wires nothing.
        when (position) {
            0 -> profileLayout!!.setOnClickListener(SettingClickListener(this, 0))
            1 -> unitsLayout!!.setOnClickListener(SettingClickListener(this, 1))
            2 -> premiumLayout!!.setOnClickListener(SettingClickListener(this, 2))
            4 -> contactSupportLayout!!.setOnClickListener(SettingClickListener(this, 3))
            5 -> rateLayout!!.setOnClickListener(SettingClickListener(this, 4))
            6 -> fastingReminderLayout!!.setOnClickListener(SettingClickListener(this, 5))
        }
    }

    companion object {
        /** The rows' first position, which the row listeners read as they start. */
        const val defaultPosition = 0
    }
}

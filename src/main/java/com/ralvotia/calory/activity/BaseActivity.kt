/*
 * Serves as the shared base for the app's screens, and its companion holds static helpers that
 * other screens call with a BaseActivity: switching the dark mode, opening bottom sheets, choosing
 * the premium or offer screen, and counting food logs before an interstitial is shown. onCreate
 * has to run first, because it sets `executor` to the application instance, applies the saved
 * theme, colours the system bars and builds the progress dialog, and many instance methods then
 * read `executor` and `progressDialog` with `!!`. A permission request stores `listener` and
 * `pendingRequestType`, and onRequestPermissionsResult reads both later to report the outcome to
 * the same listener. The navigation, picker, ad and dialog helpers share the haptic check and the
 * opening transition.
 */
package com.ralvotia.calory.activity

import android.Manifest
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.app.AlarmManager
import android.app.AlertDialog
import android.app.DatePickerDialog
import android.app.Dialog
import android.app.TimePickerDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.RemoteException
import android.provider.Settings
import android.text.format.DateFormat
import android.util.Log
import android.util.TypedValue
import android.view.HapticFeedbackConstants
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import app.billing.ActionCallback
import app.billing.AppConstants
import app.billing.AnalyticsTracker
import com.ralvotia.calory.utils.CaloryApplication as AppHolder
import app.billing.BillingUtils
import app.calory.util.CaloryUtils
import app.calory.util.CaloryUtils as DateHelper
import app.billing.OfferManager
import app.billing.YesNo

import app.ads.AdHelper

import com.ralvotia.calory.R
import com.ralvotia.calory.activity.food.CommonFoodMenuActivity
import com.ralvotia.calory.activity.plates.AddManualNoteLogActivity
import com.ralvotia.calory.activity.premium.PremiumActivity
import com.ralvotia.calory.activity.premium.PremiumLimeTimeOfferActivity
import com.ralvotia.calory.activity.premium.PremiumYearlyOffer1Activity
import com.ralvotia.calory.activity.premium.PremiumYearlyOffer2Activity
import com.ralvotia.calory.activity.recipe.RecipeDetailActivity
import com.ralvotia.calory.activity.settings.SettingActivity
import com.ralvotia.calory.jetpack.activity.fasting.FastingActivity
import com.ralvotia.calory.jetpack.activity.food.FoodDetailsJetpackActivity
import com.ralvotia.calory.jetpack.activity.history.HistoryJetpackActivity
import com.ralvotia.calory.jetpack.activity.weightTracking.WeightTrackingActivity
import com.ralvotia.calory.model.caloryLog.CaloryLog
import com.ralvotia.calory.model.common.ThemeModel
import com.ralvotia.calory.model.foodmodel.FoodBasicInfo
import com.ralvotia.calory.model.foodmodel.FoodMenuItem
import com.ralvotia.calory.model.foodmodel.FoodModel
import com.ralvotia.calory.model.weightLog.WeightLog
import com.ralvotia.calory.utils.CaloryApplication
import com.ralvotia.calory.view.CustomeTextView
import com.google.android.gms.internal.ads.zzbgt
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.analytics.FirebaseAnalytics

import app.analytics2.FunnelEvent

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

import app.calory.sheet.AddLogDialog as BottomSheetMenu
import app.calory.sheet.SelectionSheet
import app.calory.sheet.WeightLogSheet

import kotlin.Function0
import kotlin.Function2
import kotlin.jvm.internal.Ref

import app.callbacks2.ActivityResultSetter
import app.callbacks2.ActivityStateSetter
import app.callbacks2.AdDismissedCallback
import app.callbacks2.DatePickerListener
import meallist.DismissClickListener as DialogClickListener
import app.callbacks2.DialogClickListener2
import app.callbacks2.DialogClickListener3
import app.callbacks2.ActionClickListener as EditUpdateClickListener
import app.callbacks2.PermissionRequestCallback
import app.callbacks2.TimeSetListener
import app.callbacks2.TimeSetListener2

import app.ads2.AdLoadCallback2
import app.ads2.FullScreenCallback
import app.ads2.InterstitialLoadCallback
import app.ads2.NativeAdLoadListener

import listener.DateChangeListener

import unnamed.AdPlacement
import ui.shape.AppDispatchers
import unnamed.DialogType2 as CaloryLogs
import unnamed.DialogType
import unnamed.FoodListingType
import unnamed.OfferType

import app.calory.util.AppStore
import app.state2.ChartState
import app.layout.shapes.CircleElementPosition
import app.layout.shapes.RectangleElementPosition
import app.dispatch3.PostRunnable
import app.ui.actions.DelayedAction
import app.prefs.SharedPrefsHelper
import app.ads.AdRewardListener as SyncCallback

import app.theme.ThemeColorHelper
import worker.BackgroundTask

/**
 * Open so that screens can extend it. The activity-result launchers below are registered in field
 * initializers, that is while the object is being constructed, and the Activity Result API
 * requires registration before the activity reaches STARTED.
 */
open class BaseActivity : AppCompatActivity() {
    companion object {
        /**
         * Serves both as dark-mode index 0 in applyDarkModeSetting and as the default for the
         * stored food-log counter.
         */
        const val DEFAULT_ZERO: Int = 0

        /**
         * Called when the home screen's empty-day message shows or hides (MainUiUpdater sets the
         * message's visibility itself). Nothing in the tree says what else it refreshed, so it
         * does nothing more (README, open points).
         */
        @JvmStatic
        fun updateEmptyState() {
        }

        /**
         * Resets only the analytics tracker; no other session state is touched here.
         */
        @JvmStatic
        fun clearSessionState() {
            AnalyticsTracker.reset()
        }

        /** Rebuilds [activity] in place ([recreateActivity]), as the macro list's reload calls it. */
        @JvmStatic
        fun reloadActivity(activity: BaseActivity) = activity.recreateActivity()

        /** Whether the device can vibrate, so that the haptic feedback setting means something. */
        @JvmStatic
        fun isHapticSupported(context: Context): Boolean {
            // The cast is nullable, so a missing vibrator service gives false instead of throwing.
            val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as android.os.Vibrator?
            return vibrator != null && vibrator.hasVibrator()
        }

        /**
         * x and y are relative to the view's parent, and width is 0 until layout has run, so the
         * recorded circle is only meaningful after the view has been laid out. The same object is
         * queued in ChartState.pendingItems and also returned to the caller.
         */
        @JvmStatic
        fun registerViewTarget(view: View): CircleElementPosition {
            val ensureMenuConfigured = CircleElementPosition(view.x, view.y, view.width)
            ChartState.pendingItems.add(ensureMenuConfigured)
            return ensureMenuConfigured
        }

        @JvmStatic
        fun registerViewTargetInGroup(view: View, parent: ViewGroup) {
            // Adds the parent's offset to the view's offset, which covers only one level of
            // nesting. For example, a parent at x 40 with the view at x 12 inside it gives 52.
            val bounds = RectangleElementPosition(
                parent.x + view.x,
                parent.y + view.y,
                view.width,
                view.height
            )
            // Rectangles go to completedItems, unlike the circles, which go to pendingItems.
            ChartState.completedItems.add(bounds)
        }

        @JvmStatic
        fun applyDarkModeSetting(darkModeIndex: Int) {
            val tunerType = AppHolder.getAppInstance()
            // 0 maps to NO, 1 to YES and 2 to FOLLOW_SYSTEM. Any other index changes no mode but
            // is still logged and stored below.
            when (darkModeIndex) {
                DEFAULT_ZERO -> {
                    CaloryApplication.setThemeMode(YesNo.NO)
                }

                1 -> {
                    CaloryApplication.setThemeMode(YesNo.YES)
                }

                2 -> {
                    CaloryApplication.setThemeMode(YesNo.FOLLOW_SYSTEM)
                }
            }
            Log.d("Calory: ", "DarkMode: " + darkModeIndex)
            // The index is stored against the application instance, and then the main-refresh flag
            // is cleared.
            AppStore.setDarkModeIndex(darkModeIndex, tunerType)
            AppStore.setMainRefresh(tunerType, false)
        }

        @JvmStatic
        fun isHapticFeedbackEnabled(context: Context): Boolean {
            // A missing system setting reads as 0 and so counts as disabled. Callers also check
            // the app's own haptic switch, and both must be on.
            return Settings.System.getInt(
                context.contentResolver, Settings.System.HAPTIC_FEEDBACK_ENABLED, 0
            ) != 0
        }

        @JvmStatic
        fun showLogFoodDialogDefault(context: BaseActivity, onYes: Function0<Unit>) {
            // The "No" action is an empty lambda, so tapping No only dismisses the dialog.
            context.showLogFoodDialog(onYes, {})
        }

        @JvmStatic
        fun showBottomSheet(context: BaseActivity, type: Int, flagE: Boolean = false, isWaterMode: Boolean = false, fromSummary: Boolean = false, pendingA: Int = 0) {
            // A new sheet is built on every call, so no flags carry over from an earlier sheet.
            val bottomSheet = BottomSheetMenu()
            bottomSheet.logType = type
            bottomSheet.flagE = flagE
            bottomSheet.isWaterMode = isWaterMode
            bottomSheet.pendingA = pendingA
            bottomSheet.fromSummary = fromSummary

            val tag = bottomSheet.dialogTag
            bottomSheet.show(context.supportFragmentManager, tag)
        }

        /** The offer (or premium) screen that a locked feature opens, as the locked screens call it. */
        @JvmStatic
        fun openYearlyOfferScreen(context: BaseActivity, funnelEvent: FunnelEvent) {
            openPremiumScreenYearly(context, funnelEvent)
        }

        /** The plan (offer) screen that a locked feature's tap opens, as the settings screen calls it. */
        @JvmStatic
        fun showPlanDialog(context: BaseActivity, funnelEvent: FunnelEvent) {
            openPremiumScreenYearly(context, funnelEvent)
        }

        /**
         * Always passes timerDialog = false, so openPremiumScreen picks the screen from the stored
         * offer state and never reads the OFFER_1_YEARLY passed here.
         */
        @JvmStatic
        fun openPremiumScreenYearly(context: BaseActivity, funnelEvent: FunnelEvent) {
            context.openPremiumScreen(funnelEvent, timerDialog = false, offerType = OfferType.OFFER_1_YEARLY)
        }

        @JvmStatic
        fun showInfoDialog(context: BaseActivity) {
            // Opens the weight sheet in add mode, with edit mode off and no log attached.
            val sheet = WeightLogSheet()
            sheet.isEditMode = false
            sheet.editLog = null
            val tag = sheet.dialogTag
            sheet.show(context.supportFragmentManager, tag)
        }

        /**
         * Does nothing while ads are disabled. Otherwise it reads `foodLogCounter` plus one and
         * compares that with `adsCounterLimit`, which defaults to 2. With a limit of 3 and a
         * stored count of 0: the count becomes 1 and is stored; next time 2 equals limit − 1, so
         * an ad is preloaded and 2 is stored; next time 3 ≥ 3, so DelayedAction 9 is posted after
         * 300 ms and the counter is left as it was.
         */
        @JvmStatic
        fun showInterstitialAfterFoodLog(context: BaseActivity) {
            val onFinish: Function0<Unit> = {}
            if (AdHelper.isAdsEnabled()) {
                val curIndex = AppHolder.getAppInstance().prefs!!.getInt("foodLogCounter", DEFAULT_ZERO) + 1
                if (curIndex >= AppHolder.getAppInstance().prefs!!.getInt("adsCounterLimit", 2)) {
                    Handler(Looper.getMainLooper()).postDelayed(DelayedAction(9, context, onFinish), 300L)
                } else {
                    if (curIndex == AppHolder.getAppInstance().prefs!!.getInt("adsCounterLimit", 2) - 1) {
                        // Preloading starts one log before the limit, so the ad has time to load
                        // before the log that reaches the limit.
                        AdHelper.preloadAd(context.rewardedAdManager, context, ActivityResultSetter(1, context))
                    }
                    val editor = AppHolder.getAppInstance().prefs!!.edit()
                    editor.putInt("foodLogCounter", curIndex)
                    editor.apply()
                }
            }
        }

        @JvmStatic
        fun startSyncFromActivity() {
            // Only logs and then asks the settings holder to check the sync quota; this method
            // makes no other call.
            val TAG = "Calory: "
            CaloryUtils.logWithTag("StartSync: From Activity", TAG)
            // The settings holder is created on first use.
            CaloryUtils.getSettingsHolder()!!.checkSyncQuota()
        }
    }

    // ---- Billing ----
    val oneTimeProductIds = listOf("calory.onetime")
    /**
     * Product ids split by kind: one one-time product above and two subscriptions here.
     */
    val subscriptionProductIds = listOf("calory.yearly", "calory.monthly")

    // ---- Data/utility handles ----
    var executor: CaloryApplication? = null

    /** The version checks, called on the application instance by the settings screen. */
    fun CaloryApplication.isAndroid12OrLater(): Boolean = CaloryApplication.isAndroid12OrLater()

    /**
     * Like the other two extensions, this ignores its receiver and forwards to the application
     * class's static check of the same name.
     */
    fun CaloryApplication.isAndroid13OrLater(): Boolean = CaloryApplication.isAndroid13OrLater()

    /** Whether the barcode lookup serves the user's country, called on the application instance. */
    fun CaloryApplication.isSupportedCountry(): Boolean = CaloryApplication.isSupportedCountry()
    /**
     * Stays null until onCreate builds it. showProgressDialog(true) reads it with `!!`, so it
     * needs onCreate to have run.
     */
    var progressDialog: AlertDialog? = null

    /**
     * Set by requestPermissionForType and called back from onRequestPermissionsResult and the
     * permission dialogs' click listeners.
     */
    var listener: ActionCallback? = null
    /**
     * Records which permission is in flight (0 notifications, 1 phone state, any other value
     * camera) so the result handler can report the same type back.
     */
    var pendingRequestType = 1

    /**
     * A missing preference under this key reads as true, and in that case the camera path shows
     * the barcode explanation dialog before requesting.
     */
    val cameraInfoKey = "camera"
    var why = ""

    // Ads
    var adHelper: ke.f_2? = null
    /**
     * loadInterstitialAd loads only while this is null, and showInterstitialAd shows it when it is
     * set.
     */
    var interstitialAd: oe.c_2? = null
    /**
     * Handed to AdHelper.preloadAd when the food-log counter is one below the ads limit.
     */
    var rewardedAdManager: ge.a_2? = null

    // Permission request codes
    val DEFAULT_BATCH_SIZE = 1000
    /**
     * Together with DEFAULT_BATCH_SIZE (1000) above, these are the request codes that
     * onRequestPermissionsResult switches on. A result with any other code is only passed to
     * super.
     */
    val REQUEST_CODE_TRACKING_AUTHORIZATION = 2000
    val REQUEST_CODE_READ_PHONE_STATE = 1803

    /**
     * Assigned at the end of onCreate. logOnboardingStep reads it with `!!`.
     */
    var firebaseAnalytics: FirebaseAnalytics? = null

    // ---- Activity result launchers ----
    val requestNotificationPermission =
        registerForActivityResult(m.d_2(), ActivityResultSetter(0, this))

    /**
     * Uses the same contract as the notification launcher but a different index for
     * ActivityResultSetter.
     */
    val takePictureLauncher =
        registerForActivityResult(m.d_2(), ActivityResultSetter(1, this))

    /** The day that a barcode scan started from the add-log sheet logs its food on. */
    @JvmField
    var pendingValue = ""

    /** The details of a scanned food; a food logged there shows the logged toast (BaseActivityCallbacks 1). */
    @JvmField
    val cameraLauncher = registerForActivityResult(m.d_2()) { app.callbacks2.BaseActivityCallbacks(1, this).onActivityResult(it) }

    /** The barcode scan started from the add-log sheet: the scanned food opens in its details (BaseActivityCallbacks 0). */
    @JvmField
    val notificationLauncher = registerForActivityResult(m.d_2()) { app.callbacks2.BaseActivityCallbacks(0, this).onActivityResult(it) }

    /**
     * With true, it animates the corner radius of the decor view's background from 0 to 70 over
     * 700 ms, but only when that background is a GradientDrawable, and any exception is swallowed.
     * With false, it replaces the window background with rectangle_background, loaded through
     * `executor`, so it needs onCreate to have run.
     */
    fun animateDecorBackground(flag: Boolean) {
        if (flag) {
            try {
                if (window.decorView.background is android.graphics.drawable.GradientDrawable) {
                    val drawable = window.decorView.background
                    val animatedDrawable = drawable as android.graphics.drawable.GradientDrawable
                    val animator = android.animation.ValueAnimator.ofFloat(0f, 70f)
                    animator.duration = 700L
                    animator.addUpdateListener {
                        val value = it.animatedValue as Float
                        animatedDrawable.cornerRadius = value
                    }
                    animator.start()
                }
            } catch (ignored: Exception) {
            }
        } else {
            window.setBackgroundDrawable(
                ContextCompat.getDrawable(
                    executor!!,
                    R.drawable.rectangle_background
                )
            )
        }
    }

    /**
     * The chosen index is stored twice, once here against `executor` and once inside
     * applyDarkModeSetting against the application instance. finish() then closes this screen
     * behind the settings screen, and the fade transition is applied last so it covers that
     * switch.
     */
    fun changeThemeAndOpenSettings(darkModeIndex: Int) {
        AppConstants.showTutorial = true
        AppConstants.showIntro = false
        AppStore.setDarkModeIndex(darkModeIndex, executor!!)
        applyDarkModeSetting(darkModeIndex)
        startActivity(Intent(this@BaseActivity, SettingActivity::class.java))
        finish()
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
    }

    /**
     * Chooses the system-colour variant of the unselected cell whenever the material-colour
     * preference is on.
     */
    fun getCellUnselectedDrawable(): Drawable? {
        return if (AppStore.isMaterialUEnabled(executor!!)) ContextCompat.getDrawable(
            this,
            R.drawable.cell_unselected_system_color_drawable
        ) else ContextCompat.getDrawable(
            this,
            R.drawable.cell_unselected_layout
        )
    }

    /** The same drawable, as the Kotlin fragments read it. */
    val cellUnselectedDrawable: Drawable?
        @JvmName("cellUnselectedDrawableValue") get() = getCellUnselectedDrawable()

    /** The row background colour, as the Kotlin screens read it (a property over getRowBackgroundColor()). */
    val rowBackgroundColor: Int
        /**
         * A plain property getter would compile to getRowBackgroundColor(), which would clash with
         * the function of that name below. JvmName gives it a distinct JVM name.
         */
        @JvmName("rowBackgroundColorValue") get() = getRowBackgroundColor()

    /**
     * When isFirstTime is true, it shows the intro and switches to follow-system dark mode without
     * calling setTheme. Otherwise it applies the stored theme id, and when `isThemeChange` is set
     * it clears that flag first and restarts the screen, so the flag causes exactly one restart.
     * onCreate calls it with false.
     */
    fun applyThemeFromPrefs(isFirstTime: Boolean) {
        if (isFirstTime) {
            AppConstants.showIntro = true
            applyDarkModeSetting(2)
        }
                        else {
            if (executor!!.prefs!!.getBoolean("isThemeChange", false)) {
                SharedPrefsHelper.put(executor!!.prefs, "isThemeChange", false)
                setTheme(ThemeModel.getThemeId(executor!!))
                recreateActivity()
            } else {
                setTheme(ThemeModel.getThemeId(executor!!))
            }
        }
    }

    fun requestPermissionForType(listener: ActionCallback, permissionType: Int) {
        this.listener = listener
        pendingRequestType = permissionType
        // In each branch, a granted permission calls the listener at once with the same type, and
        // a missing one goes through d_2.n with a PermissionRequestCallback index of its own.
        when (permissionType) {
            0 -> {
                if (ContextCompat.checkSelfPermission(
                        this,
                        Manifest.permission.POST_NOTIFICATIONS
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    // Below API 33 a missing notification permission requests nothing and leaves
                    // the listener uncalled.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        androidx.camera.extensions.internal.sessionprocessor.d_2.n(
                            this,
                            executor!!,
                            Manifest.permission.POST_NOTIFICATIONS,
                            PermissionRequestCallback(1, this),
                            pendingRequestType
                        )
                    }
                } else listener.onStatusChanged(permissionType)
            }

            1 -> {
                if (ContextCompat.checkSelfPermission(
                        this,
                        Manifest.permission.READ_PHONE_STATE
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    androidx.camera.extensions.internal.sessionprocessor.d_2.n(
                        this,
                        executor!!,
                        Manifest.permission.READ_PHONE_STATE,
                        PermissionRequestCallback(2, this),
                        pendingRequestType
                    )
                } else listener.onStatusChanged(permissionType)
            }

            else -> {
                // Any type other than 0 or 1 (for example 2) takes the camera path.
                if (ContextCompat.checkSelfPermission(
                        this,
                        Manifest.permission.CAMERA
                    ) == PackageManager.PERMISSION_GRANTED) {
                    listener.onStatusChanged(permissionType)
                } else {
                    // The Cancel button gets the request type and Allow gets index 0, so the
                    // dialog's listeners decide what happens next.
                    if (executor!!.prefs!!.getBoolean(cameraInfoKey, true)) {
                        val requestType = pendingRequestType
                        val message = resources.getString(R.string.barcode_scanning_message)

                        AlertDialog.Builder(this)
                            .setMessage(message)
                            .setNegativeButton(
                                resources.getString(R.string.str_cancel),
                                DialogClickListener2(requestType, this)
                            )
                            .setPositiveButton(
                                resources.getString(R.string.str_allow),
                                DialogClickListener3(this, 0)
                            )
                            .show()
                    } else {
                        // Once the explanation preference is false, the camera permission is
                        // requested directly without the dialog.
                        androidx.camera.extensions.internal.sessionprocessor.d_2.n(
                            this,
                            executor!!,
                            Manifest.permission.CAMERA,
                            PermissionRequestCallback(0, this),
                            pendingRequestType
                        )
                    }
                }
            }
        }
    }

    /**
     * Scales by the display density, so at density 2.0, 8 dp gives 16 px.
     */
    fun dpToPx(dp: Float): Float {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dp,
            resources.displayMetrics
        )
    }

    /**
     * Meant to be called right after startActivity, so that overridePendingTransition applies to
     * the transition that call starts.
     */
    fun animateOpenScreen() {
        animateDecorBackground(true)
        overridePendingTransition(R.anim.push_up_in, R.anim.scale_back)
    }

    fun getSettingBackgroundColor(): Int {
        val outValue = TypedValue()
        // Reads the theme attribute setting_b_color, falling back to 0 when it is not set. The
        // typed array must be recycled after use.
        val theme = obtainStyledAttributes(outValue.data, intArrayOf(R.attr.setting_b_color))
        val bgColor = theme.getColor(0, 0)
        theme.recycle()

        return bgColor
    }

    /** The screens' background colour (the rows' background), as the food menu colours its status bar. */
    fun getScreenBackground(): Int = getRowBackgroundColor()

    /**
     * Same lookup as getSettingBackgroundColor but for row_b_color. onCreate passes the result to
     * setStatusBarColors.
     */
    fun getRowBackgroundColor(): Int {
        val outValue = TypedValue()
        val theme = obtainStyledAttributes(outValue.data, intArrayOf(R.attr.row_b_color))
        val bgColor = theme.getColor(0, 0)
        theme.recycle()

        return bgColor
    }

    fun setDateLabel(date: String, lblDate: CustomeTextView) {
        // The checks run in this order: yesterday, tomorrow, today. Any other date gets the
        // helper's display format.
        if (DateHelper.isYesterday(date)) {
            lblDate.text = getString(R.string.str_Yesterday)
        }
                        else if (DateHelper.isTomorrow(date)) {
            lblDate.text = getString(R.string.str_tomorrow)
        }
                        else lblDate.text = if (DateHelper.isToday(date)) {
            getString(R.string.str_today)
        }
                        else DateHelper.formatDisplayDate(date)
    }

    /**
     * Fires only when both the system haptic setting and the app's haptic preference are on.
     * FLAG_IGNORE_GLOBAL_SETTING then stops the platform from checking the global setting a second
     * time.
     */
    fun performHapticIfEnabled(view: ViewGroup) {
        if (isHapticFeedbackEnabled(applicationContext)) {
            if (AppStore.isHapticEnabled(executor!!)) {
                view.performHapticFeedback(
                    HapticFeedbackConstants.VIRTUAL_KEY,
                    HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING
                )
            }
        }
    }

    /**
     * With nothing focused there is no window token to use, so nothing happens.
     */
    fun hideSoftKeyboard() {
        if (currentFocus != null) {
            val inputMethodManager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(
                currentFocus!!.windowToken,
                0
            )
        }
    }

    val canScheduleExactAlarmsCheck: Boolean
        get() {
            val alarmManager = getSystemService(ALARM_SERVICE) as AlarmManager
            // Exact-alarm permission is treated as granted below API 34, so API 31–33 devices
            // always pass this check.
            return if (Build.VERSION.SDK_INT >= 34) alarmManager.canScheduleExactAlarms() else true
        }

    /**
     * Showing needs the dialog built in onCreate. Hiding does nothing when the dialog is null or
     * already hidden.
     */
    fun showProgressDialog(shouldShow: Boolean) {
        if (shouldShow) {
            progressDialog!!.show()
        }
                        else if (progressDialog != null && progressDialog!!.isShowing) {
            progressDialog!!.dismiss()
        }
    }

    /**
     * The same ObjectRef is handed to both NativeAdLoadListener and AdLoadCallback2, so the load
     * listener and the failure callback share one value. The ad unit id comes from the placement.
     */
    fun loadNativeAd(frameLayout: FrameLayout, placement: AdPlacement, isAlternate: Boolean) {
        val onAdLoaded = ActivityResultSetter(0, this)
        val advlId = AdHelper.getAdUnitId(placement)
        val isGetAdCalled = kotlin.jvm.internal.Ref.ObjectRef<Any?>()
        val builder = td.e_2(this, advlId)
        builder.b(
            NativeAdLoadListener(
                isGetAdCalled, this, onAdLoaded, isAlternate, placement,
                frameLayout
            )
        )
        builder.c(AdLoadCallback2(frameLayout, isGetAdCalled, advlId))
        try {
            // A RemoteException while setting the native options is logged, and the load continues
            // without them.
            builder.b.zzo(zzbgt(4, false, -1, false, 1, null, false, 0, 0, false, 1 - 1))
        } catch (e: RemoteException) {
            fe.g_2.h("Failed to specify native ad options", e)
        }
        val adLoader = builder.a()
        // The loader starts here, after the listeners and options above are in place.
        adLoader.a(td.h_2(td.g_2(3)))
    }

    fun loadInterstitialAd(placement: AdPlacement) {
        val entitlementsHelper = interstitialAd
        val onDismiss = ActivityResultSetter(2, this)
        val rewarded = ActivityResultSetter(3, this)
        // Loads only while ads are enabled and no interstitial is held, so repeated calls do not
        // stack loads.
        if (AdHelper.isAdsEnabled() && entitlementsHelper == null) {
            val adRequest = td.h_2(td.g_2(3))
            val adId = AdHelper.getAdUnitId(placement)
            oe.c_2.load(
                this,
                adId,
                adRequest,
                InterstitialLoadCallback(adId, onDismiss, rewarded)
            )
        }
    }

    /**
     * Both "log food" buttons run the same action. setCancelable(true) lets the back key close the
     * dialog without running either callback, and outside touches are ignored.
     */
    fun showLogFoodDialog(function: Function0<Unit>, onNoClick: Function0<Any?>) {
        val dialog = Dialog(this@BaseActivity)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(false)
        dialog.setContentView(R.layout.fasting_logfood_dialog)

        val txtLogFood = dialog.findViewById<View>(R.id.txtLogFood) as CustomeTextView
        val txtEndFastLogFood =
            dialog.findViewById<View>(R.id.txtEndFastLogFood) as CustomeTextView
        val txtNo = dialog.findViewById<View>(R.id.txtNo) as CustomeTextView
        txtLogFood.setOnClickListener {
            dialog.dismiss()
            function.invoke()
        }
        txtEndFastLogFood.setOnClickListener {
            dialog.dismiss()
            function.invoke()
        }
        txtNo.setOnClickListener {
            dialog.dismiss()
            onNoClick.invoke()
        }
        dialog.show()
    }

    /**
     * Step −1 is the start and 5 is completion, so step n maps to the event numbered n + 1; for
     * example, 3 gives "onboarding_step4_weightGoal". Any other step gives an empty name.
     */
    fun logOnboardingStep(step: Int) {
        val stepName: String = when (step) {
            -1 -> "onboarding_start"
            0 -> "onboarding_step1_gender"
            1 -> "onboarding_step2_profile"
            2 -> "onboarding_step3_measurements"
            3 -> "onboarding_step4_weightGoal"
            4 -> "onboarding_step5_suggestedGoal"
            5 -> "onboarding_completed"
            else -> ""
        }
        firebaseAnalytics!!.logEvent(stepName, null)
    }

    fun showDatePicker(
        selectedDate: String,
        listener: DateChangeListener?,
        restrictSelectionTo7Days: Boolean
    ) {
        val cal = Calendar.getInstance()
        val datePicker = DatePickerDialog(this, R.style.DatePickerStyle)

        // The listener receives the same Calendar that the 7-day restriction below moves back a
        // week.
        datePicker.setOnDateSetListener(DatePickerListener(cal, listener, 0))

        // DatePicker months are zero-based, so the stored month component is lowered by one; for
        // example, a month of 5 is passed as 4.
        datePicker.updateDate(
            DateHelper.getDateComponent(CaloryUtils.yearComponent, selectedDate),
            DateHelper.getDateComponent(CaloryUtils.monthComponent, selectedDate) - 1,
            DateHelper.getDateComponent(0, selectedDate)
        )

        // The upper bound is now. Adding −7 to DAY_OF_WEEK moves the calendar back seven whole
        // days, which sets the lower bound.
        if (restrictSelectionTo7Days) {
            datePicker.datePicker.maxDate = cal.timeInMillis
            cal.add(Calendar.DAY_OF_WEEK, -7)
            datePicker.datePicker.minDate = cal.timeInMillis
        }
        datePicker.show()
    }

    /**
     * The `executor` parameter shadows the field and is read with `!!`. Types 1, 6 and 7 build a
     * FoodBasicInfo and fall through to the details screen below. Types 2 and 8 start their own
     * screen, and every other type does nothing.
     */
    fun openFoodDetailsForLog(
        caloryLog: CaloryLog,
        executor: CaloryApplication?,
        source: FoodListingType?
    ) {
        var obj = FoodBasicInfo()
        var isVerifyObject = true

        when (AppDispatchers.resolveFoodType(caloryLog.foodType)) {
            1 -> {
                obj = FoodBasicInfo.getFoodBasicInfo(executor!!, caloryLog, true)
            }

            6, 7 -> {
                obj = FoodBasicInfo.getFoodBasicInfo(executor!!, caloryLog, false)
            }

            // Manual notes open in update mode, not in the food details screen.
            2 -> {
                val intent = Intent(this, AddManualNoteLogActivity::class.java)
                intent.putExtra("foodLogObj", caloryLog)
                intent.putExtra("isUpdate", true)
                intent.putExtra("isRecentFood", false)
                startActivity(intent)
                isVerifyObject = false
            }

            // RecipeDetailActivity reads its edit state from static fields, so these must be set
            // before the intent starts. The calories are truncated to an integer string; for
            // example, 312.8 becomes "312".
            8 -> {
                obj = FoodBasicInfo.getFoodBasicInfo(executor!!, caloryLog, false)
                val foodMenuObj = FoodMenuItem()
                val foodModelObj = FoodModel.foodModel(caloryLog)
                foodMenuObj.recipeUniqueId = foodModelObj.uniqueId
                foodMenuObj.food_name = foodModelObj.food_name
                foodMenuObj.food_brand_name = ""
                foodMenuObj.caloryWithGramsAttributeStr = (
                    foodModelObj.field_energy.toInt().toString()
                )
                foodMenuObj.descAttrStr = ""
                foodMenuObj.macroDetailAttrStr = ""
                foodMenuObj.foodIdentifier = foodModelObj.ndbno
                foodMenuObj.dataSource = 8
                RecipeDetailActivity.IS_EDIT_MODE = true
                RecipeDetailActivity.saveNumberOfServing = foodModelObj.servingSize_qty
                RecipeDetailActivity.saveFoodLogTimestamp = obj.timestamp!!
                RecipeDetailActivity.saveFoodLogMealCategory = obj.mealCategory
                val intent = Intent(this, RecipeDetailActivity::class.java)
                intent.putExtra("foodMenuObj", foodMenuObj)
                startActivity(intent)
                isVerifyObject = false
            }

            else -> {
                isVerifyObject = false
            }
        }

        // The casts assume that the receiver is the class the source names, and they throw
        // ClassCastException otherwise. A source other than MainActivity or HistoryJetpackActivity
        // launches nothing.
        if (isVerifyObject) {
            val intent = Intent(this@BaseActivity, FoodDetailsJetpackActivity::class.java)
            intent.putExtra("foodObj", obj)
            if (source == FoodListingType.MainActivity) {
                (this as MainActivity).foodDetailsLauncher.launch(intent)
            } else if (source == FoodListingType.HistoryActivity) {
                (this as HistoryJetpackActivity).foodDetailsLauncher.launch(intent)
            }
        }
    }

    /**
     * Asks for the exact alarm permission once, when it is not granted yet.
     */
    fun maybeRequestExactAlarmPermission() {
        try {
            // Only on API 34 and later, when exact alarms are not allowed. It also requires the
            // `sessionCount` preference to be false and the fragment state not to be saved yet,
            // and the check is deferred 300 ms through PostRunnable 23. Any exception is
            // swallowed.
            if (Build.VERSION.SDK_INT >= 34 && !canScheduleExactAlarmsCheck) {
                if (!executor!!.prefs!!.getBoolean(CaloryUtils.sessionCount, false) && !supportFragmentManager.isStateSaved) {
                    Handler(Looper.getMainLooper()).postDelayed(PostRunnable(this, 23), 300L)
                }
            }
        } catch (ignored: Exception) {
        }
    }

    // MARK: - Support edit and update dialog
    fun showEditUpdateDialog(
        caloryObj: CaloryLog,
        executor: CaloryApplication?,
        type: CaloryLogs?
    ) {
        // Closes on back and on outside touches, and neither runs either listener.
        val dialog = Dialog(this@BaseActivity)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)

        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)
        dialog.setContentView(R.layout.layout_edit_update_dialog)

        val txt_title = dialog.findViewById<View>(R.id.txt_title) as CustomeTextView
        val tvunit = dialog.findViewById<View>(R.id.tvunit) as CustomeTextView
        val tvValue = dialog.findViewById<View>(R.id.tvValue) as CustomeTextView
        val relative_edit = dialog.findViewById<View>(R.id.relative_edit) as RelativeLayout
        val relative_top = dialog.findViewById<View>(R.id.relative_topView) as RelativeLayout
        val relative_delete = dialog.findViewById<View>(R.id.relative_delete) as RelativeLayout

        val ivEdit = dialog.findViewById<View>(R.id.ivEdit) as AppCompatImageView
        val deleteiv = dialog.findViewById<View>(R.id.ivDelete) as AppCompatImageView

        val themeColor = ThemeColorHelper.getThemeColorDefault(this)

        tvValue.setTextColor(themeColor)
        tvunit.setTextColor(themeColor)

        ivEdit.setColorFilter(themeColor)
        deleteiv.setColorFilter(themeColor)

        var calValue = CaloryUtils.formatEnergy(caloryObj.field_energy, executor!!, true)

        calValue = "" + calValue

        // Recent entries hide the edit row, so only delete is offered for them.
        if (type == CaloryLogs.RECENT) {
            relative_edit.visibility = View.GONE
        } else {
            relative_edit.visibility = View.VISIBLE
        }

        // The calorie header is shown only for positive energy, so a zero-calorie entry shows just
        // the title and the actions.
        if (caloryObj.field_energy > 0.0) {
            relative_top.visibility = View.VISIBLE
        } else {
            relative_top.visibility = View.GONE
        }

        relative_edit.setOnClickListener(EditUpdateClickListener(type, this, caloryObj, executor, dialog, 0))

        // The delete listener uses a different constructor and reads `type` with `!!`, so a null
        // type throws at this point.
        relative_delete.setOnClickListener(EditUpdateClickListener(type!!, caloryObj, executor, this, dialog))

        txt_title.text = caloryObj.food_name
        tvValue.text = calValue
        tvunit.text = AppStore.getCalorieUnit(executor)
        dialog.show()
    }

    // MARK: - Storage permission dialog
    fun showOpenSettingsDialog() {
        // setCancelable(false) leaves the two buttons as the only way to close the sheet.
        val dialog = BottomSheetDialog(this@BaseActivity)

        val inflater = layoutInflater
        val view: View = inflater.inflate(R.layout.storage_permission_dialog, null)

        dialog.setContentView(view)

        val txt_cancel = view.findViewById<View>(R.id.txt_cancel) as CustomeTextView
        val txt_openSettings = view.findViewById<View>(R.id.txt_openSettings) as CustomeTextView
        val txt_permissionMessage =
            view.findViewById<View>(R.id.txt_permissionMessage) as CustomeTextView

        txt_permissionMessage.text =
            executor!!.resources.getText(R.string.str__open_camera_permission_settings)

        txt_cancel.setOnClickListener {
            dialog.dismiss()
        }

        // Opens this package's app-details page in system settings, where the user can grant the
        // camera permission by hand.
        txt_openSettings.setOnClickListener {
            dialog.dismiss()
            val intent = Intent()
            intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            val uri = Uri.fromParts("package", packageName, null)
            intent.data = uri
            startActivity(intent)
        }

        dialog.setCancelable(false)

        dialog.show()
    }

    fun hapicPerform(view: View) {
        if (isHapticFeedbackEnabled(applicationContext)) {
            if (AppStore.isHapticEnabled(executor!!)) {
                view.performHapticFeedback(
                    HapticFeedbackConstants.VIRTUAL_KEY,
                    HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING
                )
            }
        }
    }

    /**
     * Logs the funnel event unless it is one of the two names below. With timerDialog true,
     * offerType picks the screen. Otherwise the first active offer, checked in the order yearly 1,
     * yearly 2, lifetime, picks it, and PremiumActivity is used when none is active. For example,
     * timerDialog false with yearly-1 state 0 and yearly-2 state 1 opens
     * PremiumYearlyOffer2Activity, with isTimerDisplay true.
     */
    fun openPremiumScreen(
        funnelEvent: FunnelEvent,
        timerDialog: Boolean,
        offerType: OfferType
    ) {
        if (funnelEvent.eventName() != "settings_Premium_Screen"
            && funnelEvent.eventName() != "premiumFoodsDemo_Screen_UpgradeTap"
        ) {
            AnalyticsTracker.logEvent(funnelEvent.eventName())
        }
        val intent = if (timerDialog) {
            when (offerType) {
                OfferType.OFFER_1_YEARLY ->
                    Intent(this, PremiumYearlyOffer1Activity::class.java)

                OfferType.OFFER_2_YEARLY ->
                    Intent(this, PremiumYearlyOffer2Activity::class.java)

                OfferType.OFFER_3_LIFE_TIME ->
                    Intent(this, PremiumLimeTimeOfferActivity::class.java)
            }
        }
        else {
            val tunerType = AppHolder.getAppInstance()
            // The offer states have to be loaded before the three getters below are read.
            OfferManager.loadOfferState(tunerType, true)

            val selectedOffer = when {
                OfferManager.getYearlyOffer1State() == 1 -> OfferType.OFFER_1_YEARLY
                OfferManager.getYearlyOffer2State() == 1 -> OfferType.OFFER_2_YEARLY
                OfferManager.getLifetimeOfferState() == 1 -> OfferType.OFFER_3_LIFE_TIME
                else -> null
            }

            if (selectedOffer != null) {
                when (selectedOffer) {
                    OfferType.OFFER_1_YEARLY ->
                        Intent(this, PremiumYearlyOffer1Activity::class.java)

                    OfferType.OFFER_2_YEARLY ->
                        Intent(this, PremiumYearlyOffer2Activity::class.java)

                    OfferType.OFFER_3_LIFE_TIME ->
                        Intent(this, PremiumLimeTimeOfferActivity::class.java)
                }
            } else {
                Intent(this, PremiumActivity::class.java)
            }
        }
        intent.putExtra("funnelType", funnelEvent)
        // Inverted on purpose: the timer shows only when the screen was chosen from the stored
        // offer state.
        intent.putExtra("isTimerDisplay", !timerDialog)
        startActivity(intent)
    }

    /**
     * A new sheet is built on each call, and the sheet's own tag is used for the fragment.
     */
    fun showSelectionDialog(dialogType: DialogType) {
        val sheet = SelectionSheet()
        sheet.dialogType = dialogType
        sheet.show(supportFragmentManager, sheet.dialogTag)
    }

    /**
     * Reuses this screen's intent: finish, then start again, with animations suppressed on both
     * sides. Unlike Activity.recreate(), the new instance gets no saved instance state.
     */
    fun recreateActivity() {
        val intent = intent
        overridePendingTransition(0, 0)
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
        finish()
        overridePendingTransition(0, 0)
        startActivity(intent)
    }

    /**
     * Uses an empty title, so only the message and the alert icon show.
     */
    fun showAlertMessage(message: String) {
        AlertDialog.Builder(this)
            .setTitle("")
            .setMessage(message)
            .setPositiveButton(android.R.string.yes, DialogClickListener())
            .setIcon(android.R.drawable.ic_dialog_alert)
            .show()
    }

    /** registerForActivityResult, callback first, as the my-foods screen names it. */
    fun <I, O> registerForResult(
        callback: androidx.activity.result.ActivityResultCallback<O>,
        contract: androidx.activity.result.contract.ActivityResultContract<I, O>
    ): androidx.activity.result.ActivityResultLauncher<I> = registerForActivityResult(contract, callback)

    /** registerForActivityResult under its compiled name, callback first. */
    fun <I, O> v(
        callback: androidx.activity.result.ActivityResultCallback<O>,
        contract: androidx.activity.result.contract.ActivityResultContract<I, O>
    ): androidx.activity.result.ActivityResultLauncher<I> = registerForActivityResult(contract, callback)

    /** The activity's AppCompat delegate (getDelegate under its compiled name). */
    fun C(): androidx.appcompat.app.AppCompatDelegate = delegate

    /** requestWindowFeature under its compiled name: 1 is FEATURE_NO_TITLE, as the screens draw their own header. */
    private fun androidx.appcompat.app.AppCompatDelegate.f(featureId: Int): Boolean = requestWindowFeature(featureId)

    @SuppressLint("SourceLockedOrientationActivity")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 1 is SCREEN_ORIENTATION_PORTRAIT, which the lint suppression above relates to.
        setRequestedOrientation(1)

        // Must come before applyThemeFromPrefs and every other `executor!!` use below.
        executor = AppHolder.getAppInstance()

        // The no-title feature has to be requested before any content is set.
        C().f(1)

        // setTheme only affects views inflated after it, so it has to run before a subclass sets
        // its content view.
        applyThemeFromPrefs(false)

        setStatusBarColors(getRowBackgroundColor())

        val builder = AlertDialog.Builder(this)
        builder.setView(R.layout.progressdialog)
        progressDialog = builder.create()
        // The progress dialog is built once per screen, with no title, no dim and a transparent
        // window, so only the progressdialog layout is visible.
        progressDialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        progressDialog!!.window!!.setDimAmount(0.0f)
        progressDialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // ---- Analytics ----
        firebaseAnalytics = FirebaseAnalytics.getInstance(this)
    }

    // ---- Permissions (legacy callbacks) ----
    final override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // This handler only receives results of requests made through the platform permission API,
        // and the codes matched below are the ones listed next to the fields.
        when (requestCode) {
            DEFAULT_BATCH_SIZE -> {
                // The platform delivers empty arrays when a request is interrupted, so a grant is
                // reported only for a non-empty, granted first result.
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    listener?.onStatusChanged(pendingRequestType)
                } else {
                    // An empty permissions array counts as "rationale may be shown", so an
                    // interrupted request never opens the settings sheet.
                    val shouldShowRequestPermissionRationale = permissions.isEmpty() ||
                        ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[0])
                    // No rationale after a denial means the user can no longer be asked here, so
                    // the settings sheet is offered instead.
                    if (!shouldShowRequestPermissionRationale) {
                        showOpenSettingsDialog()
                    }
                    else {
                        // Only type 2 dismisses the listener on a denial that still allows a
                        // rationale; other types hear nothing.
                        if (pendingRequestType == 2) {
                            listener!!.onDismiss()
                        }
                    }
                }
            }

            REQUEST_CODE_READ_PHONE_STATE -> {
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    listener?.onStatusChanged(pendingRequestType)
                } else {
                    val shouldShowRequestPermissionRationale = permissions.isEmpty() ||
                        ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[0])
                    // A denial that allows no rationale refreshes the listener, while a denial
                    // that still allows a rationale does nothing.
                    if (!shouldShowRequestPermissionRationale) {
                        listener?.onRefresh()
                    }
                }
            }

            REQUEST_CODE_TRACKING_AUTHORIZATION -> {
                // A denied or empty result stores tracking status 1. A grant stores 2, reports to
                // the listener, and then checks exact alarms.
                if (grantResults.isEmpty() || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    executor!!.setTrackingStatus(1)
                }
                else {
                    executor!!.setTrackingStatus(2)
                    listener?.onStatusChanged(pendingRequestType)
                    maybeRequestExactAlarmPermission()
                }
            }
        }
    }

    // ----- Navigation -----
    fun openChartScreen(view: View) {
        // Each navigation method below plays the haptic check, starts its screen, and then runs
        // the opening transition.
        hapicPerform(view)
        val ChartIntent = Intent(this, HistoryJetpackActivity::class.java)
        startActivity(ChartIntent)
        animateOpenScreen()
    }

    fun openCommonFood(view: View) {
        hapicPerform(view)
        val ChartIntent = Intent(this, CommonFoodMenuActivity::class.java)
        startActivity(ChartIntent)
        animateOpenScreen()
    }

    /**
     * Accepts a null sender, which skips the haptic step.
     */
    fun openFastingScreen(sender: View?) {
        if (sender != null) {
            hapicPerform(sender)
        }

        val ChartIntent = Intent(this, FastingActivity::class.java)
        startActivity(ChartIntent)
        animateOpenScreen()
    }

    fun openSettingScreen(view: View) {
        hapicPerform(view)
        val ChartIntent = Intent(this, SettingActivity::class.java)
        startActivity(ChartIntent)
        animateOpenScreen()
    }

    fun openWeightTrackingScreen(sender: View?) {
        if (sender != null) {
            hapicPerform(sender)
        }

        val ChartIntent = Intent(this, WeightTrackingActivity::class.java)
        startActivity(ChartIntent)
        animateOpenScreen()
    }

    // ---- Interstitial ----
    fun showInterstitialAd(onAddDismissed: Function0<Unit>) {
        // Paid users and a missing ad both call the wrapper directly with null. Otherwise the same
        // wrapper is installed as the full-screen callback, so onAddDismissed is always reached
        // through AdDismissedCallback.
        val ads = interstitialAd
        val onAlternateShow = AdDismissedCallback(this, onAddDismissed, 1)
        val tunerType = AppHolder.getAppInstance()
        if (!BillingUtils.isPurchased(tunerType)) {
            if (ads != null) {
                ads.setFullScreenContentCallback(FullScreenCallback(1, onAlternateShow))
                ads.show(this, SyncCallback(9))
            }
            else {
                onAlternateShow.invoke(null)
            }
        }
        else {
            onAlternateShow.invoke(null)
        }
    }

    fun runDelayedAction(view: ViewGroup?, source: String) {
        // Posts DelayedAction 10 with the source string on the main looper after 400 ms; `view` is
        // not used here.
        Handler(Looper.getMainLooper()).postDelayed(DelayedAction(10, this, source), 400L)
    }

    fun showToast(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show()
    }

    /**
     * Does nothing unless Health Connect is enabled. With true, it takes today's newest weight row
     * that is neither deleted nor from health data. With false, it prepares the shared state
     * instance and builds a BackgroundTask from it.
     */
    fun syncHealthData(shouldPerformDistance: Boolean) {
        if (executor!!.isHealthConnectEnabled()) {
            if (shouldPerformDistance) {
                val application = AppHolder.getAppInstance()
                val writableDatabase = application.getDbHelper().writableDatabase
                val dbHelper = application.getDbHelper()
                val currentDate = DateHelper.getCurrentDateString()
                // Builds one SELECT with today's date, ordered by timestamp descending with LIMIT
                // 1, so at most the newest row comes back.
                val builder = StringBuilder("SELECT * from ")
                builder.append(dbHelper.weightTable)
                builder.append(" WHERE ")
                builder.append(dbHelper.dateColumn).append(" = '").append(currentDate).append("'  AND ")
                val query = builder.append(dbHelper.isDeletedColumn).append(" = 0 AND ")
                    .append(dbHelper.isHealthDataColumn).append(" = 0 ORDER BY ")
                    .append(dbHelper.timestampColumn).append(" DESC LIMIT 1").toString()
                val lstFoods = AppStore.queryFoods(writableDatabase, dbHelper, query)
                if (lstFoods.size > 0) {
                    val weightLog = lstFoods[0] as WeightLog
                    // Weights above 1000 are not written; for example, 1200 is skipped and 85.5 is
                    // inserted.
                    if (application.isHealthConnectEnabled() && application.healthConnectModel != null && !(weightLog.weight > 1000.0)) {
                        application.healthConnectModel!!.insertWeightData(weightLog)
                    }
                }
            } else {
                // Fills in only the fields still missing on the shared instance, taking them from
                // the application, before the task is built.
                val syncManager = CaloryUtils.getStateInstance()!!
                if (syncManager.application == null) {
                    syncManager.application = AppHolder.getAppInstance()
                }
                if (syncManager.application!!.isHealthConnectEnabled()) {
                    if (syncManager.healthConnectClient == null) {
                        syncManager.healthConnectClient = syncManager.application!!.healthConnectClient
                    }
                    if (syncManager.healthConnectModel == null) {
                        syncManager.healthConnectModel = syncManager.application!!.healthConnectModel
                    }
                    BackgroundTask(syncManager)
                }
            }
        }
    }

    /**
     * The keyboard is requested only when the view actually accepted focus.
     */
    fun showSoftKeyboard(view: View) {
        if (view.requestFocus()) {
            val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
        }
    }

    fun setStatusBarColors(color: Int) {
        // In dark mode it clears the light-status-bar flag so the icons draw light on the dark
        // bar. In light mode it adds the system-bar-backgrounds flag, which the colours need in
        // order to take effect.
        if (ThemeModel.isDarkModeOn()) {
            window.decorView.systemUiVisibility =
                window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
            window.statusBarColor = color
            window.navigationBarColor = color
        }
                        else {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = color
            window.navigationBarColor = color
        }
    }

    /**
     * Returns the input unchanged on 24-hour devices. Otherwise, with US locale, "13:05" becomes
     * "01:05 PM"; text that does not parse as HH:mm throws ParseException.
     */
    fun convertTo12HourFormat(time: String): String {
        if (DateFormat.is24HourFormat(this)) {
            return time
        }
        val inputFormat = SimpleDateFormat("HH:mm", Locale.US)
        val outputFormat = SimpleDateFormat("hh:mm a", Locale.US)
        val date = inputFormat.parse(time)
        return outputFormat.format(date!!)
    }

    /**
     * Empty text opens no picker. On 12-hour devices the label is converted to 24-hour form first,
     * so "07:30 PM" becomes hour 19 and minute 30. A part that is not a number makes toInt throw.
     */
    fun showTimePicker(txtSource: CustomeTextView) {
        val is24Hour = DateFormat.is24HourFormat(this)

        var parsedHour: Int
        var parsedMinute: Int

        var strEditTime = txtSource.text.toString()

        if (strEditTime.length > 0) {
            if (!is24Hour) {
                strEditTime = DateHelper.convertTo24Hour(txtSource.text.toString())
            }
            val separatedString = strEditTime.split(":")
            parsedHour = separatedString[0].toInt()
            parsedMinute = separatedString[1].toInt()

            // TimeSetListener2 receives the text view, so the chosen time is handled through that
            // view.
            TimePickerDialog(
                this,
                R.style.DatePickerStyle,
                TimeSetListener2(txtSource, this, 1),
                parsedHour,
                parsedMinute,
                is24Hour
            ).show()
        }
    }

    /**
     * Parses the time the same way as showTimePicker but takes a plain string. The IntRefs carry
     * the current hour and minute, taken when the picker opens, to TimeSetListener along with the
     * flag and the callback.
     */
    fun showTimePickerWithCallback(txtSource: String, callback: Function2<Int, Int, Unit>, restrictSelectionTo7Days: Boolean) {
        val is24Hour = DateFormat.is24HourFormat(this)

        var parsedHour: Int
        var parsedMinute: Int

        if (txtSource.length > 0) {
            val strEditTime = if (is24Hour) {
                txtSource
            }
                    else {
                DateHelper.convertTo24Hour(txtSource)
            }
            val separatedString = strEditTime.split(":")
            parsedHour = separatedString[0].toInt()
            parsedMinute = separatedString[1].toInt()
            val calendar = Calendar.getInstance()
            val hoursT = Ref.IntRef()
            hoursT.element = calendar.get(Calendar.HOUR_OF_DAY)

            val minsHour = Ref.IntRef()
            minsHour.element = calendar.get(Calendar.MINUTE)
            TimePickerDialog(
                this,
                R.style.DatePickerStyle,
                TimeSetListener(restrictSelectionTo7Days, hoursT, minsHour, callback),
                parsedHour,
                parsedMinute,
                is24Hour
            ).show()
        }
    }
}

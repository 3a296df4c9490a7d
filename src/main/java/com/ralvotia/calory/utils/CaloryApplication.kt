package com.ralvotia.calory.utils

import android.app.Activity
import android.app.AlarmManager
import android.app.Application
import android.app.Application as BaseApplication
import android.app.PendingIntent
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.database.sqlite.SQLiteDatabase
import android.graphics.drawable.Drawable
import android.os.AsyncTask
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.StrictMode
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.widget.AppCompatEditText
import androidx.health.connect.client.HealthConnectClient
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import app.ads2.AppOpenAdManager
import billing.BillingStateListener
import app.purchase.BillingConnection as BillingUtils
import com.android.billingclient.api.d
import com.facebook.b0_2
import com.facebook.k_2
import com.ralvotia.calory.R
import com.ralvotia.calory.model.Icon
import com.ralvotia.calory.model.IconData
import com.ralvotia.calory.model.healthConnect.HealthConnectModel
import com.ralvotia.calory.model.mealtype.MealType
import com.ralvotia.calory.model.plate.Plate
import com.ralvotia.calory.receiver.ReminderReceiver
import com.google.android.gms.ads.MobileAds
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.mixpanel.android.mpmetrics.MixpanelAPI
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.PurchasesConfiguration
import app.data.CaloryDatabaseHelper
import app.data.CommonDataHelper
import app.calory.util.CaloryUtils as MealTypeDao
import app.data.PlateDao
import worker.ReminderArgs as ReminderManager
import fasting.FastingPlanViewModelFactory
import app.healthconnect.HealthConnectRepository as HealthConnectSource
import app.calory.util.CaloryUtils
import app.billing.AppConstants
import app.billing.FatSecretUtils
import app.billing.BillingUtils as PurchaseHelper
import app.billing.YesNo
import migration.GoalMigrationArgs
import sensor.SensorOpenWatcher
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import app.calory.util.AppStore
import app.analytics2.FoodDataLoader
import app.analytics2.IconSingleToken
import app.analytics2.IconTypeToken
import java.io.IOException
import java.io.InputStream
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import java.util.Locale
import worker.AppInitArgs
import worker.BackgroundTask
import worker.DatabaseInitArgs
import app.healthconnect.HealthConnectRepository
import app.sync.WearDataSender

/**
 * Create class for activity to intial some global things
 */
class CaloryApplication : BaseApplication(), Application.ActivityLifecycleCallbacks, LifecycleEventObserver {

    // The instance is there as soon as the application object is: a host that creates the manifest's
    // receivers before onCreate (Robolectric does) runs their static steps, which ask for it, first.
    init {
        instance = this
    }

    // App shared preferences
    @JvmField
    var prefs: SharedPreferences? = null

    /** The app's preferences, under the name the scan screen reads. */
    val sharedPreferences: SharedPreferences?
        get() = prefs

    /** The app's preferences, under the name the settings screen reads. */
    val preferences: SharedPreferences?
        get() = prefs
    lateinit var dbManager: CaloryDatabaseHelper

    /** The database helper (dbManager), as the food menu reads it. */
    val databaseHelper: CaloryDatabaseHelper
        get() = dbManager

    /** The database helper, as the sync screen's error log reads it. */
    fun getDatabase(): CaloryDatabaseHelper = dbManager
    lateinit var dbManagerCommon: CommonDataHelper

    private var settingIcons: ArrayList<IconData> = ArrayList()
    private var plateIcons: ArrayList<IconData> = ArrayList()
    var cachedIcons: ArrayList<com.ralvotia.calory.model.macro.MacroObject> = ArrayList()

    @JvmField
    var spareList: ArrayList<com.ralvotia.calory.model.jsonmodel.FoodData> = ArrayList()

    var mealTypes: ArrayList<MealType> = ArrayList()

    /** The macros that the home screen tracks, as a macro screen last loaded them. */
    @JvmField
    var macros: ArrayList<*> = ArrayList<Any?>()

    /** After a macro edit: the home screen reloads its macro rows when it shows again. */
    fun refreshMacros() = AppStore.setMainRefresh(this, true)

    /**
     * Reloads what the application keeps of the tables (meal types, plates) and drops the macro cache, after a sync,
     * import or log change rewrote them.
     */
    fun refreshData() {
        mealTypes = MealTypeDao.loadMealTypes(2, this)
        plates = PlateDao.getAllPlates(this, false) as ArrayList<Plate>
        cachedIcons = ArrayList()
    }
    private var mealNames: HashMap<String, String>? = null
    private var englishMealNames: Array<String>? = null

    private var plates: ArrayList<Plate> = ArrayList()
    private var plateNames: HashMap<String, String>? = null
    private var englishPlateNames: Array<String>? = null
    // Mixpanel Instance
    var mixpanel: MixpanelAPI? = null
    var healthConnectSource: HealthConnectSource? = null
    lateinit var healthConnectModel: HealthConnectModel
    var reminderManager: ReminderManager? = null
    lateinit var dataManager: HealthConnectRepository
    var syncManager: WearDataSender? = null
    lateinit var dataStore: DataStore<Preferences>
    var currentActivity: Activity? = null
    var activityHelper: AppOpenAdManager? = null

    companion object {
        @JvmField
        var instance: CaloryApplication? = null

        /** The running application, set first thing in onCreate. */
        @JvmStatic
        fun getInstance(): CaloryApplication = instance!!

        @JvmStatic
        fun getAppInstance(): CaloryApplication = instance!!

        /** The running application as a context (the food data loader reads its assets through it). */
        @JvmStatic
        fun getAppContext(): android.content.Context = instance!!

        /** The FatSecret request for one food's details. */
        @JvmStatic
        fun buildFoodGetUrl(foodId: String): String = app.billing.FatSecretUtils.buildFoodGetUrl(foodId)

        @JvmStatic
        fun setThemeMode(mode: YesNo) {
            when (mode) {
                YesNo.YES -> {
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
                }
                YesNo.NO -> {
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
                }
                YesNo.FOLLOW_SYSTEM -> {
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
                }
                else -> {
                }
            }
        }

        @JvmStatic
        fun startSync(){
            CaloryUtils.logWithTag("StartSync: From Application", "Calory: ")
            val store = CaloryUtils.getInstance()
            // getInstance must return non-null here, or this throws.
            store!!.sync()
        }

        @JvmStatic
        fun isAndroid12OrLater(): Boolean {
            // S is API level 31.
            return Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
        }

        fun isAndroid13OrLater(): Boolean {
            // TIRAMISU is API level 33.
            return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
        }

        @JvmStatic
        fun isSupportedCountry(): Boolean{
            val countryCode = Locale.getDefault().country
            // The check uses the default locale's region, not the device location. For example,
            // en_US gives "US" and true, while a locale with no region gives "" and false.
            val supportedCountryCode = listOf("US", "CA", "PR", "GB")
            return supportedCountryCode.contains(countryCode)
        }
    }

    override fun onActivityCreated(p0: Activity, p1: Bundle?) {


    }

    override fun onActivityDestroyed(p0: Activity) {

    }

    override fun onActivityPaused(p0: Activity) {

    }

    override fun onActivityResumed(p0: Activity) {

    }

    override fun onActivitySaveInstanceState(p0: Activity, p1: Bundle) {

    }

    override fun onActivityStarted(activity: Activity) {
        // This is never cleared, so it holds the most recently started activity, even after that
        // activity stops.
        currentActivity = activity
    }

    override fun onActivityStopped(p0: Activity) {

    }

    /**
     * ProcessLifecycleOwner sends ON_RESUME when the whole app comes to the foreground, not on
     * each activity switch. It relies on currentActivity set in onActivityStarted.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_RESUME){
            try {
                if (AppStore.isHealthConnectOpen(this) && currentActivity != null) {
                    // The sender is created once and then reused on every later resume.
                    if (syncManager == null) {
                        syncManager = WearDataSender(this)
                    }
                    BackgroundTask(syncManager!!)
                    CaloryUtils.logWithTag("Application onResume: ", "Calory: ")
                    SensorOpenWatcher.refreshEnabledFlags()
                    val application = FatSecretUtils.getAppInstance()
                    // The app-open ad is offered only to users without a purchase.
                    if (!PurchaseHelper.isPurchased(application)) {
                        activityHelper?.showIfAllowed(currentActivity)
                    }
                }
            }catch (e: Exception){

            }

        }
    }

    override fun onCreate() {
        super.onCreate()
        // Set first so that code run by later init steps can reach the application through
        // instance.
        instance = this@CaloryApplication
        // Register activity lifecycle callback
        registerActivityLifecycleCallbacks(this)
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
        StrictMode.setVmPolicy(
            StrictMode.VmPolicy.Builder()
                .build()
        )
        // Intialize google mobile ad sdk
        MobileAds.initialize(this)
        // Firebase Init
        val appId = getString(R.string.firebaseApplicationId)
        val apiKey = "YOUR_FIREBASE_API_KEY"
        val dbUrl = getString(R.string.firebaseDatabaseUrl)
        val options = FirebaseOptions.Builder()
            .setApplicationId(appId)
            .setApiKey(apiKey)
            .setDatabaseUrl(dbUrl)
            .build()
        // Prevent duplicate init
        val exists = FirebaseApp.getApps(this).map { it.name }.contains("calory_app")
        if (!exists) {
            FirebaseApp.initializeApp(this, options, "calory_app")
        }
        //Firbase Crashlytics
        FirebaseCrashlytics.getInstance()
        // Getting the app SharedPreferences
        prefs = getSharedPreferences("com.ralvotia.calory.pref", MODE_PRIVATE)
        // Mixpanel SDK initialization
        mixpanel = MixpanelAPI.getInstance(this, resources.getString(R.string.mix_panel_token))
        // Facebook Initialization
        if (!prefs!!.getBoolean("isAnalyticsDisabled", false)){
            k_2.i(true)
            val firstSetting = b0_2.c
            firstSetting.b = true
            firstSetting.d = System.currentTimeMillis()
            if (b0_2.a.get()) {
                b0_2.g(firstSetting)
            } else {
                b0_2.c()
            }
            k_2.m = true
            k_2.m = true
            val secondSetting = b0_2.e
            secondSetting.b = true
            secondSetting.d = System.currentTimeMillis()
            if (b0_2.a.get()) {
                b0_2.g(secondSetting)
            } else {
                b0_2.c()
            }
        }else{
            k_2.i(false)
            val secondSetting = b0_2.e
            secondSetting.b = false
            secondSetting.d = System.currentTimeMillis()
            if (b0_2.a.get()) {
                b0_2.g(secondSetting)
            } else {
                b0_2.c()
            }
        }
        /** -----------RevenueCat System----------------- */
        val purchasesConfiguration = PurchasesConfiguration.Builder(this, getString(
            R.string.revenue_cat_publickey))
            .observerMode(true)
            .build()
        Purchases.configure(purchasesConfiguration)
        Purchases.sharedInstance.collectDeviceIdentifiers()
        healthConnectSource = HealthConnectSource(this)
        healthConnectModel = HealthConnectModel(healthConnectSource!!)
        if (Build.VERSION.SDK_INT  >= Build.VERSION_CODES.P) {
            // This one-time migration maps the old isDarkMode flag to an index. If the flag was
            // true, it becomes 1 (dark) before Android 12 and 2 (follow system) from 12 on. If it
            // was false, it becomes 2.
            if (!prefs!!.getBoolean("darkModeMigration", false)) {
                if (prefs!!.getBoolean("isDarkMode",false)){
                    if (isAndroid12OrLater()){
                        AppStore.setDarkModeIndex(2,this)
                    }else{
                        AppStore.setDarkModeIndex(1,this)
                    }
                }else{
                    AppStore.setDarkModeIndex(2,this)
                }
                //Migrated one time
                val editor = prefs!!.edit()
                editor.putBoolean("darkModeMigration", true)
                editor.apply()
            }
            // Index 0 means light, 1 dark and 2 follow system. Any other value leaves the default
            // night mode unchanged.
            when(AppStore.getDarkModeIndex(this)){
                0 -> setThemeMode(YesNo.NO)
                1 -> setThemeMode(YesNo.YES)
                2 -> setThemeMode(YesNo.FOLLOW_SYSTEM)
            }
        }else{ // Below API 28
            setThemeMode(YesNo.NO)
        }
        activityHelper = AppOpenAdManager()
        // Init database helper object
        dbManager = CaloryDatabaseHelper(this)
        dbManagerCommon = CommonDataHelper(this)
        // Copy Common db to SQLITE
        val commonDataHelper = dbManagerCommon
        val databasePath = commonDataHelper.context.getDatabasePath("caloryCommonData.sqlite")
        // The bundled database is copied only when no file exists yet. A failed copy is fatal,
        // because the later open needs the file.
        if (!databasePath.exists()) {
            try {
                commonDataHelper.copyDataBase()
            } catch (e: IOException) {
                throw RuntimeException("Error creating source database", e)
            }
        }
        // NO_LOCALIZED_COLLATORS opens the database without creating the LOCALIZED collator.
        SQLiteDatabase.openDatabase(
            databasePath.path,
            null,
            SQLiteDatabase.NO_LOCALIZED_COLLATORS or SQLiteDatabase.CREATE_IF_NECESSARY
        ).close()
        loadSettingIcons()
        loadPlateIcons()
        BackgroundTask(AppInitArgs().apply { app = this@CaloryApplication })

        val mainThreadHandler = Handler(Looper.getMainLooper())
        // This runs on the main looper at least 100 ms later, after onCreate has returned.
        mainThreadHandler.postDelayed({
            BackgroundTask(DatabaseInitArgs(this))
        }, 100)

        // Loaded synchronously so getNameById can match plate ids right away.
        plates = PlateDao.getAllPlates(this, false) as ArrayList<Plate>
        loadIconsAsync()
        // Migrate goal values once
        if(!prefs!!.getBoolean("isGoalValueMigrated",false)){
            // This runs on every launch until isGoalValueMigrated is stored as true.
            BackgroundTask(GoalMigrationArgs(this))
        }
        reminderManager = ReminderManager(this)
        dataManager = HealthConnectRepository(this)
        syncManager = WearDataSender(this)

        // Billing integration
        val billingUtils = BillingUtils.lazyInstance.value
        try {
            CaloryUtils.logMessage("Billing Client try Init: " + billingUtils.billingClient?.d())
            // Starting the connection to Play Billing Library
            billingUtils.billingClient = com.android.billingclient.api.e_2(this, BillingStateListener(billingUtils))
            CaloryUtils.logWithTag("Billing Client Called: ", "Calory: ")
            billingUtils.refresh(null) { handleSkuList ->
                billingUtils.purchaseSkuDetailsList?.clear() // Cleanup before adding details
                billingUtils.purchaseSkuDetailsList?.addAll(handleSkuList)
            }
        }catch (e: Exception){
            CaloryUtils.logWithTag("Billing Client try Catch", "Calory: ")
            e.printStackTrace()
        }
    }

    override fun onTerminate() {
        super.onTerminate()
    }

    /**
     * Get icon value from icon name for setting icon list
     * @param iconName - icon name
     * @return icon code value
     */
    fun getSettingIconByName(iconName: String): String {
        val tmpList: List<IconData> = settingIcons
        val obj = tmpList.firstOrNull { it.name.equals(iconName)}
        // Integer.decode accepts decimal, "0x" or "#" forms, and the int is cut to one 16-bit
        // char. For example, "0x41" yields "A". An unknown iconName makes obj null and throws
        // here.
        val sReturn = Integer.decode(obj!!.icon.toString()).toChar().toString()
        return sReturn
    }

    /** An icon font glyph's text from its name (an icon_ string), as the sheets and Java screens ask the application for it. */
    fun getIconText(iconName: String): String = getSettingIconByName(iconName)

    /**
     * Get an icon value from icon name for plate icon list
     * @param iconName - icon name
     * @return icon code value
     */
    fun getPlateIconByName(iconName: String): String {
        val tmpList: List<IconData> = plateIcons
        val obj = tmpList.firstOrNull { it.name.equals(iconName)}
        // Same conversion as for setting icons. The name must exist in plateIcons.
        val sReturn = Integer.decode(obj!!.icon.toString()).toChar().toString()
        return sReturn
    }

    /**
     * Get a drawable source using resource name
     * @param resName - name of drawable resource
     */
    /** The same for a name that may be missing (the food detail's photo): no name, no drawable. */
    @JvmName("getDrawableByNullableName")
    fun getDrawableByName(resName: String?): Drawable? = if (resName == null) null else getDrawableByName(resName)

    fun getDrawableByName(resName: String): Drawable? {
        // getIdentifier returns 0 for an unknown name, and getDrawable(0) then throws
        // Resources.NotFoundException.
        return resources.getDrawable(
            resources.getIdentifier(
                resName, "drawable", packageName
            )
        )
    }

    fun getStringPref(key:String):String{
        // Returns "" when the key is absent.
        return prefs!!.getString(key, "").toString()
    }

    /**
     * Call this function to load setting icon list to global variable
     */
    fun loadSettingIcons() {
        val jsonString = readIconJson(false)
        // Setup data list
        settingIcons = ArrayList()
        // Parsing json data
        val type = IconSingleToken().type
        val iconArray = Gson().fromJson<Icon>(jsonString, type)
        // Join data to list
        for (i: Int in 0 until iconArray.items.size) {
            val iconData = IconData()
            iconData.name = iconArray.items[i].name
            iconData.icon = iconArray.items[i].icon
            settingIcons.add(iconData)
        }
    }

    /**
     * Call this function to load plate icon list to global variable
     */
    fun loadPlateIcons():ArrayList<IconData>{
        val jsonString = readIconJson(true)
        // Setup data list
        plateIcons = ArrayList()
        // Parsing json data
        val type = IconTypeToken().type
        val iconArray = Gson().fromJson<Icon>(jsonString, type)
        // Join data to list
        for (i: Int in 0 until iconArray.items.size) {
            val iconData = IconData()
            iconData.name = iconArray.items[i].name
            iconData.icon = iconArray.items[i].icon
            plateIcons.add(iconData)
        }
        return plateIcons
    }

    fun toggleReminder(enable: Boolean,
                       reminderId: Int,
                       hour: Int,
                       minute: Int) {
        if (enable) {
            // Enable
            // Set Alarms
            val now: Calendar = Calendar.getInstance()
            val settingDate: Calendar = Calendar.getInstance()
            settingDate.timeInMillis = System.currentTimeMillis()
            settingDate[Calendar.HOUR_OF_DAY] = hour
            settingDate[Calendar.MINUTE] = minute
            settingDate[Calendar.SECOND] = 0
            // A time already past today moves to tomorrow. For example, at 18:30 a request for
            // 08:00 is set for 08:00 the next day.
            if (settingDate.before(now)) {
                // Setting date is next day
                settingDate.add(Calendar.DATE, 1)
            }
            // Add reminder
            scheduleReminder(reminderId,settingDate)
        } else {
            // Disable
            val receiver = ComponentName(
                this,
                ReminderReceiver::class.java
            )
            val pm = this.packageManager
            // ReminderReceiver is shared by every reminderId, so it stays enabled for the
            // reminders still scheduled.
            pm.setComponentEnabledSetting(
                receiver,
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                PackageManager.DONT_KILL_APP
            )
            val intent = Intent(
                this,
                ReminderReceiver::class.java
            )
            intent.putExtra("alarmId", reminderId)
            intent.action = resources.getString(R.string.reminder_action)
            // Cancel matches the alarm through the request code, component and action, not the
            // extras. These must stay equal to the ones used in scheduleReminder.
            val pendingIntent = PendingIntent.getBroadcast(
                this, reminderId,
                intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
            val alarmManager = getSystemService(ALARM_SERVICE) as AlarmManager
            alarmManager.cancel(pendingIntent)
        }
    }

    fun scheduleReminder(reminderId:Int,settingDate:Calendar){
        val receiver = ComponentName(
            this,
            ReminderReceiver::class.java
        )
        val pm = packageManager
        pm.setComponentEnabledSetting(
            receiver,
            PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
            PackageManager.DONT_KILL_APP
        )
        // Add reminder
        val intent = Intent(this,
            ReminderReceiver::class.java)
        intent.putExtra("alarmId", reminderId)
        // The receiver gets the planned time as text in the DateHelper format.
        intent.putExtra("fullDate", CaloryUtils.formatDate(settingDate.time))
        intent.action = resources.getString(R.string.reminder_action)
        // When this is false nothing is scheduled, but the receiver stays enabled from the step
        // above.
        if (AppStore.canScheduleReminders(this)){
            val pendingIntent = PendingIntent.getBroadcast(
                this, reminderId,
                intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )
            val alarmManager = getSystemService(ALARM_SERVICE) as AlarmManager
            try {
                // canScheduleExactAlarms exists only from API 31. Without the exact-alarm grant,
                // the alarm-clock form is used instead of setExact.
                if (isAndroid12OrLater()){
                    if (alarmManager.canScheduleExactAlarms()){
                        alarmManager.setExact(
                            AlarmManager.RTC_WAKEUP,
                            settingDate.timeInMillis,
                            pendingIntent
                        )
                    }else{
                        alarmManager.setAlarmClock(
                            AlarmManager.AlarmClockInfo(
                                settingDate.timeInMillis,
                                pendingIntent
                            ),
                            pendingIntent)
                    }
                }else{
                    alarmManager.setAlarmClock(
                        AlarmManager.AlarmClockInfo(
                            settingDate.timeInMillis,
                            pendingIntent
                        ),
                        pendingIntent)
                }
            }catch (e: Exception) {
                // Scheduling failures are ignored
            }
        }
    }

    fun initReminderManager(){
        if(reminderManager == null){
            reminderManager = ReminderManager(this)
        }
        // Creates the manager on first use, so this is safe to call before onCreate has set it.
        BackgroundTask(reminderManager!!)
    }

    fun hideKeyboard(editText: AppCompatEditText){
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(editText.windowToken, 0)
    }
    fun saveNotificationPermissionStatus(value:Int){
        val editor = prefs!!.edit()
        editor.putInt("notificationPermissionStatus", value)
        editor.apply()
    }

    fun saveToken(key: String, value: String?) {
        val editor = prefs!!.edit()
        // The timestamp is written on every save, even when value is null. Putting a null string
        // removes that key.
        editor.putString("lastUpdatedHealthTokenDate", CaloryUtils.formatDate(Date()))
        editor.apply()
        val tokenEditor = prefs!!.edit()
        tokenEditor.putString(key, value)
        tokenEditor.apply()
    }

    fun saveHealthPermissionStatus(value:Int){
        val editor = prefs!!.edit()
        editor.putInt("healthPermissionStatus", value)
        editor.apply()
    }

    fun setHealthDialogNeeded(value:Boolean?){
        val editor = prefs!!.edit()
        // A null value throws here, so callers must pass true or false.
        editor.putBoolean("healthDialogNeeded", value!!)
        editor.apply()
    }

    fun setWeightHCDialogNeeded(value:Boolean?){
        val editor = prefs!!.edit()
        // A null value throws here, so callers must pass true or false.
        editor.putBoolean("weightHCDialogNeeded", value!!)
        editor.apply()
    }

    fun isHealthDialogNeeded(isWeightHeight:Boolean):Boolean{
        // Both flags default to true, so the dialog is due until set to false. Without Health
        // Connect it is never due.
        if (isHealthConnectAvailable()){
            if (isWeightHeight){
                return prefs!!.getBoolean("weightHCDialogNeeded", true)
            }else{
                return prefs!!.getBoolean("healthDialogNeeded", true)
            }
        }else{
            return false
        }
    }

    fun isHealthConnectAvailable(): Boolean{
        // Only SDK_AVAILABLE counts. Any other status, such as unavailable or update required,
        // gives false.
        if (AppConstants.featureEnabled){
            val sdkStatus = HealthConnectClient.getSdkStatus(this)
            if (sdkStatus == HealthConnectClient.SDK_AVAILABLE){
                return true
            }
        }
        return false
    }

    fun isTablet(): Boolean {
        return resources.getBoolean(R.bool.isTablet)
    }

    /** Health Connect is in use once it is available and its permissions were granted (status 2). */
    fun isHealthConnectEnabled(): Boolean {
        return isHealthConnectAvailable() && prefs!!.getInt("healthPermissionStatus", 0) == 2
    }

    /** The answer to the tracking permission request: 1 denied, 2 granted. */
    fun setTrackingStatus(value: Int) {
        val editor = prefs!!.edit()
        editor.putInt("trackingStatus", value)
        editor.apply()
    }

    /** The calorie database, under the name the activities call. */
    fun getDbHelper(): CaloryDatabaseHelper = dbManager

    /** The Health Connect client wrapper that the sync manager uses. */
    val healthConnectClient: HealthConnectRepository
        get() = dataManager
    private fun readIconJson(bPlate: Boolean): String? {
        var json: String? = null
        val fileName =
            if (bPlate) "icon/iconplatelist.json" else "icon/iconsettinglist.json"
        try {
            val inputStream: InputStream = assets.open(fileName)
            // The whole asset is read in one call, with the buffer sized from available().
            val size: Int = inputStream.available()
            val buffer = ByteArray(size)
            inputStream.read(buffer)
            inputStream.close()
            json = String(buffer, charset("UTF-8"))
        } catch (e: IOException) {
            e.printStackTrace()
            // On a read failure callers get an empty string instead of an exception.
            return ""
        }
        return json
    }

    private fun loadMealNames() {
// Get a meal id list (key values for the meal name)
        val plateIds = resources.getStringArray(R.array.meal_id)
// Get a meal name list
        val mealNameArr = resources.getStringArray(R.array.meal_name)
        mealNames = HashMap()
        // Get a comparison meal name list
        englishMealNames = resources.getStringArray(R.array.english_meal_name)
// Join meal name with its id
        for (j in plateIds.indices) {
            // meal_id and meal_name are paired by index, so meal_name must have at least as many
            // entries as meal_id or this throws.
            mealNames!![plateIds[j]] = mealNameArr[j]
        }
    }

    private fun loadPlateNames() {
// Get a plate id list (key values for the plate name)
        val plateIds = resources.getStringArray(R.array.plate_id)
// Get a plate name list
        val plateNameArr = resources.getStringArray(R.array.plate_name)
        plateNames = HashMap()
        // Get a comparison plate name list
        englishPlateNames = resources.getStringArray(R.array.english_plate_name)
// Join plate name with its id
        for (j in plateIds.indices) {
            // plate_id and plate_name are paired by index in the same way.
            plateNames!![plateIds[j]] = plateNameArr[j]
        }
    }

    /**
     * Call this method to get the translated meal name by its id
     * @return - meal name
     */
    fun translateMealName(mealId: String, mn: String): String {
        if (englishMealNames == null) {
            loadMealNames()
        }
        if (!englishMealNames!!.contains(mn)) {
            return mn
        }
        // A name is translated only when it is one of the English defaults and still equals the
        // stored title for that id, so a title the user has renamed is returned unchanged. While
        // mealTypes is empty, getNameById only loads them and returns "", so that first call
        // returns mn untranslated.
        if (getNameById(mealId, true) != mn) {
            return mn
        }
        val sReturn: String
        if (mealNames != null && mealNames!!.size > 0) {
            sReturn = mealNames?.get(mealId).toString()
            // A missing key gives null, and toString() turns it into the text "null". That case
            // falls back to the stored name.
            if (sReturn == "null") {
                return mn
            }
        } else {
            // This is reached only when meal_id is an empty array, because the load above already
            // filled mealNames.
            loadMealNames()
            return ""
        }
        return sReturn
    }

    /**
     * Call this method to get the translated plate name by its id
     * @return - plate name
     */
    fun translatePlateName(plateId: String, pn: String): String {
        if (englishPlateNames == null) {
            loadPlateNames()
        }
        if (!englishPlateNames!!.contains(pn)) {
            return pn
        }
        // Same rule as for meals. While plates is empty, the lookup only reloads them and returns
        // "", so pn comes back unchanged on that call.
        if (getNameById(plateId, false) != pn) {
            return pn
        }
        val sReturn: String
        if (plateNames != null && plateNames!!.size > 0) {
            sReturn = plateNames?.get(plateId).toString()
            if (sReturn == "null") {
                return pn
            }
        } else {
            loadPlateNames()
            return ""
        }
        return sReturn
    }

    /**
     * Run the data loader task in the background
     */
    fun loadIconsAsync(){
        FoodDataLoader().apply {
            listener = FastingPlanViewModelFactory(this@CaloryApplication)
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
    }

    /**
     * Get meal or plate name from its id
     * @param id - meal or plate id
     * @return meal or plate name
     */
    fun getNameById(id: String, isMeal:Boolean): String {
        if (isMeal){
            // Linear search by unique id. On an empty list the types are loaded but not searched,
            // so this call returns "".
            if (mealTypes.size > 0) {
                for (j in mealTypes.indices) {
                    val mealType = mealTypes[j]
                    if (id == mealType.meal_uniqueId) {
                        return mealType.meal_title!!
                    }
                }
            } else {
                mealTypes = MealTypeDao.loadMealTypes(2, this@CaloryApplication)
            }
        }else{
            if (plates.size > 0) {
                for (j in plates.indices) {
                    val plate = plates[j]
                    if (id == plate.uniqueId) {
                        return plate.plateName
                    }
                }
            } else {
                plates = PlateDao.getAllPlates(this, false) as ArrayList<Plate>
            }
        }

        return ""
    }

}

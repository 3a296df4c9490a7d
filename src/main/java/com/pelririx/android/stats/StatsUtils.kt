/*
 * Runs the core of a stats SDK: it schedules periodic config and stats dispatch work, sends those
 * requests on demand, and keeps events, subscription and in-app purchase records in a lazily built
 * Room database. Many entry points go through prefs(context), which creates the process-wide
 * StatsIdentity that the event builders and DAU bookkeeping read. Builders that take no Context
 * throw until that identity exists. Two in-flight flags stop a second config or stats request from
 * starting while one is out. DAU, retention and ad counters keep their state in the same
 * preferences, and billing work is handed to task objects launched on the IO dispatcher.
 */
package com.pelririx.android.stats

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.os.Build
import android.telephony.TelephonyManager
import android.text.TextUtils
import androidx.core.content.ContextCompat
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.room.Room
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import com.pelririx.android.stats.events.Event
import com.pelririx.android.stats.events.FirebaseStatBroadcast
import com.pelririx.android.stats.events.InternalEventKey
import com.pelririx.android.stats.events.SubEvent
import com.pelririx.android.stats.firebase.FirebaseKey
import com.pelririx.android.stats.logging.StatsLogger
import com.pelririx.android.stats.logging.logd
import com.pelririx.android.stats.logging.loge
import com.pelririx.android.stats.storage.StatsDatabase
import com.pelririx.android.stats.workers.ConfigDispatchWorker
import com.pelririx.android.stats.workers.StatsDispatchWorker
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import pelririx.config.StatsConfigHandler
import currency.CurrencyCodes
import t8.ReferrerClient as AdvertiserIdFetcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import listeners.CdoPrefsListener
import app.log.ErrorMessageProvider
import app.log.StatsLifecycleObserver
import org.json.JSONObject
import org.json.JSONObject as JsonParams
import app.http2.ParamsPayloadBuilder
import referrer.RefererCallback
import network.FoodMenuPopup
import startup.AdvertiserIdTask
import app.stats.impl.StatsIdentity
import billing.SubEventCoroutine
import app.stats.billing.CanceledPurchasesCleaner
import app.stats.billing.FirebaseSubRenewedTask
import app.stats.billing.IapEventInserter
import app.stats.billing.OrderIdDiffCollector
import app.stats.billing.StatsTask
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.UUID
import java.util.concurrent.TimeUnit
import java.util.regex.Pattern
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlin.time.Duration.Companion.days

/**
 * Every field lives in this object, so the database handle, the identity and both in-flight flags
 * are shared by all callers in the process.
 */
object StatsUtils {

    /**
     * The stats service's address for [url]: the system property "stats.server" (a base URL that a run
     * points at this machine) takes the place of its scheme and host; unset, [url] stays.
     */
    @JvmStatic
    fun serverUrl(url: String): String =
        System.getProperty("stats.server")?.let { it.trimEnd('/') + "/" + url.substringAfterLast('/') } ?: url

    /**
     * Cached database handle, built once by getDb while holding dbMutex and reused afterwards.
     */
    private var dbInstance: StatsDatabase? = null
    /**
     * Assigned only by prefs(context); the methods that read it without a Context check
     * isInitialized and throw MESSAGE_ERROR_INIT_FIRST if it is not yet set.
     */
    lateinit var localPrefs: StatsIdentity
    private const val MESSAGE_ERROR_INIT_FIRST =
        "Please initialize QuickStats first by calling Quickstats.initialise()"

    const val PURCHASES_KEYWORD = "purchase"
    const val PRODUCT_KEYWORD = "details"
    const val BILLING_SDK_JSON_KEY = "purchase-update"
    const val BILLING_SDK_COUNTRY_KEY = "gp-country"
    const val BILLING_SDK_VERSION_KEY = "billing-sdk"

    val BILLING_SDK_VERSION = "1.2.1.197-SNAPSHOT".replace("-SNAPSHOT", "")

    /**
     * Kept in a field because SharedPreferences holds registered listeners only weakly, so a
     * listener referenced nowhere else could be collected before it fires.
     */
    lateinit var cdoSharedPreferenceChangeListener: SharedPreferences.OnSharedPreferenceChangeListener
    private val dbMutex = Mutex()

    private var requestInFlight = false
    private var statsRequestInFlight = false

    /** Whether a config request is on its way (the config response handler clears it). */
    var initializing: Boolean
        get() = requestInFlight
        set(value) {
            requestInFlight = value
        }

    /** Whether a stats request is on its way (the send steps clear it when nothing is left to send). */
    var isSending: Boolean
        get() = statsRequestInFlight
        set(value) {
            statsRequestInFlight = value
        }

    const val TAG = "StatsUtils"

    /**
     * Marks a config request as in flight and then builds and sends it; the response handler is
     * responsible for clearing the flag.
     */
    private fun generateConfigRequest(
        context: Context,
        optGp: String? = null,
        optCc: String? = null
    ) {
        requestInFlight = true

        // The flag is written with commit(), which is synchronous, before the first-config
        // Firebase event goes out, so a later call sees it and the event is sent only once per
        // install.
        if (!localPrefs.prefs.getBoolean(FirebaseStatBroadcast.EVENT_FIRST_CONFIG_REQUESTED, false)) {
            val editor = localPrefs.prefs.edit()
            editor.putBoolean(FirebaseStatBroadcast.EVENT_FIRST_CONFIG_REQUESTED, true)
            editor.commit()
            PelririxStats.sendFirebaseEvent(FirebaseStatBroadcast.EVENT_FIRST_CONFIG_REQUESTED)
        }

        val cdoRequest = FoodMenuPopup()
        cdoRequest.url = serverUrl("https://traffic.stats-config.example/config")
        val configParams = JsonParams()
        // ParamsPayloadBuilder fills configParams in place, and the optional gp and cc values are
        // passed through to it unchanged.
        ParamsPayloadBuilder(1, context, optGp, optCc).invoke(configParams)
        cdoRequest.appendParams(configParams)
        cdoRequest.execute(StatsConfigHandler(context))
    }

    /**
     * Clears both in-flight flags, then starts referrer handling, schedules both periodic workers
     * and registers the DAU lifecycle observer.
     */
    fun initRequests(context: Context) {
        requestInFlight = false
        statsRequestInFlight = false

        val listener =
            RefererCallback(context)

        val refUrl = prefs(context).prefs
            .getString("install_referer", null)

        // With no stored install referrer, AdvertiserIdTask runs on the IO dispatcher with the
        // callback; with one, the callback gets the stored URL straight away on the calling
        // thread.
        if (refUrl.isNullOrBlank()) {
            val fetcher = AdvertiserIdFetcher(context)
            CoroutineScope(Dispatchers.IO).launch {
                AdvertiserIdTask(
                    fetcher,
                    context,
                    listener
                ).invoke()
            }
        } else {
            listener.invoke(refUrl)
        }

        scheduleConfigRequest(context)
        scheduleStatsRequest(context)

        registerDau(context)
    }

    @Throws(Exception::class)
    fun serverHandshakeComplete(): Boolean {
        if (!::localPrefs.isInitialized) throw Exception(MESSAGE_ERROR_INIT_FIRST)
        return !localPrefs.getCgid().isBlank()
    }

    /**
     * Creates the shared StatsIdentity on first use and returns the same instance on every later
     * call.
     */
    fun prefs(context: Context): StatsIdentity {
        if (!::localPrefs.isInitialized) {
            localPrefs = StatsIdentity(context)
        }
        return localPrefs
    }

    /**
     * The interval comes from the "config_request_interval" preference and defaults to 8 hours,
     * and the first run is delayed by one full period.
     */
    private fun scheduleConfigRequest(context: Context) {
        val workManager = WorkManager.getInstance(context)

        val prefs = prefs(context).prefs
        val period = prefs.getInt(
            "config_request_interval",
            8
        ).toLong()
        logd { "Config request interval: $period hours" }

        // Debug builds use 15 minutes, which is WorkManager's minimum periodic interval, so the
        // worker can be observed quickly.
        val request = if (StatsLogger.isDebugEnabled()) {
            PeriodicWorkRequestBuilder<ConfigDispatchWorker>(15, TimeUnit.MINUTES)
                .addTag("quick_config_dispatch_worker")
                .setInitialDelay(15, TimeUnit.MINUTES)
                .build()
        } else {
            PeriodicWorkRequestBuilder<ConfigDispatchWorker>(
                period,
                TimeUnit.HOURS
            )
                .addTag("quick_config_dispatch_worker")
                .setInitialDelay(period, TimeUnit.HOURS)
                .build()
        }

        // KEEP leaves an already enqueued worker with this name untouched, so a changed interval
        // preference does not replace an existing schedule.
        workManager.enqueueUniquePeriodicWork(
            "quick_config_dispatch_worker",
            ExistingPeriodicWorkPolicy.KEEP,
            request
        )
    }

    /**
     * Mirrors scheduleConfigRequest for the stats worker, reading "stats_request_interval" with
     * the same 8-hour default and the same debug override.
     */
    private fun scheduleStatsRequest(context: Context) {
        val workManager = WorkManager.getInstance(context)

        val prefs = prefs(context).prefs
        val period = prefs.getInt(
            "stats_request_interval",
            8
        ).toLong()
        logd { "Stats request interval: $period hours" }

        val periodicWorkRequest = if (StatsLogger.isDebugEnabled()) {
            PeriodicWorkRequestBuilder<StatsDispatchWorker>(15, TimeUnit.MINUTES)
                .addTag("quick_stats_dispatch_worker")
                .setInitialDelay(15, TimeUnit.MINUTES)
                .build()
        } else {
            PeriodicWorkRequestBuilder<StatsDispatchWorker>(
                period,
                TimeUnit.HOURS
            )
                .addTag("quick_stats_dispatch_worker")
                .setInitialDelay(period, TimeUnit.HOURS)
                .build()
        }

        workManager.enqueueUniquePeriodicWork(
            "quick_stats_dispatch_worker",
            ExistingPeriodicWorkPolicy.KEEP,
            periodicWorkRequest
        )
    }

    /**
     * Returns at once while a config request is in flight, and otherwise sends one only when
     * d_2.J(context) returns true.
     */
    fun sendConfigRequest(context: Context, optGp: String? = null, optCc: String? = null) {
        if (requestInFlight) {
            logd { "Config request already in progress" }
            return
        }

        if (androidx.camera.extensions.internal.sessionprocessor.d_2.J(context)) {
            logd { "Sending config request" }
            generateConfigRequest(context, optGp, optCc)
        } else {
            logd { "No network connection, config request skipped" }
        }
    }

    /**
     * The same guard as sendConfigRequest, except that nothing is logged when d_2.J(context)
     * returns false.
     */
    fun sendStatsRequest(context: Context) {
        if (statsRequestInFlight) {
            logd { "Stats request already in progress" }
            return
        }

        if (androidx.camera.extensions.internal.sessionprocessor.d_2.J(context)) {
            generateStatsRequest(context)
        }
    }

    private fun generateStatsRequest(context: Context) {
        // The flag is set before the coroutine launches, so a second call made right away returns
        // early instead of starting a parallel send.
        statsRequestInFlight = true
        CoroutineScope(Dispatchers.IO).launch { StatsTask(context).invoke() }
    }

    /**
     * The mutex makes concurrent first callers wait, so only one Room instance is built.
     * Destructive migration drops and recreates the tables when the schema version changes and no
     * migration is defined.
     */
    suspend fun getDb(context: Context): StatsDatabase {
        return dbMutex.withLock {
            dbInstance ?: Room.databaseBuilder(
                context.applicationContext,
                StatsDatabase::class.java,
                "quickstats-db"
            )
                .fallbackToDestructiveMigration()
                .build()
                .also { dbInstance = it }
        }
    }

    suspend fun insertEvent(context: Context, event: Event) {
        getDb(context)
            .eventDao()
            .insertAll(event)
        logd { "Event inserted: ${event.eventId}" }
        logd { "Inserted event: $event" }
    }

    suspend fun insertEvents(context: Context, eventList: List<Event>) {
        getDb(context)
            .eventDao()
            .insertAll(*eventList.toTypedArray())
    }

    /**
     * Duplicate order ids are skipped: the row is inserted only if no sub event with this orderId
     * is stored yet.
     */
    suspend fun insertSubEvent(context: Context, subEvent: SubEvent) {
        val db = getDb(context).subEventDao()
        if (!db.doesSubEventExist(subEvent.orderId)) {
            db.safeInsertSubEvent(subEvent)
        }
    }

    suspend fun updateSubEvent(context: Context, orderId: String, latestRenewCount: Int) {
        val db = getDb(context).subEventDao()
        db.updateSubEvent(orderId, latestRenewCount)
    }

    suspend fun deleteEvents(context: Context, eventList: List<Event>) {
        val eventIds = eventList.map { it.eventId }
        getDb(context).eventDao().deleteEvents(eventIds)
    }

    /**
     * Returns at most "log_batch" events per call, or 50 when that preference is unset.
     */
    suspend fun getEvents(context: Context): List<Event> {
        return getDb(context)
            .eventDao()
            .getEvents(prefs(context).prefs.getInt("log_batch", 50))
    }

    suspend fun deleteIapEvent(context: Context, orderId: String) {
        getDb(context).iapDao().deleteIap(orderId)
    }

    suspend fun deleteSubEvent(context: Context, orderId: String) {
        getDb(context).subEventDao().deleteSub(orderId)
    }

    suspend fun getSubEvent(context: Context, orderId: String?): SubEvent? {
        return getDb(context).subEventDao().getSubFromOrderId(orderId)
    }

    suspend fun getAllSubEvents(context: Context): List<SubEvent> {
        return getDb(context).subEventDao().getAllSubEventsFromDatabase()
    }

    suspend fun getAllIapEvents(context: Context) =
        getDb(context).iapDao().getAllIapEvents()

    suspend fun isDbEmpty(context: Context): Boolean {
        return getDb(context)
            .eventDao()
            .isEventDbEmpty()
    }

    /**
     * Reads the first three characters of the operator code, for example "310260" gives 310. When
     * there is no operator string, the result is 0.
     */
    fun getMcc(context: Context): Int {
        val telephonyManager = ContextCompat.getSystemService(context, TelephonyManager::class.java)!!

        val networkOperator = telephonyManager.networkOperator
        if (!TextUtils.isEmpty(networkOperator)) {
            return Integer.parseInt(networkOperator.substring(0, 3))
        }

        return 0
    }

    /**
     * Takes everything after the first three characters, so "310260" gives 260 and a 3-digit MNC
     * also works. An empty operator string gives 0.
     */
    fun getMnc(context: Context): Int {
        val telephonyManager = ContextCompat.getSystemService(context, TelephonyManager::class.java)!!

        val networkOperator = telephonyManager.networkOperator
        if (!TextUtils.isEmpty(networkOperator)) {
            return Integer.parseInt(networkOperator.substring(3))
        }
        return 0
    }

    fun String.isWithin255CharLength(): Boolean {
        return this.length <= 255
    }

    fun String.isValidForm(): Boolean {
        // Accepts one or more ASCII letters, digits, underscores or hyphens only; an empty string
        // fails to match.
        val pattern = "^[a-zA-Z0-9_-]+$"
        return Pattern.compile(pattern).matcher(this).matches()
    }

    fun String.isThreeLetters(): Boolean {
        return this.length == 3
    }

    fun String.isValidCurrency(): Boolean {
        return CurrencyCodes.codes.contains(this)
    }

    // The same checks for callers that pass the text (under their own JVM names: the extensions hold the plain ones).
    @JvmName("isWithin255CharLengthOf") fun isWithin255CharLength(text: String) = text.isWithin255CharLength()
    @JvmName("isValidFormOf") fun isValidForm(text: String) = text.isValidForm()
    @JvmName("isThreeLettersOf") fun isThreeLetters(text: String) = text.isThreeLetters()
    @JvmName("isValidCurrencyOf") fun isValidCurrency(text: String) = text.isValidCurrency()

    /**
     * Only ages 5, 10 and 20 map to a Firebase key; any other value switches to Main and does
     * nothing.
     */
    suspend fun sendSubEventToFirebase(analyticsDaysOld: Int) {
        val eventName = when (analyticsDaysOld) {
            5 -> FirebaseKey.SubRenewed5
            10 -> FirebaseKey.SubRenewed10
            20 -> FirebaseKey.SubRenewed20
            else -> null
        }

        withContext(Dispatchers.Main) {
            eventName?.let {
                FirebaseSubRenewedTask(
                    it
                ).invoke()
            }
        }
    }

    /**
     * Suspends until the "cfgGuid" preference starts with "b1-". If it already does, the listener
     * is removed and the value returned at once; otherwise resuming is left to the registered
     * CdoPrefsListener.
     */
    suspend fun getValidCdoClientId(context: Context): String {
        return suspendCoroutine { continuation ->
            val sharedPref = context.getSharedPreferences("cdo_prefs_unsec", Context.MODE_PRIVATE)

            cdoSharedPreferenceChangeListener = CdoPrefsListener(sharedPref, continuation)
            sharedPref.registerOnSharedPreferenceChangeListener(cdoSharedPreferenceChangeListener)

            val cfgGuid = sharedPref.getString("cfgGuid", "") ?: ""
            if (cfgGuid.startsWith("b1-")) {
                sharedPref
                    .unregisterOnSharedPreferenceChangeListener(cdoSharedPreferenceChangeListener)
                continuation.resume(cfgGuid)
            }
        }
    }

    fun getApplicationId(context: Context): String {
        return context.applicationContext.packageName
    }

    /**
     * Uses longVersionCode on API 28 and above and the int versionCode below that, and returns 0
     * if the package lookup fails.
     */
    fun getVersionCode(context: Context): Long {
        return try {
            val packageInfo = context.packageManager
                .getPackageInfo(context.packageName, 0)

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                packageInfo.longVersionCode
            } else {
                packageInfo.versionCode.toLong()
            }
        } catch (e: PackageManager.NameNotFoundException) {
            loge(e) { "Could not read version code: ${e.message}" }
            0
        }
    }

    @Suppress("DEPRECATION")
    fun getProcessName(): String? {
        // API 28 and above use the public call; older versions call
        // ActivityThread.currentProcessName through reflection and return null if that throws.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) return Application.getProcessName()
        return try {
            val clientClass = Class.forName("android.app.ActivityThread")
            val method = clientClass.getDeclaredMethod("currentProcessName")
            method.invoke(null) as String
        } catch (e: Exception) {
            loge(e) { "Could not read process name: ${e.message}" }
            null
        }
    }

    fun getVersionName(context: Context): String? {
        return try {
            val packageInfo = context.packageManager
                .getPackageInfo(context.packageName, 0)

            packageInfo.versionName
        } catch (e: PackageManager.NameNotFoundException) {
            loge(e) { "Could not read version name: ${e.message}" }
            null
        }
    }

    fun getAndroidVersion(): String {
        return Build.VERSION.RELEASE
    }

    /**
     * Hands the current IAP and subscription order ids to CanceledPurchasesCleaner on the IO
     * dispatcher and returns without waiting for it.
     */
    fun processCanceledPurchases(
        context: Context,
        listOfCurrentIapOrderIds: List<String>,
        listOfCurrentExtractedSubsOrderIds: List<String>
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            CanceledPurchasesCleaner(
                context,
                listOfCurrentIapOrderIds,
                listOfCurrentExtractedSubsOrderIds
            ).invoke()
        }
    }

    suspend fun extractCanceledPurchasesOrderIdSets(
        context: Context,
        listOfCurrentIapOrderIds: List<String>,
        listOfCurrentSubOrderIds: List<String>
    ) = withContext(Dispatchers.IO) {
        OrderIdDiffCollector(
            context,
            listOfCurrentIapOrderIds,
            listOfCurrentSubOrderIds
        ).invoke()
    }

    /**
     * Null or blank order ids are ignored; otherwise the insert runs in the background.
     */
    fun insertIapEventFromOrderId(context: Context, orderId: String?) {
        if (orderId.isNullOrBlank()) return

        CoroutineScope(Dispatchers.IO).launch {
            IapEventInserter(
                context,
                orderId
            ).invoke()
        }
    }

    /**
     * Only order ids with a "..N" renewal suffix go on, because makeSubEventFromOrderId returns
     * renewCount 0 when there is no suffix.
     */
    fun processSubEvent(context: Context, orderId: String?) {
        if (orderId.isNullOrBlank()) return

        val subEvent = makeSubEventFromOrderId(orderId)
        if (subEvent.orderId.isBlank() || subEvent.renewCount == 0) return

        CoroutineScope(Dispatchers.IO).launch {
            SubEventCoroutine(
                context,
                subEvent
            ).invoke()
        }
    }

    fun enableFileWriting(context: Context, enable: Boolean) {
        StatsLogger.enableFileWriting(context, enable)
    }

    /**
     * The listener is called on an IO thread with the advertising id, which may be null. When the
     * lookup throws, the listener is not called at all.
     */
    fun getAdvertiserId(context: Context, onCompleteListener: (String?) -> Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                onCompleteListener(AdvertisingIdClient.getAdvertisingIdInfo(context).id)
            } catch (e: Exception) {
                // Without Play services there is no id: the failure is logged and nothing is handed on.
                loge(e, ErrorMessageProvider(e, 15))
            }
        }
    }

    /** For a listener that takes only an id that is there: a missing advertising id is not handed on. */
    @JvmName("getAdvertiserIdIfAny")
    fun getAdvertiserId(context: Context, onCompleteListener: (String) -> Unit) {
        getAdvertiserId(context) { id: String? -> id?.let(onCompleteListener) }
    }

    /**
     * Returns true only when the manifest meta-data has both the AccountId and the AppId entries
     * checked below.
     */
    fun isCdoPResent(context: Context): Boolean {
        val applicationInfo = context.packageManager
            .getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
        val metaData = applicationInfo.metaData
        val accountId = metaData?.getString("com.calldorado.AccountId")
        val appId = metaData?.getString("com.calldorado.AppId")
        return accountId != null && appId != null
    }

    /**
     * "abc..2" gives orderId "abc" and renewCount 3 (the suffix plus one). "abc" without a suffix
     * stays as it is with renewCount 0.
     */
    fun makeSubEventFromOrderId(orderId: String): SubEvent {
        val regex = "^(.*)\\.\\.(\\d+)$".toRegex()
        val match = regex.find(orderId)

        var subOrderId = orderId
        var renewCount = 0
        if (match != null) {
            subOrderId = match.groupValues[1]
            renewCount = match.groupValues[2].toInt() + 1
        }

        return SubEvent(
            orderId = subOrderId,
            renewCount = renewCount
        )
    }

    fun getAndroidModelManufacturer(): String {
        return "model=${Build.MODEL.trim()},manufacturer=${Build.MANUFACTURER.trim()}"
    }

    /**
     * The JSON payload is built by string templates and holds only revenue_stream_id, stamped with
     * a new UUID, the current time and the stored cgid.
     */
    fun makeCustomRevenueEvent(eventName: String): Event {
        if (!::localPrefs.isInitialized) throw Exception(MESSAGE_ERROR_INIT_FIRST)
        return Event(
            InternalEventKey.CUSTOM_REVENUE,
            UUID.randomUUID().toString(),
            System.currentTimeMillis(),
            localPrefs.getCgid(),
            "{\"revenue_stream_id\":\"${eventName}\"}"
        )
    }

    /**
     * Like the single-argument builder, but the payload also carries the numeric value and the
     * currency string.
     */
    fun makeCustomRevenueEvent(
        eventName: String,
        eventValue: Double,
        eventCurrency: String
    ): Event {
        if (!::localPrefs.isInitialized) throw Exception(MESSAGE_ERROR_INIT_FIRST)
        return Event(
            InternalEventKey.CUSTOM_REVENUE,
            UUID.randomUUID().toString(),
            System.currentTimeMillis(),
            localPrefs.getCgid(),
            "{\"revenue_stream_id\":\"${eventName}\", \"value\": $eventValue, \"currency\": " +
                    "\"$eventCurrency\"}"
        )
    }

    /**
     * Optional params are stored as a JSON string after entries with null keys are dropped; a null
     * map leaves optionalParams unset.
     */
    fun makeEvent(eventName: InternalEventKey, optionalParams: Map<String, Any?>?): Event {
        if (!::localPrefs.isInitialized) throw Exception(MESSAGE_ERROR_INIT_FIRST)
        val event = Event(
            eventName,
            UUID.randomUUID().toString(),
            System.currentTimeMillis(),
            localPrefs.getCgid()
        )
        if (optionalParams != null) {
            val cleanedParams = removeNullKeyEntriesFromMap(optionalParams)
            event.optionalParams = JSONObject(cleanedParams).toString()
        }
        return event
    }

    /**
     * Works on a copy, so the caller's map is left unchanged. Removal happens in a second loop
     * because removing keys while iterating over keys would throw ConcurrentModificationException.
     */
    private fun removeNullKeyEntriesFromMap(originalMap: Map<String, Any?>): MutableMap<String, Any?> {
        val cleanedMap = originalMap.toMutableMap()
        val keysToRemove = mutableListOf<String>()

        // Keys can still be null when the map comes from Java callers
        for (key in cleanedMap.keys) {
            if (key == null) {
                keysToRemove.add(key)
            }
        }

        for (key in keysToRemove) {
            cleanedMap.remove(key)
            loge { "Removed optional param with a null key" }
        }

        return cleanedMap
    }

    private fun setDauTimestamp() {
        val newInstallTime = System.currentTimeMillis()
        localPrefs.prefs.edit()
            .putLong("latest_dau_timestamp", newInstallTime)
            .apply()
    }

    /**
     * Counts the calendar days from the last DAU date up to today, not counting today. Same day
     * gives 0 and yesterday gives 1; with no stored timestamp the result is 1, so the first run
     * records a DAU.
     */
    private fun timeSinceLastDauInDays(): Int {
        val lastDauTimeStamp = localPrefs.prefs.getLong("latest_dau_timestamp", -1L)

        if (lastDauTimeStamp == -1L) {
            return 1
        }

        val lastDauDate = Date(lastDauTimeStamp)
        val today = Date(System.currentTimeMillis())
        val betweenDates = getDatesBetween(lastDauDate, today)

        return betweenDates.size
    }

    /**
     * For example, a last DAU three days ago gives 3: one real DAU plus synthetic ones stamped 1
     * and 2 days before it are inserted together. The timestamp is saved first, so a second call
     * on the same day finds 0 and adds nothing.
     */
    fun addDausIfMissing(context: Context) {
        val daysSinceLastDau = timeSinceLastDauInDays()

        if (daysSinceLastDau >= 2) {
            setDauTimestamp()
            logd { "Adding missing DAU events" }
            val dauEvent = makeEvent(InternalEventKey.DAU, mapOf("synthetic" to false))
            val dauEventList = mutableListOf(dauEvent)
            logd { "Missing DAU days: ${daysSinceLastDau - 1}" }
            // Each synthetic event is set back whole 24-hour steps from the real event's time, one
            // for every day that was skipped.
            for (i in 1..(daysSinceLastDau - 1)) {
                dauEventList.add(makeSyntheticDauEvent(dauEvent.time - i.days.inWholeMilliseconds))
            }
            CoroutineScope(Dispatchers.IO).launch {
                insertEvents(context, dauEventList)
            }
        } else if (daysSinceLastDau == 1) {
            setDauTimestamp()
            logd { "Adding DAU event" }
            val dauEvent = makeEvent(InternalEventKey.DAU, mapOf("synthetic" to false))
            CoroutineScope(Dispatchers.IO).launch {
                insertEvent(context, dauEvent)
            }
        } else {
            logd { "No DAU events missing" }
        }
    }

    /**
     * Adds each local midnight from the start date up to, but not including, the end date's
     * midnight; an end on the same day or earlier gives an empty list.
     */
    private fun getDatesBetween(startDate: Date, endDate: Date): List<Date> {
        val datesInRange = mutableListOf<Date>()
        val calendar = getCalendarWithoutTime(startDate)
        val endCalendar = getCalendarWithoutTime(endDate)

        while (calendar.before(endCalendar)) {
            datesInRange.add(calendar.time)
            calendar.add(Calendar.DATE, 1)
        }
        return datesInRange
    }

    private fun getCalendarWithoutTime(date: Date): Calendar {
        val calendar: Calendar = GregorianCalendar()
        calendar.time = date
        // Both HOUR and HOUR_OF_DAY are cleared, along with minutes, seconds and milliseconds, so
        // two dates on the same local day compare as equal.
        calendar[Calendar.HOUR] = 0
        calendar[Calendar.HOUR_OF_DAY] = 0
        calendar[Calendar.MINUTE] = 0
        calendar[Calendar.SECOND] = 0
        calendar[Calendar.MILLISECOND] = 0
        return calendar
    }

    private fun makeSyntheticDauEvent(timestamp: Long): Event {
        if (!::localPrefs.isInitialized) throw Exception(MESSAGE_ERROR_INIT_FIRST)
        val optParams = JSONObject(mapOf("synthetic" to true)).toString()

        return Event(
            InternalEventKey.DAU,
            UUID.randomUUID().toString(),
            timestamp,
            localPrefs.getCgid(),
            optParams
        )
    }

    fun registerDau(context: Context) {
        // Adds a StatsLifecycleObserver to the whole process lifecycle rather than to one
        // activity.
        ProcessLifecycleOwner.get().lifecycle.addObserver(StatsLifecycleObserver(context, 1))
    }

    fun getRelevantAdImpressionEvents(): List<FirebaseKey> {
        return listOf(
            FirebaseKey.AdImpression,
            FirebaseKey.AdImpression2,
            FirebaseKey.AdImpression3,
            FirebaseKey.AdImpression4,
            FirebaseKey.AdImpression5
        )
    }

    /**
     * Increments and saves the persisted count, returning the new value, so the first call returns
     * 1. apply() writes to disk asynchronously.
     */
    fun onAdViewed(context: Context): Long {
        val prefs = prefs(context)

        val timesAdViewed = prefs.prefs.getLong("ad_view_count", 0) + 1

        prefs.prefs.edit().putLong("ad_view_count", timesAdViewed).apply()

        return timesAdViewed
    }

    fun onAdClicked(context: Context): Long {
        val prefs = prefs(context)

        val timesAdClicked = prefs.prefs.getLong("ad_click_count", 0) + 1

        prefs.prefs.edit().putLong("ad_click_count", timesAdClicked).apply()

        return timesAdClicked
    }

    fun onCustomRevenueOccurred(context: Context): Long {
        val prefs = prefs(context)

        val timesCustomRevenue = prefs.prefs.getLong("custom_revenue_occurences", 0) + 1

        prefs.prefs.edit().putLong("custom_revenue_occurences", timesCustomRevenue).apply()

        return timesCustomRevenue
    }

    /**
     * Returns the retention keys whose trigger day is later than the last reported day and no
     * later than the days since the recorded first-run time. The first call stores the current
     * time and returns an empty list.
     */
    fun getRelevantRetentionEvents(context: Context): ArrayList<FirebaseKey> {
        val prefs = prefs(context)

        // Despite the names, both timestamps and their difference hold milliseconds, which
        // TimeUnit converts to whole days below.
        val currentTimestampInSeconds = System.currentTimeMillis()
        var firstTimestampInSeconds = prefs.prefs.getLong("installed_timestamp_seconds", 0L)

        if (firstTimestampInSeconds <= 0) {
            firstTimestampInSeconds = System.currentTimeMillis()
            prefs.prefs.edit().putLong("installed_timestamp_seconds", firstTimestampInSeconds).apply()
        }

        val secondsDiff = currentTimestampInSeconds - firstTimestampInSeconds

        val dayDiffList = ArrayList<FirebaseKey>()

        if (secondsDiff > 0) {
            val daysDiff = TimeUnit.DAYS.convert(secondsDiff, TimeUnit.MILLISECONDS)

            var highestDay = 0

            val daysSinceAppInstallLastReportedValue =
                prefs.prefs.getInt("daysSinceAppInstallLastReportedValue", 0)

            val allCandidates = FirebaseKey.AdClicked.allAvStatsRetentionEvents
                .filter {
                    (it as FirebaseKey.AvStatsRetention).let { aid ->
                        aid.triggeredOnDay > daysSinceAppInstallLastReportedValue &&
                                aid.triggeredOnDay <= daysDiff
                    }
                }

            // A candidate is added only if its day is higher than every earlier candidate's. For
            // example, with the last reported day 3, 8 days since install and trigger days 1, 3, 7
            // and 14, only day 7 qualifies and gets stored.
            allCandidates.forEach { item ->
                if ((item as FirebaseKey.AvStatsRetention).triggeredOnDay > highestDay) {
                    highestDay = item.triggeredOnDay
                    dayDiffList.add(item)
                }
            }

            // Storing the highest reported day keeps a retention key from being returned again on
            // later calls.
            if (highestDay > daysSinceAppInstallLastReportedValue) {
                // Store the highest day reported so far
                prefs.prefs.edit()
                    .putInt("daysSinceAppInstallLastReportedValue", highestDay)
                    .apply()
            }
        }

        return dayDiffList
    }

}

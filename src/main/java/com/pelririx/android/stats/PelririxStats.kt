package com.pelririx.android.stats

import android.content.Context
import android.os.Bundle
import com.pelririx.android.stats.ads.AdImpressionProvider
import com.pelririx.android.stats.ads.CustomImpressionProvider
import com.pelririx.android.stats.billing.BillingProvider
import com.pelririx.android.stats.events.InternalEventKey
import com.pelririx.android.stats.exceptions.AdUnitException
import com.pelririx.android.stats.exceptions.InitException
import com.pelririx.android.stats.firebase.FirebaseKey
import com.pelririx.android.stats.logging.StatsLogger
import com.pelririx.android.stats.logging.loge
import com.pelririx.android.stats.logging.logd
import app.stats.impl.StatsIdentity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject
import com.pelririx.android.stats.billing.BillingProvider as JsonParams
import state.SdkState
import java.util.ArrayList
import java.util.Locale

/**
 * Used for sending any type of stats data through the library
 */
object PelririxStats {

    const val TAG = "PelririxStats"

    private val earlyFirebaseEventsList = ArrayList<Pair<String, Bundle?>>()
    private lateinit var firebaseEventCallback: ((eventName: String, event: Bundle?) -> Unit)
    lateinit var appContext: Context
    /**
     * Volatile because the coroutine in initialise writes this on Main while dispatch calls read
     * it from other threads.
     */
    @JvmField
    @Volatile var sdkState: SdkState = SdkState.NOT_INITIALISED

    /**========================================================================
     * Internal functions
     *========================================================================**/

    private fun dispatchRetentionEventsIfNeeded() {
        StatsUtils.getRelevantRetentionEvents(appContext).forEach {
            sendFirebaseEvent(it.key)
        }
    }

    /**========================================================================
     * Public functions
     *========================================================================**/

    @Synchronized
    fun initialise(appContext: Context?) {
        if (appContext == null) {
            throw IllegalArgumentException("Context is null")
        }
        // Stored before the process check, so onAdClicked, onAdViewed and setApId also work in
        // secondary processes.
        this.appContext = appContext
        // Only the process named like the application id initialises. Elsewhere the state stays
        // NOT_INITIALISED and the dispatch calls throw InitException.
        if (StatsUtils.getProcessName() != StatsUtils.getApplicationId(appContext)) {
            logd(msg = { "Not the main process, initialisation skipped" })
            return
        }
        // WAITING_FOR_CDO_ID also returns here, so a repeated call during the wait starts no
        // second polling loop.
        if (sdkState != SdkState.NOT_INITIALISED) {
            return
        }
        val identity = StatsIdentity(appContext)
        if (StatsUtils.isCdoPResent(appContext) &&
            !identity.preferences.getBoolean("is_cdo_clid_received", false)
        ) {
            logd(msg = { "Waiting for the CDO client id" })
            // Set before launching, so dispatch calls made during the wait pass the
            // NOT_INITIALISED check.
            sdkState = SdkState.WAITING_FOR_CDO_ID
            CoroutineScope(Dispatchers.Main).launch {

                // Polls every 2000 ms with no upper bound. initRequests runs only after the
                // throttle list completes or the CDO client id arrives.
                while (!identity.isInitialThrottleListResponseCompleted() && !identity.isCdoClIdReceived) {
                    delay(1000 * 2) // keep checking every 2 seconds
                }

                if (identity.isCdoClIdReceived) {
                    logd(msg = { "CDO client id received" })
                } else {
                    logd(msg = { "Initial throttle list received" })
                }
                StatsUtils.initRequests(appContext)
                sdkState = SdkState.INITIALISED
            }
        } else {
            logd(msg = { "Initialising requests" })
            StatsUtils.initRequests(appContext)
            sdkState = SdkState.INITIALISED
        }
    }

    /**
     * Used for dispatching custom events (for example A/B testing events)
     * @param eventName should only accept uppercase letters (A-Z), digits (0-9), and underscores (_)
     * @throws IllegalArgumentException if event name is not valid
     * @throws InitException if the main app process has not been initialised with initialise()
     */
    @Throws(InitException::class)
    fun dispatchCustomRevenueEvent(eventName: String?) {

        // Only NOT_INITIALISED is rejected. Calls during WAITING_FOR_CDO_ID go through.
        if (sdkState == SdkState.NOT_INITIALISED) {
            throw InitException("Please call initialise() before calling dispatchEvent()")
        }

        if (eventName == null) {
            throw IllegalArgumentException("EventName is null")
        }
        if (!StatsUtils.isValidForm(eventName)) throw IllegalArgumentException("Event name should contain only uppercase letters (A-Z), digits (0-9), and underscores (_)")
        if (!StatsUtils.isWithin255CharLength(eventName)) throw IllegalArgumentException("Event name should not be longer then 256 chars")
        // upperCase
        val dispatchEvent = eventName.uppercase()

        val makeEvent = StatsUtils.makeCustomRevenueEvent(dispatchEvent)
        // Returns at once. Errors inside extSendCustomEvent never reach the caller.
        CoroutineScope(Dispatchers.IO).launch {
            // just to remind, eventName is passed to Firebase as a non-uppercase string
            extSendCustomEvent(makeEvent, eventName)
        }
    }

    /**
     * Called by developers to dispatch custom revenue events
     * @param eventName should only accept uppercase letters (A-Z), digits (0-9), and underscores (_)
     * @param value should not be null or NaN
     * @param currency should only contain 3 letters
     * @throws IllegalArgumentException if any of params are not valid
     * @throws InitException if the main app process has not been initialised with initialise()
     */
    @Throws(InitException::class)
    fun dispatchCustomRevenueEvent(eventName: String?, value: Double?, currency: String?) {

        // check if initialised first
        if (sdkState == SdkState.NOT_INITIALISED) {
            throw InitException("Please call initialise() before calling dispatchEvent()")
        }

        // check if eventName is null or blank
        if (eventName.isNullOrBlank()) {
            throw IllegalArgumentException("Event name should not be null or blank")
        }
        // check if eventName is valid
        if (!StatsUtils.isValidForm(eventName)) {
            throw IllegalArgumentException("Event name should contain only uppercase letters (A-Z), digits (0-9), and underscores (_)")
        }
        // check if eventName is valid
        if (!StatsUtils.isWithin255CharLength(eventName)) {
            throw IllegalArgumentException("Event name should not be longer then 256 chars")
        }
        // check if currency is null or blank
        if (currency.isNullOrBlank()) {
            throw IllegalArgumentException("Event currency should is null or blank")
        }
        // check if currency has 3 letters
        if (!StatsUtils.isThreeLetters(currency)) {
            throw IllegalArgumentException("Event currency should be 3 letters!")
        }
        // check if currency is valid
        if (!StatsUtils.isValidCurrency(currency)) {
            throw IllegalArgumentException("Unknown currency, please use a valid currency!")
        }
        // check if value is null or NaN
        if (value == null || value.isNaN()) {
            throw IllegalArgumentException("Event value is null or not a number")
        }

        // Locale.ROOT keeps the result independent of the device locale.
        val dispatchEvent = eventName.uppercase(Locale.ROOT)
        val dispatchCurrency = currency.uppercase(Locale.ROOT)

        val makeEvent = StatsUtils.makeCustomRevenueEvent(
            dispatchEvent,
            value,
            dispatchCurrency
        )
        CoroutineScope(Dispatchers.IO).launch {
            // just to remind, eventName and currency are passed to Firebase as a non-uppercase string
            extSendCustomEvent(makeEvent, eventName, value, currency)
        }
    }

    /**
     * Responsible for dispatching the specific AV ad events
     * @param eventName the ad unit; a null or empty value is logged as an error
     * @throws InitException if the SDK is not initialised
     */
    @Throws(InitException::class)
    fun dispatchAdClickedEvent(eventName: String?) {

        if (sdkState == SdkState.NOT_INITIALISED) {
            throw InitException("Please call initialise() before calling dispatchAdClickedEvent()")
        }

        // A null or empty ad unit is only logged, through a thrown and caught exception so the log
        // carries a stack trace. The event is still built and sent with that value.
        if (eventName.isNullOrEmpty()) {
            try {
                throw AdUnitException("Ad unit string cannot be null or empty")
            } catch (ex: AdUnitException) {
                loge(ex, msg = { "Ad clicked event: ${ex.message}" })
            }
        }

        val event = StatsUtils.makeEvent(
            InternalEventKey.AD_CLICKED,
            mapOf("adunit" to eventName)
        )

        CoroutineScope(Dispatchers.IO).launch {
            sendAdClickedEvent(event)
        }
    }

    /**
     * Responsible for dispatching the specific AV ad events
     * @param eventName the ad unit; a null or empty value is logged as an error
     * @throws InitException if the SDK is not initialised
     */
    @Throws(InitException::class)
    fun dispatchAdViewedEvent(eventName: String?) {

        if (sdkState == SdkState.NOT_INITIALISED) {
            throw ( InitException("Please call initialise() before calling dispatchAdViewedEvent()"))
        }

        // Same as the clicked event: logged, not thrown, and the event is still sent.
        if (eventName.isNullOrEmpty()) {
            try {
                throw AdUnitException("Ad unit string cannot be null or empty")
            } catch (ex: AdUnitException) {
                loge(ex, msg = { "Ad viewed event: ${ex.message}" })
            }
        }

        val event = StatsUtils.makeEvent(
            InternalEventKey.AD_VIEWED,
            mapOf("adunit" to eventName)
        )

        CoroutineScope(Dispatchers.IO).launch {
            sendAdViewedEvent(event)
        }
    }

    /**
     * This  method provides a way to log the custom ad Impression events.
     * @param adImpressionProvider the impression to log
     * @throws IllegalArgumentException if the provider is null
     */
    fun dispatchAdImpressionEvent(adImpressionProvider: AdImpressionProvider?) {

        // requireNotNull throws IllegalArgumentException, matching the documented contract.
        requireNotNull(adImpressionProvider) { "Ad Impression Provider is null" }

        CoroutineScope(Dispatchers.IO).launch {
            sendCustomImpression(adImpressionProvider)
        }
    }

    /**
     * This  method provides a way to log the custom ad Impression events.
     * @param revenue - the impression revenue
     * @param currency - the revenue currency
     * @throws IllegalArgumentException if the revenue or the currency is null
     */
    fun dispatchAdImpressionEvent(revenue : Double?, currency: String?){
        requireNotNull(revenue) { "Value argument is null" }
        requireNotNull(currency){ "Currency argument is null" }
        dispatchAdImpressionEvent(CustomImpressionProvider(revenue.toDouble(),currency))
    }

    /**
    * This  method provides a way to log the custom ad Impression events.
    * @param revenue - the impression revenue
    * @param currency - the revenue currency
    * @param placement - custom placement type, empty when null
    * @throws IllegalArgumentException if the revenue or the currency is null
    */
    fun dispatchAdImpressionEvent(revenue : Double?, currency: String?, placement : String? = "") {
        requireNotNull(revenue) { "Value argument is null" }
        requireNotNull(currency){ "Currency argument is null" }
        // A null placement is stored as an empty string.
        dispatchAdImpressionEvent(CustomImpressionProvider(
            value = revenue.toDouble(),currency = currency,
            placement = placement ?: ""
        )
        )
    }
    /**
     * Provides a way to log your app's billing events.
     * <p>
     * @param billingProvider provides the data of the purchase to log
     * <p>
     * @throws IllegalArgumentException if the provider is null
     */
    fun dispatchBillingEvent(billingProvider: BillingProvider?) {

        requireNotNull(billingProvider) {"Billing Provider is null"}

        CoroutineScope(Dispatchers.IO).launch {
            sendBilling(billingProvider)
        }
    }

    /**
     * Used for sending events to Pelririx.
     *
     * @throws IllegalArgumentException if the context or the event name is null
     * @throws InitException if the main app process has not been initialised with initialise()
     */
    fun dispatchEvent(context: Context?, eventName: InternalEventKey?, params: Map<String, Any>? = null, isCustom: Boolean? = true) {

        // Unlike the other dispatch calls, the null arguments are checked before the init state.
        requireNotNull(context) { "Context is null" }
        requireNotNull(eventName) { "EventName is null" }

        if (sdkState == SdkState.NOT_INITIALISED) {
            throw InitException("Please call initialise() before calling dispatchEvent()")
        }

        val eventMap = StatsUtils.makeEvent(eventName, params)
        CoroutineScope(Dispatchers.IO).launch {
            sendEvent(context, eventMap, isCustom)
        }
    }

    /**
     * Should be used to enable logging of events into file for debugging purposes
     */
    fun enableDebugFileWriting(context: Context?, enable: Boolean?) {
        context?.let {
            // A null context is ignored silently. A null enable flag counts as true.
            StatsUtils.enableFileWriting(it, enable ?: true)
        }
    }

    /**
     * Registers the callback that receives the Firebase events and sends the retention events that are due.
     *
    @throws IllegalArgumentException if the callback is null
     */
    fun listenToFirebaseEvents(firebaseEventCallback: ((eventName: String, event: Bundle?) -> Unit)?) {

        requireNotNull(firebaseEventCallback) { "Firebase Event Callback is null" }
        this.firebaseEventCallback = firebaseEventCallback
        // Registering also sends any due retention events. Each one goes through
        // sendFirebaseEvent, which first drains the buffered early events. With no due events, the
        // buffer waits for the next sendFirebaseEvent.
        dispatchRetentionEventsIfNeeded()
    }

    /**
     * Provides a way to log your app's billing events.
     * <p>
     * @param originalJson should be the complete original Json of the purchase
     * <p>
     * @throws InitException if the SDK is not initialised
     * @throws IllegalArgumentException if the json is null or blank
     * @throws JSONException if the json cannot be parsed
     */
    @Throws(InitException::class, JSONException::class)
    fun reportPurchase(originalJson: String?) {

        if (sdkState == SdkState.NOT_INITIALISED) {
            throw InitException("Please call initialise() before calling dispatchAdClickedEvent()")
        }

        // Parsing and field extraction below run on the caller's thread, so JSONException and
        // ClassCastException reach the caller before anything is launched.
        if (originalJson.isNullOrBlank()) {
            throw IllegalArgumentException("The originalJson should not be null or blank")
        }

        val jsonObject = JSONObject(originalJson)

        // Two purchase shapes. With "type", the whole object is the order data. Otherwise
        // "productType" is used and the order data is the nested "originalJson" string. A missing
        // key throws JSONException from get.
        val fillFromJson: JsonParams.() -> Unit = {
            // the purchase json comes either with "type" or with "productType" and a nested "originalJson"
            if (jsonObject.has("orderId") &&
                jsonObject.has("productId") &&
                jsonObject.has("type") &&
                jsonObject.has("purchaseToken")
            ) {

                orderId = jsonObject.get("orderId") as String
                skuName = jsonObject.get("productId") as String
                skuType = jsonObject.get("type") as String
                purchaseToken = jsonObject.get("purchaseToken") as String
                orderData = jsonObject.toString()
            } else {

                orderId = jsonObject.get("orderId") as String
                skuName = jsonObject.get("productId") as String
                skuType = jsonObject.get("productType") as String
                purchaseToken = jsonObject.get("purchaseToken") as String
                orderData = jsonObject.get("originalJson") as String
            }
            sign = ""
        }
        val billingProvider = JsonParams()
        billingProvider.fillFromJson()

        CoroutineScope(Dispatchers.IO).launch {
            sendBilling(billingProvider)
        }
    }

    /**
     * Used to notify the Library about events coming from Firebase
     * @param eventName name of the event
     * @param event Bundle from Firebase
     * @throws IllegalArgumentException if the event name is null
     */
    @Synchronized
    fun sendFirebaseEvent(eventName: String?, event: Bundle? = Bundle()) {

        // A null bundle becomes empty before queuing, so queued pairs never hold null.
        val bundle = event ?: Bundle()

        requireNotNull(eventName) { "Event Name is null" }

        // Earlier buffered events are delivered before the current one, keeping call order.
        if (::firebaseEventCallback.isInitialized) {
            processEarlyFirebaseEvents()
            firebaseEventCallback.invoke(eventName, bundle)
            if (bundle.isEmpty){
                logd(msg = { "Firebase event sent: $eventName" })
            } else {
                logd(msg = { "Firebase event sent: $eventName with $bundle" })
            }
        } else {
            earlyFirebaseEventsList.add(Pair(eventName, bundle))
        }
    }

    private fun processEarlyFirebaseEvents() {
        if (earlyFirebaseEventsList.isEmpty()) {
            return
        }
        earlyFirebaseEventsList.forEach {
            val bundle = it.second ?: Bundle()
            firebaseEventCallback.invoke(it.first, bundle)
            if (bundle.isEmpty){
                logd(msg = { "Firebase event sent: ${it.first}" })
            } else {
                logd(msg = { "Firebase event sent: ${it.first} with $bundle" })
            }
        }
        // Cleared only after every callback returns. If the callback throws, the remaining entries
        // are delivered again on the next send.
        earlyFirebaseEventsList.clear()
    }

    fun onAdClicked() {
        // appContext is lateinit, so calling this before initialise throws
        // UninitializedPropertyAccessException.
        val adClickedCount = StatsUtils.onAdClicked(appContext)
        val events = ArrayList<FirebaseKey>()
        events.add(FirebaseKey.AdClicked)
        // Milestones match the returned count exactly. A count of 5 sends AdClicked and
        // AdClicked5, while 6 sends only AdClicked.
        when (adClickedCount) {
            5L -> events.add(FirebaseKey.AdClicked5)
            10L -> events.add(FirebaseKey.AdClicked10)
            25L -> events.add(FirebaseKey.AdClicked25)
            50L -> events.add(FirebaseKey.AdClicked50)
        }
        events.forEach {
            sendFirebaseEvent(it.key)
        }
    }

    fun onAdViewed() {
        val adViewedCount = StatsUtils.onAdViewed(appContext)
        val events = ArrayList<FirebaseKey>()
        events.add(FirebaseKey.AdViewed)
        // Same exact-match rule. A count of 21 sends AdViewed and AdViewed21.
        when (adViewedCount) {
            21L -> events.add(FirebaseKey.AdViewed21)
            50L -> events.add(FirebaseKey.AdViewed50)
            200L -> events.add(FirebaseKey.AdViewed200)
        }
        events.forEach {
            sendFirebaseEvent(it.key)
        }
    }

    fun onCustomRevenueOccurred(eventName: String?, value: Double? = 0.0, currency: String? = "") {
        val revenueCount = StatsUtils.onCustomRevenueOccurred(appContext)
        val events = ArrayList<FirebaseKey>()
        events.add(FirebaseKey.CustomRevenueOccurred)
        when (revenueCount) {
            5L -> events.add(FirebaseKey.CustomRevenueOccurred5)
            10L -> events.add(FirebaseKey.CustomRevenueOccurred10)
            20L -> events.add(FirebaseKey.CustomRevenueOccurred20)
            50L -> events.add(FirebaseKey.CustomRevenueOccurred50)
        }
        // The counter events are sent before the named one. A null eventName then throws
        // IllegalArgumentException after these went out.
        events.forEach {
            sendFirebaseEvent(it.key)
        }
        // Revenue fields are attached only for a non-null, nonzero value with a non-empty
        // currency. Each is written under two keys.
        if (value != null && value != 0.0 && !currency.isNullOrEmpty()) {
            val bundle = Bundle()
            bundle.putDouble("value", value)
            bundle.putString("currency", currency)
            bundle.putDouble("av_revenue", value)
            bundle.putString("av_currency", currency)
            sendFirebaseEvent(eventName, bundle)
        } else {
            sendFirebaseEvent(eventName)
        }
    }

    fun setApId (apId : String?) {
        val editor = StatsUtils.prefs(appContext).preferences.edit()
        // SharedPreferences treats putString with null as removing the key. apply() writes
        // asynchronously.
        editor.putString("apid", apId)
        editor.apply()
    }

    /**
     * Takes its own context, so unlike setApId it works before initialise.
     */
    fun setAcId(context: Context, acId : String?) {
        val editor = StatsUtils.prefs(context).preferences.edit()
        editor.putString("acid", acId)
        editor.apply()
    }

    fun isDebug () = StatsLogger.isDebugEnabled()

}

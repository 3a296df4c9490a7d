/*
 * Keeps one shared billing client and drives it through connection, config lookup and purchase
 * queries. ensureConnected builds or rebuilds the client according to its state; once the client
 * is ready it requests the billing config and calls fetchStalePurchases. fetchStalePurchases
 * starts the subscription history and current-purchase queries when enough hours have passed since
 * the time stored in localPrefs. Two flags record that those queries were started and block new
 * ones. As the purchases listener, the object turns each updated purchase into a product-details
 * lookup.
 */
package billing

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.a0_2
import com.android.billingclient.api.b0_2
import com.android.billingclient.api.f0_2
import com.android.billingclient.api.g0_2
import com.android.billingclient.api.h0_2
import com.android.billingclient.api.w_2
import com.android.billingclient.api.x_2
import com.android.billingclient.api.z_2
import com.pelririx.android.stats.events.InternalEventKey
import com.pelririx.android.stats.logging.logd
import com.pelririx.android.stats.logging.loge
import com.android.billingclient.api.BillingLog as zzb
import com.android.billingclient.api.f0_2.Event as zzgh
import app.log.ErrorMessageProvider
import java.lang.ref.WeakReference
import kotlin.jvm.internal.Ref
import lists.ListFactory
import org.json.JSONObject
import params.ProductListBuilder
import appstate.ComposeStateFactory as PrefsProvider
import products.ProductEntryBuilder
import prefs.PrefsKeyBuilder
import prefs.PrefsStore as SecurePrefs
import app.text.regex.StringUtils
import com.android.billingclient.api.*
import billing.FetchingLog as QueryInProgressMessage
import billing.SkipFetchLog as PollIntervalNotReachedMessage
import billing.BlankProductIdLog as InvalidProductMessage
import billing.DisconnectedLog as IdleClientMessage
import billing.ConnectingClientLog as ConnectingClientMessage
import billing.ClientClosedLog as ClosedClientMessage
import billing.UnknownStateLog as OtherStateMessage
import billing.PurchasesUpdatedLog as PurchasesUpdatedMessage

object BillingManager : w_2 {

    /** The one manager, for callers that reach it through an instance. */
    @JvmStatic
    val instance: BillingManager get() = this

    /**
     * Null until startBillingConnection runs; while it is null every query call silently does
     * nothing.
     */
    @JvmField
    var billingClient: com.android.billingclient.api.e_2? = null

    /**
     * Wraps SharedPreferences, reached through its c field, and holds last_fetched_purchases; set
     * only on the first ensureConnected path, and fetchStalePurchases needs it set first.
     */
    lateinit var localPrefs: com.google.gson.internal.g_2

    @JvmField
    var historyQueried = false

    @JvmField
    var purchasesQueried = false

    @JvmField
    val inAppHistoryParams: z_2

    @JvmField
    val subsHistoryParams: z_2

    @JvmField
    val inAppPurchasesParams: a0_2

    @JvmField
    val subsPurchasesParams: a0_2

    /**
     * Builds the four query parameter objects once, one per query kind and product type;
     * startQuery and queryProductDetails only choose among them.
     */
    init {
        ListFactory.of(arrayOf("subs", "inapp"))
        val inAppHistoryBuilder = com.android.billingclient.api.l_2(0)
        inAppHistoryBuilder.a = "inapp"
        inAppHistoryParams = inAppHistoryBuilder.e()
        val subsHistoryBuilder = com.android.billingclient.api.l_2(0)
        subsHistoryBuilder.a = "subs"
        subsHistoryParams = subsHistoryBuilder.e()
        val inAppPurchasesBuilder = com.android.billingclient.api.a_2(2)
        inAppPurchasesBuilder.b = "inapp"
        inAppPurchasesParams = inAppPurchasesBuilder.a()
        val subsPurchasesBuilder = com.android.billingclient.api.a_2(2)
        subsPurchasesBuilder.b = "subs"
        subsPurchasesParams = subsPurchasesBuilder.a()
    }

    @JvmStatic
    fun fetchStalePurchases() {
        val currentTimeMillis = System.currentTimeMillis()
        // Elapsed milliseconds become whole hours, then modulo 24: 10 hours since the last fetch
        // gives 10, while 30 hours gives 6.
        val hours = (currentTimeMillis - (localPrefs.c as SharedPreferences).getLong("last_fetched_purchases", -1L)) / 3600000 % 24
        val context = (PrefsProvider.localPrefs.b as WeakReference<*>).get() as Context?
        val pollInterval: Long
        // The interval is read from the quick_stats secure store with default 8; with no live
        // Context the default 8 is used directly.
        if (context != null) {
            val keyBuilder = PrefsKeyBuilder(context)
            keyBuilder.prepare()
            pollInterval = SecurePrefs.create(context, "quick_stats", keyBuilder.build())
                .getInt("billig_poll_interval", 8).toLong()
        } else {
            pollInterval = 8
        }
        // With interval 8, 10 elapsed hours starts a fetch and 6 does not. The new timestamp is
        // stored before the flags are checked, so a skipped fetch still restarts the wait.
        if (hours >= pollInterval) {
            // update last-fetch time
            val now = System.currentTimeMillis()
            (localPrefs.c as SharedPreferences).edit().putLong("last_fetched_purchases", now).apply()
            if (historyQueried && purchasesQueried) {
                logd { QueryInProgressMessage.INSTANCE.invoke() }
            } else {
                // Only the subscription type is queried here; history and current purchases are
                // both started.
                startQuery("subs")
                queryProductDetails("subs")
            }
        } else {
            logd { PollIntervalNotReachedMessage.INSTANCE.invoke() }
        }
    }

    // Requests the billing config when the client is ready; otherwise the failure result is reported.
    @JvmStatic
    fun checkClientReady(client: com.android.billingclient.api.d_2?) {
        // A null client returns without reporting any result to the listener.
        if (client == null) {
            return
        }
        val listener = ConfigResponseListener(0)
        val clientImpl = client as com.android.billingclient.api.e_2
        // When the client is not ready, the failure result is logged through the client's logger
        // and reported; no request is sent.
        if (!clientImpl.d()) { // check if client is ready.
            zzb.zzk("BillingClient", "Service disconnected.")
            val logger: g0_2 = clientImpl.f
            val result = h0_2.j
            val event: zzgh = f0_2.a(2, 13, result)
            (logger as g0_2).R(event)
            ConfigResponseListener.report(result)
        } else if (!clientImpl.t) {
            zzb.zzk("BillingClient", "Current client doesn't support get billing config.")
            val logger: g0_2 = clientImpl.f
            val result = h0_2.w
            val event: zzgh = f0_2.a(32, 13, result)
            (logger as g0_2).R(event)
            ConfigResponseListener.report(result)
        } else {
            val bundle = Bundle()
            bundle.putString("playBillingLibraryVersion", clientImpl.b)
            // When this scheduling call returns null, the request did not start, so the client's
            // l() result is logged and reported in its place.
            if (clientImpl.n(
                    b0_2(clientImpl, bundle, listener, 6),
                    30000L,
                    androidx.appcompat.widget.k_2(clientImpl, listener, 23),
                    clientImpl.j()
                ) == null
            ) {
                val result = clientImpl.l()
                val logger: g0_2 = clientImpl.f
                val event: zzgh = f0_2.a(25, 13, result)
                (logger as g0_2).R(event)
                ConfigResponseListener.report(result)
            }
        }
    }

    @JvmStatic
    fun queryProductDetails(skuType: String) {
        // The flag is set before the type check, so an unknown type, or a null client, still marks
        // the query as started.
        purchasesQueried = true
        val key = InternalEventKey.PURCHASE_CURRENT
        val params = when (skuType) {
            "subs" -> subsPurchasesParams
            "inapp" -> inAppPurchasesParams
            else -> return
        }
        // Results arrive in PurchaseListener, tagged with the type and the PURCHASE_CURRENT key.
        billingClient?.h(params, PurchaseListener(skuType, key))
    }

    @JvmStatic
    fun fetchProductDetails(
        productId: String,
        productType: String,
        listener: Function2<List<JSONObject>?, com.android.billingclient.api.r_2?, Unit>
    ) {
        // Blank id or type answers the listener at once with nulls. With a valid id but no client,
        // the listener is never called.
        if (!StringUtils.isBlank(productId) && !StringUtils.isBlank(productType)) {
            val list = ArrayList<JSONObject>() // JSON payloads of the matching product details
            val validProductDetails = Ref.ObjectRef<com.android.billingclient.api.r_2?>() // product details whose id is productId
            val client = billingClient
            if (client != null) {
                val paramsBuilder = ProductListBuilder()
                val productList = ArrayList<Any?>()
                // A single-product list is sent; PurchaseTask later keeps only entries whose id
                // equals productId.
                val productBuilder: ProductEntryBuilder = x_2.a()
                productBuilder.productId = productId
                productBuilder.productType = productType
                productList.add(productBuilder.build())
                paramsBuilder.setProducts(productList)
                client.f(
                    com.android.billingclient.api.y_2(paramsBuilder),
                    PurchaseTask(listener, list, validProductDetails, productId)
                )
            }
        } else {
            logd { InvalidProductMessage.INSTANCE.invoke() }
            listener.invoke(null, null)
        }
    }

    // Queries the purchase history for the given product type.
    @JvmStatic
    fun startQuery(skuType: String) {
        // As in queryProductDetails, the flag is set even when the type is unknown or the client
        // is null.
        historyQueried = true
        val key = InternalEventKey.PURCHASE_HISTORY
        val params = when (skuType) {
            "subs" -> subsHistoryParams
            "inapp" -> inAppHistoryParams
            else -> return
        }
        billingClient?.g(params, PurchaseListener(skuType, key))
    }

    /** Whether the history query has started, as the purchase steps name it. */
    @JvmStatic
    var isQueryingHistory: Boolean
        get() = historyQueried
        set(value) {
            historyQueried = value
        }

    /** Whether the current-purchases query has started, as the purchase steps name it. */
    @JvmStatic
    var isQueryingPurchases: Boolean
        get() = purchasesQueried
        set(value) {
            purchasesQueried = value
        }

    /** The current-purchases query (queryProductDetails), as the purchase steps name it. */
    @JvmStatic
    fun queryPurchases(skuType: String) = queryProductDetails(skuType)

    /** The purchase-history query, as the purchase listener names it. */
    @JvmStatic
    fun queryPurchaseHistory(skuType: String) = startQuery(skuType)

    // Builds the billing client and starts connecting it.
    fun startBillingConnection(context: Context?, requestResultPlan: Boolean) {
        // When requestResultPlan is false the listener is null, so the call throws before any
        // client is built; a null Context throws first.
        val listener = if (requestResultPlan) this else null
        if (context == null)
            throw IllegalArgumentException("Please provide a valid Context.")
        if (listener == null)
            throw IllegalArgumentException("Please provide a valid listener for purchases updates.")
        val client = if (listener != null) {
            com.android.billingclient.api.e_2(context, listener)
        } else {
            com.android.billingclient.api.e_2(context)
        }
        // The client is stored before connecting starts, so ensureConnected sees it at once and
        // can check its state.
        billingClient = client
        client.i(BillingFlashListener(true))
    }

    // Creates or reconnects the billing client depending on its state.
    fun ensureConnected(context: Context, requestResultPlan: Boolean) {
        // The first call creates localPrefs and connects. A ready client goes straight to the
        // config request and the stale-purchase check; otherwise the action depends on state a.
        val client: com.android.billingclient.api.e_2? = billingClient
        if (client == null) {
            localPrefs = com.google.gson.internal.g_2(context)
            startBillingConnection(context, requestResultPlan)
        } else if (client.d()) {
            checkClientReady(client)
            fetchStalePurchases()
        } else {
            when (client.a) {
                // States 0 and 3, and any unknown state, rebuild the client; state 1 only logs and
                // waits; state 2 is handled as ready.
                0 -> {
                    logd { IdleClientMessage.INSTANCE.invoke() }
                    startBillingConnection(context, requestResultPlan)
                }
                1 -> {
                    logd { ConnectingClientMessage.INSTANCE.invoke() }
                }
                2 -> {
                    checkClientReady(client)
                    fetchStalePurchases()
                }
                3 -> {
                    logd { ClosedClientMessage.INSTANCE.invoke() }
                    startBillingConnection(context, requestResultPlan)
                }
                else -> {
                    logd { OtherStateMessage.INSTANCE.invoke() }
                    startBillingConnection(context, requestResultPlan)
                }
            }
        }
    }

    // Looks up the subscription details for every updated purchase.
    override fun onPurchasesUpdated(
        billingResult: com.android.billingclient.api.k_2,
        purchases: MutableList<Purchase>?
    ) {
        logd { PurchasesUpdatedMessage.INSTANCE.invoke() }
        // Only response code 0 with a non-null list is processed; anything else is ignored after
        // the log line.
        if (billingResult.a == 0 && purchases != null) {
            for (purchase in purchases) {
                try { // retrieve product details
                    val key = InternalEventKey.PURCHASE_UPDATE
                    // The purchase's a text is parsed as JSON; its productId is looked up as a
                    // subscription product.
                    val json = JSONObject(purchase.a)
                    val productId: String = json.getString("productId")
                    fetchProductDetails(productId, "subs", UpdateCallback(productId, json, key, purchase, 0))
                } catch (e: Exception) {
                    loge(e, ErrorMessageProvider(e, 4))
                }
            }
        }
    }
}

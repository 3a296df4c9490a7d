/*
 * Records billing outcomes and purchase updates as stored events, then starts send actions on the
 * main dispatcher. The two recording functions insert into the event store through StatsUtils
 * before switching threads, so each event is persisted before any send begins. sendStoredEvents
 * instead reads the store and either sends everything or clears the sending flag.
 */
package app.stats.billing

import android.content.Context
import com.pelririx.android.stats.PelririxStats
import com.pelririx.android.stats.StatsUtils
import com.pelririx.android.stats.billing.BillingAction
import com.pelririx.android.stats.billing.BillingProvider
import com.pelririx.android.stats.events.InternalEventKey
import com.pelririx.android.stats.logging.logd
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject as JsonParams
import state.SdkState

internal suspend fun recordBillingAction(
    stats: BillingProvider
) {
    // A valid Purchase maps to AD_PURCHASE and an invalid one to AD_PURCHASE_ERROR; Subscription
    // splits the same way.
    val event = when (stats.action) {
        is BillingAction.Purchase -> {
            if (stats.isValid) InternalEventKey.AD_PURCHASE
            else InternalEventKey.AD_PURCHASE_ERROR
        }
        is BillingAction.Subscription -> {
            if (stats.isValid) InternalEventKey.AD_SUBSCRIPTION
            else InternalEventKey.AD_SUBSCRIPTION_ERROR
        }
    }?.let {
        // Billing fields are stored alongside fixed source and version tags.
        StatsUtils.makeEvent(it, mapOf(
            "product_id" to stats.productId,
            "order_id" to stats.orderId,
            "value" to stats.value,
            "currency" to stats.currency,
            "gp-country" to stats.country,
            "pelririx_source" to "billing_stats_sdk",
            "pelririx_version" to "1.2")
        ).apply {
            StatsUtils.insertEvent(PelririxStats.appContext, this)
        }
    }
    // This sits outside the let, so the send runs even when no event was built.
    withContext(Dispatchers.Main) {
        SendBillingEvents(stats)()
    }
}

internal suspend fun sendStoredEvents(context: Context) {
    // An empty list becomes null through takeUnless, which routes control to the run branch below.
    StatsUtils.getEvents(context).map { it.asJson() }
        .takeUnless { it.isEmpty() }?.also {
            withContext(Dispatchers.Main) {
                SendEventsAction(context, it)()
            }
        } ?: run {
        // With nothing stored, this attempt ends by clearing the sending flag.
        StatsUtils.isSending = false
        logd {
            "No events stored, return"
        }
    }
}

internal suspend fun recordPurchaseUpdate(purchaseUpdate: JsonParams) {
    StatsUtils.makeEvent(InternalEventKey.PURCHASE_UPDATE,
        mapOf("billing-sdk" to StatsUtils.BILLING_SDK_VERSION,
            "gp-country" to StatsUtils.prefs(PelririxStats.appContext).preferences.getString("user_billing_country_code", "").orEmpty(),
            "purchase-update" to purchaseUpdate))
        .also {
            StatsUtils.insertEvent(PelririxStats.appContext, it)
            // Because also is inline, this return exits recordPurchaseUpdate itself: before
            // initialisation the update stays stored but no request is sent.
            if (PelririxStats.sdkState != SdkState.INITIALISED) return
        }

    withContext(Dispatchers.Main) { SendStatsRequestAction()() }
}

/*
 * Receives purchase and purchase-history results for one product type and turns each purchase into
 * a product-details lookup. Both callbacks log the result and the list, then act only when the
 * result code a is 0. An empty subs list triggers the same query again for inapp. Otherwise each
 * purchase's productId is read from its JSON and passed to BillingManager.fetchProductDetails
 * along with a PurchaseEventLambda. For inapp, order ids are also handed to
 * StatsUtils.processCanceledPurchases while the weakly held context is alive.
 */
package billing

import com.android.billingclient.api.a
import android.content.Context
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchaseHistoryRecord
import com.pelririx.android.stats.StatsUtils
import com.pelririx.android.stats.events.InternalEventKey
import com.pelririx.android.stats.logging.logd
import org.json.JSONObject
import java.lang.ref.WeakReference

internal class PurchaseListener(
    private val productType: String,
    private val eventName: InternalEventKey
) : com.android.billingclient.api.u_2, com.android.billingclient.api.t_2 {
    override fun k(p0: com.android.billingclient.api.k_2, p1: List<Purchase>) {
        val type = productType
        val eventName = this.eventName
        logd { PurchaseLogMessage(p0, 1).invoke() }
        logd { PurchaseLogMessage2(0, p1).invoke() }

        if (p0.a == 0) {
            if (type == "inapp") {
                val context = (BillingManager.localPrefs.b as WeakReference<*>).get() as Context?
                if (context != null) {
                    // Pass the active order ids on so canceled purchases can be processed
                    val inappOrderIds = ArrayList<String>()
                    val subsOrderIds = ArrayList<String>()
                    for (purchase in p1) {
                        // Purchases without an order id are left out of the lists.
                        val orderId = purchase.a() ?: continue
                        if (type == "inapp") {
                            inappOrderIds.add(orderId)
                            continue
                        }
                        if (type == "subs") {
                            subsOrderIds.add(StatsUtils.makeSubEventFromOrderId(orderId).orderId)
                        }
                    }
                    // Called even when nothing matched; with no active purchases, both lists
                    // arrive empty.
                    StatsUtils.processCanceledPurchases(context, inappOrderIds, subsOrderIds)
                }
            }
            // An empty inapp list falls into the loop below and does nothing.
            if (p1.isEmpty() && type == "subs") {
                BillingManager.queryProductDetails("inapp")
            } else {
                for (purchase in p1) {
                    // JSONObject and getString throw JSONException on malformed JSON or a missing
                    // productId, which ends the loop for the remaining purchases.
                    val json = JSONObject(purchase.a)
                    BillingManager.fetchProductDetails(json.getString("productId"), type, PurchaseEventLambda(p1, purchase, type, json, eventName, 1))
                }
            }
        }
    }

    /**
     * History records arrive nullable; a null list is logged as empty and, even with code 0, leads
     * to no lookup at all.
     */
    override fun b(p0: com.android.billingclient.api.k_2, p1: List<PurchaseHistoryRecord>?) {
        val type = productType
        val eventName = this.eventName
        logd { PurchaseLogMessage(p0, 0).invoke() }
        logd { PurchaseLogMessage2(2, p1.orEmpty()).invoke() }

        if (p0.a == 0) {
            if ((p1?.isEmpty() == true) && type == "subs") {
                BillingManager.queryPurchaseHistory("inapp")
            } else if (p1 != null) {
                for (historyRecord in p1) {
                    val json = JSONObject(historyRecord.a)
                    // History records use PurchaseEventLambda kind 0, while current purchases use
                    // kind 1.
                    BillingManager.fetchProductDetails(json.getString("productId"), type, PurchaseEventLambda(p1, historyRecord, type, json, eventName, 0)) }
            }
        }
    }
}

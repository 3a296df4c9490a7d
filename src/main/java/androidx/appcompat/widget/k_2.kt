package androidx.appcompat.widget

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingConfigResponseListener
import com.android.billingclient.api.BillingResult

/**
 * Billing helper (kind 23): the billing config request ran out of time; the listener is told
 * SERVICE_TIMEOUT and gets no config.
 */
class k_2(private val client: BillingClient, private val listener: BillingConfigResponseListener, private val kind: Int) : Runnable {
    override fun run() {
        val result = BillingResult.newBuilder()
            .setResponseCode(BillingClient.BillingResponseCode.SERVICE_TIMEOUT)
            .setDebugMessage("Timeout while getting the billing config.")
            .build()
        listener.onBillingConfigResponse(result, null)
    }
}

package billing

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingConfig
import com.android.billingclient.api.BillingConfigResponseListener
import com.android.billingclient.api.BillingResult
import com.pelririx.android.stats.StatsUtils
import com.pelririx.android.stats.logging.logd
import java.lang.ref.WeakReference
import android.content.Context

/**
 * Takes the billing config: its country is stored as "user_billing_country_code", the "gp-country"
 * that purchase reports carry. A failed request is only reported to the log.
 */
internal class ConfigResponseListener(private val kind: Int) : BillingConfigResponseListener {
    override fun onBillingConfigResponse(billingResult: BillingResult, billingConfig: BillingConfig?) {
        if (billingResult.responseCode != BillingClient.BillingResponseCode.OK || billingConfig == null) {
            report(billingResult)
            return
        }
        val context = (BillingManager.localPrefs.b as WeakReference<*>).get() as Context? ?: return
        StatsUtils.prefs(context).putValue(billingConfig.countryCode, "user_billing_country_code")
    }

    companion object {
        @JvmStatic
        fun report(billingResult: BillingResult) {
            logd { "getBillingConfig: ${billingResult.responseCode} ${billingResult.debugMessage}" }
        }
    }
}

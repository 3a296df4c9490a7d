/*
 * Records an ad impression from an AdImpressionProvider as a stored event, then hands it to
 * SendAdImpressionEvents on the main thread. The provider's isValid flag picks the event key and
 * is passed on unchanged.
 */
package app.stats.billing

import com.pelririx.android.stats.PelririxStats
import com.pelririx.android.stats.StatsUtils
import com.pelririx.android.stats.ads.AdImpressionProvider
import com.pelririx.android.stats.events.InternalEventKey
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class AdImpressionEventSender(private val provider: AdImpressionProvider) {
    internal suspend fun send() {
        // Read once, so the event key and the main-thread call see the same value.
        val isValid = provider.isValid
        val eventName = if (isValid) {
            InternalEventKey.AD_IMPRESSION
        } else {
            InternalEventKey.AD_IMPRESSION_ERROR
        }

        val eventMap = mapOf(
            "ad_platform" to provider.adPlatform,
            "ad_source" to provider.adSource,
            "ad_format" to provider.adFormat.name,
            "ad_unit_name" to provider.adUnitId,
            "value" to provider.value,
            "precision" to provider.precision,
            "currency" to provider.currency,
            "pelririx_source" to "stats_sdk",
            "pelririx_version" to "1.2",
        )
        // Stored before the thread switch, so the insert runs on the caller's dispatcher.
        StatsUtils.insertEvent(PelririxStats.appContext, StatsUtils.makeEvent(eventName, eventMap))

        // continue on the main thread
        withContext(Dispatchers.Main) {
            SendAdImpressionEvents(isValid, provider).invoke()
        }
    }
}

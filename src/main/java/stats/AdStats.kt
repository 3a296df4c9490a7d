package stats

import app.ads.providers.AdMobProvider
import com.google.android.gms.ads.AdValue
import com.pelririx.android.stats.PelririxStats
import com.pelririx.android.stats.ads.AdFormat
import com.pelririx.android.stats.ads.AdImpressionProvider

/** Logs what the app's AdMob ads earn to the stats library, one impression per paid event. */
object AdStats {
    /**
     * Logs [adValue], earned by the ad of [adUnitId] in [format]; [adSource] names the mediated network that
     * served it (AdMob itself when null).
     */
    @JvmStatic
    fun logAdEvent(adUnitId: String, adValue: AdValue, format: AdFormat, adSource: String?) {
        PelririxStats.dispatchAdImpressionEvent(AdMobImpression(adUnitId, adValue, format, adSource))
    }

    private class AdMobImpression(
        override val adUnitId: String,
        adValue: AdValue,
        override val adFormat: AdFormat,
        source: String?,
    ) : AdImpressionProvider() {
        override val adPlatform: String = AdMobProvider.ADMOB.name
        override val adSource: String = source ?: AdMobProvider.ADMOB.name
        override val value: Double = adValue.valueMicros / 1_000_000.0
        override val precision: String = "unknown"
        override val currency: String = adValue.currencyCode
    }
}

package callbacks

import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.OnPaidEventListener
import com.pelririx.android.stats.PelririxStats

/**
 * Reports what a full-screen ad earned to the stats as an ad impression, placed under its ad unit
 * (revenue in the ad's currency; the SDK hands it in micros). kind tells the ad's format: 1 the
 * full-screen ad, 2 the interstitial, 3 the app-open ad.
 */
class PaidEventLogger(val adUnitId: String, val kind: Int) : OnPaidEventListener {
    override fun onPaidEvent(value: AdValue) {
        PelririxStats.dispatchAdImpressionEvent(value.valueMicros / 1_000_000.0, value.currencyCode, adUnitId)
    }
}

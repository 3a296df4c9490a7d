package c8

import app.ads.AdHelper
import unnamed.AdPlacement

/** Whether screens show ads (not for premium users), and the ad unit of each placement. */
object AdsConfig {
    @JvmStatic
    fun isEnabled(): Boolean = AdHelper.isAdsEnabled()

    @JvmStatic
    fun adUnitId(placement: AdPlacement): String = AdHelper.getAdUnitId(placement)
}

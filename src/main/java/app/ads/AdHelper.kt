package app.ads

import app.billing.BillingUtils
import com.ralvotia.calory.activity.BaseActivity
import com.ralvotia.calory.utils.CaloryApplication
import unnamed.AdPlacement

/**
 * Whether the app shows ads and which ad unit a placement loads. Ads are on for users who have not
 * bought the app; the ads SDK itself is a stand-in that serves no ad.
 */
object AdHelper {
    @JvmStatic
    fun isAdsEnabled(): Boolean = !BillingUtils.isPurchased(CaloryApplication.instance!!)

    /** The placement's ad unit, by the placement's name. */
    @JvmStatic
    fun getAdUnitId(placement: AdPlacement): String = placement.name.lowercase()

    /**
     * Loads a rewarded ad ahead of its use unless one is held. The ads SDK is a stand-in that
     * serves no ad, so the answer handed to onLoaded is always "none" (null).
     */
    @JvmStatic
    fun preloadAd(manager: Any?, activity: BaseActivity, onLoaded: (Any?) -> Unit) {
        if (manager == null) {
            onLoaded(null)
        }
    }
}

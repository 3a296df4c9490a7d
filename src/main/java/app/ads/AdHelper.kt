package app.ads

import app.billing.BillingUtils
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
}

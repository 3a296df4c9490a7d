package events

import com.android.billingclient.api.ProductDetails
import com.pelririx.android.stats.PelririxStats
import com.pelririx.android.stats.billing.BillingAction
import com.pelririx.android.stats.billing.BillingProvider

/**
 * Reports one purchase to the stats as a billing event: the product, its order, the price the product
 * details give (the one-time offer's, else the subscription's last pricing phase, the base price) and the
 * billing country.
 */
class MapEntryConsumer(
    private val details: ProductDetails?,
    private val orderId: String,
    private val country: String,
    private val action: BillingAction
) {
    fun send() {
        val oneTime = details?.oneTimePurchaseOfferDetails
        val phase = details?.subscriptionOfferDetails?.firstOrNull()?.pricingPhases?.pricingPhaseList?.lastOrNull()
        val micros = oneTime?.priceAmountMicros ?: phase?.priceAmountMicros ?: 0L
        val currency = oneTime?.priceCurrencyCode ?: phase?.priceCurrencyCode
        PelririxStats.dispatchBillingEvent(
            BillingProvider(
                productId = details?.productId,
                orderId = orderId,
                value = micros / 1_000_000.0,
                currency = currency,
                country = country,
                action = action
            )
        )
    }
}

package app.offer.ui

import com.ralvotia.calory.activity.BaseActivity
import app.analytics.PremiumViewModel
import com.android.billingclient.api.PurchasesUpdatedListener as OfferHolder
import app.coroutines.Delays
import unnamed.OfferType
import kotlinx.coroutines.CoroutineScope

class DelayedOfferLauncher(
    val viewModel: PremiumViewModel,
    val activity: BaseActivity,
    val offerListener: OfferHolder,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(p: CoroutineScope) {
        // Waits 100 ms, then always starts OFFER_2_YEARLY.
        Delays.delay(100L)
        val offer = OfferType.OFFER_2_YEARLY
        viewModel.startOffer(activity, offer, offerListener)
    }
}

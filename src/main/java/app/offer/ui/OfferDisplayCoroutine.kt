/*
 * Waits 100 ms, then starts the lifetime offer through the view model with the held activity and
 * purchase listener; if the coroutine is cancelled during the delay, the offer is never started.
 */
package app.offer.ui

import app.analytics.PremiumViewModel
import unnamed.OfferType
import com.android.billingclient.api.PurchasesUpdatedListener as Offer
import com.ralvotia.calory.activity.BaseActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

// Coroutine wrapper used to execute subscription launch after a tiny delay.
class OfferDisplayCoroutine(
    private val viewModel: PremiumViewModel,
    private val activity: BaseActivity,
    private val offer: Offer
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        delay(100)
        viewModel.startOffer(activity, OfferType.OFFER_3_LIFE_TIME, offer)
    }
}

/*
 * A suspend block that waits 100 ms, then asks the premium view model to start the two-year offer
 * for the activity and report to the given listener.
 */
package app.offer.ui

import com.ralvotia.calory.activity.BaseActivity
import app.analytics.PremiumViewModel
import com.android.billingclient.api.PurchasesUpdatedListener as OfferHolder
import kotlinx.coroutines.delay
import unnamed.OfferType
import kotlinx.coroutines.CoroutineScope

class DelayedOfferLauncher(
    val viewModel: PremiumViewModel,
    val activity: BaseActivity,
    val offerListener: OfferHolder,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(p: CoroutineScope) {
        // The wait is cancellable, so cancelling the scope during it means the offer is never
        // started.
        delay(100L)
        val offer = OfferType.OFFER_2_YEARLY
        viewModel.startOffer(activity, offer, offerListener)
    }
}

package app.offer.ui

import app.analytics.PremiumViewModel
import com.android.billingclient.api.PurchasesUpdatedListener
import com.ralvotia.calory.activity.BaseActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import unnamed.OfferType

/**
 * The first yearly offer screen's launch effect (PremiumScreenKt.PremiumScreen): after a short
 * delay it starts the view model's offer for OFFER_1_YEARLY, as the other offer screens start theirs
 * (DelayedOfferLauncher, OfferDisplayCoroutine). The purchase itself stays behind the billing client.
 */
class PremiumLaunchEffect(
    private val viewModel: PremiumViewModel,
    private val activity: BaseActivity,
    private val listener: PurchasesUpdatedListener,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        delay(100)
        viewModel.startOffer(activity, OfferType.OFFER_1_YEARLY, listener)
    }
}

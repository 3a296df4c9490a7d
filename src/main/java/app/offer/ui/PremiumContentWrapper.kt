/*
 * Composable callback that renders one of two premium screens from the same inputs: kind 0 shows
 * the subscription content, any other kind shows the general premium screen. Both branches pass
 * flagsB through unchanged and derive their change flags from flagsA, not from the changed
 * argument the caller hands to invoke.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.offer.ui

import androidx.compose.runtime.Composer
import app.flow.updateChangedFlags
import androidx.compose.ui.Modifier
import app.analytics.PremiumViewModel
import com.android.billingclient.api.PurchasesUpdatedListener as Offer
import com.ralvotia.calory.activity.BaseActivity
import com.ralvotia.calory.utils.CaloryApplication
import app.offer.ui.PremiumScreenCalls as PremiumScreen

// Content wrapper for premium/subscription screens; selection depends on 'kind'.
class PremiumContentWrapper(
    private val modifier: Modifier,
    private val activity: BaseActivity,
    private val application: CaloryApplication,
    private val enabled: Boolean,
    private val viewModel: PremiumViewModel,
    private val offer: Offer,
    private val flagsA: Int,
    private val flagsB: Int,
    private val kind: Int
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        renderContent(composer, changed)
    }

    private fun renderContent(composer: Composer, changed: Int) {
        // Restart flags derived from flagsA
        val effectiveChanged = updateChangedFlags(flagsA or 0x01)
        // Only kind 0 is told apart; the else branch recomputes the same flag value rather than
        // reusing effectiveChanged.
        when (kind) {
            0 -> {
                // Subscription-specific content
                SubscriptionScreenKt.showSubscriptionContent(
                    modifier, activity, application, enabled, viewModel, offer, composer, effectiveChanged, flagsB
                )
            }

            else -> {
                // General premium screen
                PremiumScreen.Content(
                    modifier = modifier,
                    activity = activity,
                    application = application,
                    isShowPremiumScreen = enabled,
                    viewModel = viewModel,
                    offer = offer,
                    composer = composer,
                    changed = updateChangedFlags(flagsA or 0x01),
                    changed1 = flagsB
                )
            }
        }
    }
}

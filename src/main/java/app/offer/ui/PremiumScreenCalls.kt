/*
 * A single static forwarder: each argument goes to PremiumScreen.Content unchanged and in the same
 * order, and its result is returned.
 */
package app.offer.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.analytics.PremiumViewModel
import com.android.billingclient.api.PurchasesUpdatedListener
import com.ralvotia.calory.activity.BaseActivity
import com.ralvotia.calory.utils.CaloryApplication

/** PremiumScreen.Content under the parameter names that Kotlin callers pass by name. */
object PremiumScreenCalls {
    /**
     * JvmStatic makes Content a static method of the class for Java callers, besides the call
     * through the object instance.
     */
    @JvmStatic
    fun Content(
        modifier: Modifier,
        activity: BaseActivity,
        application: CaloryApplication,
        isShowPremiumScreen: Boolean,
        viewModel: PremiumViewModel,
        offer: PurchasesUpdatedListener,
        composer: Composer,
        changed: Int,
        changed1: Int,
    ) = PremiumScreen.Content(modifier, activity, application, isShowPremiumScreen, viewModel, offer, composer, changed, changed1)
}

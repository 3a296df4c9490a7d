package premium

import android.view.View
import com.ralvotia.calory.activity.premium.PremiumActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The premium screen's step after a product's details arrived (run on the main thread): each plan whose product is
 * known shows its price and stops its progress indicator, the trial periods are kept for the continue text, and the
 * continue button is redrawn for the selected plan.
 */
class PremiumRefreshTask(
    private val activity: PremiumActivity,
    @Suppress("unused") private val completion: Continuation<*>?
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {

    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        for (product in activity.purchaseModels) {
            when (product.getProductId()) {
                "calory.monthly" -> {
                    activity.tvMonth.text = product.getPrice()
                    activity.monthTrialText = product.getFreeTrialPeriod()
                    activity.monthLoaded = true
                    activity.indicatorMonth?.visibility = View.GONE
                }
                "calory.yearly" -> {
                    activity.tv_year.text = product.getPrice()
                    activity.yearTrialText = product.getFreeTrialPeriod()
                    activity.yearLoaded = true
                    activity.indicatorYear?.visibility = View.GONE
                }
                "calory.onetime" -> {
                    activity.tvLifetimeSub.text = product.getPrice()
                    activity.lifetimeLoaded = true
                    activity.indicatorLifetime?.visibility = View.GONE
                }
            }
        }
        // The continue text follows the selected plan once the plan setup has picked one.
        val plan = try {
            activity.selectedPlan
        } catch (e: UninitializedPropertyAccessException) {
            null
        }
        if (plan != null) {
            activity.updateContinueButton(plan)
        }
        return Unit
    }
}

package app.food.ui

import app.analytics2.PremiumFoodsDetailEvent
import app.analytics2.PremiumFoodsDetailFunnel
import com.ralvotia.calory.activity.BaseActivity
import com.ralvotia.calory.jetpack.activity.food.FoodDetailsJetpackActivity

/**
 * A tap of the food detail screen that needs only its activity; [kind]: 0 the close icon and 3
 * back both close the screen; 2 the demo food's upgrade button opens the yearly offer.
 */
class FoodDetailActivityAction(private val activity: FoodDetailsJetpackActivity, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            2 -> BaseActivity.openYearlyOfferScreen(
                activity, PremiumFoodsDetailFunnel(PremiumFoodsDetailEvent.premiumFoodsDemo_FoodDetail_Upgrade)
            )
            else -> activity.closeScreen()
        }
    }
}

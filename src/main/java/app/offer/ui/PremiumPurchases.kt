package app.offer.ui

import com.ralvotia.calory.activity.premium.PremiumActivity

/** Buys [plan] ("month", "year" or "lifetime") through the premium screen's own purchase step and its checks. */
fun PremiumActivity.purchasePlan(plan: String) {
    selectedPlan = plan
    startPurchase()
}

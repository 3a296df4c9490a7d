package app.offer.ui

import com.ralvotia.calory.activity.premium.PremiumActivity

/**
 * The premium screen's default selection once billing is connecting: selects [plan] ("month", "year" or
 * "lifetime") through the screen's plan setup (its card, the purchased marks and the continue button).
 */
fun PremiumActivity.purchasePlan(plan: String) {
    startPlanSetup(plan)
}

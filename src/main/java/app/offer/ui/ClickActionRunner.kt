package app.offer.ui

import app.analytics.PremiumViewModel

class ClickActionRunner(
    private val viewModel: PremiumViewModel,
    private val kind: Int
) : Function0<Unit> {

    /**
     * A new kind needs its own branch only if it must do something other than launchPurchase.
     */
    override fun invoke() {
        // Every kind runs the same view model action
        when (kind) {
            0 -> viewModel.launchPurchase()
            else -> viewModel.launchPurchase()
        }
    }
}

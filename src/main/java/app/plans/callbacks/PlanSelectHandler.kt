package app.plans.callbacks

import androidx.compose.ui.unit.Density
import app.analytics2.FastingPlan
import app.billing.BillingUtils
import com.ralvotia.calory.jetpack.activity.fasting.FastingPlanListActivity
import com.ralvotia.calory.utils.CaloryApplication

/**
 * A plan row's tap in the plan list ([kind] 1, the one kind here): hands the plan to [onSelect]; without premium
 * only 16:8 is handed on, and a locked plan stays unchosen. [density] is the screen's (t2.ShowAfterDelay2, as the
 * fasting screen's callbacks take it), which the tap does not need; [app] and [host] are the list's application and
 * activity.
 */
class PlanSelectHandler(
    private val density: Density,
    private val app: CaloryApplication,
    private val plan: FastingPlan,
    private val onSelect: Function1<*, *>,
    private val host: FastingPlanListActivity,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        if (!BillingUtils.isPremium(app) && plan != FastingPlan.Plan_16_8) return
        @Suppress("UNCHECKED_CAST")
        (onSelect as (Any?) -> Any?)(plan)
    }
}

package app.plans.callbacks

import androidx.compose.ui.unit.Density
import app.analytics2.FastingPlan
import com.ralvotia.calory.jetpack.activity.fasting.FastingPlanListActivity
import com.ralvotia.calory.utils.CaloryApplication

/**
 * A plan row's tap in the plan list ([kind] 1, the one kind here): hands the plan to [onSelect]. [density] is the
 * screen's (t2.ShowAfterDelay2, as the fasting screen's callbacks take it), which the tap does not need; [app] and
 * [host] are the list's application and activity.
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
        @Suppress("UNCHECKED_CAST")
        (onSelect as (Any?) -> Any?)(plan)
    }
}

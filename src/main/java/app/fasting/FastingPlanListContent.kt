/*
 * Fills a lazy list with a header, one entry per FastingPlan value and a footer, in that order.
 * Each entry gets a key and a content type from selectors that read the same values array by
 * index. Every entry is drawn by FastingPlanListLambda, which receives the plans, the time range,
 * the view model and onPlanClick.
 */
package app.fasting

import fasting.FastingPlanViewModel2
import com.ralvotia.calory.jetpack.activity.fasting.FastingPlanListActivity
import com.ralvotia.calory.utils.CaloryApplication
import composelambda.ComposeLambda as ComposableContent
import androidx.compose.foundation.lazy.LazyListScope as LazyListItems
import app.ui.actions.ListScopeHelper
import app.analytics2.FastingPlan
import androidx.compose.ui.unit.Density as ShowAfterDelay2

class FastingPlanListContent(
    private val startTime: Long,
    private val endTime: Long,
    private val navigator: ShowAfterDelay2,
    private val activity: FastingPlanListActivity,
    private val planViewModel: FastingPlanViewModel2,
    private val app: CaloryApplication,
    private val onPlanClick: Function1<FastingPlan, Unit>
) : Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        // The argument must be a LazyListScope, or the cast throws ClassCastException.
        val scope = p1 as LazyListItems
        ListScopeHelper.item(scope, FastingPlanListItems.header)
        // The spread copies the enum values into an Array<Any?>; with N plans the list holds N + 2
        // entries counting header and footer.
        val values: Array<Any?> = arrayOf(*FastingPlan.values())
        val keySelector = KeySelectors.key
        val typeSelector = KeySelectors.contentType
        val count = values.size

        val keyLambda = IndexedFunctionMapper(keySelector, values, 0)
        val typeLambda = IndexedFunctionMapper(typeSelector, values, 1)

        val content = FastingPlanListLambda(
            values,
            activity,
            app,
            planViewModel,
            startTime,
            endTime,
            navigator,
            onPlanClick
        )
        val composable = ComposableContent(content, true, -1043393750)
        (scope as LazyListItems).items(count, keyLambda, typeLambda, composable)
        // Added after items(), so the footer always follows the last plan.
        ListScopeHelper.item(scope, FastingPlanListItems.footer)
    }
}

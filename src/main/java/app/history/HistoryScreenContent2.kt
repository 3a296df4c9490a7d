/*
 * Renders the history screen body as two animated-visibility sections in a column scope, switched
 * by the view model's period. DAY shows HistoryVisibilityContent, while WEEK, MONTH and YEAR show
 * HistoryPeriodContent, imported as OfferSectionLambda. For any other period value neither section
 * is visible. Both sections share the same enter and exit transition settings, and each content
 * lambda is wrapped with composableLambda under its own key.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.history

import app.history.historyAnimatedVisibility as AnimatedVisibility
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.runtime.Composer
import lf.ComposeShortcuts.composableLambda
import app.calory.daily.HistoryViewModel
import com.ralvotia.calory.activity.BaseActivity
import com.ralvotia.calory.utils.CaloryApplication
import coroutines.HistoryTransitions
import ke.HistoryFilter
import app.history.HistoryPeriodContent as OfferSectionLambda
import unnamed.TimeRange

class HistoryScreenContent2(
    val viewModel: HistoryViewModel,
    val textColor: Long,
    val backgroundColor: Long,
    val application: CaloryApplication,
    val activity: BaseActivity,
    val periodId: Long,
    val filter: HistoryFilter,
    val state: t2.a_2,
    val isDay: Boolean
) : (Composer, Int) -> kotlin.Unit {

    /**
     * As in the other panels, unchanged inputs together with a skipping composer skip the group
     * entirely.
     */
    override fun invoke(composer: Composer, flags: Int) {
        if ((flags and 0xB) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val columnScope = ColumnScopeInstance
            val viewModel = this.viewModel
            // Day view
            columnScope.AnimatedVisibility(viewModel.period.value == TimeRange.DAY, null, HistoryTransitions.enterTransition(350, composer, 0), HistoryTransitions.exitTransition(0, composer, 0), null, composableLambda(composer, 666455278, HistoryVisibilityContent(this.viewModel, textColor, backgroundColor, application, activity, periodId, filter, state)), composer, 1572864, 18)
            // period is read again here, and both visibility tests read period.value on every
            // recomposition, so a period change toggles both sections in the same pass.
            val period = viewModel.period
            // Week, month and year views
            columnScope.AnimatedVisibility((period.value == TimeRange.WEEK) || (period.value == TimeRange.MONTH) || (period.value == TimeRange.YEAR), null, HistoryTransitions.enterTransition(350, composer, 0), HistoryTransitions.exitTransition(0, composer, 0), null, composableLambda(composer, -1483542043, OfferSectionLambda(this.viewModel, backgroundColor, activity, application, textColor, isDay)), composer, 1572864, 18)
        }
    }
}

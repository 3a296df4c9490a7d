/*
 * Supplies the day-view content shown inside the animated visibility section. It forwards the view
 * model, colours, application, activity, periodId and filter to
 * HistoryComposables.dailyCaloryViewModel. It also passes three callbacks: a CaloryLambda, and two
 * LogClickHandlers in mode 0 (food details) and mode 1 (edit dialog). The visibility scope and
 * flags are not used, and no skip check is made.
 */
package app.history

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composer
import app.calory.daily.HistoryViewModel
import com.ralvotia.calory.activity.BaseActivity
import com.ralvotia.calory.utils.CaloryApplication
import g0.HistoryComposables
import app.callbacks.CaloryLambda
import ke.HistoryFilter

class HistoryVisibilityContent(
    val viewModel: HistoryViewModel,
    val textColor: Long,
    val backgroundColor: Long,
    val application: CaloryApplication,
    val activity: BaseActivity,
    val periodId: Long,
    val filter: HistoryFilter,
    val state: t2.a_2
) : (AnimatedVisibilityScope, Composer, Int) -> kotlin.Unit {
    override fun invoke(scope: AnimatedVisibilityScope, composer: Composer, flags: Int) {
        val viewModel = this.viewModel
        // Both log handlers share the same view model, state, activity and application and differ
        // only in mode.
        HistoryComposables.dailyCaloryViewModel(
            viewModel,
            textColor,
            backgroundColor,
            application,
            activity,
            periodId,
            filter,
            CaloryLambda(viewModel, state, activity, 28),
            LogClickHandler(viewModel, state, activity, application, 0),
            LogClickHandler(viewModel, state, activity, application, 1),
            composer,
            2134024,
            0
        )
    }
}

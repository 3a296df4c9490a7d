package app.history

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composer
import app.calory.daily.HistoryViewModel
import com.ralvotia.calory.activity.BaseActivity
import com.ralvotia.calory.utils.CaloryApplication
import composables.ComposeSupport

/**
 * The history's week, month and year view, shown while one of those periods is picked: the
 * period's charts (calories, water, weight and the tracked macros), drawn in [textColor] on
 * [backgroundColor] cards, each chart sweeping in; [premium] says whether the user bought premium.
 */
class HistoryPeriodContent(
    private val viewModel: HistoryViewModel,
    private val backgroundColor: Long,
    private val activity: BaseActivity,
    private val application: CaloryApplication,
    private val textColor: Long,
    @Suppress("UNUSED_PARAMETER") premium: Boolean
) : (AnimatedVisibilityScope, Composer, Int) -> Unit {
    override fun invoke(scope: AnimatedVisibilityScope, composer: Composer, changed: Int) {
        ComposeSupport.historyChartSection(viewModel, textColor, activity, application, backgroundColor, true, composer, 0)
    }
}

package graph

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import app.chart.ChartViewFactory
import app.chart.ui.ChartConfigurator
import app.model.weight.ProgressViewModel
import app.model.weight.WeightTrackingGraphModel
import com.ralvotia.calory.activity.BaseActivity
import com.ralvotia.calory.utils.CaloryApplication

/** The weight screen's line chart: the chart view ([ChartViewFactory]) set up from the graph model ([ChartConfigurator]). */
object WeightGraph {
    /**
     * [allTime] charts every log (dates with the year in the marker, no x labels); otherwise the
     * last 14 days. [compactLayout] picks the smaller points and axis text.
     */
    @JvmStatic
    fun chart(
        graphModel: WeightTrackingGraphModel, appData: CaloryApplication, activity: BaseActivity, compactLayout: Boolean,
        viewModel: ProgressViewModel, modifier: Modifier, allTime: Boolean, composer: Composer, changed: Int
    ) = composer.call {
        AndroidView(
            ChartViewFactory(0, activity, compactLayout),
            modifier,
            ChartConfigurator(appData, activity, compactLayout, graphModel, allTime, viewModel)
        )
    }

    @Suppress("UNCHECKED_CAST")
    private fun Composer.call(block: @Composable () -> Unit) = (block as (Composer, Int) -> Unit)(this, 0)
}

package composables

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.material3.Text
import app.calory.daily.HistoryViewModel
import app.calory.util.CaloryUtils
import app.history.ui.ChartVisibilityContent
import app.state.ComposeStateFactory
import com.ralvotia.calory.R
import com.ralvotia.calory.activity.BaseActivity
import com.ralvotia.calory.model.history.graphmodel.GraphModel
import com.ralvotia.calory.utils.CaloryApplication
import kotlinx.coroutines.flow.StateFlow

/** Steps and sections of the hand-driven history screen. */
object ComposeSupport {
    /** Reports a composer whose applier cannot take layout nodes. */
    @JvmStatic
    fun invalidApplier() = ComposeStateFactory.invalidApplier()

    /**
     * The charts of the picked week, month or year, one card each as the period's loader publishes
     * them (logRowsFlow): its average line over the bar or line chart.
     */
    @Composable
    fun HistoryChartSection(
        viewModel: HistoryViewModel, primaryColor: Long, activity: BaseActivity, application: CaloryApplication,
        secondaryColor: Long, shouldAnimate: Boolean
    ) {
        @Suppress("UNCHECKED_CAST")
        val charts = (viewModel.logRowsFlow as StateFlow<List<*>>).collectAsState().value
        LazyColumn(Modifier.fillMaxWidth()) {
            items(charts.filterIsInstance<GraphModel>()) { chart ->
                Column(
                    Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)
                        .clip(RoundedCornerShape(10.dp)).background(Color(secondaryColor.toULong()))
                        .padding(vertical = 10.dp)
                ) {
                    // The bars' label is followed by their average (avegValue); the weight line's change
                    // (weightAvg) comes before its label (its unit and "gained" or "lost").
                    Text(
                        if (chart.isBarChart) "${chart.avgLabel} ${CaloryUtils.formatDecimal(chart.avegValue)}"
                        else "${CaloryUtils.formatDecimal(chart.weightAvg)} ${chart.avgLabel}",
                        Modifier.padding(horizontal = 16.dp), fontSize = 15.sp,
                        color = colorResource(R.color.grayColor)
                    )
                    val content = ChartVisibilityContent(
                        chart, Modifier, 200f, viewModel, application, activity, shouldAnimate, primaryColor
                    )
                    AnimatedVisibility(visible = true) { content.invoke(this, currentComposer, 0) }
                }
            }
        }
    }

    /** [HistoryChartSection] for code that drives the composer by hand (its restart block replays it). */
    @JvmStatic
    fun historyChartSection(
        viewModel: HistoryViewModel, primaryColor: Long, activity: BaseActivity, application: CaloryApplication,
        secondaryColor: Long, shouldAnimate: Boolean, composer: Composer, changed: Int
    ) {
        val content: @Composable () -> Unit = {
            HistoryChartSection(viewModel, primaryColor, activity, application, secondaryColor, shouldAnimate)
        }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, 0)
    }
}

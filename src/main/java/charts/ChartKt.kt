package charts

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import app.calory.daily.HistoryViewModel
import app.chart.ChartViewFactory
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter
import com.ralvotia.calory.activity.BaseActivity
import com.ralvotia.calory.model.history.graphmodel.BarChartModel
import com.ralvotia.calory.utils.CaloryApplication
import unnamed.TimeRange

/**
 * The history's line chart (the weight graph): one point a day or month of [barData] (its logged
 * value), on a left axis from [minValue] to [maxValue], labelled with [xAxisData] along the bottom;
 * it sweeps in when [animate] is set.
 */
object ChartKt {
    @Composable
    fun LineChartView(
        activity: BaseActivity, modifier: Modifier, xAxisData: List<String>, maxValue: Int, minValue: Float,
        barData: List<BarChartModel>, animate: Boolean
    ) {
        AndroidView(
            factory = ChartViewFactory(if (animate) 0 else 1, activity, false),
            modifier = modifier,
            update = { chart ->
                val entries = barData.mapIndexed { index, model -> Entry(index.toFloat(), model.logValue.toFloat()) }
                chart.axisLeft.axisMinimum = minValue
                chart.axisLeft.axisMaximum = maxValue.toFloat()
                chart.axisLeft.customMin = true
                chart.axisLeft.customMax = true
                chart.xAxis.valueFormatter = IndexAxisValueFormatter(xAxisData)
                chart.data = LineData(listOf(LineDataSet(entries)))
                chart.invalidate()
            }
        )
    }

    /** [LineChartView] for code that drives the composer by hand. */
    @JvmStatic
    fun chart(
        @Suppress("UNUSED_PARAMETER") application: CaloryApplication, activity: BaseActivity, modifier: Modifier,
        @Suppress("UNUSED_PARAMETER") period: TimeRange, xAxisData: ArrayList<String>, maxValue: Int, minValue: Float,
        barData: ArrayList<BarChartModel>, @Suppress("UNUSED_PARAMETER") viewModel: HistoryViewModel, animate: Boolean,
        composer: Composer, changed: Int
    ) {
        val content: @Composable () -> Unit = { LineChartView(activity, modifier, xAxisData, maxValue, minValue, barData, animate) }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, 0)
    }
}

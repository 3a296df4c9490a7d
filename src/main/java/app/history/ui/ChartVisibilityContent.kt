/*
 * Chooses how a history chart is drawn inside an animated-visibility block. When the GraphModel
 * says it is a bar chart, a centered box is emitted whose content is BarChartBoxContent, so the
 * goal lines and bars are laid out there. Otherwise ChartKt.chart draws a line chart from the same
 * model's min and max values, bar data and x-axis labels. Both branches read the selected
 * TimeRange from the view model and pass shouldAnimate through. Each branch sits in its own
 * replaceable group.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.history.ui

import kotlin.Unit as Unit2
import androidx.compose.runtime.ComposerImpl as ComposerImpl2
import androidx.compose.runtime.Composer as Composer2
import callbacks.ComposableContent
import charts.ChartKt
import com.ralvotia.calory.activity.BaseActivity
import com.ralvotia.calory.model.history.graphmodel.GraphModel
import com.ralvotia.calory.utils.CaloryApplication
import kotlin.jvm.internal.Lambda
import lambdas.ComposeLambdas
import unnamed.TimeRange
import app.ui.layout.Alignment2
import androidx.compose.ui.Modifier as Modifier2
import app.calory.daily.HistoryViewModel

/**
 * Animated-visibility content that renders either the bar chart (when
 * [GraphModel.isBarChart] is true) or the line chart.
 */
class ChartVisibilityContent(
    val chart: GraphModel,
    val chartModifier: Modifier2,
    val chartHeight: Float,
    val viewModel: HistoryViewModel,
    val application: CaloryApplication,
    val activity: BaseActivity,
    val shouldAnimate: Boolean,
    val lightColor: Long
) : Lambda<Unit2>(3), ComposableContent {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Unit2 {
        scope as visibility.VisibilityScope
        composer as Composer2
        // Each branch opens a different group key, so switching the chart type replaces the
        // emitted content instead of reusing it.
        if (chart.isBarChart()) {
            val composerImpl = composer as ComposerImpl2
            composerImpl.startReplaceableGroup(-443371668)
            // The caller's modifier, sized with chartHeight and given extra padding values, wraps
            // a center-aligned box. Its content is BarChartBoxContent, kept under composableLambda
            // key 2035865263.
            androidx.compose.foundation.layout.a_2.a(
                androidx.compose.foundation.layout.a_2.q(
                    androidx.compose.foundation.layout.a_2.r(
                        androidx.compose.foundation.layout.d_2.d(
                            androidx.compose.foundation.layout.d_2.c(chartModifier, 1.0f),
                            chartHeight
                        ),
                        25f, 0.0f, 5f, 0.0f, 10
                    ),
                    0.0f, 10f, 1
                ),
                Alignment2.center,
                false,
                ComposeLambdas.composableLambda(
                    composerImpl, 2035865263,
                    BarChartBoxContent(chart, viewModel, shouldAnimate, lightColor, application)
                ),
                composerImpl,
                3126,
                4
            )
            composerImpl.endReplaceableGroup(false)
        } else {
            val composerImpl = composer as ComposerImpl2
            composerImpl.startReplaceableGroup(-443369108)
            // Only the line chart gets this single extra offset; it also receives minValue, which
            // the bar branch never reads.
            val paddedModifier = androidx.compose.foundation.layout.a_2.r(chartModifier, 0f, 0.0f, 0.0f, 0.0f, 14)
            val minValue = chart.getMinValue()
            val maxValue = chart.getMaxValue()
            val barData = chart.getBarData()
            // The selected period is cast to TimeRange, so a state holding another type fails with
            // ClassCastException.
            val selectedPeriod = viewModel.period.value as TimeRange
            val xAxisData = chart.getXAxisData()
            ChartKt.chart(
                application, activity, paddedModifier, selectedPeriod, xAxisData, maxValue, minValue,
                barData, viewModel, shouldAnimate, composerImpl, 151028168
            )
            composerImpl.endReplaceableGroup(false)
        }
        return Unit2
    }
}

/**
 * Accessors for the GraphModel values that the two branches read.
 */
private fun GraphModel.isBarChart() = isBarChart
private fun GraphModel.getMinValue() = minValue
private fun GraphModel.getMaxValue() = maxValue
private fun GraphModel.getBarData() = barData
private fun GraphModel.getXAxisData() = xAxisData

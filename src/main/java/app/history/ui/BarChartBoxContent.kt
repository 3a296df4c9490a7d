/*
 * Draws a history chart inside a constraints-aware box. It works out the box's width and height,
 * builds one modifier from them, and hands that same modifier first to the goal-line chart and
 * then to the bar chart, so both cover the same area. BarChartBoxContent reads the chart data from
 * the GraphModel and the selected TimeRange from the view model. BarChartColors wraps the colour
 * lookup and app.chart.ui.BarChart, and fills in default dimensions and axis colours. The content
 * skips itself when Compose reports that nothing changed.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.history.ui

import kotlin.Unit as Unit2
import androidx.compose.runtime.ComposerImpl as ComposerImpl2
import androidx.compose.runtime.Composer as Composer2
import callbacks.ComposableContent
import com.ralvotia.calory.R
import com.ralvotia.calory.model.history.graphmodel.GraphModel
import com.ralvotia.calory.utils.CaloryApplication
import goals.GoalLineChart
import kotlin.jvm.internal.Lambda
import unnamed.TimeRange
import app.history.ui.BarChartColors as ColorResources
import androidx.compose.ui.Modifier
import units.ConstraintsMath
import app.calory.daily.HistoryViewModel

/**
 * Box-with-constraints content that draws the goal lines and the bar chart
 * on top of each other, sized to the box.
 */
class BarChartBoxContent(
    val chart: GraphModel,
    val viewModel: HistoryViewModel,
    val shouldAnimate: Boolean,
    val lightColor: Long,
    val application: CaloryApplication
) : Lambda<Unit2>(3), ComposableContent {
    /**
     * Compose passes the scope, the composer and the changed bit mask as untyped arguments, so
     * each one is cast before use.
     */
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Unit2 {
        scope as androidx.compose.foundation.layout.c_2
        composer as Composer2
        var flags = (changed as Number).toInt()
        // Bits 1 to 3 hold the scope's change state. When they are 0 (unknown), the composer is
        // asked, and 4 (changed) or 2 (same) is stored.
        if ((flags and 0xe) == 0) {
            flags = flags or (if ((composer as ComposerImpl2).changed(scope)) 4 else 2)
        }
        // Skips only when the masked bits equal 18. For example, scope same (2) plus bit 16 gives
        // 18 and skips if the composer is skipping. Scope changed gives 4 or 16 = 20, which masks
        // to 16, so the chart is redrawn.
        if ((flags and 0x5b) == 18 && (composer as ComposerImpl2).skipping()) {
            (composer as ComposerImpl2).skipToGroupEnd()
        } else {
            val maxWidth = scope.c()
            val constraints = scope.b
            // Unbounded height falls back to an infinite size
            val height = if (ConstraintsMath.hasBoundedHeight(constraints)) {
                val maxHeight = ConstraintsMath.maxHeight(constraints)
                scope.a.toDp(maxHeight)
            } else {
                // An unbounded box yields Float.POSITIVE_INFINITY as the height, and that value
                // also reaches the bar chart as chartHeight.
                Float.POSITIVE_INFINITY
            }
            // This single modifier is shared by both charts below, so the goal lines and the bars
            // get the same width and height.
            val chartModifier = androidx.compose.foundation.layout.d_2.d(
                androidx.compose.foundation.layout.d_2.k(Modifier, maxWidth),
                height
            )
            val goalLineData = chart.getGoalLineData()
            val maxValue = chart.getMaxValue()
            // The goal lines are emitted before the bar chart. The period is read from the view
            // model's state and cast to TimeRange, so any other value type fails with
            // ClassCastException.
            GoalLineChart.render(
                goalLineData, chartModifier, maxValue, viewModel.period.value as TimeRange, shouldAnimate,
                composer, 8, 0
            )
            val barData = chart.getBarData()
            val selectedPeriod = viewModel.period.value as TimeRange
            val maxValue2 = chart.getMaxValue()
            val detailTextColor = ColorResources.colorResource(R.color.detailTextColor, composer)
            val xAxisData = chart.getXAxisData()
            val blackColor = ColorResources.colorResource(R.color.color_black, composer)
            // dimens and config are passed as null, so barChart supplies ChartDimens(30f) and an
            // AxisConfig built from lightColor. The defaults argument 6 stays 6 after or-ing in 2
            // and 4.
            ColorResources.barChart(
                chartModifier, null, null, barData, xAxisData, selectedPeriod, height, maxValue2,
                shouldAnimate, lightColor, detailTextColor, blackColor, application, viewModel,
                composer, 36864, 4608, 6
            )
        }
        return Unit2
    }
}

/**
 * Exposes ComposerImpl's skipping state for the skip check in invoke.
 */
private fun ComposerImpl2.skipping() = skipping

private fun GraphModel.getGoalLineData() = goalLineData
private fun GraphModel.getMaxValue() = maxValue
private fun GraphModel.getBarData() = barData
private fun GraphModel.getXAxisData() = xAxisData

/** The colours the chart box reads, and the history's bar chart drawn by hand. */
internal object BarChartColors {
    /**
     * Colours are returned as packed Long values; barChart converts each one to a Compose Color
     * through toULong.
     */
    @JvmStatic
    fun colorResource(id: Int, composer: Composer2): Long = app.ui.res.ColorResources.colorResource(id, composer)

    /** [app.chart.ui.BarChart]; bits 2 and 4 of [defaults] take the dimensions' and axis config's defaults. */
    @JvmStatic
    fun barChart(
        modifier: Modifier, dimens: ui.chart.ChartDimens?, config: chart.config.AxisConfig?,
        models: ArrayList<com.ralvotia.calory.model.history.graphmodel.BarChartModel>, labels: ArrayList<String>,
        tab: TimeRange, chartHeight: Float, maxValue: Int, animate: Boolean, barColor: Long, axisLabelColor: Long,
        labelColor: Long, application: CaloryApplication, viewModel: HistoryViewModel,
        composer: Composer2, changed: Int, changed1: Int, defaults: Int
    ) = app.chart.ui.BarChart(
        modifier, dimens ?: ui.chart.ChartDimens(30f), config ?: chart.config.AxisConfig(barColor, barColor, barColor),
        models, labels, tab, chartHeight, maxValue.toFloat(), animate,
        androidx.compose.ui.graphics.Color(barColor.toULong()), androidx.compose.ui.graphics.Color(axisLabelColor.toULong()),
        androidx.compose.ui.graphics.Color(labelColor.toULong()), application, viewModel, composer, changed, changed1,
        defaults or (if (dimens == null) 2 else 0) or (if (config == null) 4 else 0)
    )
}

/*
 * Draws the history bar chart as two canvases stacked in one box, the axis labels below and the
 * bars above, both reading the same value range. An Animatable running from 0 to 1 drives the
 * bars' growth and restarts when the models or the tab change. The hand-driven overload picks
 * which parameters take their defaults from its defaults bits and composes the chart with the
 * caller's composer.
 */
package app.chart.ui

import android.graphics.Paint
import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.calory.daily.HistoryViewModel
import app.chart.AxisLabelDrawer
import app.chart.BarChartDrawer
import app.chart.ChartAnimationCoroutine
import chart.config.AxisConfig
import com.ralvotia.calory.model.history.graphmodel.BarChartModel
import com.ralvotia.calory.utils.CaloryApplication
import kotlin.jvm.internal.Ref
import ui.chart.ChartDimens
import unnamed.TimeRange

/**
 * The history bar chart: the y-axis labels and one bar per model, scaled to [maxValue], growing in
 * when [animate] is set.
 */
@Composable
fun BarChart(
    modifier: Modifier,
    dimens: ChartDimens = ChartDimens(30f),
    config: AxisConfig = AxisConfig(Color.Gray.value.toLong(), Color.Gray.value.toLong(), Color.Gray.value.toLong()),
    models: ArrayList<BarChartModel>,
    labels: ArrayList<String>,
    tab: TimeRange,
    chartHeight: Float,
    maxValue: Float,
    animate: Boolean,
    barColor: Color,
    axisLabelColor: Color,
    labelColor: Color,
    application: CaloryApplication,
    viewModel: HistoryViewModel,
) {
    // Remembered so the animation's progress survives recompositions; it starts at 0.
    val animation = remember { Animatable(0f) }
    // Keyed on models and tab: new data or another period restarts the effect, while other
    // recompositions leave a running animation alone.
    LaunchedEffect(models, tab) {
        if (animate) {
            // Reset first so each new data set grows again from zero, not from where the last run
            // stopped.
            animation.snapTo(0f)
            ChartAnimationCoroutine(animation).invokeSuspend()
        } else {
            // Without animation the value jumps straight to its end, 1.
            animation.snapTo(1f)
        }
    }
    // These mutable states are handed to BarChartDrawer; remember keeps them between
    // recompositions.
    val scale = remember { mutableStateOf(0f) }
    val canvasWidth = remember { mutableStateOf(0f) }
    val count = remember { mutableStateOf(0) }
    val barWidth = remember { mutableStateOf(0f) }
    // The bars and the axis labels share one value range, so the labels match the bar heights.
    val range = Ref.FloatRef().apply { element = maxValue }
    // The phone or tablet flag goes to both drawers.
    val phone = !application.isTablet()
    // The start padding from the dimensions (30 by default) shifts both canvases alike, so labels
    // and bars stay aligned.
    Box(modifier.padding(start = dimens.padding.dp)) {
        // Drawn first, so the bar canvas paints over it.
        Canvas(Modifier.fillMaxSize(), onDraw = AxisLabelDrawer(config, range, axisLabelColor, phone))
        // maxValue / 50f is passed along; for a maxValue of 2000 that is 40.
        Canvas(
            Modifier.fillMaxSize(),
            onDraw = BarChartDrawer(
                phone, tab, scale, models, range, canvasWidth, count, barWidth, barColor,
                maxValue / 50f, viewModel, animation, 8f, labels, labelColor,
            ),
        )
    }
}

/** Draws [label] centred under the bar that starts at [top] and is [barWidth] wide and [barHeight] high. */
fun drawBarLabel(scope: DrawScope, label: String, barWidth: Float, barHeight: Float, top: Offset, color: Int) {
    // A new Paint per label, its text size 12sp converted in the scope's density.
    val paint = Paint().apply {
        this.color = color
        textSize = with(scope) { 12.sp.toPx() }
        // CENTER makes the x coordinate the text's midpoint, so top.x + barWidth / 2 centres it on
        // the bar.
        textAlign = Paint.Align.CENTER
        isAntiAlias = true
    }
    // The baseline sits 1.2 text sizes below the bar's bottom: with 24px text, a bar at x 50, y
    // 100, 20 wide and 200 high, the label is drawn at (60, 328.8).
    scope.drawContext.canvas.nativeCanvas.drawText(label, top.x + barWidth / 2, top.y + barHeight + paint.textSize * 1.2f, paint)
}

/**
 * [BarChart] for code that drives the composer by hand ([app.chart.ChartComposable]): bits 2 and 4
 * of [defaults] take the dimensions' and the axis config's defaults.
 */
@JvmName("BarChartDriven")
fun BarChart(
    modifier: Modifier, dimens: ChartDimens, config: AxisConfig, models: ArrayList<BarChartModel>, labels: ArrayList<String>,
    tab: TimeRange, chartHeight: Float, maxValue: Float, animate: Boolean, barColor: Color, axisLabelColor: Color,
    labelColor: Color, application: CaloryApplication, viewModel: HistoryViewModel,
    composer: androidx.compose.runtime.Composer, changed: Int, changed1: Int, defaults: Int
) {
    // Wrapped as a composable lambda so it can be run with the caller's composer below.
    val content: @Composable () -> Unit = {
        when {
            // 6 is bits 2 and 4 together: both defaults. Bit 2 alone keeps the given config with
            // default dimensions, and bit 4 alone keeps the given dimensions with the default
            // config.
            defaults and 6 == 6 -> BarChart(modifier, models = models, labels = labels, tab = tab, chartHeight = chartHeight, maxValue = maxValue, animate = animate, barColor = barColor, axisLabelColor = axisLabelColor, labelColor = labelColor, application = application, viewModel = viewModel)
            defaults and 2 != 0 -> BarChart(modifier, config = config, models = models, labels = labels, tab = tab, chartHeight = chartHeight, maxValue = maxValue, animate = animate, barColor = barColor, axisLabelColor = axisLabelColor, labelColor = labelColor, application = application, viewModel = viewModel)
            defaults and 4 != 0 -> BarChart(modifier, dimens, models = models, labels = labels, tab = tab, chartHeight = chartHeight, maxValue = maxValue, animate = animate, barColor = barColor, axisLabelColor = axisLabelColor, labelColor = labelColor, application = application, viewModel = viewModel)
            else -> BarChart(modifier, dimens, config, models, labels, tab, chartHeight, maxValue, animate, barColor, axisLabelColor, labelColor, application, viewModel)
        }
    }
    // The lambda is run with changed 0, so the incoming changed and changed1 masks are not passed
    // on.
    @Suppress("UNCHECKED_CAST")
    (content as (androidx.compose.runtime.Composer, Int) -> Unit)(composer, 0)
}

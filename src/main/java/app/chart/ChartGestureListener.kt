package app.chart

import app.model.weight.ProgressViewModel
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.listener.OnChartGestureListener

/** The weight chart's gesture listener, kept with its view model and chart; the stand-in chart reports no gestures. */
class ChartGestureListener(
    val viewModel: ProgressViewModel,
    val chart: LineChart,
    val kind: Int,
) : OnChartGestureListener

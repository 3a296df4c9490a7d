/*
 * Configures a line chart from a weight tracking model when invoked with the chart. It fixes the
 * left axis range, turns each list item into a point and styles the single data set and the x axis
 * by the wide and nightMode flags. It then draws one goal line and attaches a date marker and a
 * gesture listener. All axis and data set setup happens before the data is set, and the chart is
 * redrawn last.
 */
package app.chart.ui

import android.graphics.Color
import android.graphics.Paint
import android.util.Log
import app.chart.ChartGestureListener
import app.model.weight.ProgressViewModel
import app.model.weight.WeightLineChartModel
import app.model.weight.WeightTrackingGraphModel
import app.theme.ThemeColorHelper
import app.weight.compose.DateValueMarker
import com.ralvotia.calory.activity.BaseActivity
import com.ralvotia.calory.model.common.ThemeModel
import com.ralvotia.calory.utils.CaloryApplication
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter
import com.github.mikephil.charting.utils.Utils
import chart.component.ChartMarkerView
import chart.component.LimitLine

internal class ChartConfigurator(
    private val application: CaloryApplication,
    private val activity: BaseActivity,
    private val nightMode: Boolean,
    private val chartData: WeightTrackingGraphModel,
    private val wide: Boolean,
    private val listener: ProgressViewModel,
) : Function1<LineChart, Unit> {

    override fun invoke(p1: LineChart) {
        val chart = p1
        // Left axis range taken from the model
        val yAxis = p1.getAxisLeft()
        // The maximum is applied first, so this range uses the minimum the axis already had. It is
        // recomputed below from the axis maximum and the model's minimum: max 80 and min 60 end
        // with a range of 20.
        val max = chartData.maxValue.toFloat()
        yAxis.customMax = true
        yAxis.axisMaximum = max
        yAxis.axisRange = Math.abs(max - yAxis.axisMinimum)
        val yAxis2 = p1.getAxisLeft()
        val min = chartData.minValue.toFloat()
        yAxis2.customMin = true
        yAxis2.axisMinimum = min
        yAxis2.axisRange = Math.abs(yAxis2.axisMaximum - min)
        val arrayList = ArrayList<Entry>()
        // X is the item's index and y is its weight, so three items become points at x 0, 1 and 2.
        // Each item must be a WeightLineChartModel or the cast throws.
        chartData.dataList.forEachIndexed { i, next ->
            arrayList.add(
                Entry(i.toFloat(), (next as WeightLineChartModel).weight.toFloat())
            )
        }
        val weightDataSet = LineDataSet(arrayList)
        weightDataSet.mode = LineDataSet.Mode.HORIZONTAL_BEZIER
        weightDataSet.setDrawValues(false)
        val themeColorDefault = ThemeColorHelper.getThemeColorDefault(ThemeColorHelper.INSTANCE, activity, 2)
        // The color lists are created if missing and reduced to one theme color, so the line and
        // the circles share a single color.
        if (weightDataSet.colors == null) weightDataSet.colors = ArrayList()
        weightDataSet.colors.clear()
        weightDataSet.colors.add(themeColorDefault)
        if (weightDataSet.circleColors == null) weightDataSet.circleColors = ArrayList()
        weightDataSet.circleColors.clear()
        weightDataSet.circleColors.add(themeColorDefault)
        // Wide charts use hole and circle radii of 5 and 6 at night and 6 and 7 by day; narrow
        // charts use 4 and 5 at night and 6 and 7 by day.
        weightDataSet.setCircleHoleRadius(if (wide) (if (nightMode) 5.0f else 6.0f)
        else if (nightMode) 4.0f else 6.0f)
        weightDataSet.setCircleRadius(if (wide) (if (nightMode) 6.0f else 7.0f)
        else if (nightMode) 5.0f else 7.0f)
        val xAxis = p1.getXAxis()
        xAxis.drawLabels = !wide
        xAxis.drawGridLines = false
        val xAxisList = chartData.xAxisList
        // The formatter maps each point's index to the entry at the same position in xAxisList, so
        // label i goes with dataList item i.
        xAxis.valueFormatter = IndexAxisValueFormatter(xAxisList as Collection<String>)
        if (wide) {
            xAxis.spacingMax = 0.4f
            xAxis.spacingMin = 0.3f
        } else {
            xAxis.spacingMax = 1.3f
            xAxis.spacingMin = 0.8f
        }
        xAxis.setTextSize(if (nightMode) 12f else 15f)
        xAxis.setLabelCount(xAxisList.size)
        xAxis.drawAxisLine = false
        if (ThemeModel.isDarkModeOn()) {
            xAxis.textColor = -1
        } else {
            xAxis.textColor = -16777216
        }
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        weightDataSet.setDrawCircleHole(false)
        weightDataSet.setHighlightEnabled(false)
        weightDataSet.setDrawVerticalHighlightIndicator(false)
        weightDataSet.setDrawHorizontalHighlightIndicator(false)
        weightDataSet.setDrawFilled(false)
        val arrayList2 = ArrayList<LineDataSet>()
        arrayList2.add(weightDataSet)
        val lineData = LineData(arrayList2)
        val limitValue = chartData.weightGoalValue.toFloat()
        // Limit, width and color are each assigned twice below, and the later values are the ones
        // the line keeps: the goal weight, a 1.2 dp width and -3355444.
        val limitLine = LimitLine()
        limitLine.limit = 0.0f
        limitLine.lineWidth = 2.0f
        limitLine.lineColor = Color.rgb(237, 91, 91)
        limitLine.paintStyle = Paint.Style.FILL_AND_STROKE
        limitLine.labelPosition = 3
        limitLine.limit = limitValue
        limitLine.label = ""
        limitLine.lineWidth = Utils.convertDpToPixel(1.2f)
        limitLine.lineColor = -3355444
        // Clearing before adding leaves exactly one goal line on the axis after each call, even
        // when the same chart is configured again.
        chart.getAxisLeft().limitLines.clear()
        val limitLines = chart.getAxisLeft().limitLines
        limitLines.add(limitLine)
        if (limitLines.size > 6) {
            Log.e("MPAndroiChart", "Warning! You have more than 6 " +
                "LimitLines on your axis, do you really want that?")
        }
        val marker: ChartMarkerView = DateValueMarker(application, chartData.dataList as List<WeightLineChartModel>, activity, application, wide)
        // The marker is bound to the chart before it is set on it, and it reads the same data list
        // as the plotted points.
        marker.setChartView(chart)
        chart.setMarker(marker)
        chart.setOnChartGestureListener(ChartGestureListener(listener, chart, 1))
        chart.setData(lineData)
        chart.invalidate()
    }
}

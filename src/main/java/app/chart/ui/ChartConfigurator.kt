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
import tc.d_2
import chart.component.g_2
import chart.component.h_2
import wc.b_2

internal class ChartConfigurator(
    private val application: CaloryApplication,
    private val activity: BaseActivity,
    private val nightMode: Boolean,
    private val chartData: WeightTrackingGraphModel,
    private val wide: Boolean,
    private val listener: ProgressViewModel,
) : Function1<d_2, Unit> {

    override fun invoke(p1: d_2) {
        val chart = p1
        // Left axis range taken from the model
        val yAxis = p1.getAxisLeft()
        val max = chartData.maxValue.toFloat()
        yAxis.x = true
        yAxis.y = max
        yAxis.A = Math.abs(max - yAxis.z)
        // A is recomputed from the new max, so after both steps it is |max - min|. For example, 90
        // and 60 give 30.
        val yAxis2 = p1.getAxisLeft()
        val min = chartData.minValue.toFloat()
        yAxis2.w = true
        yAxis2.z = min
        yAxis2.A = Math.abs(yAxis2.y - min)
        val arrayList = ArrayList<Entry>()
        // x is the list position. The i-th label in xAxisList must match the i-th weight, and
        // every item must be a WeightLineChartModel or the cast throws.
        chartData.dataList.forEachIndexed { i, next ->
            arrayList.add(
                Entry(i.toFloat(), (next as WeightLineChartModel).weight.toFloat())
            )
        }
        val weightDataSet = vc.f_2(arrayList)
        weightDataSet.B = 4
        weightDataSet.k = false
        val themeColorDefault = ThemeColorHelper.getThemeColorDefault(ThemeColorHelper.instance, activity, 2)
        // Both colour lists end up holding only the single theme colour, whatever they held
        // before.
        if (weightDataSet.a == null) weightDataSet.a = ArrayList()
        weightDataSet.a.clear()
        weightDataSet.a.add(themeColorDefault)
        if (weightDataSet.C == null) weightDataSet.C = ArrayList()
        weightDataSet.C.clear()
        weightDataSet.C.add(themeColorDefault)
        // Wide charts use larger sizes in night mode. In day mode both layouts use 6 and 7.
        weightDataSet.g(if (wide) (if (nightMode) 5.0f else 6.0f)
        else if (nightMode) 4.0f else 6.0f)
        weightDataSet.f(if (wide) (if (nightMode) 6.0f else 7.0f)
        else if (nightMode) 5.0f else 7.0f)
        val xAxis = p1.getXAxis()
        xAxis.r = !wide
        xAxis.p = false
        val xAxisList = chartData.xAxisList
        xAxis.f = b_2(xAxisList)
        if (wide) {
            xAxis.v = 0.4f
            xAxis.u = 0.3f
        } else {
            xAxis.v = 1.3f
            xAxis.u = 0.8f
        }
        xAxis.a(if (nightMode) 12f else 15f)
        // One label per entry of xAxisList.
        xAxis.e(xAxisList.size)
        xAxis.q = false
        // Label colour follows the global dark mode flag, not the nightMode parameter used for
        // sizes.
        if (ThemeModel.isDarkModeOn()) {
            xAxis.e = -1
        } else {
            xAxis.e = -16777216
        }
        xAxis.C = 2
        weightDataSet.J = false
        weightDataSet.j = false
        weightDataSet.u = false
        weightDataSet.v = false
        weightDataSet.A = false
        val arrayList2 = ArrayList<vc.f_2>()
        arrayList2.add(weightDataSet)
        val lineData = vc.e_2(arrayList2)
        val limitValue = chartData.limitValue.toFloat()
        val limitLine = g_2()
        limitLine.f = 0.0f
        limitLine.g = 2.0f
        limitLine.h = Color.rgb(237, 91, 91)
        limitLine.i = Paint.Style.FILL_AND_STROKE
        limitLine.k = 3
        // This overwrites f, g and h set above. Only the later assignments take effect.
        limitLine.f = limitValue
        limitLine.j = ""
        limitLine.g = cd.f_2.c(1.2f)
        limitLine.h = -3355444
        // Clearing first keeps a single limit line when this runs again on the same chart.
        chart.getAxisLeft().s.clear()
        val limitLines = chart.getAxisLeft().s
        limitLines.add(limitLine)
        if (limitLines.size > 6) {
            Log.e("MPAndroiChart", "Warning! You have more than 6 " +
                "LimitLines on your axis, do you really want that?")
        }
        val marker: h_2 = DateValueMarker(application, chartData.dataList, activity, application, wide)
        marker.setChartView(chart)
        chart.setMarker(marker)
        chart.setOnChartGestureListener(ChartGestureListener(listener, chart, 1))
        // invalidate follows setData so the chart redraws with the new data.
        chart.setData(lineData)
        chart.invalidate()
    }
}

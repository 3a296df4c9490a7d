/*
 * Marker drawn over a selected bar: construction tints its background and picks the text color,
 * refreshContent fills the date and value labels for the highlighted entry and re-lays out the
 * view, and draw positions it. Positioning uses the width and height set by that layout, so
 * refreshContent must run before drawing; draw keeps only the horizontal offset and pins the
 * marker to the canvas top.
 */
package app.history.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.github.mikephil.charting.utils.MPPointF as c_2
import com.ralvotia.calory.R
import com.ralvotia.calory.activity.BaseActivity
import com.ralvotia.calory.model.common.ThemeModel
import com.ralvotia.calory.model.history.graphmodel.BarChartModel
import com.ralvotia.calory.utils.CaloryApplication
import com.github.mikephil.charting.data.Entry
import app.calory.util.CaloryUtils
import app.calory.util.CaloryUtils as DateHelper
import java.util.ArrayList
import kotlin.math.ceil
import app.calory.util.AppStore
import app.theme.ThemeColorHelper
import chart.component.ChartMarkerView
import app.graphics.ComposeStateFactory.toColorFilter as colorFilterOf
import unnamed.TimeRange
import com.github.mikephil.charting.highlight.Highlight as b_2

// Chart marker showing the selected bar's date and logged value.
class BarChartMarkerView(
    context: CaloryApplication,
    var list: ArrayList<BarChartModel>,
    activity: BaseActivity,
    private val app: CaloryApplication,
    private val rangeType: TimeRange
) : ChartMarkerView(context) {

    private val valueText: TextView = findViewById(R.id.tvContent)
    private val dateText: TextView = findViewById(R.id.tv_date)
    private val bottomLine: View = findViewById(R.id.view_bottomline)
    var mContext: Context = context

    init {
        val mainLayout = findViewById<LinearLayout>(R.id.linear_main)
        val tintColor = ThemeColorHelper.getThemeColorDefault(activity, 2)
        mainLayout.background.colorFilter = colorFilterOf(tintColor)

        // Text is black when ThemeModel reports dark mode with Material U, and white otherwise.
        if (ThemeModel.isDarkModeWithMaterialU(app)) {
            valueText.setTextColor(Color.parseColor("#000000"))
            dateText.setTextColor(Color.parseColor("#000000"))
        } else {
            valueText.setTextColor(Color.parseColor("#FFFFFF"))
            dateText.setTextColor(Color.parseColor("#FFFFFF"))
        }
    }

    override fun refreshContent(entry: Entry, highlight: b_2) {
        val position = entry.x
        // entry.x is truncated to an index, so x = 3.0 reads list[3]; an empty list gives no
        // model, hence a blank date and a value of 0.
        val model: BarChartModel? = if (list.size > 0) {
            list[position.toInt()]
        } else {
            null
        }
        val dateString: String = model?.dtString ?: ""

        val formattedValue: String
        if (dateString.isEmpty()) {
            formattedValue = ""
        } else {
            val date = DateHelper.parseIsoDate(dateString)
            // A YEAR range shows the month alone; other ranges show day and month.
            formattedValue = if (this.rangeType == TimeRange.YEAR) {
                CaloryUtils.formatDate("MMM", date)
            } else {
                CaloryUtils.formatDate("dd MMM", date)
            }
        }

        val logValue = if (model != null) {
            model.logValue.toFloat()
        } else {
            0.0f
        }

        // The value is rounded up before formatting, e.g. 72.1 becomes 73.
        val formattedNumber = CaloryUtils.formatNumber(ceil(logValue.toDouble()).toInt())
        val weightText = "${formattedNumber ?: ""} ${AppStore.getWeightUnit(this.app)}"

        dateText.text = formattedValue
        valueText.text = weightText

        // Re-measure and re-layout
        measure(
            MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
            MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
        )
        // getOffset reads the new size that this layout sets.
        layout(0, 0, measuredWidth, measuredHeight)
    }

    override fun getOffset(): c_2 {
        // Shifts half the width left and the full height up, e.g. a 120 by 60 view gives (-60,
        // -60), centring the marker above the point.
        return c_2((-(width / 2)).toFloat(), (-height).toFloat())
    }

    override fun draw(canvas: Canvas, posX: Float, posY: Float) {
        val x = posX + getOffsetForDrawingAtPoint(posX, posY).x

        // Translate to the top of the chart
        canvas.translate(x, 0.0f)
        draw(canvas)
        // Translating back restores the canvas for the chart's later drawing.
        canvas.translate(-x, -0.0f)
    }
}

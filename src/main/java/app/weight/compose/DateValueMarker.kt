/*
 * Chart marker for weight entries. On each highlight, refreshContent takes the model at the
 * entry's x index, formats its date and weight, and then measures and lays out the view. draw
 * renders it shifted horizontally by the computed offset. Colours are set once in init from the
 * theme and the dark mode check.
 */
package app.weight.compose

import android.graphics.Canvas
import android.graphics.Color
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.calory.util.CaloryUtils as DateHelper
import app.calory.util.AppStore
import app.graphics.ComposeStateFactory
import app.model.weight.WeightLineChartModel
import app.theme.ThemeColorHelper
import chart.component.ChartMarkerView
import com.ralvotia.calory.R
import com.ralvotia.calory.activity.BaseActivity
import com.ralvotia.calory.model.common.ThemeModel
import com.ralvotia.calory.utils.CaloryApplication
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.utils.MPPointF
import java.util.Date

/**
 * Chart marker showing the date and weight of the touched entry.
 */
class DateValueMarker(
    mContext: CaloryApplication,
    datalist: List<WeightLineChartModel>,
    activity: BaseActivity,
    val app: CaloryApplication,
    private val useFullDate: Boolean
) : ChartMarkerView(mContext) {

    /**
     * Indexed by each entry's x value, so entry x values must be positions in this list.
     */
    var list: List<WeightLineChartModel> = datalist

    /**
     * Read once at construction, so a later unit change shows only in a newly created marker.
     */
    val unitString: String = AppStore.getWeightUnit(app)!!
    private val contentView: TextView = findViewById<View>(R.id.tvContent) as TextView
    private val dateView: TextView = findViewById<View>(R.id.tv_date) as TextView
    private val bottomLine: View = findViewById<View>(R.id.view_bottomline) as View



    init {

        val linearLayout = findViewById<View>(R.id.linear_main) as LinearLayout

        val themeColor = ThemeColorHelper.getThemeColorDefault(activity, 2)
        // Tints the background drawable of the main layout with the theme colour.
        linearLayout.background.colorFilter = ComposeStateFactory.toColorFilter(themeColor)

        // Text is black in this mode and white otherwise.
        if (ThemeModel.isDarkModeWithMaterialU(app)) {
            contentView.setTextColor(Color.parseColor("#000000"))
            dateView.setTextColor(Color.parseColor("#000000"))
        } else {
            contentView.setTextColor(Color.parseColor("#FFFFFF"))
            dateView.setTextColor(Color.parseColor("#FFFFFF"))
        }
    }


    override fun refreshContent(e: Entry?, highlight: Highlight?) {
        // The x value is truncated, so 3.7 reads list index 3. With an empty list the model is
        // null, and the marker shows today's date and the unit alone, such as " KG".
        val xValue = e!!.x.toInt()
        val weightModel = if (list.isEmpty()) null else {
            list[xValue]
        }
        val date = weightModel?.date ?: Date()

        val dateStr = if (useFullDate) {
            DateHelper.formatDate("MMM dd, yy", date)
        } else {
            DateHelper.formatDate("dd MMM", date)
        }

        val markerText = (weightModel?.let {
            AppStore.formatWeight(it.weight, app, false)
        }.orEmpty() + " ${unitString.uppercase()}")


        // This will be the contents of your MarkerView
        dateView.text = dateStr
        contentView.text = markerText

        // This will perform necessary layouts
        this.measure(
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        // Layout must follow measure so width and height are set before getOffset and draw use
        // them.
        this.layout(0, 0, this.measuredWidth, this.measuredHeight)
    }

    override fun draw(canvas: Canvas, posX: Float, posY: Float) {
        // Only the x part of the offset is applied, so the marker is drawn at the canvas top
        // regardless of posY.
        val offsetX = posX + getOffsetForDrawingAtPoint(posX, posY).x
        // translate to the correct position and draw
        canvas.translate(offsetX, 0f)
        // This single-argument call resolves to View.draw(Canvas), not back to this overload.
        this.draw(canvas)
        // Undoes the translation so later chart drawing uses the original canvas origin.
        canvas.translate(-offsetX, -0f)
    }



    override fun getOffset(): MPPointF {
        // Centres the marker horizontally and places it above the point. For example, width 200
        // and height 80 give (-100, -80).
        return MPPointF((-(width / 2)).toFloat(), (-height).toFloat())
    }
}

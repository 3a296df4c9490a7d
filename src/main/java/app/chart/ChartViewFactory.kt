/*
 * Builds a MPAndroidChart LineChart for a view factory with the app's shared look: full width,
 * four forced left-axis labels in the detail text color, and no description, legend, grid, right
 * axis or zoom. Tap highlighting stays on. Kind 0 also plays a 300 ms linear reveal of the x
 * phase, and compact picks a smaller left-axis text size.
 */
package app.chart

import android.animation.ObjectAnimator
import android.content.Context
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.ralvotia.calory.R
import com.github.mikephil.charting.animation.Easing
import com.github.mikephil.charting.charts.LineChart
import com.ralvotia.calory.activity.BaseActivity

/**
 * Creates the chart view with the app's common settings.
 * Kind 0 also animates the chart in along the x axis.
 */
class ChartViewFactory(
    private val kind: Int,
    private val activity: BaseActivity,
    private val compact: Boolean
) : (Context) -> LineChart {

    override fun invoke(context: Context): LineChart {
        val chart = LineChart(context).apply {
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            axisLeft.setLabelCount(4)
            // Forced labels keep exactly four left-axis labels instead of letting the library
            // adjust the count.
            axisLeft.forcedLabels = true
            axisLeft.textColor = ContextCompat.getColor(activity, R.color.detailTextColor)
            description.enabled = false
            setDrawGridBackground(false)
            axisRight.drawGridLines = false
            axisRight.enabled = false
            // An empty no-data text leaves the chart blank before data arrives.
            setNoDataText("")
            setTouchEnabled(true)
            setHighlightPerTapEnabled(true)
            setPinchZoom(false)
            legend.enabled = false
            setDoubleTapToZoomEnabled(false)
        }

        if (kind == 0) {
            val chartAnimator = chart.animator
            // phaseX is set by property name from 0 to 1. Feeding updates to the chart animator's
            // listener lets the chart react to each new phase.
            val animator = ObjectAnimator.ofFloat(chartAnimator, "phaseX", 0f, 1f)
            animator.interpolator = Easing.Linear
            animator.duration = 300L
            animator.addUpdateListener(chartAnimator.updateListener)
            animator.start()
        }

        // These axis settings are plain setters, so applying them after the animator starts is
        // fine.
        chart.axisLeft.apply {
            drawAxisLine = false
            drawGridLines = false
            drawLabels = true
            setTextSize(if (compact) 15f else 17f)
        }

        return chart
    }
}

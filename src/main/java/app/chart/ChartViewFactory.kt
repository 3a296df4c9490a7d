package app.chart

import android.animation.ObjectAnimator
import android.content.Context
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.ralvotia.calory.R
import com.ralvotia.calory.activity.BaseActivity

/**
 * Creates the chart view with the app's common settings.
 * Kind 0 also animates the chart in along the x axis.
 */
class ChartViewFactory(
    private val kind: Int,
    private val activity: BaseActivity,
    private val compact: Boolean
) : (Context) -> tc.d_2 {

    override fun invoke(context: Context): tc.d_2 {
        // Full width with content height, so the parent decides how wide the chart is.
        val chart = tc.d_2(context).apply {
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            axisLeft.e(4)
            axisLeft.o = true
            axisLeft.e = ContextCompat.getColor(activity, R.color.detailTextColor)
            description.a = false
            setDrawGridBackground(false)
            axisRight.p = false
            axisRight.a = false
            setNoDataText("")
            setTouchEnabled(true)
            // Taps highlight values while pinch and double-tap zoom stay off, so a touch only
            // selects.
            setHighlightPerTapEnabled(true)
            setPinchZoom(false)
            legend.a = false
            setDoubleTapToZoomEnabled(false)
        }

        // Only kind 0 animates in; other kinds show the chart at once.
        if (kind == 0) {
            val chartAnimator = chart.B0
            // ObjectAnimator finds setPhaseX on the target by reflection, so the property name
            // must match that setter.
            val animator = ObjectAnimator.ofFloat(chartAnimator, "phaseX", 0f, 1f)
            animator.interpolator = sc.c_2.a
            // The chart sweeps in from left to right over 300 ms.
            animator.duration = 300L
            animator.addUpdateListener(chartAnimator.a)
            animator.start()
        }

        chart.axisLeft.apply {
            q = false
            p = false
            r = true
            a(if (compact) 15f else 17f)
        }

        return chart
    }
}

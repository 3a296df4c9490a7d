/*
 * Holds every argument of one BarChart call so the Compose runtime can repeat that exact call when
 * its scope restarts. The suppression lets the file reach updateChangedFlags, which the runtime
 * keeps internal.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.chart

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import chart.config.AxisConfig
import app.chart.ui.BarChart
import ui.chart.ChartDimens
import app.calory.daily.HistoryViewModel
import com.ralvotia.calory.model.history.graphmodel.BarChartModel
import com.ralvotia.calory.utils.CaloryApplication
import unnamed.TimeRange

/**
 * Runs [BarChart] again with the captured arguments when it is recomposed.
 */
class ChartComposable(
    private val modifier: androidx.compose.ui.Modifier,
    private val data: ChartDimens,
    private val config: AxisConfig,
    private val models: ArrayList<BarChartModel>,
    private val labels: ArrayList<String>,
    private val tab: TimeRange,
    private val width: Float,
    private val height: Float,
    private val enabled: Boolean,
    private val colorA: Color,
    private val colorB: Color,
    private val colorC: Color,
    private val application: CaloryApplication,
    private val style: HistoryViewModel,
    private val flags: Int,
    private val flags2: Int,
    private val flags3: Int
) : (Composer, Int) -> Unit {
    /**
     * The incoming int is ignored. Setting the lowest bit of the first flags word asks BarChart to
     * run its body again rather than skip it, updateChangedFlags adjusts both flag words for the
     * restarted call, and flags3 passes through unchanged.
     */
    override fun invoke(composer: Composer, ignoredUse: Int) {
        BarChart(
            modifier,
            data,
            config,
            models,
            labels,
            tab,
            width,
            height,
            enabled,
            colorA,
            colorB,
            colorC,
            application,
            style,
            composer,
            androidx.compose.runtime.updateChangedFlags(flags or 1),
            androidx.compose.runtime.updateChangedFlags(flags2),
            flags3
        )
    }
}

/*
 * Draws four y-axis labels on the native canvas, spaced evenly down the canvas height, each a
 * fraction of the axis maximum read from the shared axisRange at draw time. Values under 1000
 * print as whole numbers and larger ones print as one decimal plus a magnitude letter.
 */
package app.chart

import android.graphics.Paint
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.dp
import chart.config.AxisConfig
import kotlin.jvm.internal.Ref
import kotlin.math.ln
import kotlin.math.pow

/**
 * Draws the four y-axis labels behind the chart, from the top value down to 0.
 */
class AxisLabelDrawer(
    private val config: AxisConfig,
    private val axisRange: Ref.FloatRef,
    private val color: Color,
    private val compact: Boolean,
) : Function1<DrawScope, Unit> {
    override fun invoke(scope: DrawScope) {
        val maxValue = axisRange.element
        var textSizeDp = 17f
        if (compact) {
            textSizeDp = 11.7f
        }
        val labelTextSize = with(scope) { textSizeDp.dp.toPx() }
        val height = scope.size.height
        val gap = height / 3f
        // Three gaps separate four labels. For example, with a height of 300 and a maximum of
        // 1500, the labels sit at y 0, 100, 200 and 300 and read 1500, 1000, 500 and 0.
        val step = maxValue / 3f
        repeat(4) {
            val y = gap * it
            val canvas = scope.drawContext.canvas.nativeCanvas
            // The index is reversed so the top label is the maximum, and toLong truncates any
            // fraction.
            val labelValue = ((3 - it) * step).toLong()
            val value = if (labelValue < 1000) {
                labelValue.toString()
            } else {
                // Format large numbers: 1000 -> 1.0k, 1000000 -> 1.0M
                val exp = (ln(labelValue.toDouble()) / ln(1000.0)).toInt()
                String.format("%.1f%c", labelValue / 1000.0.pow(exp.toDouble()), "kMGTPE"[exp - 1])
            }
            canvas.drawText(
                value,
                0f,
                y,
                Paint().apply {
                    color = this@AxisLabelDrawer.color.toArgb()
                    textSize = labelTextSize
                    // Right alignment at x = 0 makes each label end at the canvas's left edge.
                    textAlign = Paint.Align.RIGHT
                }
            )
        }
    }
}

/*
 * Lays out and draws one rounded bar per model along the bottom of the history chart. Each draw
 * first writes canvas width, bar scale, model count and bar width into shared states, then derives
 * each bar's height from the axis maximum in size. Spacing, start offset and bar width depend on
 * the tab and on selected. While chartStyle is refreshing, heights follow the animation, and
 * labels are drawn per tab.
 */
package app.chart

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.toArgb
import app.chart.ui.drawBarLabel
import app.calory.daily.HistoryViewModel
import com.ralvotia.calory.model.history.graphmodel.BarChartModel
import kotlin.jvm.internal.Ref
import unnamed.TimeRange

/**
 * Draws the bars of the history chart on the canvas and, depending on the tab, their labels.
 */
class BarChartDrawer(
    private val selected: Boolean,
    private val tab: TimeRange,
    private val scale: MutableState<Float>,
    private val models: ArrayList<BarChartModel>,
    private val size: Ref.FloatRef,
    private val canvasWidth: MutableState<Float>,
    private val count: MutableState<Int>,
    private val barWidth: MutableState<Float>,
    private val barColor: Color,
    private val minValue: Float,
    private val chartStyle: HistoryViewModel,
    private val animation: Animatable<Float, AnimationVector1D>,
    private val cornerSize: Float,
    private val labels: ArrayList<String>,
    private val labelColor: Color,
) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
            // Spacing multiplies scale to give the stride between bar starts, and each bar is
            // scale wide. With width 700, 7 models and WEEK unselected (4.4), scale is about 22.7
            // and the stride is 100.
            val spacing = when (tab) {
                TimeRange.DAY -> if (selected) 1.7f else 2f
                TimeRange.WEEK -> if (selected) 2.45f else 4.4f
                TimeRange.MONTH -> if (selected) 1.8f else 2.1f
                TimeRange.YEAR -> if (selected) 1.8f else 2.1f
            }
            canvasWidth.value = scope.size.width
            val width = canvasWidth.value
            scale.value = width / (models.size * spacing)
            count.value = models.size

            // Height of one value unit on the canvas
            val unitHeight = scope.size.height / size.element
            // Bar width is only stored here; the bars below use scale.value as their width.
            barWidth.value = when (tab) {
                TimeRange.DAY -> {
                    if (selected) 8f else 16.5f
                }
                TimeRange.WEEK -> {
                    if (selected) 9.5f else 22f
                }
                TimeRange.MONTH -> {
                    if (selected) 2.5f else 4.8f
                }
                TimeRange.YEAR -> {
                    if (selected) 6f else 10.5f
                }
            }

        models.forEachIndexed { index, model ->
            var animateColor = Color(n2.s_2.b(n2.s_2.c, 0.6f).toULong())
            // Bars with a value get the bar color and at least the minimum height
            var modelWeight = minValue
            // A model with no positive value keeps the minimum height and the fallback color.
            // Positive values below minValue are raised to it so they stay visible.
            if (model.logValue > 0) {
                modelWeight = model.logValue.toFloat()
                animateColor = barColor
                if (modelWeight <= minValue) {
                    modelWeight = minValue
                }
            }
            var rectHeight = unitHeight * modelWeight

            // Apply animation
            if (chartStyle.refreshing) {
                // While refreshing, bars grow as the animation value rises toward 1.
                rectHeight *= animation.value
            }

            var startXPosition = 20f // base start X position
            when (tab) {
                TimeRange.DAY -> {
                    startXPosition = 20f
                }

                TimeRange.WEEK -> {
                     startXPosition = if (selected) 70f else 100f
                }

                TimeRange.MONTH -> {
                    startXPosition = if (selected) 10f else 30f
                }

                TimeRange.YEAR -> {
                    startXPosition = 20f
                }
            }

            // The bar at index 3 in WEEK unselected starts at 100 + 3 × stride.
            val startX =
                startXPosition + spacing * scale.value * index

            val height = scope.size.height
            // The top-left corner is placed rectHeight above the bottom so bars stand on the
            // canvas floor.
            val startPoint = Offset(startX, height - rectHeight)

            val radius = CornerRadius(cornerSize, cornerSize)
            scope.drawRoundRect(
                color = animateColor,
                topLeft = startPoint,
                size = Size(scale.value, rectHeight),
                cornerRadius = radius
            )

            when (tab) {
                TimeRange.DAY -> {
                  // don't draw label
                }
                TimeRange.WEEK -> {
                    // draw label
                    drawLabel(scope, index, rectHeight, startPoint)
                }
                TimeRange.MONTH -> {
                    // Month labels go on bars 5, 10, 15 and so on, skipping bar 0.
                    if (index % 5 == 0 && index != 0) {
                        // draw label
                        drawLabel(scope, index, rectHeight, startPoint)
                    }
                }
                TimeRange.YEAR -> {
                    // draw label
                    drawLabel(scope, index, rectHeight, startPoint)
                }
                }
            }
        }

    private fun drawLabel(
        scope: DrawScope,
        index: Int,
        rectHeight: Float,
        startPoint: Offset,
    ) {
        // The labels list needs an entry for every labelled index, or this lookup throws.
        val label = labels[index]
        drawBarLabel(
            scope,
            label,
            scale.value,
            rectHeight,
            startPoint,
            labelColor.toArgb()
        )
    }
}

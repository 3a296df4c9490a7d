/*
 * Draws the fasting ring as consecutive segments, one per FastingDataModel. Each segment has a
 * grey rail and, while fasting, a colored fill. Everything is drawn into an offscreen layer, so
 * the SrcAtop fill can only paint pixels that a rail already covers. Each draw also stores the
 * ring radius in px into sizeState.
 */
package com.ralvotia.calory.presentation.components.fasting

import androidx.compose.ui.unit.dp
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.nativeCanvas
import com.ralvotia.calory.presentation.model.fasting.FastingDataModel
import com.ralvotia.calory.presentation.ui.fasting.viewmodel.FastingViewModel

internal class FastingCircleDrawAction(
    private val arcStart: Float,
    private val sizeState: MutableState<Float>,
    private val modelsState: State<List<FastingDataModel>>,
    private val strokeDp: Float,
    private val viewModel: FastingViewModel
) : (DrawScope) -> Unit {

    /**
     * Subtracted from each rail's sweep angle in degrees, which leaves gaps between segments. For
     * example, a 90° segment draws a 72° rail.
     */
    private val gapDp = 18f


    override fun invoke(scope: DrawScope) {
        val canvas = scope.drawContext.canvas.nativeCanvas
        // Null bounds make the layer cover the whole canvas. The layerId is kept so restoreToCount
        // can composite the layer back at the end.
        val layerId = canvas.saveLayer(null, null)

        val r = scope.size.minDimension / 2f
        // The radius in px is written on every draw.
        sizeState.value = r

        // Rails and fills advance independently: rails by each emptySweep, fills by each
        // fillSweep. For example, with arcStart -90 and a first segment of (120, 60), the second
        // rail starts at 30 and the second fill at -30.
        var startAngle = arcStart
        var fillStart = arcStart

        modelsState.value.forEach { m ->
            val emptySweep = m.emptySweepAngel
            val fillSweep = m.fillSweepAngel.toFloat()
            val fillColor = parseHexColor(m.bodyStatus.colorHex())

            with(scope) {
                val strokeWidthPx = strokeDp.dp.toPx() // dp -> px
                // grey rail
                drawArc(
                    color = parseHexColor("#363636"),
                    startAngle = startAngle,
                    sweepAngle = (emptySweep - gapDp),
                    useCenter = false,
                    style = Stroke(width = strokeWidthPx, cap = StrokeCap.Round)
                )

                // This is skipped when the segment has no fill or the view model reports no fast.
                // The rail is still drawn in both cases.
                if (fillSweep > 0f && viewModel.isFasting()) {
                    // colored progress, drawn only over the rail inside the saved layer
                    drawArc(
                        color = fillColor,
                        startAngle = fillStart,
                        sweepAngle = fillSweep,
                        useCenter = false,
                        style = Stroke(width = strokeWidthPx, cap = StrokeCap.Round),
                        blendMode = BlendMode.SrcAtop
                    )
                }

                startAngle += emptySweep
                fillStart += fillSweep
            }
        }

        // Restoring to layerId composites the layer and drops any saves made after it.
        canvas.restoreToCount(layerId)
    }
}

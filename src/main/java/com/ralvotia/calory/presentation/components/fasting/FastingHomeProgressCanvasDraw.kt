/*
 * Draws a segmented horizontal progress bar on its own layer. Each item gets a rounded 12dp
 * background segment sized by its bgProgress share of the width left after the gaps. While fasting
 * is active, coloured fill segments are laid over those segments. On each draw it also writes the
 * measured canvas width and the total gap width back into the two float states passed in, so
 * callers can read them afterwards.
 */
package com.ralvotia.calory.presentation.components.fasting

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.unit.dp
import com.ralvotia.calory.presentation.model.fasting.FastingDataModel
import com.ralvotia.calory.presentation.ui.fasting.viewmodel.FastingViewModel

internal class FastingHomeProgressCanvasDraw(
    private val widthState: MutableFloatState,
    private val count: Int,
    private val spacing: Float,
    private val offsetState: MutableFloatState,
    private val items: State<ArrayList<FastingDataModel>>,
    private val color: Color,
    private val viewModel: FastingViewModel,
) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        val nativeCanvas = scope.drawContext.canvas.nativeCanvas
        // The offscreen layer lets the SrcAtop fills blend only against the segments drawn here;
        // it is restored after the loop.
        val checkPoint = nativeCanvas.saveLayer(null, null)

        val canvasWidth = scope.size.width
        widthState.floatValue = canvasWidth
        val strokeWidth = with(scope) { 12.dp.toPx() }

        // Gaps sit only between items, so count 4 with spacing 10 gives 30, leaving the canvas
        // width minus 30 to split by progress.
        val totalSpacing = spacing * (count - 1)
        offsetState.floatValue = totalSpacing

        var bgOffset = 0f
        var fillOffset = 0f
        items.value.forEach { item ->
            val usableWidth = canvasWidth - totalSpacing
            val bgLineWidth = usableWidth * item.bgProgress

            if (bgOffset < canvasWidth) {
                // A segment that starts inside the canvas is clipped to its right edge, and one
                // that starts past it is skipped.
                val endBg = (bgOffset + bgLineWidth).coerceAtMost(canvasWidth)

                scope.drawLine(
                    color = color,
                    start = Offset(bgOffset, 0f),
                    end = Offset(endBg, 0f),
                    strokeWidth = strokeWidth,
                    cap = StrokeCap.Round
                )
            }

            // The cursor advances even for skipped segments, so later positions keep accumulating.
            bgOffset += bgLineWidth + spacing

            if (viewModel.fastingActive.value) {
                if (item.fillProgress > 0f) {
                    val fillWidth = usableWidth * item.fillProgress
                    if (fillOffset < canvasWidth) {
                        val endFill = (fillOffset + fillWidth).coerceAtMost(canvasWidth)
                        val dynamicColor = parseHexColor(item.bodyStatus.colorHex())
                        // Fill is drawn only over the background segments already on the layer
                        scope.drawLine(
                            color = dynamicColor,
                            start = Offset(fillOffset, 0f),
                            end = Offset(endFill, 0f),
                            strokeWidth = strokeWidth,
                            cap = StrokeCap.Round,
                            blendMode = BlendMode.SrcAtop
                        )
                    }
                    // The fill cursor moves only past items with positive fill, so fills pack from
                    // the left independently of background positions.
                    fillOffset += fillWidth + spacing
                }
            }
        }
        nativeCanvas.restoreToCount(checkPoint)
    }

}

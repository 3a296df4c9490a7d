/*
 * Draws the node's content first and then a round rect over it. If `isEmpty` is true, the rect has
 * zero offset and size. Otherwise, the x part of `color` is compared with `threshold` to choose
 * between a clipped draw and a draw at `offset` and `fillSize` using `brush`.
 */
package app.ui.log

import androidx.compose.ui.graphics.drawscope.ContentDrawScope as NodeDrawScope
import androidx.compose.ui.graphics.Brush
import drawing.DrawScopeExtensions
import drawing.DrawStyle
import geometry.Dimensions
import geometry.Radius

class PainterDrawLambda(
    val isEmpty: Boolean,
    val painter: Brush,
    val color: Long,
    val threshold: Float,
    val inset: Float,
    val offset: Long,
    val fillSize: Long,
    val brush: DrawStyle
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        val drawScope = p1 as NodeDrawScope
        drawScope.drawContent()
        if (isEmpty) {
            DrawScopeExtensions.drawRoundRect(drawScope, painter, 0L, 0L, color, null, 246)
        } else {
            val radius = color
            if (Radius.x(radius) < threshold) {
                val left = inset
                val canvas = drawScope.canvasDrawScope
                val width = Dimensions.width(canvas.size())
                // The clip runs from (inset, inset) to (width - inset, height - inset). For
                // example, with width 100, height 60 and inset 4, it is 4,4 to 96,56.
                val height = Dimensions.height(canvas.size()) - inset
                val paintBrush = painter
                val tint = color
                val canvasEntry = canvas.drawContext
                val savepoint = canvasEntry.size()
                // The save before clipping is paired with the restore after it, and the size is
                // put back, so the clip does not affect later drawing.
                canvasEntry.canvas().save()
                // Clip mode 0 keeps the border ring and excludes the inner area
                canvasEntry.canvas().clipRect(left, left, width - inset, height, 0)
                DrawScopeExtensions.drawRoundRect(drawScope, paintBrush, 0L, 0L, tint, null, 246)
                canvasEntry.canvas().restore()
                canvasEntry.setSize(savepoint)
            } else {
                DrawScopeExtensions.drawRoundRect(
                    drawScope,
                    painter,
                    offset,
                    fillSize,
                    androidx.compose.foundation.a_2.l(radius, threshold),
                    brush,
                    208
                )
            }
        }
    }
}

@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package p2

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawContext
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.DrawTransform
import androidx.compose.ui.graphics.drawscope.Fill

// Draw-scope calls of the fasting ring's marker and guides (app.draw.BehindDrawLambda), by their compiled names;
// colours and points come packed in Longs.

/** drawLine(color, start, end, strokeWidth, cap); cap 0 is a butt, 1 round, 2 square. */
@Suppress("UNUSED_PARAMETER")
fun DrawScope.Companion.q0(scope: DrawScope, color: Long, start: Long, end: Long, strokeWidth: Float, cap: Int, blend: Int, mask: Int) =
    scope.drawLine(
        Color(color.toULong()), Offset(start), Offset(end), strokeWidth,
        when (cap) { 1 -> StrokeCap.Round; 2 -> StrokeCap.Square; else -> StrokeCap.Butt }
    )

/** drawCircle(color, radius, center, style); no style is a fill. */
@Suppress("UNUSED_PARAMETER")
fun DrawScope.Companion.r0(scope: DrawScope, color: Long, radius: Float, center: Long, style: DrawStyle?, mask: Int) =
    scope.drawCircle(Color(color.toULong()), radius, Offset(center), style = style ?: Fill)

/** The draw scope's context. */
fun DrawScope.a0(): DrawContext = drawContext

/** Moves what is drawn next by ([left], [top]). */
fun DrawTransform.d(left: Float, top: Float) = translate(left, top)

/** The blend mode that draws over what is there (DrawScope's default). */
object g_2 {
    val b: BlendMode = BlendMode.SrcOver
}

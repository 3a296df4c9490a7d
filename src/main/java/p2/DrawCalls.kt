@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package p2

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.unit.Dp

/** [dp] (a Dp's value, as compiled code passes it) in pixels. */
fun DrawScope.X(dp: Float): Float = Dp(dp).toPx()

/** The draw area's size, packed. */
fun DrawScope.g(): Long = size.packedValue

/**
 * drawRoundRect(color, topLeft, size, cornerRadius, style) with packed colour, offset and size, as
 * compiled code calls it; a [mask] bit set leaves that argument at its default (2 the top left, 4
 * the size, 8 the corner radius, 16 the style).
 */
fun DrawScope.Companion.x(scope: DrawScope, color: Long, topLeft: Long, size: Long, cornerRadius: CornerRadius, style: DrawStyle?, mask: Int) {
    val offset = if (mask and 2 != 0) Offset.Zero else Offset(topLeft)
    scope.drawRoundRect(
        Color(color.toULong()),
        offset,
        if (mask and 4 != 0) Size(scope.size.width - offset.x, scope.size.height - offset.y) else Size(size),
        if (mask and 8 != 0) CornerRadius.Zero else cornerRadius,
        if (mask and 16 != 0 || style == null) androidx.compose.ui.graphics.drawscope.Fill else style
    )
}

/** drawPath(path, color, style) with a packed colour, as compiled code calls it. */
fun DrawScope.Companion.n(scope: DrawScope, path: Path, color: Long, style: DrawStyle) =
    scope.drawPath(path, Color(color.toULong()), style = style)

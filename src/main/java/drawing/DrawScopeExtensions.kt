@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package drawing

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Fill

/** Compose's draw style (Fill or a Stroke), under the name that compiled draw code uses. */
typealias DrawStyle = androidx.compose.ui.graphics.drawscope.DrawStyle

/** Compose helper: DrawScope's drawing calls with the packed geometry that compiled code passes. */
object DrawScopeExtensions {
    /**
     * drawRoundRect(brush, topLeft, size, cornerRadius, style); a set [mask] bit leaves its argument at
     * the default: 2 topLeft (zero), 4 size (the scope's size less topLeft), 8 cornerRadius (zero),
     * 32 style (Fill).
     */
    @JvmStatic
    fun drawRoundRect(scope: DrawScope, brush: Brush, topLeft: Long, size: Long, cornerRadius: Long, style: DrawStyle?, mask: Int) {
        val origin = if (mask and 2 != 0) Offset.Zero else Offset(topLeft)
        val area = if (mask and 4 != 0) Size(scope.size.width - origin.x, scope.size.height - origin.y) else Size(size)
        val corner = if (mask and 8 != 0) CornerRadius.Zero else CornerRadius(cornerRadius)
        scope.drawRoundRect(brush, origin, area, corner, style = if (mask and 32 != 0 || style == null) Fill else style)
    }
}

@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package n2

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.TileMode

/**
 * A linear gradient of [colors] from [start] to [end] (packed Offsets), as compiled code constructs
 * Compose's LinearGradient; [tileMode] 0 clamps, 1 repeats, 2 mirrors, 3 leaves the outside empty.
 */
@Suppress("UNCHECKED_CAST")
fun a0_2(colors: List<*>, start: Long, end: Long, tileMode: Int): Brush =
    Brush.linearGradient(
        colors as List<Color>, Offset(start), Offset(end),
        when (tileMode) {
            1 -> TileMode.Repeated
            2 -> TileMode.Mirror
            3 -> TileMode.Decal
            else -> TileMode.Clamp
        }
    )

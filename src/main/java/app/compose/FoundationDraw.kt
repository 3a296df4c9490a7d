/*
 * Wraps Compose's background modifier and foundation Image for callers that hold raw values.
 * Colours arrive as packed Long bits, and Image's optional parameters are picked through a
 * defaults bit mask before the composable runs in the caller's composer.
 */
package app.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale

/** Compose's background and Image, for compiled layouts and hand-driven composers. */
object FoundationDraw {
    /**
     * The Long's bits are read as a Compose Color's packed value, so callers pass Color.value bits
     * rather than an ARGB int.
     */
    @JvmStatic
    fun background(modifier: Modifier, color: Long, shape: Shape): Modifier =
        modifier.background(Color(color.toULong()), shape)

    /**
     * Foundation's Image; a set bit of [defaults] takes that parameter's default (bit 2 modifier,
     * 3 alignment, 4 content scale, 5 alpha, 6 colour filter).
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun image(
        painter: Painter, description: String?, modifier: Modifier?, alignment: Alignment?, contentScale: ContentScale?,
        alpha: Float, colorFilter: ColorFilter?, composer: Composer, changed: Int, defaults: Int
    ) {
        // For example, defaults = 36 (0b100100) sets bits 2 and 5, so the modifier falls back to
        // Modifier and alpha falls back to 1.0f.
        fun default(bit: Int) = defaults and (1 shl bit) != 0
        ((@Composable {
            // A null modifier, alignment or content scale also takes its default even when its bit
            // is clear.
            Image(
                painter, description,
                if (default(2) || modifier == null) Modifier else modifier,
                if (default(3) || alignment == null) Alignment.Center else alignment,
                if (default(4) || contentScale == null) ContentScale.Fit else contentScale,
                if (default(5)) 1.0f else alpha,
                if (default(6)) null else colorFilter
            )
        }) as (Composer, Int) -> Unit)(composer, 0)
    }
}

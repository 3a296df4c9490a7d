@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.compose.foundation

import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.DefaultAlpha
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp

/**
 * Compose helper: the foundation calls that compiled code makes by short names (background, border,
 * clickable, Canvas, Image, scroll state and vertical scroll), each the foundation function of the
 * same work. Colours come as the Long that holds them; a [mask] bit set means that argument takes its
 * default (bit 1 the first one, bit 2 the second...).
 */
object a_2 {
    /** A border's width (dp) and brush, as BorderStroke(width, color) holds them. */
    class Stroke(@JvmField val a: Float, @JvmField val b: Brush) {
        @JvmField val width: Float = a
        @JvmField val brush: Brush = b
    }

    /** BorderStroke(width.dp, Color(color)). */
    @JvmStatic
    fun a(color: Long, width: Float): Stroke = Stroke(width, SolidColor(Color(color.toULong())))

    @JvmStatic
    fun a(color: Long, width: Int): Stroke = a(color, width.toFloat())

    /** Modifier.border(width.dp, brush, shape). */
    @JvmStatic
    fun f(width: Float, modifier: Modifier, brush: Brush, shape: Shape): Modifier = modifier.border(width.dp, brush, shape)

    /** Canvas(modifier, onDraw) on the given composer. */
    @JvmStatic
    fun b(modifier: Modifier, onDraw: Function1<*, Unit>, composer: Composer, changed: Int) {
        @Suppress("UNCHECKED_CAST")
        val draw = onDraw as Function1<DrawScope, Unit>
        composer.call { Canvas(modifier, draw) }
    }

    /** Image(painter, contentDescription, modifier, alignment, contentScale, alpha, colorFilter). */
    @JvmStatic
    fun c(painter: Painter, contentDescription: String?, modifier: Modifier?, alignment: Alignment?,
          contentScale: ContentScale?, alpha: Float, colorFilter: ColorFilter?, composer: Composer,
          changed: Int, mask: Int) {
        composer.call {
            Image(
                painter,
                contentDescription,
                if (mask and 4 != 0 || modifier == null) Modifier else modifier,
                if (mask and 8 != 0 || alignment == null) Alignment.Center else alignment,
                if (mask and 16 != 0 || contentScale == null) ContentScale.Fit else contentScale,
                if (mask and 32 != 0) DefaultAlpha else alpha,
                if (mask and 64 != 0) null else colorFilter
            )
        }
    }

    /** Modifier.background(brush, shape). */
    @JvmStatic
    fun d(modifier: Modifier, brush: Brush, shape: Shape): Modifier = modifier.background(brush, shape)

    /** Modifier.background(color, shape). */
    @JvmStatic
    fun e(modifier: Modifier, color: Long, shape: Shape): Modifier = modifier.background(Color(color.toULong()), shape)

    /** Modifier.clickable(onClick = onClick). */
    @JvmStatic
    fun j(modifier: Modifier, onClick: Function0<*>): Modifier = modifier.clickable { onClick() }

    /** rememberScrollState(0). */
    @JvmStatic
    fun k(composer: Composer): ScrollState = composer.call { rememberScrollState() }

    /** Modifier.verticalScroll(state, enabled, reverseScrolling = false); mask bit 2 leaves enabled at true. */
    @JvmStatic
    fun m(modifier: Modifier, state: ScrollState, enabled: Boolean, mask: Int): Modifier =
        modifier.verticalScroll(state, if (mask and 2 != 0) true else enabled, null as FlingBehavior?)

    /** The corner radius [radius] made [value] smaller on each axis, no less than 0 (a border's inner corner). */
    @JvmStatic
    fun l(radius: Long, value: Float): Long {
        val corner = CornerRadius(radius)
        return CornerRadius(maxOf(0f, corner.x - value), maxOf(0f, corner.y - value)).packedValue
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T> Composer.call(block: @Composable () -> T): T = (block as (Composer, Int) -> T)(this, 0)
}

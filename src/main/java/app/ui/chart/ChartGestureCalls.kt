@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.chart

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawContext
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.input.pointer.PointerInputChange
import fasting.FastingViewModel3

// The members that ChartGestureLambda's pointer and ring branches call, under the names that they call them by.

/** The pointer's position, as the Long that packs the Offset. */
val PointerInputChange.c: Long
    get() = position.packedValue

/** Consumes the change. */
fun PointerInputChange.a() = consume()

fun DrawScope.a0(): DrawContext = drawContext

/**
 * drawArc(color, startAngle, sweepAngle, useCenter = false, topLeft, size, style, blendMode); bits 16 and 32 of
 * [mask] take the default top left and size (the whole draw area), bit 512 the default blend mode.
 */
fun DrawScope.c0(color: Color, startAngle: Float, sweepAngle: Float, topLeft: Long, size: Long, style: DrawStyle, blendMode: Int, mask: Int) {
    val origin = if (mask and 16 != 0) Offset.Zero else Offset(topLeft)
    drawArc(
        color, startAngle, sweepAngle, false, origin,
        if (mask and 32 != 0) Size(this.size.width - origin.x, this.size.height - origin.y) else Size(size),
        style = style,
        blendMode = if (mask and 512 != 0) DrawScope.DefaultBlendMode else BlendMode(blendMode),
    )
}

/** The ring shows a segment's progress only while a fast runs. */
fun FastingViewModel3.isProgressVisible(): Boolean = isFasting()

/** A span from [a] to [b]. */
class DiamondSpan(@JvmField val a: Float, @JvmField val b: Float)

/**
 * The x span of the colour diamond at height [y]: the diamond runs through the midpoints of a [size] by [size]
 * square (ProgressGridContent's path and dot rows), one point wide at the top and bottom, the whole width midway.
 */
fun s0.e_2.l(size: Float, y: Float): DiamondSpan {
    val half = size / 2
    val reach = if (y <= half) y else size - y
    return DiamondSpan(half - reach, half + reach)
}

/** The colour diamond's press (ProgressGridContent): ChartGestureLambda's pointer branch over its callback, pressed flag and selected point. */
@Suppress("UNCHECKED_CAST")
internal fun PositionHandler(
    size: Float,
    touchDistance: Float,
    onPositionChange: kotlin.jvm.functions.Function2<Any?, Any?, Any?>,
    pressed: androidx.compose.runtime.MutableState<Boolean>,
    position: androidx.compose.runtime.MutableState<Offset>,
): ChartGestureLambda = ChartGestureLambda(
    size, touchDistance, onPositionChange as Function2<Float, Float, Unit?>,
    pressed as androidx.compose.runtime.MutableState<Any?>, position as androidx.compose.runtime.MutableState<Any?>,
)

@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package p2

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.drawscope.DrawContext
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.DrawTransform

// A draw scope's context calls under the short names that compiled code (an inlined withTransform) uses.

/** The draw area's centre, packed (the default pivot of a scale or rotation). */
fun DrawScope.i0(): Long = center.packedValue

/** The scope's draw context: its canvas, size and transform. */
val DrawScope.b: DrawContext get() = drawContext

/** The context's size, packed. */
fun DrawContext.b(): Long = size.packedValue

/** Sets the context's size back to [size] (packed), as a transform block ends. */
fun DrawContext.c(size: Long) {
    this.size = Size(size)
}

/** The canvas that the context draws on. */
fun DrawContext.a(): Canvas = canvas

/** The transform that the context applies to what is drawn. */
val DrawContext.a: DrawTransform get() = transform

/** scale(scaleX, scaleY, pivot) with a packed pivot. */
fun DrawTransform.c(scaleX: Float, scaleY: Float, pivot: Long) = scale(scaleX, scaleY, Offset(pivot))

/**
 * drawImage(image, topLeft, colorFilter) with a packed offset, as compiled code calls it; a [mask] bit
 * set leaves that argument at its default (2 the top left, 16 the colour filter; alpha, style and
 * blend mode, bits 4, 8 and 32, are always their defaults here).
 */
fun DrawScope.Companion.x0(scope: DrawScope, image: ImageBitmap, topLeft: Long, colorFilter: ColorFilter?, mask: Int) =
    scope.drawImage(
        image,
        if (mask and 2 != 0) Offset.Zero else Offset(topLeft),
        colorFilter = if (mask and 16 != 0) null else colorFilter
    )

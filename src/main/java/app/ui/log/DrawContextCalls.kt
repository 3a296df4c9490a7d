@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.log

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawContext
import androidx.compose.ui.graphics.drawscope.DrawScope

/** The draw scope that a node's content draw scope draws through (it is that scope). */
val ContentDrawScope.canvasDrawScope: DrawScope get() = this

/** The packed size of the scope. */
fun DrawScope.size(): Long = size.packedValue

/** The packed size of the draw context. */
fun DrawContext.size(): Long = size.packedValue

/** Sets the draw context's size from a packed Size. */
fun DrawContext.setSize(packed: Long) {
    size = Size(packed)
}

/** The canvas that the draw context draws on. */
fun DrawContext.canvas(): Canvas = canvas

/** clipRect with the clip operation as its int: 0 leaves out the rectangle, any other keeps only it. */
fun Canvas.clipRect(left: Float, top: Float, right: Float, bottom: Float, clipOp: Int) =
    clipRect(left, top, right, bottom, if (clipOp == 0) ClipOp.Difference else ClipOp.Intersect)

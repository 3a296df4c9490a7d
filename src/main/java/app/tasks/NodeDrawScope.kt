package app.tasks

import android.graphics.Canvas
import androidx.compose.ui.unit.LayoutDirection
import drawscope.ContentDrawTarget

/**
 * The draw scope of a layout node's modifier: its canvas scope (size and transform), its layout direction, and the
 * node's own content, which [drawContent] draws.
 */
class NodeDrawScope(
    @JvmField val canvasScope: NodeCanvasScope,
    private val layoutDirection: LayoutDirection,
    private val content: () -> Unit,
) : ContentDrawTarget {
    fun getLayoutDirection(): LayoutDirection = layoutDirection

    override fun drawContent() = content()
}

/** A node's canvas with its size (a packed Compose Size). */
class NodeCanvasScope(@JvmField val drawContext: NodeDrawContext, private val size: Long) {
    fun size(): Long = size
}

class NodeDrawContext(@JvmField val transform: CanvasTransform)

/** Moves what is drawn after it on the canvas. */
class CanvasTransform(private val canvas: Canvas) {
    fun translate(left: Float, top: Float) {
        canvas.translate(left, top)
    }
}

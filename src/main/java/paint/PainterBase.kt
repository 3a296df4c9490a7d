package paint

import drawscope.ContentDrawTarget
import graphics.canvas.TintFilter

/** Something that paints at its intrinsic size (a packed Compose Size, or unspecified) into a draw target. */
abstract class PainterBase {
    abstract fun intrinsicSize(): Long

    /** Paints into [target] at [size] with [alpha] and the colour filter. */
    abstract fun draw(target: ContentDrawTarget, size: Long, alpha: Float, colorFilter: TintFilter?)
}

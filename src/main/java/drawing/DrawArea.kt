package drawing

import graphics.canvas.Measurement

/** Where a painter draws: the canvas of its draw context, and its size (a packed Compose Size). */
interface DrawArea {
    val drawContext: DrawAreaContext
    val size: Long
}

/** The canvas a [DrawArea] draws on. */
interface DrawAreaContext {
    val canvas: Measurement
}

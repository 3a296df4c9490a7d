package graphics

import androidx.compose.ui.graphics.Shape

/** The rectangle shape ([RectShapes]), under the name the history screen reads. */
object BasicShapes {
    @JvmField
    val rectangle: Shape = RectShapes.rectangle
}

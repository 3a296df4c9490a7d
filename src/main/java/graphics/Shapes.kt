package graphics

import androidx.compose.ui.graphics.Shape

/** The rectangle shape ([RectShapes]), under the name the weight screen reads. */
object Shapes {
    @JvmField
    val rectangle: Shape = RectShapes.rectangle
}

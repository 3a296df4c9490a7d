package app.ui.shape

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/** Rounded shapes as the fasting card's boxes make them. */
object ShapeFactory {
    /** Corners of [radius] dp. */
    @JvmStatic
    fun create(radius: Float): Shape = RoundedCornerShape(radius.dp)
}

package app.shapes

import androidx.compose.foundation.shape.RoundedCornerShape

/** Rounded-corner shapes by their corner radius in dp (shape.RoundedShapes). */
object RoundedShapes {
    @JvmStatic
    fun of(radius: Float): RoundedCornerShape = shape.RoundedShapes.rounded(radius)
}

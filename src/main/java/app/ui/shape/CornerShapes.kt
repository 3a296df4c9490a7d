package app.ui.shape

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/** The shapes that the hand-driven layouts clip and fill with: a circle, or corners of [radius] dp. */
object CornerShapes {
    @JvmField val circle: Shape = CircleShape

    @JvmStatic
    fun rounded(radius: Int): Shape = RoundedCornerShape(radius.dp)

    @JvmStatic
    fun rounded(radius: Float): Shape = RoundedCornerShape(radius.dp)
}

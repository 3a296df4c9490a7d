/*
 * Gives Compose shapes: the shared CircleShape, and rounded corners whose radius is read as dp.
 */
package m1

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

object ShapeKt {
    @JvmField
    val circle: Shape = CircleShape

    /** Rounded corners of radius dp. */
    @JvmStatic
    fun roundedCorner(radius: Float): Shape = RoundedCornerShape(radius.dp)
}

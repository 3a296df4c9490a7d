/*
 * Holds Compose's RectangleShape in a static field that Java code reads directly.
 */
package graphics.canvas

import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape

/** The plain rectangle shape. */
object ShapeConstants {
    @JvmField
    val rectangle: Shape = RectangleShape
}

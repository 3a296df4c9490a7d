/*
 * Holds Compose's RectangleShape in a field that Java callers read directly.
 */
package graphics

import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape

/** The rectangle shape. */
object RectShapes {
    @JvmField
    val rectangle: Shape = RectangleShape
}

package n2

import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape

/** Compose's rectangle shape (RectangleShape) under the name that compiled code spells out. */
object h0_2 {
    @JvmField
    val a: Shape = RectangleShape
}

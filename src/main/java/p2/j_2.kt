package p2

import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.Fill

/** Compose helper: the Fill draw style under the short name that compiled code reads. */
object j_2 {
    @JvmField
    val b: DrawStyle = Fill
}

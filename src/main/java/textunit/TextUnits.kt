/*
 * Turns a whole number into a Compose sp text size.
 */
package textunit

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/** Text sizes. */
object TextUnits {
    @JvmStatic
    fun sp(value: Int): TextUnit = value.sp
}

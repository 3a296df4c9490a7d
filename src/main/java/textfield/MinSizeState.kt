package textfield

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

/**
 * What a text field's minimum size was computed from, and that size (width in the high 32 bits,
 * height in the low 32 bits); the min-size modifier recomputes it when an input changes.
 */
class MinSizeState {
    var direction: LayoutDirection? = null
    var density: Density? = null
    var fontResolver: FontFamily.Resolver? = null
    var style: TextStyle? = null
    var typeface: Any? = null
    var minSize: Long = 0L
}

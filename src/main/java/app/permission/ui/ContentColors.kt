package app.permission.ui

import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** A list item's slot colours, enabled and disabled (as Material 3's list-item colours). */
class ContentColors(
    val leadingEnabled: Color,
    val leadingDisabled: Color,
    val contentEnabled: Color,
    val contentDisabled: Color,
    val trailingEnabled: Color,
    val trailingDisabled: Color
)

/** The composition local that a slot's colour is provided through: Material 3's content colour. */
object ScreenTheme {
    @JvmField
    val LocalStyle: ProvidableCompositionLocal<Color> = LocalContentColor
}

/** Material 3's dropdown-menu measures. */
object MenuContent {
    /** The least distance between a menu and the window's top or bottom edge. */
    val margin: Dp = 48.dp
}

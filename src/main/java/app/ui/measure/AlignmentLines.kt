package app.ui.measure

import androidx.compose.ui.layout.FirstBaseline
import androidx.compose.ui.layout.HorizontalAlignmentLine

/** Compose's alignment lines under the names the compiled rows read. */
object AlignmentLines {
    /** The first line of text's baseline. */
    @JvmField
    val firstBaseline: HorizontalAlignmentLine = FirstBaseline
}

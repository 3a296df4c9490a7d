package measure

import androidx.compose.ui.layout.FirstBaseline
import androidx.compose.ui.layout.HorizontalAlignmentLine

/** The text baselines that rows align their children on. */
object BaselineLines {
    @JvmField
    val first: HorizontalAlignmentLine = FirstBaseline
}

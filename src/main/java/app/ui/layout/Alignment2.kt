package app.ui.layout

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.Alignment

/**
 * The alignments and arrangements that the compiled layouts read, each the Compose value of the same
 * name and work.
 */
object Alignment2 {
    @JvmField val center: Alignment = Alignment.Center
    @JvmField val topStart: Alignment = Alignment.TopStart
    @JvmField val centerHorizontally: Alignment.Horizontal = Alignment.CenterHorizontally
    @JvmField val start: Alignment.Horizontal = Alignment.Start
    @JvmField val end: Alignment.Horizontal = Alignment.End
    @JvmField val columnAlignment: Alignment.Horizontal = Alignment.Start
    @JvmField val centerVertically: Alignment.Vertical = Alignment.CenterVertically
    @JvmField val top: Alignment.Vertical = Alignment.Top
    @JvmField val rowAlignment: Alignment.Vertical = Alignment.CenterVertically

    /** The label sits at the start of its box, the content and the values in the middle of theirs. */
    @JvmField val labelAlignment: Alignment = Alignment.CenterStart
    @JvmField val contentAlignment: Alignment = Alignment.Center
    @JvmField val valueAlignment: Alignment = Alignment.Center

    @JvmField val spaceBetween: Arrangement.HorizontalOrVertical = Arrangement.SpaceBetween
    @JvmField val sharedArrangement: Arrangement.HorizontalOrVertical = Arrangement.Center
    @JvmField val verticalArrangement: Arrangement.Vertical = Arrangement.Top
    @JvmField val columnArrangement: Arrangement.Vertical = Arrangement.Top
    @JvmField val horizontalArrangement: Arrangement.Horizontal = Arrangement.Start
    @JvmField val rowArrangement: Arrangement.Horizontal = Arrangement.Start
}

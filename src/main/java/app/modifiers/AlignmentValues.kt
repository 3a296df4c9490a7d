package app.modifiers

import androidx.compose.ui.Alignment

/**
 * The alignments that the Health Connect screens' columns and rows take: the permission prompt is
 * centred, the menu and the sync card start at the left, rows centre their children vertically.
 */
object AlignmentValues {
    @JvmField val columnAlignment: Alignment.Horizontal = Alignment.CenterHorizontally
    @JvmField val contentColumnAlignment: Alignment.Horizontal = Alignment.Start
    @JvmField val rowAlignment: Alignment.Vertical = Alignment.CenterVertically
}

/*
 * Composes either CaloryIcon or CaloryPlateIcon, chosen by a fixed mode, with one captured set of
 * text, size, color, alignment and line arguments.
 */
package app.ui2

import androidx.compose.runtime.Composer
import app.flow.updateChangedFlags
import androidx.compose.ui.graphics.Color

/**
 * Composes one of two icon functions with the captured arguments.
 *
 * Mode 0: [CaloryTextStyles.CaloryIcon]; any other mode: [CaloryTextStyles.CaloryPlateIcon].
 */
internal class SwitchableTextLambda(
    private val text: String,
    private val textSize: Int,
    private val color: Color,
    private val alignment: Int,
    private val flags: Int,
    private val maxLines: Int,
    private val mode: Int,
) : (Composer, Int) -> Unit {
    private fun render(composer: Composer, changed: Int) {
        // Both branches receive identical arguments and the same flags, with bit 0 set and passed
        // through updateChangedFlags. Only mode 0 picks CaloryIcon, so mode 1 or 5 both draw
        // CaloryPlateIcon.
        when (mode) {
            0 -> CaloryTextStyles.CaloryIcon(text, textSize, color, alignment, composer, updateChangedFlags(flags or 1), maxLines)
            else -> CaloryTextStyles.CaloryPlateIcon(text, textSize, color, alignment, composer, updateChangedFlags(flags or 1), maxLines)
        }
    }

    override fun invoke(composer: Composer, changed: Int) = render(composer, changed)
}

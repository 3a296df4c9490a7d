/*
 * Holds the arguments of one LabelText call and replays that call each time the composer invokes
 * this function.
 */
package app.ui2

import androidx.compose.runtime.Composer
import app.flow.updateChangedFlags
import androidx.compose.ui.Modifier

/** Composes [CaloryTextStyles.LabelText] with the captured arguments. */
internal class LabelTextLambda(
    private val text: String,
    private val modifier: Modifier,
    private val textAlign: Int,
    private val color: Long,
    private val flags: Int,
    private val maxLines: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // The flags come from the captured value with bit 0 set, not from changed.
        CaloryTextStyles.LabelText(text, modifier, textAlign, color, composer, updateChangedFlags(flags or 1), maxLines)
    }
}

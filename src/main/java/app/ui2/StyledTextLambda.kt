/*
 * Holds the arguments of one CaloryText call and replays that call whenever the composer invokes
 * this function.
 */
package app.ui2

import android.graphics.Typeface
import androidx.compose.runtime.Composer
import app.flow.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/** Composes [CaloryTextStyles.CaloryText] with the captured arguments. */
internal class StyledTextLambda(
    private val text: String,
    private val modifier: Modifier,
    private val textAlign: Int,
    private val color: Color,
    private val fontSize: Int,
    private val lineHeight: Int,
    private val typeface: Typeface,
    private val flags: Int,
    private val maxLines: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // changed is ignored. The captured flags, with bit 0 forced on by or 1 and passed through
        // updateChangedFlags, go in after composer.
        CaloryTextStyles.CaloryText(text, modifier, textAlign, color, fontSize, lineHeight, typeface, composer, updateChangedFlags(flags or 1), maxLines)
    }
}

@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.layout

import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composer
import app.flow.updateChangedFlags
import widgets.Widgets
import material.DefaultContent as PlacerHelper

/**
 * Lambda that re-runs a composable content function for [painter].
 *
 * @property painter Modifier passed to the content function.
 * @property flags Changed flags of the original call.
 * @property kind Selects the content function.
 */
class PainterAction(
    val painter: Modifier,
    val flags: Int,
    val kind: Int
) : (Any?, Any?) -> Any? {
    override fun invoke(any0: Any?, any1: Any?): Any? {
        // The second argument is ignored; the first must be a Composer.
        val composer = any0 as Composer
        when (kind) {
            // The lowest bit is always set on the flags before they are passed to
            // ChangedFlags.update.
            0 -> PlacerHelper.content(painter, composer, updateChangedFlags(flags or 1))
            else -> Widgets.render(painter, composer, updateChangedFlags(flags or 1))
        }
        return Unit
    }
}

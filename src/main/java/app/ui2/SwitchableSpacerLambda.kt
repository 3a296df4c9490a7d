/*
 * Selects one of three LayoutSpacers spacers by a fixed mode and composes it each time it is
 * invoked.
 */
package app.ui2

import androidx.compose.runtime.Composer
import app.flow.updateChangedFlags
import app.ui.common.LayoutSpacers

/**
 * Composes one of three spacer functions.
 *
 * Mode 0: [LayoutSpacers.SmallSpacer]; mode 1: [LayoutSpacers.MediumSpacer]; any other mode: [LayoutSpacers.LargeSpacer].
 */
internal class SwitchableSpacerLambda(
    private val flags: Int,
    private val mode: Int,
) : (Composer, Int) -> Unit {
    private fun render(composer: Composer, changed: Int) {
        // mode is fixed at construction, so each instance always composes the same spacer; for
        // example, mode 2 or -1 falls through to LargeSpacer.
        when (mode) {
            0 -> LayoutSpacers.SmallSpacer(composer, updateChangedFlags(flags or 1))
            1 -> LayoutSpacers.MediumSpacer(composer, updateChangedFlags(flags or 1))
            else -> LayoutSpacers.LargeSpacer(composer, updateChangedFlags(flags or 1))
        }
    }

    override fun invoke(composer: Composer, changed: Int) = render(composer, changed)
}

/*
 * Calls ColorPickerUtils.ColorPicker again with the captured arguments and the given composer. The
 * incoming Int is ignored: changedFlags is ORed with 1 and passed through updateChangedFlags, and
 * defaultFlags goes through unchanged.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.chart

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

internal class GaugeContent(
    private val color: Long,
    private val modifier: Modifier,
    private val width: Float,
    private val onClick: (Any) -> Unit,
    private val changedFlags: Int,
    private val defaultFlags: Int
) : (Composer, Int) -> Unit {
    override fun invoke(p1: Composer, p2: Int) {
        ColorPickerUtils.ColorPicker(
            color,
            modifier,
            width,
            onClick,
            p1,
            updateChangedFlags(changedFlags or 1),
            defaultFlags
        )
    }
}

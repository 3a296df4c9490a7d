@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package c1

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import app.ui.chart.ColorPickerUtils

/**
 * The colour ring's drag step (ConstrainedBoxContent): while a drag that began on the ring goes on,
 * the hue under the pointer (its angle around the ring's centre) becomes the selection and is
 * handed to [onSelect].
 */
class a_2(
    private val onSelect: Any?,
    private val dragging: Any?,
    private val center: Any?,
    private val selected: Any?
) : (Any?) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(change: Any?) {
        val pointer = change as PointerInputChange
        if (!(dragging as MutableState<Boolean>).value) return
        val index = selected as MutableState<Int>
        index.value = ColorPickerUtils.hueAngle((center as MutableState<Offset>).value.packedValue, pointer.position.packedValue)
        (onSelect as (Any?) -> Unit).invoke(index.value)
    }
}

package app.motion

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import app.ui.chart.l

/**
 * The colour diamond's drag step (kind 2, ProgressGridContent): while a press that began inside the diamond
 * goes on, the pointer, kept inside the diamond of [size] pixels, becomes the selected point, and its
 * saturation (across the width) and lightness (1 at the top, 0 at the bottom) go to [onChange].
 */
class PositionStateLambda(
    private val size: Float,
    private val onChange: Any?,
    private val pressed: Any?,
    private val position: Any?,
    private val kind: Int,
) : (Any?) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(change: Any?) {
        val pointer = change as PointerInputChange
        if (!(pressed as MutableState<Boolean>).value) return
        val y = pointer.position.y.coerceIn(0f, size)
        val span = s0.e_2.l(size, y)
        val x = pointer.position.x.coerceIn(span.a, span.b)
        (onChange as (Any?, Any?) -> Any?).invoke((x / size).coerceIn(0f, 1f), 1 - y / size)
        (position as MutableState<Offset>).value = Offset(x, y)
        pointer.consume()
    }
}

package app.chart

import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputScope

/**
 * Handles a horizontal drag over the chart: picks the bar under the pointer,
 * moves the marker above it and shows the marker while a bar is hit.
 */
class ScrollPositionCalculator(
    private val density: PointerInputScope,
    private val progress: MutableState<Float>,
    private val visible: MutableState<Boolean>,
    private val maxWidth: MutableState<Float>,
    private val count: MutableState<Int>,
    private val index: MutableState<Int>,
    private val itemWidth: MutableState<Float>,
    private val offset: MutableState<Float>
) : (PointerInputChange, Float) -> Unit {

    override fun invoke(change: PointerInputChange, ignoredUse: Float) {
            val progressValue = progress.value
            val maxOffset = maxWidth.value.toDouble() - (density.density * 2.5f)
            val slotWidth = maxWidth.value / count.value
            // Each slot is the width divided by the bar count. Example: width 300 and 10 bars give
            // 30 per slot, so x 95 picks index 3.
            index.value = (change.position.x / slotWidth).toInt()
            val dx = (index.value * slotWidth) - (density.density * 2.9f) / 2 + (slotWidth / (itemWidth.value))
            // Keeps the marker between 0 and maxOffset, so it can't run off either edge.
            val indexOffset = minOf(maxOffset, maxOf(dx.toDouble(), 0.0))
            offset.value = (indexOffset + progressValue / 2f).toFloat()
            // A pointer to the right of the last slot gives an index at or above count and hides
            // the marker. Truncation toward zero also maps x just left of 0 to index 0.
            visible.value = index.value >= 0 && index.value < count.value

    }
}

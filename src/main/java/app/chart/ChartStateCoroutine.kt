/*
 * Runs in a pointer-input scope and suspends inside detectHorizontalDragGestures, so the drag
 * handlers stay active for as long as that scope lives. Drag movement goes to a
 * ScrollPositionCalculator built on the shared states, and drag end goes to a ResetFlagAction on
 * visible.
 */
package app.chart

import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope
import app.calory.tasks.ResetFlagAction

/**
 * Pointer-input block of the chart: tracks horizontal drags over the bars.
 */
class ChartStateCoroutine(
    private val visible: MutableState<Boolean>,
    private val progress: MutableState<Float>,
    private val maxWidth: MutableState<Float>,
    private val count: MutableState<Int>,
    private val index: MutableState<Int>,
    private val itemWidth: MutableState<Float>,
    private val offset: MutableState<Float>
) {

    suspend fun run(density: PointerInputScope) {
        // Both handlers are built once per run and write into the same MutableState objects passed
        // to this class.
        val dragEnd = ResetFlagAction(visible, 1)
        val drag = ScrollPositionCalculator(density = density, progress = progress, visible = visible,
                maxWidth = maxWidth, count = count, index = index, itemWidth = itemWidth,
                offset = offset
            )

        density.detectHorizontalDragGestures(
            onDragEnd = dragEnd,
            onHorizontalDrag = drag
        )
    }
}

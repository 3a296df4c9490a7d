package app.ui.chart

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputChange
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

suspend fun AwaitPointerEventScope.CollectLatestCoroutine(
    onStart: (PointerInputChange) -> Unit,
    collectScope: CoroutineScope,
    onMove: (PointerInputChange) -> Unit,
    onEnd: (PointerInputChange) -> Unit,
    timeoutMs: Long
) {
    var pointerInputChange = awaitFirstDown()
    onStart(pointerInputChange)
    val pointerId = Ref.LongRef()
    // Follows one pointer id; if it is absent from an event, the first change is used and
    // its id followed.
    pointerId.element = pointerInputChange.id.value
    val canProcess = Ref.BooleanRef()
    // Moves are only reported once the delay has elapsed.
    collectScope.launch { DelayedFlagCoroutine(timeoutMs, canProcess) }
    var next = awaitPointerEvent(PointerEventPass.Main)
    // The loop ends once no change in the event is pressed; onEnd receives the last change
    // followed.
    while (next.changes.any { pointerInputChange3: PointerInputChange -> pointerInputChange3.pressed }) {
        pointerInputChange =
            next.changes.firstOrNull { pointerInputChange4: PointerInputChange ->
                pointerInputChange4.id.value == pointerId.element
            } ?: next.changes.first()
        pointerId.element = pointerInputChange.id.value
        if (canProcess.element) {
            onMove(pointerInputChange)
        }
        next = awaitPointerEvent(PointerEventPass.Main)
    }
    onEnd(pointerInputChange)
}

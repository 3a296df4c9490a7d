/*
 * Runs CollectLatestCoroutine once per gesture through awaitEachGesture on source, so each gesture
 * starts again at a first down. The receiving CoroutineScope is passed on as the scope where the
 * delay coroutine is launched.
 */
package app.ui.chart

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.LaunchCollectCoroutine(
    source: PointerInputScope,
    onStart: (PointerInputChange) -> Unit,
    onMove: (PointerInputChange) -> Unit,
    onEnd: (PointerInputChange) -> Unit,
    timeoutMs: Long) {
    source.awaitEachGesture {
        CollectLatestCoroutine(
            onStart,
            this@LaunchCollectCoroutine,
            onMove,
            onEnd,
            timeoutMs
        )
    }
}

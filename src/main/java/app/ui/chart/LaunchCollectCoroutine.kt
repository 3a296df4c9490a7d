package app.ui.chart

import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.LaunchCollectCoroutine(
    source: x2.z_2,
    onStart: (x2.t_2) -> Unit,
    onMove: (x2.t_2) -> Unit,
    onEnd: (x2.t_2) -> Unit,
    timeoutMs: Long) {
    an.d0_2.g(source) {
        // Passes the outer scope so the delay job is launched there, not in the pointer scope.
        CollectLatestCoroutine(
            this,
            onStart,
            this@LaunchCollectCoroutine,
            onMove,
            onEnd,
            timeoutMs
        )
    }
}

/*
 * Passes the given pointer input scope straight to the fragment's onPointerEvent.
 */
package app.ui.log

import androidx.compose.ui.input.pointer.PointerInputScope

class FlowCollectCoroutine(
    @JvmField
    val fragment: BodyMetricsFragment
) {
    suspend fun collect(
        it: PointerInputScope
    ) {
        fragment.onPointerEvent(it)
    }
}

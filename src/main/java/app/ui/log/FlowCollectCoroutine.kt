package app.ui.log

import app.ui.callbacks.PointerGestureScope

class FlowCollectCoroutine(
    @JvmField
    val fragment: BodyMetricsFragment
) {
    /**
     * Forwards each gesture scope to the fragment's onPointerEvent.
     */
    suspend fun collect(
        it: PointerGestureScope
    ) {
        fragment.onPointerEvent(it)
    }
}

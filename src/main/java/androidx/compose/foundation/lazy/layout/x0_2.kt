package androidx.compose.foundation.lazy.layout

import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.foundation.gestures.animateScrollBy
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * A lazy layout's semantic state (the list, grid or pager state that its scroll actions move), under
 * the name that compiled code casts to: every such state is a ScrollableState.
 */
typealias u0_2 = ScrollableState

/**
 * The lazy layout's accessibility scroll step: animates [state] by [delta] pixels. [completion] is the
 * continuation slot of the compiled suspend lambda, which a launch fills itself.
 */
class x0_2(
    private val state: ScrollableState,
    private val delta: Float,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        state.animateScrollBy(delta)
    }
}

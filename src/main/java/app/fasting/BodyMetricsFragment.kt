package app.fasting

import androidx.compose.foundation.lazy.LazyListState
import app.analytics2.BodyStatusEvent
import app.fasting.ui.FastingUtils
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The status list's job that [CollectCoroutine] launches: brings the row of [status] to the middle of the
 * list, as [TimerSyncCoroutine] does. The continuation is the compiled form's and unused.
 */
class BodyMetricsFragment(
    private val state: LazyListState,
    private val status: BodyStatusEvent,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = FastingUtils.scrollToItemCentered(state, status.code)
}

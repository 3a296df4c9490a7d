/*
 * Returns a suspend block that, each time it runs, reads the event's code and passes it with the
 * list state to FastingUtils.scrollToItemCentered.
 */
package app.fasting

import app.analytics2.BodyStatusEvent
import app.fasting.ui.FastingUtils
import androidx.compose.foundation.lazy.LazyListState as ActionRepository
import kotlinx.coroutines.CoroutineScope

fun TimerSyncCoroutine(repository: ActionRepository, statusEvent: BodyStatusEvent): suspend CoroutineScope.() -> Unit = {
    val code = statusEvent.code
    FastingUtils.scrollToItemCentered(repository, code)
}

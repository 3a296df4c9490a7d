package app.calory.daily

import kotlinx.coroutines.delay

/**
 * delay is cancellable, so cancelling the caller during the 50 ms wait skips the reload.
 */
suspend fun DelayedRefreshAction(viewModel: HistoryViewModel) {
  delay(50)
  viewModel.loadForPeriod(true)
}

/** The launched form that HistoryViewModel starts: runs [DelayedRefreshAction] for its view model. */
class DelayedRefreshAction(private val viewModel: HistoryViewModel, continuation: kotlin.coroutines.Continuation<*>?) :
    suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = DelayedRefreshAction(viewModel)
}

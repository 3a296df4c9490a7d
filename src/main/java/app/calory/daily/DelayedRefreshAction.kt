package app.calory.daily

import kotlinx.coroutines.delay

/**
 * delay is cancellable, so cancelling the caller during the 50 ms wait skips the reload.
 */
suspend fun DelayedRefreshAction(viewModel: HistoryViewModel) {
  delay(50)
  viewModel.loadForPeriod(true)
}

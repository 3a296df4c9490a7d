package app.fasting

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import fasting.FastingViewModel3 as EditFastingViewModel
import kotlin.time.Duration.Companion.seconds

// Asks the view model to refresh once every second for as long as the coroutine runs.
suspend fun CoroutineScope.refreshEverySecond(viewModel: EditFastingViewModel) {
    // This ends only when the caller is cancelled. The first refresh comes after one second.
    while (true) {
        delay(1.seconds)
        viewModel.refreshFastingTimer()
    }
}

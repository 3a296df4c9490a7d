package app.fasting

import coroutines.CoroutineLauncher
import fasting.ElapsedTimeCoroutine
import fasting.FastingViewModel3
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * The start-fasting screen's effect in update mode ([DisposableEffectLambda] variant 0): once a
 * second, the time between the chosen start and now goes into the view model's timer
 * ([ElapsedTimeCoroutine]), until the effect leaves composition and cancels the loop.
 */
class FastingEffectCoroutine(private val viewModel: FastingViewModel3) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The timer is written before the first wait, so it shows at once.
        while (true) {
            CoroutineLauncher.launch(scope, null, null, ElapsedTimeCoroutine(viewModel, null), 3)
            delay(1000L)
        }
    }
}

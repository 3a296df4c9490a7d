package app.fasting

import androidx.compose.runtime.MutableState

import kotlinx.coroutines.delay

import fasting.FastingViewModel3 as MainViewModel

/**
 * A helper class that sets a boolean flag after a short delay.
 *
 * @param viewModel View model whose loading is started before the delay.
 * @param flag A mutable Compose state flag to be set to `true` after delay.
 */
class DelayedFlagSetter(
    private val viewModel: MainViewModel,
    private val flag: MutableState<Boolean>
) {

    /**
     * The flag is set only after the view model's first page load returns and another 200 ms pass.
     * If the call is cancelled, the flag is left unchanged.
     */
    suspend fun runSetter() {
        viewModel.loadData()
        delay(200)
        flag.value = true
    }
}

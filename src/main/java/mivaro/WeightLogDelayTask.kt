/*
 * Starts WeightSortCoroutine for the given ProgressViewModel through CoroutineLauncher.launch,
 * using the value d_2.C returns for that view model and the context l0_2.b. It then calls
 * h_2.E(50L) and sets state to true only after that call returns, so observers of state see true
 * only once launch has been called.
 */
package mivaro

import an.l0_2
import androidx.camera.extensions.internal.sessionprocessor.d_2
import app.model.weight.ProgressViewModel
import app.model.weight.WeightSortCoroutine
import ch.h_2
import coroutines.CoroutineLauncher
import androidx.compose.runtime.MutableState

class WeightLogDelayTask(
    val viewModel: ProgressViewModel,
    val state: MutableState<Boolean>,
) {

    suspend fun run() {
        val applicationViewModel = viewModel
        val viewModelScope = d_2.C(applicationViewModel)
        val coroutineContext = l0_2.b
        CoroutineLauncher.launch(
            viewModelScope,
            coroutineContext,
            null,
            WeightSortCoroutine(applicationViewModel, null),
            2,
        )
        h_2.E(50L)
        (state).setValue(true)
    }
}

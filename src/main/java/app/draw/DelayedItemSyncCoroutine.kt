package app.draw

import androidx.compose.runtime.State
import an.l0_2

import com.ralvotia.calory.model.fasting.FastingLogDataModel

import kotlinx.coroutines.CoroutineScope

import androidx.compose.runtime.MutableState

import fasting.RemoveLogCoroutine
import fasting.FastingViewModel3

/**
 * Unless [state] is already true, waits 800 ms and then launches a
 * [RemoveLogCoroutine] for the current fasting log in the view model's scope.
 */
class DelayedItemSyncCoroutine(
    val viewModel: FastingViewModel3,
    val state: MutableState<Any?>,
    val itemState: State<*>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // state is read only before the delay, so if it turns true during the 800 ms the job still
        // launches.
        if (state.value as Boolean) return
        ch.h_2.E(800L)
        // Read after the delay, so the job gets the model current at that moment. Any other type
        // throws ClassCastException.
        val model = itemState.value as FastingLogDataModel
        s0.e_2.u(
            androidx.camera.extensions.internal.sessionprocessor.d_2.C(viewModel),
            l0_2.b,
            null,
            RemoveLogCoroutine(viewModel, model, null),
            2,
        )
    }
}

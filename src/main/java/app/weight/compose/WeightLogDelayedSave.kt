/*
 * Waits 300 ms and then syncs the current weight log on a background dispatcher in the view
 * model's scope. Nothing happens if loading is flagged.
 */
package app.weight.compose

import androidx.lifecycle.viewModelScope
import dispatchers.CoroutineDispatchers
import app.flow.MutableStateHolder
import androidx.compose.runtime.MutableState
import app.model.weight.ProgressViewModel
import com.ralvotia.calory.model.weightLog.WeightLog
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class WeightLogDelayedSave(
    val vm: ProgressViewModel,
    val isLoading: MutableStateHolder,
    val weightLog: MutableState<Any?>
) {

    suspend fun run() {
        // Loading is checked only before the delay, so a load that starts during the wait does not
        // stop the sync.
        if ((isLoading.value as Boolean)) {
            return
        }
        delay(300L)
        // Read after the delay so the latest log is sent. The cast throws if the value is null.
        val wl = this@WeightLogDelayedSave.weightLog.value as WeightLog
        vm.viewModelScope.launch(CoroutineDispatchers.background) {
            vm.syncWeightLog(wl)
        }
    }
}

/*
 * Loads the fasting logs through ReloadFastingCoroutine and, when any exist, marks the view model
 * as running with the first log selected. It then starts BuildStatusListCoroutine in the view
 * model's scope without waiting for it.
 */
package fasting

import androidx.lifecycle.viewModelScope
import com.ralvotia.calory.model.fasting.FastingLogDataModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class FastingLogLoadTask(
    private val logViewModel: FastingViewModel2
) {

    suspend fun run(scope: CoroutineScope) {

        val logList =
            scope.async {

                ReloadFastingCoroutine(
                    logViewModel
                ).run()

            }.await() as ArrayList<FastingLogDataModel>

        if (logList.size > 0) {

            val model =
                logList[0]

            logViewModel.isRunning.value =
                true

            logViewModel.selectedModel =
                model

        } else {

            // An empty list leaves selectedModel as it was.
            logViewModel.isRunning.value =
                false
        }

        // Launched and not awaited, so run returns before the status list is built.
        logViewModel.viewModelScope.launch {

            BuildStatusListCoroutine(
                logViewModel
            ).run()

        }
    }
}

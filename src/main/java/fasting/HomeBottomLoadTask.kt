/*
 * Loads the home screen's lower section for one date key. It refreshes the fasting state and
 * restarts the fasting timer when a fast is running. It then loads that date's calorie logs and
 * has HomeMacroListBuilder turn them into rows, each step on Dispatchers.IO and awaited in turn.
 * The finished map goes to both homeBottomData and plansFlow. Being a suspend (CoroutineScope) ->
 * Unit, an instance can be passed straight to launch as its block.
 */
package fasting

import com.ralvotia.calory.model.caloryLog.CaloryLog
import com.ralvotia.calory.model.macro.HomeBottomModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay

class HomeBottomLoadTask(
    private val viewModel: FastingViewModel3,
    private val dateKey: String
) : suspend (CoroutineScope) -> Unit {

    /** As the home screen's updater (MainUiUpdater) launches it: the block with its continuation slot, null. */
    constructor(viewModel: FastingViewModel3, dateKey: String, @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?) : this(viewModel, dateKey)

    /** The launched block: [run] in the launch's scope. */
    override suspend fun invoke(scope: CoroutineScope) = run(scope)

    suspend fun run(scope: CoroutineScope) {

        // Refreshed first, so that isFasting here and the builder's own isFasting check both see
        // the current state.
        viewModel.refreshFastingState()

        // ---------------------------
        // If fasting running refresh UI
        // ---------------------------

        if (viewModel.isFasting()) {

            delay(500)

            viewModel.refreshFastingTimer()

            viewModel.startFastingTimer()
        }

        // ---------------------------
        // Load logs for date
        // ---------------------------

        val logList =
            scope
                .async(Dispatchers.IO) {
                    LoadLogForDateCoroutine(
                        viewModel,
                        dateKey
                    ).run()
                }
                .await() as ArrayList<*>

        // ---------------------------
        // Build home macro list
        // ---------------------------

        val finalList =
            scope
                .async(Dispatchers.IO) {
                    HomeMacroListBuilder(
                        viewModel,
                        logList as ArrayList<CaloryLog>
                    ).build()
                }
                .await() as HashMap<Int, List<HomeBottomModel>>

        // ---------------------------
        // Update UI
        // ---------------------------

        viewModel.homeBottomData.postValue(finalList)
        // postValue delivers the map to LiveData observers from any thread, while the flow's value
        // is set directly.
        viewModel.plansFlow.value = finalList
    }
}

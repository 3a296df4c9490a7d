package app.fasting

import kotlinx.coroutines.CoroutineScope
import app.permission.ui.l3_2
import fasting.FastingReminderViewModel

/**
 * If state.b() throws or the coroutine is cancelled, showSheet keeps its current value.
 */
internal class FlagResetCoroutine(
    private val state: l3_2,
    private val viewModel: FastingReminderViewModel
) : suspend (CoroutineScope) -> Unit {
    /** The form the launching code uses, with the continuation slot of a compiled coroutine. */
    constructor(state: l3_2, viewModel: FastingReminderViewModel, continuation: Any?) : this(state, viewModel)

    override suspend fun invoke(scope: CoroutineScope) {
        // Clear the flag only once the state call has finished
        state.b()
        viewModel.showSheet.value = false
    }
}

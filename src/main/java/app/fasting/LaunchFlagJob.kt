/*
 * Launches one coroutine in the given scope each time it is invoked. Action 0 runs
 * ResetFlagSuspend with the sheet state and view model; any other value runs FlagResetCoroutine
 * with the same two.
 */
package app.fasting

import fasting.FastingReminderViewModel
import kotlinx.coroutines.CoroutineScope
import coroutines.SuspendLauncher as CoroutineLauncher
import androidx.compose.material3.SheetState

class LaunchFlagJob(
    private val scope: CoroutineScope,
    private val repository: SheetState,
    private val uiState: FastingReminderViewModel,
    private val action: Int
) : Function0<Unit> {

    override fun invoke() {
        // Both branches pass null, null and 3 to the launcher and differ only in the block they
        // run.
        when (action) {
            0 -> CoroutineLauncher.launch(
                scope,
                null,
                null,
                { ResetFlagSuspend(repository, uiState) },
                3
            )
            else -> CoroutineLauncher.launch(
                scope,
                null,
                null,
                FlagResetCoroutine(repository, uiState, null),
                3
            )
        }
    }
}

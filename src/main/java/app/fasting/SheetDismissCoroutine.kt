/*
 * Hides the given sheet and, once that suspending hide returns, marks the reminder view model's
 * sheet as not visible.
 */
package app.fasting

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import fasting.FastingReminderViewModel

@OptIn(ExperimentalMaterial3Api::class)
suspend fun sheetDismissCoroutine(
    sheetState: SheetState,
    viewModel: FastingReminderViewModel,
) {
    sheetState.hide()
    viewModel.isSheetVisible.value = false
}

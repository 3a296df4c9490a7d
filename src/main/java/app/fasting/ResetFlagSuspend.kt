package app.fasting

import fasting.FastingReminderViewModel
import androidx.compose.material3.SheetState

// Waits for the dismissal to finish, then clears the visibility flag.
suspend fun ResetFlagSuspend(repository: SheetState, uiState: FastingReminderViewModel) {
    repository.dismiss()
    // This step is reached only if dismiss returns normally. If dismiss throws, the sheet stays
    // visible.
    uiState.isSheetVisible.setValue(false)
}

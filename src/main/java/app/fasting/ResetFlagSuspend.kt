package app.fasting

import fasting.FastingReminderViewModel
import app.permission.ui.FastingRepository

// Waits for the dismissal to finish, then clears the visibility flag.
suspend fun ResetFlagSuspend(repository: FastingRepository, uiState: FastingReminderViewModel) {
    repository.dismiss()
    // This step is reached only if dismiss returns normally. If dismiss throws, the sheet stays
    // visible.
    uiState.isSheetVisible.setValue(false)
}

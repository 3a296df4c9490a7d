package app.flow

/** Told when a value enters and leaves composition: Compose's [androidx.compose.runtime.RememberObserver]. */
interface RememberCallbacks : androidx.compose.runtime.RememberObserver

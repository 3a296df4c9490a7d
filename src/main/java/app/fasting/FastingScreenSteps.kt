package app.fasting

import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState

/** Hides the sheet with its animation: the step the fasting sheets take before they reset their flags. */
suspend fun SheetState.b() = hide()

suspend fun SheetState.load() = hide()

suspend fun SheetState.dismiss() = hide()

/** Sets the state's value, as the compiled code writes it. */
fun <T> MutableState<T>.setValue(value: T) {
    this.value = value
}

/** Whether the composer may skip this group, under its obfuscated name. */
fun Composer.D(): Boolean = skipping

/** Skips to the end of the current group, under its obfuscated name. */
fun Composer.R() = skipToGroupEnd()

package targetactions

import androidx.compose.ui.platform.SoftwareKeyboardController

/** The step that a field's done action takes on its keyboard before or after its own work. */
object TargetActions {
    /** Hides the software keyboard, where the screen has one. */
    @JvmStatic
    fun applyTo(keyboard: SoftwareKeyboardController?) {
        keyboard?.hide()
    }
}

package text

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.ui.text.input.EditProcessor
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.ImeOptions
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.TextInputService
import androidx.compose.ui.text.input.TextInputSession

/**
 * A text field's input state (as foundation's internal text-field state): whether it has focus,
 * its open input session, the processor that applies the keyboard's edits, and what runs on a new
 * value and on an IME action.
 */
class InputState(
    val processor: EditProcessor,
    val onValueChange: (TextFieldValue) -> Unit,
    val onAction: (ImeAction) -> Unit
) {
    var hasFocus = false
    var inputSession: TextInputSession? = null

    fun isFocused(): Boolean = hasFocus
}

/** Opens a text field's input session. */
object InputSessions {
    /** Starts input of [value] on [service]: each batch of edits goes through [processor] to [onValueChange]. */
    @Suppress("DEPRECATION")
    fun start(
        service: TextInputService,
        value: TextFieldValue,
        processor: EditProcessor,
        options: ImeOptions,
        onValueChange: (TextFieldValue) -> Unit,
        onAction: (ImeAction) -> Unit
    ): TextInputSession {
        processor.reset(value, null)
        return service.startInput(value, options, { edits -> onValueChange(processor.apply(edits)) }, onAction)
    }
}

/** The input step's effect leaves nothing to undo: the session stays with the field's state. */
class DisposeHandle : DisposableEffectResult {
    override fun dispose() {
    }
}

package keyboard

import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.text.input.TextInputService
import androidx.compose.ui.text.input.TextInputSession
import input.InputCommand
import java.util.concurrent.atomic.AtomicReference

/** The software keyboard of a text field, shown and hidden through its [inputService]. */
class DelegatingKeyboardController(val inputService: KeyboardInput) : SoftwareKeyboardController {
    override fun show() = inputService.platformService.sendCommand(InputCommand.ShowKeyboard)

    override fun hide() = inputService.platformService.sendCommand(InputCommand.HideKeyboard)
}

/** A text field's input: the session that is open now, if any, and the platform service that commands go to. */
class KeyboardInput(val platformService: PlatformInput) {
    val currentSession = AtomicReference<TextInputSession?>(null)
}

/** Hands keyboard commands to Compose's [TextInputService]. */
class PlatformInput(private val service: TextInputService) {
    @Suppress("DEPRECATION")
    fun sendCommand(command: InputCommand) = when (command) {
        InputCommand.ShowKeyboard -> service.showSoftwareKeyboard()
        InputCommand.HideKeyboard -> service.hideSoftwareKeyboard()
    }
}

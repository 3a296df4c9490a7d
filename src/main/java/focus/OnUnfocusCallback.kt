package focus

import androidx.compose.ui.focus.FocusRequester

/** What a tap on an unfocused text field does: asks [focusRequester] for the focus. */
class OnUnfocusCallback(private val focusRequester: FocusRequester) {
    fun requestFocus() = focusRequester.requestFocus()
}

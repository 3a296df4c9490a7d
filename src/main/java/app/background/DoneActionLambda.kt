package app.background

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.focus.FocusManager

/** Keyboard Done action of a field: runs onDone, then clears the focus and so hides the keyboard. */
class DoneActionLambda(
    @JvmField val type: Int,
    @JvmField val onDone: Function0<*>,
    @JvmField val focusManager: FocusManager
) : Function1<KeyboardActionScope, Unit> {
    override fun invoke(scope: KeyboardActionScope) {
        onDone.invoke()
        focusManager.clearFocus()
    }
}

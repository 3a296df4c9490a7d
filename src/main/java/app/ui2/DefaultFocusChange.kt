package app.ui2

import androidx.compose.ui.focus.FocusState

/** Focus callback used when the caller passes none: ignores the change. */
class DefaultFocusChange private constructor() : Function1<FocusState, Unit> {
    override fun invoke(state: FocusState) {
    }

    companion object {
        @JvmField
        val instance = DefaultFocusChange()
    }
}

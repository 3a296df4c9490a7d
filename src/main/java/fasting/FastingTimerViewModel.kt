package fasting

import androidx.compose.runtime.MutableState
import androidx.lifecycle.ViewModel

/**
 * The fasting timer's view model of another version of the app (CallbackDispatcher kind 21, which
 * nothing creates): the phone's fasting screen has no such timer toggle, so only what that kind
 * calls is declared.
 */
abstract class FastingTimerViewModel : ViewModel() {
    /** Whether the timer counts up. */
    abstract val toggleState: MutableState<Boolean>

    abstract fun onToggleChanged()
}

package app.dispatch2

import androidx.compose.runtime.MutableState

/** A remembered callback that stores each value it is handed in [state] (the colour picker's pick). */
class StateUpdateLambda(val state: MutableState<Any?>, val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        state.value = value
    }
}

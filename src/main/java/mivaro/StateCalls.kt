package mivaro

import androidx.compose.runtime.MutableState

/** Sets the state's value, as the weight screens' compiled steps call the setter. */
internal fun <T> MutableState<T>.setValue(value: T) {
    this.value = value
}

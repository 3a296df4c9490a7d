package app.callbacks

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

/* A state's value read and written in the accessor form that the shared callbacks call. */
fun <T> State<T>.getValue(): T = value

fun <T> MutableState<T>.setValue(newValue: T) {
    value = newValue
}

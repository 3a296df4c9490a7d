package app.ui.compose

import androidx.compose.runtime.MutableFloatState

/** Writes a float state, by the setter name that the merged offset lambda calls. */
fun MutableFloatState.setValue(value: Float) {
    floatValue = value
}

package app.calory.tasks

import androidx.compose.runtime.MutableState

/**
 * Sets the given boolean state back to false.
 */
class ResetFlagAction(
    val flag: MutableState<Boolean>,
    val action: Int
) : () -> Unit {
    override fun invoke() {
        when (action) {
            // Every action clears the flag.
            0 -> flag.value = false
            else -> flag.value = false
        }
    }
}

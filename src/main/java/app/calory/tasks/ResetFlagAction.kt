package app.calory.tasks

import app.flow.e1_2

/**
 * Sets the given boolean state back to false.
 */
class ResetFlagAction(
    val flag: e1_2<Boolean>,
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

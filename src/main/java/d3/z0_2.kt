package d3

import androidx.compose.runtime.MutableState

/**
 * A pointer callback that clears a flag state; kind 2 is the colour ring's drag end
 * (ConstrainedBoxContent), after which moves no longer change the selection.
 */
class z0_2(private val state: Any?, private val kind: Int) : (Any?) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(change: Any?) {
        (state as MutableState<Boolean>).value = false
    }
}

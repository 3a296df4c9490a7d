package app.dispatch2

import androidx.compose.material3.SwipeToDismissBoxValue
import androidx.compose.runtime.MutableState

/**
 * Swipe confirmation of a log card: a swipe to EndToStart hides the card through visible and is
 * accepted; any other target is refused.
 */
class ScreenCallback(@JvmField val visible: MutableState<Any?>, @JvmField val type: Int) :
    Function1<SwipeToDismissBoxValue, Boolean> {
    override fun invoke(value: SwipeToDismissBoxValue): Boolean {
        if (value != SwipeToDismissBoxValue.EndToStart) {
            return false
        }
        visible.value = false
        return true
    }
}

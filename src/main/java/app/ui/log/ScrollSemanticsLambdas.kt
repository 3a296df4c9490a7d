package app.ui.log

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.gestures.scrollBy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** A scroll container's axis range values: mode 0 its scroll position, any other mode its maximum. */
class ScrollValueLambda(val state: ScrollState, val mode: Int) : () -> Float {
    override fun invoke(): Float = (if (mode == 0) state.value else state.maxValue).toFloat()
}

/** The accessibility ScrollBy action: scrolls [state] by the vertical or horizontal amount in [scope]. */
class ScrollByLambda(val scope: CoroutineScope, val vertical: Boolean, val state: ScrollState, val mode: Int) : (Float, Float) -> Boolean {
    override fun invoke(x: Float, y: Float): Boolean {
        scope.launch { state.scrollBy(if (vertical) y else x) }
        return true
    }
}

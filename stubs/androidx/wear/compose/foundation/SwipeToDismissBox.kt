// Stand-in for Wear Compose foundation's swipe-to-dismiss box (androidx.wear.compose.foundation),
// which Maven Central does not serve. A watch dismisses a screen by a swipe to the right; here the
// box shows its content and a swipe is not tracked, so the state stays Default (back is the system's).
package androidx.wear.compose.foundation

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier

enum class SwipeToDismissValue { Default, Dismissed }

class SwipeToDismissBoxState(initialValue: SwipeToDismissValue = SwipeToDismissValue.Default) {
    var currentValue by mutableStateOf(initialValue)
        private set

    suspend fun snapTo(targetValue: SwipeToDismissValue) {
        currentValue = targetValue
    }
}

@Composable
fun rememberSwipeToDismissBoxState(): SwipeToDismissBoxState = remember { SwipeToDismissBoxState() }

/** Shows the content as the foreground (isBackground = false). */
@Composable
fun BasicSwipeToDismissBox(
    state: SwipeToDismissBoxState,
    modifier: Modifier = Modifier,
    content: @Composable (isBackground: Boolean) -> Unit
) {
    Box(modifier.fillMaxSize()) { content(false) }
}

/** Marks the edge from which a swipe dismisses; nothing to do without swipe tracking. */
fun Modifier.edgeSwipeToDismiss(swipeToDismissBoxState: SwipeToDismissBoxState): Modifier = this

package app.ui.log

import androidx.compose.ui.Modifier
import kotlinx.coroutines.launch

// A node that activates its controller one frame after it is attached (ObserverCollectCoroutine), once the
// first layout of its content has been drawn.

/** Activates [controller], if it holds one, at the first frame after it is attached. */
class FrameNode(@JvmField var controller: Any?) : Modifier.Node() {
    override fun onAttach() {
        coroutineScope.launch { ObserverCollectCoroutine(this@FrameNode)(this) }
    }
}

/** A controller that runs [onActivate] when it is activated, once. */
class DefaultController(private val onActivate: () -> Unit) {
    var isActive = false
        private set

    fun activate() {
        if (isActive) return
        isActive = true
        onActivate()
    }
}

/** The frame callback that only waits for the frame. */
object FrameCallbacks {
    @JvmField
    val ON_FRAME: (Long) -> Unit = { }
}

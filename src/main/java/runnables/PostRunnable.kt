package runnables

import androidx.dynamicanimation.animation.SpringAnimation

/** Delayed start of the tutorial goal's two scale springs (type 16): both start together. */
class PostRunnable(
    @JvmField val type: Int,
    @JvmField val first: SpringAnimation,
    @JvmField val second: SpringAnimation
) : Runnable {
    override fun run() {
        first.start()
        second.start()
    }
}

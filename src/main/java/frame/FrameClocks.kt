package frame

import androidx.compose.runtime.MonotonicFrameClock
import kotlin.coroutines.CoroutineContext

/** The frame clock of a coroutine context, as the frame-waiting steps here call it. */
object FrameClocks {
    /** The clock in [context]; a context with none fails, as Compose's own lookup does. */
    @JvmStatic
    fun frameClockOf(context: CoroutineContext): FrameClock = FrameClock(
        context[MonotonicFrameClock] ?: error("A MonotonicFrameClock is not available in this CoroutineContext.")
    )
}

/** A frame clock: [withFrame] runs its block at the next frame with the frame's time in nanoseconds. */
class FrameClock(private val clock: MonotonicFrameClock) {
    suspend fun <R> withFrame(onFrame: (Long) -> R): R = clock.withFrameNanos(onFrame)
}

package app.ui.compose

import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.unit.IntSize
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.math.abs

// Bringing a child of a scrollable into view (what Compose foundation's private content-in-view node does):
// requests wait while one run (sessionProcessingCoroutine) scrolls until every requested rectangle is shown.

/**
 * The scrollable's bring-into-view state: [runner] scrolls it along [orientation], [viewportSize] is what it
 * shows, [requests] wait for their rectangle to come into view; [isRunning] while a run scrolls, [isTracking]
 * while a focused child is followed.
 */
class ProcessingState(
    private val scope: CoroutineScope,
    @JvmField val runner: ScrollRunner,
    @JvmField val orientation: Orientation
) {
    @JvmField
    var isRunning = false

    @JvmField
    var isTracking = false

    var viewportSize = IntSize.Zero

    @JvmField
    val requests = ViewRequests()

    /** Suspends until the rectangle that [bounds] gives (in the scrollable's viewport) is in view. */
    suspend fun bringIntoView(bounds: () -> Rect?) {
        if (isInView(bounds())) return
        suspendCancellableCoroutine { continuation ->
            requests.add(bounds, continuation)
            if (!isRunning) {
                scope.launch(start = CoroutineStart.UNDISPATCHED) { sessionProcessingCoroutine(this@ProcessingState) }
            }
        }
    }

    /** How far to scroll to show the first waiting rectangle that is not in view; 0 when all are. */
    fun pendingDelta(): Float = requests.boundsList().firstOrNull { !isInView(it) }?.let(::pendingDistance) ?: 0f

    private fun isInView(rect: Rect?): Boolean = rect == null || pendingDistance(rect) == 0f

    private fun pendingDistance(rect: Rect): Float = if (orientation == Orientation.Vertical) {
        distance(rect.top, rect.height, viewportSize.height.toFloat())
    } else {
        distance(rect.left, rect.width, viewportSize.width.toFloat())
    }

    /** The scroll that shows [size] at [offset] in a viewport of [container]: the nearer edge comes in. */
    private fun distance(offset: Float, size: Float, container: Float): Float {
        val trailing = offset + size
        return when {
            offset >= 0 && trailing <= container -> 0f
            offset < 0 && trailing > container -> 0f
            abs(offset) < abs(trailing - container) -> offset
            else -> trailing - container
        }
    }
}

/** Scrolls a scrollable state. */
class ScrollRunner(private val state: ScrollableState) {
    suspend fun execute(priority: MutatePriority, block: suspend ScrollScope.() -> Unit) = state.scroll(priority, block)
}

/** The rectangles waiting to come into view, each with the caller it resumes. */
class ViewRequests {
    private val requests = mutableListOf<Pair<() -> Rect?, CancellableContinuation<Unit>>>()

    fun add(bounds: () -> Rect?, continuation: CancellableContinuation<Unit>) {
        synchronized(requests) { requests.add(bounds to continuation) }
        continuation.invokeOnCancellation { synchronized(requests) { requests.removeAll { it.second === continuation } } }
    }

    fun boundsList(): List<Rect> = synchronized(requests) { requests.toList() }.mapNotNull { it.first() }

    /** Resumes every waiting caller and forgets it. */
    fun resumeAll() = takeAll().forEach { if (it.isActive) it.resume(Unit) }

    /** Cancels every waiting caller with [cause] and forgets it. */
    fun releaseAll(cause: Throwable?) = takeAll().forEach { it.cancel(cause) }

    private fun takeAll(): List<CancellableContinuation<Unit>> =
        synchronized(requests) { requests.map { it.second }.also { requests.clear() } }
}

/** One run's scrolling: scrolls by the pending distance until all is in view, the scrollable stops, or [job] ends. */
class SessionProcessingBlock(private val owner: ProcessingState, private val job: Job) : suspend (ScrollScope) -> Unit {
    override suspend fun invoke(scope: ScrollScope) {
        while (job.isActive) {
            val delta = owner.pendingDelta()
            if (delta == 0f || scope.scrollBy(delta) == 0f) break
        }
    }
}

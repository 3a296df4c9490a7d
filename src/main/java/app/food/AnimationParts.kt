package app.food

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.MotionDurationScale
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext
import layout.ItemVector

/** An animated value's components (as Compose's AnimationVector). */
class AnimationVector(val values: FloatArray)

/** Turns a value into its animation vector and back (as Compose's TwoWayConverter). */
class VectorConverter(val toVector: (Any?) -> AnimationVector, val fromVector: (AnimationVector) -> Any?)

/** An animation from a start to a target value over play time in nanoseconds (as Compose's Animation). */
interface AnimationSpec {
    fun getTargetValue(): Any?

    val endValue: Any? get() = getTargetValue()

    fun valueAt(playTimeNanos: Long): Any?

    fun velocityVectorAt(playTimeNanos: Long): AnimationVector

    fun isFinishedAt(playTimeNanos: Long): Boolean
}

/**
 * An animation's state (as Compose's AnimationState): its value, velocity, the time of its last
 * frame, when it finished (Long.MIN_VALUE: not yet) and whether it runs.
 */
class PlateRepository(
    val converter: VectorConverter,
    value: Any?,
    var velocityVector: AnimationVector,
    var lastFrameTime: Long,
    var finishedTime: Long,
    var running: Boolean
) {
    val valueState: MutableState<Any?> = mutableStateOf(value)
}

/** One frame of a running animation, handed to its frame step (as Compose's AnimationScope); [cancel] stops it. */
class PageFragmentFactory(val converter: VectorConverter, value: Any?, var velocityVector: AnimationVector) {
    val valueState: MutableState<Any?> = mutableStateOf(value)
    var lastFrameTime = Long.MIN_VALUE
    var running = true

    fun cancel() {
        running = false
    }
}

/** How an animation ended: its last state and why (1: stopped at a bound, 2: ran out). */
class AnimationResult(val endState: PlateRepository, val endReason: Int)

/**
 * A value that animates between optional bounds (as Compose's Animatable): its state, the value
 * it heads for and whether an animation runs.
 */
class ComponentRegistry(
    initialValue: Any?,
    val converter: VectorConverter,
    private val lowerBound: Any? = null,
    private val upperBound: Any? = null
) {
    val state = PlateRepository(
        converter, initialValue, Animations.zero(converter.toVector(initialValue)), Long.MIN_VALUE, Long.MIN_VALUE, false
    )
    val targetState: MutableState<Any?> = mutableStateOf(initialValue)
    val runningState: MutableState<Boolean> = mutableStateOf(false)

    companion object {
        /** [value] held inside the host's bounds, component by component; the same object when it is inside. */
        fun clampValue(host: ComponentRegistry, value: Any?): Any? {
            if (host.lowerBound == null && host.upperBound == null) return value
            val vector = host.converter.toVector(value).values
            val lower = host.lowerBound?.let { host.converter.toVector(it).values }
            val upper = host.upperBound?.let { host.converter.toVector(it).values }
            var clamped = false
            val result = FloatArray(vector.size) { i ->
                var component = vector[i]
                if (lower != null && component < lower[i]) component = lower[i]
                if (upper != null && component > upper[i]) component = upper[i]
                if (component != vector[i]) clamped = true
                component
            }
            return if (clamped) host.converter.fromVector(AnimationVector(result)) else value
        }

        /** The host's animation has stopped: no velocity, no last frame, not running. */
        fun endAnimation(host: ComponentRegistry) {
            host.state.velocityVector = Animations.zero(host.state.velocityVector)
            host.state.lastFrameTime = Long.MIN_VALUE
            host.state.running = false
            host.runningState.value = false
        }
    }
}

/** Runs animations frame by frame on the frame clock of the calling coroutine. */
object Animations {
    fun copyVector(vector: AnimationVector) = AnimationVector(vector.values.copyOf())

    fun zero(vector: AnimationVector) = AnimationVector(FloatArray(vector.values.size))

    /** The animation-duration scale of [context] (1 when it sets none; 0 makes animations jump to their end). */
    fun durationScale(context: CoroutineContext): Float = context[MotionDurationScale]?.scaleFactor ?: 1f

    /** Copies a frame's value, velocity, time and running flag into [state]. */
    fun syncState(frame: PageFragmentFactory, state: PlateRepository) {
        state.valueState.value = frame.valueState.value
        state.velocityVector = copyVector(frame.velocityVector)
        state.lastFrameTime = frame.lastFrameTime
        state.running = frame.running
    }

    /**
     * Plays [animation] into [state] from [startTime] (the next frame when Long.MIN_VALUE): at each
     * frame the value and velocity advance, [state] takes them, then [block] runs on the frame; ends
     * when the animation is finished or the block cancels it.
     */
    suspend fun animate(state: PlateRepository, animation: AnimationSpec, startTime: Long, block: (Any?) -> Any?) {
        val scale = durationScale(coroutineContext)
        val frame = PageFragmentFactory(state.converter, animation.valueAt(0), state.velocityVector)
        val start = if (startTime == Long.MIN_VALUE) withFrameNanos { it } else startTime
        state.running = true
        while (frame.running) {
            withFrameNanos { now ->
                val playTime = if (scale == 0f) Long.MAX_VALUE else ((now - start) / scale).toLong()
                frame.valueState.value = animation.valueAt(playTime)
                frame.velocityVector = animation.velocityVectorAt(playTime)
                frame.lastFrameTime = now
                if (animation.isFinishedAt(playTime)) {
                    frame.running = false
                    state.finishedTime = now
                }
                syncState(frame, state)
                block(frame)
            }
        }
    }
}

/**
 * A set of animations that repeat without end (as Compose's InfiniteTransition): when it started
 * (Long.MIN_VALUE: not yet), its entries, whether any still runs, and whether an entry asks to be
 * refreshed.
 */
class IndexedFunction {
    var startTimeNanos = Long.MIN_VALUE
    val animations = ItemVector()
    val runningState: MutableState<Boolean> = mutableStateOf(false)
    val active: MutableState<Boolean> = mutableStateOf(false)
}

/**
 * One animation of an [IndexedFunction] (its [runState]): its value, whether it restarts on the
 * next frame, when it started in the set's play time, and whether it is finished.
 */
class AnimationEntry(val runState: IndexedFunction, val animation: AnimationSpec) {
    val valueState: MutableState<Any?> = mutableStateOf(animation.valueAt(0))
    var restartPending = true
    var startTime = 0L
    var finished = false
}

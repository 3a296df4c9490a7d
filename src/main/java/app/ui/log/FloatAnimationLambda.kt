/*
 * Holds three float-driven callbacks, chosen by mode. Mode 1 steps an updatable animation state on
 * each frame time. Mode 2 feeds a running float animation into a scroll scope. Any other mode
 * draws the content and then an image over it.
 */
package app.ui.log

import androidx.compose.animation.core.AnimationScope
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.withTransform
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import kotlin.math.roundToLong

class FloatAnimationLambda(
    val step: Float,
    val target: Any?,
    val callback: Any?,
    val mode: Int
) : Lambda<Unit>(1), (Any?) -> Unit {

    constructor(state: UpdatableAnimationState, step: Float, callback: (Float) -> Unit) :
        this(step, state, callback, 1)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?) {
        val step = step
        val target = target
        val callback = callback
        when (mode) {
            1 -> {
                val frameTimeNanos = (p1 as Number).toLong()
                val state = target as UpdatableAnimationState
                // While lastFrameTime still holds Long.MIN_VALUE, it takes this frame's time, so
                // the first frame gets a play time of 0.
                if (state.lastFrameTime == Long.MIN_VALUE) state.lastFrameTime = frameTimeNanos
                val currentValue = AnimationVector1D(state.value)
                val zeroVector = UpdatableAnimationState.ZeroVector
                // A zero duration scale jumps straight to the end of the animation
                val playTime = if (step == 0.0f) {
                    state.vectorizedSpec.getDurationNanos(AnimationVector1D(state.value), zeroVector, state.lastVelocity)
                } else {
                    ((frameTimeNanos - state.lastFrameTime) / step).roundToLong()
                }
                // Otherwise the elapsed time is divided by step, so 16 ms elapsed with a step of
                // 2.0 plays 8 ms. The spec runs from the current value toward zero, and the old
                // velocity is read here before the next line replaces it.
                val newValue = state.vectorizedSpec.getValueFromNanos(playTime, currentValue, zeroVector, state.lastVelocity).value
                state.lastVelocity = state.vectorizedSpec.getVelocityFromNanos(playTime, currentValue, zeroVector, state.lastVelocity)
                state.lastFrameTime = frameTimeNanos
                // The callback receives how far the value fell this frame, so a drop from 10 to 7
                // passes 3.
                val delta = state.value - newValue
                state.value = newValue
                (callback as (Float) -> Unit).invoke(delta)
            }
            2 -> {
                val scope = p1 as AnimationScope<Float, AnimationVector1D>
                var targetValue = 0.0f
                // The animated value is clamped to step, which is the total distance, on the side
                // given by its sign; a step of 0 keeps the target at 0.
                if (step > 0.0f) {
                    targetValue = scope.value.coerceAtMost(step)
                } else if (step < 0.0f) {
                    targetValue = scope.value.coerceAtLeast(step)
                }
                val previous = target as Ref.FloatRef
                val delta = targetValue - previous.element
                val scrollScope = callback as ScrollScope
                // The animation stops when the scroll consumes less than it was asked to or the
                // clamp cut the value: with step 100, value 105 and previous 90, it scrolls 10 and
                // cancels, because 100 differs from 105.
                if (delta != scrollScope.scrollBy(delta) || targetValue != scope.value) scope.cancelAnimation()
                previous.element += delta
            }
            else -> {
                val scope = p1 as ContentDrawScope
                scope.drawContent()
                val image = target as ImageBitmap
                val colorFilter = callback as ColorFilter?
                scope.withTransform({
                    translate(step, 0.0f)
                    rotate(45.0f, Offset.Zero)
                }) {
                    drawImage(image, colorFilter = colorFilter)
                }
            }
        }
    }
}

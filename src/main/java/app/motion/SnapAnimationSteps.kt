package app.motion

import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.DecayAnimationSpec
import androidx.compose.animation.core.animateDecay
import androidx.compose.animation.core.animateTo
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.animation.AnimState
import app.animation.FloatAnimSpec
import kotlin.math.abs

/** Below this speed a fling counts as slow and snaps to the nearer page. */
val SnapAnimations.minVelocityThreshold: Dp
    get() = 400.dp

/**
 * Animates [state] towards [targetOffset] with [spec], scrolling [scope] by each frame's step and handing what was
 * consumed to [onStep]; stops when the scroll can't take a step. The result holds what is left of [cancelOffset].
 */
suspend fun SnapAnimations.animateToTarget(scope: ScrollScope, targetOffset: Float, cancelOffset: Float, state: AnimState,
                                           spec: FloatAnimSpec, onStep: (Any?) -> Unit): FlingOutcome {
    var consumedTotal = 0f
    val animation = state.state
    animation.animateTo(targetOffset, spec, animation.velocity != 0f) {
        val delta = clampOffset(value, targetOffset) - consumedTotal
        val consumed = with(scope) { scrollBy(delta) }
        onStep(consumed)
        consumedTotal += consumed
        if (abs(delta - consumed) > 0.5f) cancelAnimation()
    }
    return FlingOutcome(cancelOffset - consumedTotal, AnimState(animation))
}

/**
 * Lets [state] decay under [spec] until it reaches [targetOffset] (or stops), scrolling [scope] by each frame's step
 * and handing what was consumed to [onStep]. The result holds what is left of [targetOffset].
 */
suspend fun SnapAnimations.animateDecay(scope: ScrollScope, targetOffset: Float, state: AnimationState<Float, AnimationVector1D>,
                                        spec: DecayAnimationSpec<Float>, onStep: (Any?) -> Unit): FlingOutcome {
    var consumedTotal = 0f
    state.animateDecay(spec, state.velocity != 0f) {
        val delta = clampOffset(value, targetOffset) - consumedTotal
        val consumed = with(scope) { scrollBy(delta) }
        onStep(consumed)
        consumedTotal += consumed
        if (abs(delta - consumed) > 0.5f || abs(value) >= abs(targetOffset)) cancelAnimation()
    }
    return FlingOutcome(targetOffset - consumedTotal, AnimState(state))
}

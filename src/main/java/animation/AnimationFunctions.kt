package animation

import androidx.compose.animation.core.AnimationScope
import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.DecayAnimationSpec
import androidx.compose.animation.core.animateDecay
import kotlin.coroutines.Continuation

/** The animation library's float state and its decay, as compiled suspend lambdas call them. */
object AnimationFunctions {
    /** AnimationState(initialValue, initialVelocity); a set bit of [mask] from 4 on leaves the other arguments at their defaults. */
    @JvmStatic
    fun animationState(initialValue: Float, initialVelocity: Float, mask: Int): AnimationState<Float, AnimationVector1D> =
        AnimationState(initialValue, initialVelocity)

    /**
     * state.animateDecay(spec, sequentialAnimation, block), run with [continuation] as the caller's: returns
     * COROUTINE_SUSPENDED while the animation runs, and the caller is resumed when it ends.
     */
    @JvmStatic
    fun animateDecay(
        state: AnimationState<Float, AnimationVector1D>, spec: DecayAnimationSpec<Float>, sequentialAnimation: Boolean,
        block: (Any?) -> Unit, continuation: Continuation<Any?>,
    ): Any? {
        val run: suspend () -> Unit = {
            state.animateDecay(spec, sequentialAnimation) { block(this) }
        }
        @Suppress("UNCHECKED_CAST")
        return (run as (Continuation<Any?>) -> Any?)(continuation)
    }
}

package app.approach

import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.generateDecayAnimationSpec
import androidx.compose.foundation.gestures.ScrollScope
import app.animation.AnimState
import app.animation.DecaySpec
import app.animation.FloatAnimSpec
import app.motion.FlingOutcome
import app.motion.SnapAnimations
import app.motion.animateDecay
import app.motion.animateToTarget

/**
 * The snap fling's approach to its target offset: [kind] 0 lets the fling decay under [spec] (a [DecaySpec]) until it
 * covers the offset, any other kind animates to the offset with [spec] (a Float animation spec).
 */
class ApproachRunner(val spec: Any, val kind: Int) {
    suspend fun approach(scope: ScrollScope, offset: Float, velocity: Float, onUpdate: (Any?) -> Unit): FlingOutcome {
        val state = AnimationState(0f, velocity)
        @Suppress("UNCHECKED_CAST")
        return if (kind == 0) {
            SnapAnimations.animateDecay(scope, offset, state, (spec as DecaySpec).floatDecay.generateDecayAnimationSpec(), onUpdate)
        } else {
            SnapAnimations.animateToTarget(scope, offset, offset, AnimState(state), spec as FloatAnimSpec, onUpdate)
        }
    }
}

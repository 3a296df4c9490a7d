package app.animation

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.FloatDecayAnimationSpec
import androidx.compose.animation.core.TwoWayConverter
import androidx.compose.animation.core.VectorConverter
import androidx.compose.animation.core.copy

// The pager's snap fling's animation pieces (app.motion.FlingBehavior, FlingAnimationCoroutine) over Compose's
// public animation API, under the names that the fling calls.

/** A Float animation's spec. */
typealias FloatAnimSpec = AnimationSpec<Float>

/** A one-dimensional animation vector. */
typealias FloatVector = AnimationVector1D

/** A running Float animation's state: its value and velocity. */
class AnimState(val state: AnimationState<Float, AnimationVector1D>) {
    fun value(): Float = state.value

    fun velocity(): Float = state.velocity
}

object AnimStates {
    /** A new animation state at [value] moving at [velocity] (the mask leaves times and running at their defaults). */
    @Suppress("UNUSED_PARAMETER")
    fun createState(value: Float, velocity: Float, mask: Int): AnimState = AnimState(AnimationState(value, velocity))

    /** [state] copied at [value]; mask bit 2 keeps its velocity, otherwise it takes [velocity]. */
    fun copyState(state: AnimState, value: Float, velocity: Float, mask: Int): AnimState =
        AnimState(state.state.copy(value, if (mask and 2 != 0) state.velocity() else velocity))
}

/** A decay animation's spec, as the fling keeps it: the Float decay that it is made from. */
class DecaySpec(val floatDecay: FloatDecayAnimationSpec)

/** The vector form of a Float decay: where a decay that starts at a value with a velocity comes to rest. */
class FloatDecayVectorSpec(private val floatDecay: FloatDecayAnimationSpec) {
    fun targetValue(initialValue: FloatVector, initialVelocity: FloatVector): FloatVector =
        FloatVector(floatDecay.getTargetValue(initialValue.value, initialVelocity.value))
}

object VectorConverters {
    /** Float's converter to and from [FloatVector]. */
    val floatConverter: TwoWayConverter<Float, AnimationVector1D> = Float.VectorConverter
}

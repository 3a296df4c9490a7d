/*
 * Runs a fling as a suspending decay animation and gives back the velocity that remains. invoke
 * makes a new instance through create from the captured values and starts invokeSuspend on it.
 * resumeState 0 marks the first entry and 1 marks a resume after animateDecay suspended;
 * animatable and anchorRef carry the needed state across that suspension.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")

package app.ui.compose

import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.AnimationVector1D
import androidx.camera.extensions.internal.sessionprocessor.d_2
import animation.AnimationFunctions
import animation.DecayFrameLambda
import coroutines.SuspendFunctionLambda

import java.util.concurrent.CancellationException

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.jvm.internal.Ref
import kotlin.math.abs

import kotlinx.coroutines.CoroutineScope

/**
 * Runs a decay animation for a fling and returns the velocity that is left over,
 * or the initial velocity when it is too small to animate.
 */
class FlingSuspendLambda(
    @JvmField val initialOffset: Float,
    @JvmField val decaySpec: DefaultFlingBehavior,
    @JvmField val onUpdate: ScrollScope,
    continuation: Continuation<Any?>?
) : SuspendFunctionLambda(2, continuation), Function2<Any?, Any?, Any?> {
    /**
     * Set to 1 just before the suspending call; any value other than 0 or 1 throws on resume.
     */
    @JvmField var resumeState = 0
    @JvmField var animatable: AnimationState<Float, AnimationVector1D>? = null
    /**
     * The velocity holder is kept here so that the resume branch returns the same reference that
     * the frame callback updates.
     */
    @JvmField var anchorRef: Ref.FloatRef? = null

    /**
     * Each call runs on a new instance from create, so the step state of this instance is not
     * shared with other runs.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        @Suppress("UNCHECKED_CAST")
        return (create(p1 as CoroutineScope, p2 as Continuation<Any?>) as FlingSuspendLambda).invokeSuspend(
            Unit
        )
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Any?> {
        @Suppress("UNCHECKED_CAST")
        return FlingSuspendLambda(
            initialOffset,
            decaySpec,
            onUpdate,
            completion as Continuation<Any?>
        )
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = COROUTINE_SUSPENDED
        when (this.resumeState) {
            0 -> {
                d_2.Q(result)
                val rootOffset = this.initialOffset
                // Velocities with magnitude up to 1 are not animated. Example: 0.8 or -1.0 is
                // returned unchanged.
                if (abs(rootOffset) > 1.0f) {
                    val velocityLeft = Ref.FloatRef()
                    velocityLeft.element = rootOffset
                    val lastValue = Ref.FloatRef()
                    // The animation starts at value 0 with the fling velocity as its initial
                    // velocity.
                    val animatable = AnimationFunctions.animationState(0.0f, rootOffset, 28)
                    try {
                        val decay = this.decaySpec.flingDecay
                        val onFrame = DecayFrameLambda(lastValue, this.onUpdate, velocityLeft, this.decaySpec, 2)
                        // These fields and the step number are stored before the call, because if
                        // it suspends, the resume branch reads them back.
                        this.anchorRef = velocityLeft
                        this.animatable = animatable
                        this.resumeState = 1
                        if (AnimationFunctions.animateDecay(animatable, decay, false, onFrame, this) === suspended) {
                            return suspended
                        }
                    } catch (e: CancellationException) {
                        // A cancelled fling keeps the velocity it had reached
                        velocityLeft.element = (animatable.getVelocity() as Number).toFloat()
                    }
                    // When animateDecay finishes without suspending, whatever value velocityLeft
                    // now holds is returned.
                    return velocityLeft.element
                }
                return rootOffset
            }

            // On resume, a CancellationException is replaced by the animation's current velocity,
            // so a cancelled fling still returns a number.
            1 -> {
                val animatable = this.animatable!!
                val anchorReference = this.anchorRef!!
                try {
                    d_2.Q(result)
                } catch (e: CancellationException) {
                    anchorReference.element = (animatable.getVelocity() as Number).toFloat()
                }
                return anchorReference.element
            }

            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
    }
}

/*
 * Drives a snapping pager fling as a FlingHandler. performFling passes to flingRemainingVelocity
 * with a no-op consumer, which in turn calls fling. fling runs FlingAnimationCoroutine inside
 * context and reports 0 remaining when it finishes. The companion's runFling performs the approach
 * phase, and equality and hashing cover the four constructor properties.
 */
package app.motion

import app.animation.AnimStates
import app.animation.DecaySpec
import app.animation.FloatAnimSpec
import app.animation.FloatDecayVectorSpec
import app.animation.FloatVector
import app.animation.VectorConverters
import app.approach.ApproachRunner
import app.coroutines.Suspensions
import app.pager.SnapProvider
import app.ui.compose.FlingHandler
import app.ui.compose.FlingScope
import app.ui.compose.ScaleContext
import app.ui.compose.ScrollScope

class FlingBehavior(
    val scrollState: SnapProvider,
    val decelerationSpec: FloatAnimSpec,
    val layoutInfo: DecaySpec,
    val springSpec: FloatAnimSpec,
) : FlingHandler {

    val context: ScaleContext = androidx.compose.foundation.gestures.a_2.d

    companion object {
        /**
         * Runs the approach animation: a decay when the decay alone covers [offset],
         * otherwise an animation with [decelerationSpec].
         */
        suspend fun runFling(
            behavior: FlingBehavior,
            state: ScrollScope,
            offset: Float,
            velocity: Float,
            onUpdate: DeltaUpdater,
        ): Any? {
            // With zero offset or zero velocity there is nothing to animate, so a state is built
            // from these values directly.
            if (Math.abs(offset) == 0.0f || Math.abs(velocity) == 0.0f) {
                return AnimStates.createState(offset, velocity, 28)
            }
            val converter = VectorConverters.floatConverter
            val decay = behavior.layoutInfo
            // The decay spec is used when its natural distance covers the offset, for example
            // decay 800 against offset 500; otherwise decelerationSpec is used.
            val runner = if (Math.abs((FloatDecayVectorSpec(decay.floatDecay).targetValue(FloatVector(0.0f), FloatVector(velocity)) as FloatVector).value) >= Math.abs(offset)) {
                ApproachRunner(decay, 0)
            } else {
                ApproachRunner(behavior.decelerationSpec, 1)
            }
            val threshold = SnapAnimations.minVelocityThreshold
            val outcome = when (runner.kind) {
                0 -> runner.approach(state, offset, velocity, onUpdate)
                else -> runner.approach(state, offset, velocity, onUpdate)
            }
            return (outcome as FlingOutcome).state
        }
    }

    override suspend fun performFling(scope: FlingScope, velocity: Float): Float =
        flingRemainingVelocity(scope, velocity, NoOpFloatConsumer)

    suspend fun fling(scope: FlingScope, velocity: Float, onRemaining: (Float) -> Unit): FlingOutcome {
        val outcome = Suspensions.runIn(context) {
            FlingAnimationCoroutine(velocity, scope, this@FlingBehavior, onRemaining).run()
        } as FlingOutcome
        // After the animation ends, callers are told that no distance remains.
        onRemaining(0.0f)
        return outcome
    }

    suspend fun flingRemainingVelocity(scope: FlingScope, velocity: Float, onRemaining: (Float) -> Unit): Float {
        val outcome = fling(scope, velocity, onRemaining)
        // Leftover velocity is returned only when the fling ended with offset still remaining;
        // otherwise the result is 0.
        return if ((outcome.remainingOffset as Number).toFloat() != 0.0f) {
            (outcome.state.velocity() as Number).toFloat()
        } else {
            0.0f
        }
    }

    override fun equals(other: Any?): Boolean {
        if (other !is FlingBehavior) return false
        return other.springSpec == springSpec &&
            other.layoutInfo == layoutInfo &&
            other.decelerationSpec == decelerationSpec &&
            other.scrollState == scrollState
    }

    override fun hashCode(): Int {
        // Combines the same four properties that equals compares, so equal behaviors produce the
        // same hash.
        var mmu = (springSpec.hashCode() * 31) + layoutInfo.hashCode()
        mmu = (mmu * 31) + decelerationSpec.hashCode()
        return (mmu * 31) + scrollState.hashCode()
    }
}

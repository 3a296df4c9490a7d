@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package animation

import androidx.compose.animation.core.AnimationScope
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.gestures.DefaultFlingBehavior
import androidx.compose.foundation.gestures.ScrollScope
import kotlin.jvm.internal.Ref
import kotlin.math.abs

/**
 * One frame of a fling's decay: scrolls by the distance the value moved since the last frame, keeps the
 * velocity reached in [velocityLeft], and stops the animation once the scroll no longer takes the whole step.
 */
class DecayFrameLambda(
    private val lastValue: Ref.FloatRef,
    private val scope: ScrollScope,
    private val velocityLeft: Ref.FloatRef,
    private val behavior: DefaultFlingBehavior,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(frame: Any?) {
        @Suppress("UNCHECKED_CAST")
        val animation = frame as AnimationScope<Float, AnimationVector1D>
        val delta = animation.value - lastValue.element
        val consumed = scope.scrollBy(delta)
        lastValue.element = animation.value
        velocityLeft.element = animation.velocity
        if (abs(delta - consumed) > 0.5f) animation.cancelAnimation()
        behavior.lastAnimationCycleCount++
    }
}

@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.VectorConverter
import androidx.compose.runtime.State
import androidx.compose.ui.unit.IntSize

// An animated content size (what animateContentSize does; Compose keeps its node and data private): a run
// moves the size shown from where it is to the content's measured size.

/** A layout's size animation ([animatable]) and the size ([startSize], packed) that its current run began at. */
class Step(@JvmField val animatable: SizeAnimatable, @JvmField var startSize: Long)

/** An animatable IntSize. */
class SizeAnimatable(initial: IntSize) {
    private val animatable = Animatable(initial, IntSize.VectorConverter)

    val value: IntSize get() = animatable.value

    val targetValue: IntSize get() = animatable.targetValue

    /** Animates to [target] with [spec]; suspends until the run stops. */
    suspend fun animateTo(target: IntSize, spec: AnimationSpec<IntSize>): SizeAnimationResult {
        val result = animatable.animateTo(target, spec)
        return SizeAnimationResult(result.endReason.ordinal + 1, SizeAnimationEnd(result.endState))
    }
}

/** How a run ended ([endReason]: 1 a bound was reached, 2 it ran to its end) and its last state. */
class SizeAnimationResult(@JvmField val endReason: Int, @JvmField val endState: SizeAnimationEnd)

/** A run's last state: [valueState] holds the size it stopped at. */
class SizeAnimationEnd(@JvmField val valueState: State<IntSize>)

/**
 * An animated content size's settings as its run ([FetchPageCoroutine]) reads them: each run animates with
 * [animationSpec]; [finishedListener] hears the start and end sizes of a run that ran to its end.
 */
class SizeAnimationNode(
    @JvmField var animationSpec: AnimationSpec<IntSize>,
    @JvmField var finishedListener: ((IntSize, IntSize) -> Unit)?
)

@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationEndReason
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.animation.core.VectorConverter
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.node.LayoutModifierNode
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.constrain
import kotlinx.coroutines.launch

// An animated content size (what animateContentSize does; Compose keeps its node and data private): the
// node lays its content out at a size that follows the content's measured size through an animation.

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
 * Lays its content out at an animated size: each new measured size starts a run ([FetchPageCoroutine]) from the
 * size shown now, with [animationSpec]; [finishedListener] hears the start and end sizes of a run that ran to its
 * end. The content is placed at the top start and may be cut by the animated size.
 */
class SizeAnimationNode(
    @JvmField var animationSpec: AnimationSpec<IntSize>,
    @JvmField var finishedListener: ((IntSize, IntSize) -> Unit)?
) : Modifier.Node(), LayoutModifierNode {
    private var step: Step? = null

    override fun onReset() {
        step = null
    }

    override fun MeasureScope.measure(measurable: Measurable, constraints: Constraints): MeasureResult {
        val placeable = measurable.measure(constraints)
        val size = constraints.constrain(animateTo(IntSize(placeable.width, placeable.height)))
        return layout(size.width, size.height) { placeable.placeRelative(0, 0) }
    }

    /** The size to show now while the size moves to [target]. */
    private fun animateTo(target: IntSize): IntSize {
        val current = step
        if (current == null) {
            step = Step(SizeAnimatable(target), target.packedValue)
            return target
        }
        if (current.animatable.targetValue != target) {
            current.startSize = current.animatable.value.packedValue
            coroutineScope.launch { FetchPageCoroutine(current, target.packedValue, this@SizeAnimationNode)(this) }
        }
        return current.animatable.value
    }
}

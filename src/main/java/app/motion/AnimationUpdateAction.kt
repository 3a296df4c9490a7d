/*
 * Serves as a per-frame or per-event callback whose behaviour is chosen by kind. Kinds 0 and 1
 * receive an animation scope on each frame. They scroll by the change since the last applied
 * value, which is kept in a shared FloatRef, and report the consumed amount to the callback. They
 * cancel the animation when a scroll falls short. Any other kind handles a pointer change, turning
 * its position into fractions of target.
 */
package app.motion

import app.animation.AnimScope
import app.coroutines.Suspensions
import app.geometry.PackedOffset
import androidx.compose.ui.input.pointer.PointerInputChange as PointerEvent
import app.packing.OffsetPacker
import app.ranges.Clamping
import androidx.compose.runtime.MutableState as MutableValue
import app.ui.compose.ScrollScope
import kotlin.jvm.internal.Ref

class AnimationUpdateAction(
    private val target: Float,
    private val offsetHolder: Any?,
    private val decay: Any?,
    private val callback: Any?,
    private val kind: Int,
) : (Any?) -> Unit {

    private fun applyStep(m: AnimScope) {
        when (kind) {
            0 -> {
                val offsetX = Math.abs((m.value as Number).toFloat())
                val maxVelocityValue = Math.abs(target)
                val valueState = m
                // Once the value's magnitude reaches |target|, the step scrolls to the clamped
                // offset and the animation is stopped.
                if (offsetX >= maxVelocityValue) {
                    val v = (valueState.value as Number).toFloat()
                    val i = SnapAnimations.clampOffset(v, target)
                    val v2 = offsetHolder as Ref.FloatRef
                    val j = i - v2.element
                    val w = decay as ScrollScope
                    val u = callback as (Float) -> Unit
                    val d = w.scrollBy(j)
                    u(d)
                    // More than half a pixel left unconsumed means the scroll hit a bound, for
                    // example asking for 15 and getting 14.
                    if (kotlin.math.abs(j - d) > 0.5f) m.cancelAnimation()
                    m.cancelAnimation()
                    v2.element = i
                } else {
                    val v = (valueState.value as Number).toFloat()
                    val v2 = offsetHolder as Ref.FloatRef
                    val d = v - v2.element
                    val w = decay as ScrollScope
                    val u = callback as (Float) -> Unit
                    val d1 = w.scrollBy(d)
                    u(d1)
                    if (kotlin.math.abs(d - d1) > 0.5f) m.cancelAnimation()
                    // The raw value, not the consumed amount, becomes the new baseline.
                    v2.element = (valueState.value as Number).toFloat()
                }
            }
            else -> {
                val v = (m.value as Number).toFloat()
                val i = SnapAnimations.clampOffset(v, target)
                val v2 = offsetHolder as Ref.FloatRef
                val j = i - v2.element
                val w = decay as ScrollScope
                val u = callback as (Float) -> Unit
                val d = w.scrollBy(j)
                u(d)
                // The animation also stops when clamping changed the value, that is, when the
                // animation passed target.
                if (kotlin.math.abs(j - d) > 0.5f || i != ((m.value as Number).toFloat())) m.cancelAnimation()
                // The baseline advances only by the amount that was consumed.
                v2.element = v2.element + d
            }
        }
    }

    override fun invoke(o: Any?) {
        when (kind) {
            0 -> applyStep(o as AnimScope)
            1 -> applyStep(o as AnimScope)
            else -> {
                val t = o as PointerEvent
                // Updates happen only while this state holds true, but the event is consumed
                // either way.
                if ((decay as MutableValue<Any?>).value as Boolean) {
                    val c = t.position
                    val maxWidth = PackedOffset.xOf(c)
                    val d = Clamping.clampFloat(maxWidth, 0.0f, target)
                    val d1 = Clamping.clampFloat(PackedOffset.yOf(c), 0.0f, target)
                    val range = Suspensions.floatRange(d1, target)
                    // With target 200 and position (50, 150), these are 0.25 and 0.75, passed on
                    // as (0.25, 0.25) because y is inverted.
                    val w1 = Clamping.clampFloat(d / target, 0.0f, 1.0f)
                    val w2 = Clamping.clampFloat(d1 / target, 0.0f, 1.0f)
                    (offsetHolder as (Float, Float) -> Any?).invoke(w1, 1 - w2)
                    val position = callback as MutableValue<Any?>
                    // The stored position keeps the clamped y, while x is clamped again into the
                    // range that Suspensions.floatRange builds from y and target.
                    val packed = OffsetPacker.pack((Clamping.clampToRange(d, range) as Number).toFloat(), d1)
                    position.value = PackedOffset(packed)
                }
                t.consume()
            }
        }
    }
}

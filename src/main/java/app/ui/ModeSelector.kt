/*
 * One Function1 class whose mode picks a small conversion for animation code: boolean
 * pass-through, color to four-component vector, transform origin to and from a two-component
 * vector, an animation spec, offsets and zero sizes. The companion keeps one shared instance per
 * listed mode so callers reuse those constants. Modes with no case of their own, such as 16, fall
 * to the same spec branch as mode 7.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui

import androidx.compose.ui.graphics.colorspace.ColorSpace as ColorSpaceModel
import androidx.compose.ui.graphics.Color as PackedColor
import androidx.compose.ui.graphics.TransformOrigin as PivotOrigin
import androidx.compose.animation.core.TwoWayConverter as VectorConverter
import motion.FiniteSpec
import androidx.compose.animation.core.AnimationVector4D as Vector4
import androidx.compose.animation.core.AnimationVector2D as Vector2
import androidx.compose.ui.unit.IntSize as PackedSize
import androidx.compose.animation.b_2
import colorspace.ColorSpaceRegistry
import convert.ColorSpaceMapper
import kotlin.jvm.internal.Lambda
import motion.AnimationSpecs
import motion.TransitionSegment
import motion.VectorConverters
import visibility.VisibilityFunctions

/**
 * The result type depends on mode: Boolean, AnimationVector4D, a TwoWayConverter,
 * AnimationVector2D, a TransformOrigin, an animation spec, Int or IntSize, so callers cast it
 * back.
 */
class ModeSelector(val mode: Int) : Lambda<Any?>(1), Function1<Any?, Any?> {

    // Default offset: zero for the expand/shrink modes, otherwise minus half of the given size.
    fun negateHalf(i: Int): Int {
        val zero = 0
        when (mode) {
            8, 10, 11, 13 -> return zero
            // Only modes 14 and 15 halve the value. Integer division truncates toward zero, so 7
            // gives -3 and -7 gives 3.
            14 -> return -i / 2
            else -> return -i / 2
        }
    }

    override fun invoke(p1: Any?): Any? {
        val zeroSize = VisibilityFunctions.packSize(0, 0)
        when (mode) {
            // Modes 0, 1 and 2 return the Boolean argument as it is; a non-Boolean argument fails
            // at the cast.
            0 -> {
                val booleanValue = p1 as Boolean
                val result: Boolean = when (mode) {
                    0 -> booleanValue
                    1 -> booleanValue
                    else -> booleanValue
                }
                return result
            }
            1 -> {
                val booleanValue = p1 as Boolean
                val result: Boolean = when (mode) {
                    0 -> booleanValue
                    1 -> booleanValue
                    else -> booleanValue
                }
                return result
            }
            2 -> {
                val booleanValue = p1 as Boolean
                val result: Boolean = when (mode) {
                    0 -> booleanValue
                    1 -> booleanValue
                    else -> booleanValue
                }
                return result
            }
            3 -> {
                // Converts the color into the conversion space and packs it as (alpha, red, green, blue).
                val converted = PackedColor.convert((p1 as PackedColor).value, ColorSpaceRegistry.conversionSpace)
                val red = PackedColor.red(converted)
                val green = PackedColor.green(converted)
                val blue = PackedColor.blue(converted)
                val alpha = PackedColor.alpha(converted)
                // Alpha comes first, so code that turns the vector back into a color has to read
                // v1 as alpha and v2 to v4 as red, green and blue.
                return Vector4(alpha, red, green, blue)
            }
            4 -> {
                val colorSpace = p1 as ColorSpaceModel
                val toVector = COLOR_TO_VECTOR
                val fromVector = ColorSpaceMapper(colorSpace, 2)
                val baseConverter = VectorConverters.baseConverter
                // Pairs the shared color-to-vector instance with a ColorSpaceMapper for the given
                // space as the way back.
                return VectorConverter(toVector, fromVector)
            }
            5 -> {
                // The packed value holds two floats: the high 32 bits and the low 32 bits.
                val packed = (p1 as PivotOrigin).value
                // Each half is reinterpreted as float bits, so an origin whose halves hold the
                // bits of 0.5f unpacks to (0.5, 0.5).
                return Vector2(
                    Float.fromBits((packed shr 32).toInt()),
                    Float.fromBits((packed and 0xffffffffL).toInt())
                )
            }
            6 -> {
                val vector = p1 as Vector2
                // Mode 6 works in the opposite direction to mode 5, rebuilding the origin from v1
                // and v2 in that order.
                val packed = androidx.compose.ui.graphics.a_2.h(vector.v1, vector.v2)
                return PivotOrigin(packed)
            }
            7 -> {
                val segment = p1 as TransitionSegment
                val spec: FiniteSpec = when (mode) {
                    // Only mode 7 reaches this branch, so the inner when always yields
                    // springDefault(0.0f, null, 7).
                    7 -> AnimationSpecs.springDefault(0.0f, null, 7)
                    else -> b_2.c
                }
                return spec
            }
            8 -> return negateHalf((p1 as Number).toInt())
            9 -> {
                // Modes 9 and 12 ignore the size they get and always return a zero width and
                // height packed by packSize(0, 0).
                val size = (p1 as PackedSize).value
                return PackedSize(zeroSize)
            }
            10 -> return negateHalf((p1 as Number).toInt())
            11 -> return negateHalf((p1 as Number).toInt())
            12 -> {
                val size = (p1 as PackedSize).value
                return PackedSize(zeroSize)
            }
            13 -> return negateHalf((p1 as Number).toInt())
            14 -> return negateHalf((p1 as Number).toInt())
            15 -> return negateHalf((p1 as Number).toInt())
            else -> {
                // Reached by mode 16, the FALLBACK_SPEC constant, and by any mode above 15. Mode
                // is never 7 here, so the result is always b_2.c.
                val segment = p1 as TransitionSegment
                val spec: FiniteSpec = when (mode) {
                    7 -> AnimationSpecs.springDefault(0.0f, null, 7)
                    else -> b_2.c
                }
                return spec
            }
        }
    }

    companion object {
        @JvmField val BOOLEAN_IDENTITY = ModeSelector(0)
        @JvmField val BOOLEAN_IDENTITY_SECOND = ModeSelector(1)
        @JvmField val BOOLEAN_IDENTITY_THIRD = ModeSelector(2)
        @JvmField val COLOR_TO_VECTOR = ModeSelector(3)
        @JvmField val COLOR_CONVERTER = ModeSelector(4)
        @JvmField val ORIGIN_TO_VECTOR = ModeSelector(5)
        @JvmField val VECTOR_TO_ORIGIN = ModeSelector(6)
        @JvmField val DEFAULT_SPRING = ModeSelector(7)
        @JvmField val ZERO_OFFSET = ModeSelector(8)
        @JvmField val ZERO_SIZE = ModeSelector(9)
        @JvmField val ZERO_OFFSET_SECOND = ModeSelector(10)
        @JvmField val ZERO_OFFSET_THIRD = ModeSelector(11)
        @JvmField val ZERO_SIZE_SECOND = ModeSelector(12)
        @JvmField val ZERO_OFFSET_FOURTH = ModeSelector(13)
        @JvmField val FALLBACK_SPEC = ModeSelector(16)
    }

}

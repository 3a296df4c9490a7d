/*
 * Holds a two-component velocity in one Long; copy, plus and minus unpack each axis with getX and
 * getY, combine them per axis and repack the result through k_2.f, while formatPacked prints the
 * pair in pixels per second.
 */
package app.motion2

import kotlin.jvm.internal.k_2

@JvmInline
value class Velocity2(val packedValue: Long) {

    /**
     * The defaults reuse the current components, so copy(y = 0f) keeps x and replaces only y.
     */
    fun copy(
        x: Float = getX(packedValue),
        y: Float = getY(packedValue),
    ): Velocity2 {
        return Velocity2(k_2.f(x, y))
    }

    companion object {
        val Zero: Velocity2 = Velocity2(k_2.f(0.0f, 0.0f))
    }

    /**
     * Subtraction works per axis: (3, 5) minus (1, 2) unpacks, subtracts and repacks to (2, 3).
     */
    operator fun minus(other: Velocity2) = Velocity2(
        k_2.f(
            getX(packedValue) - getX(other.packedValue),
            getY(packedValue) - getY(other.packedValue)
        )
    )

    operator fun plus(other: Velocity2) = Velocity2(
        k_2.f(
            getX(packedValue) + getX(other.packedValue),
            getY(packedValue) + getY(other.packedValue)
        )
    )

    override fun toString() = formatPacked(packedValue)
}

// The x component is stored in the upper 32 bits.
inline fun getX(packedValue: Long): Float =
    Float.fromBits((packedValue shr 32).toInt())

// The y component is stored in the lower 32 bits.
inline fun getY(packedValue: Long): Float =
    Float.fromBits((packedValue and 0xFFFFFFFFL).toInt())

fun formatPacked(value: Long) = "(${getX(value)}, ${getY(value)}) px/sec"

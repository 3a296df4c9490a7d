/*
 * Thin wrappers over Kotlin's coerceIn.
 */
package app.ranges

/** Clamps values into bounds. */
object Clamping {
    /**
     * For example, clampFloat(5f, 0f, 1f) gives 1f; min above max throws.
     */
    fun clampFloat(value: Float, min: Float, max: Float): Float = value.coerceIn(min, max)

    fun clampInt(value: Int, min: Int, max: Int): Int = value.coerceIn(min, max)

    fun clampToRange(value: Float, range: ClosedFloatingPointRange<Float>): Float = value.coerceIn(range)
}
